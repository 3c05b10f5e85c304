/*
 * Adapts a menu's items for a list view. Expanded mode reads the full refreshed item list;
 * otherwise it reads the visible items. getCount and getItem both skip selectedIndex, and getView
 * inflates or reuses a row, sets the group divider from the previous row's group and binds the
 * entry. notifyDataSetChanged recomputes selectedIndex before observers are told.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
   public final MenuModel menu;
   public final LayoutInflater inflater;
   public final boolean expanded;
   public final int itemLayoutRes;
   public boolean forceShowIcon;
   // Position of the expanded item, which is left out of the list; -1 if there is none
   public int selectedIndex;

   public MenuItemAdapter(MenuModel menu, LayoutInflater inflater, boolean expanded, int layout) {
      this.selectedIndex = -1;
      this.expanded = expanded;
      this.inflater = inflater;
      this.menu = menu;
      this.itemLayoutRes = layout;
      // Called last because it reads menu, which must already be set.
      this.updateSelectedIndex();
   }

   public final void updateSelectedIndex() {
      MenuEntry expandedItem = this.menu.expandedItem;
      if (expandedItem != null) {
         this.menu.refreshItems();
         ArrayList items = this.menu.items;
         int size = items.size();

         for (int index = 0; index < size; ++index) {
            Object item = items.get(index);
            // Matches by identity and takes the first hit; an expanded item missing from items
            // leaves -1.
            if (item == expandedItem) {
               this.selectedIndex = index;
               return;
            }
         }
      }

      this.selectedIndex = -1;
   }

   @Override
   public MenuEntry getItem(int position) {
      ArrayList items;
      if (this.expanded) {
         this.menu.refreshItems();
         items = this.menu.items;
      } else {
         items = this.menu.getVisibleItems();
      }

      int selected = this.selectedIndex;
      // Positions at or after the hidden index shift up by one: with selectedIndex 2, position 2
      // returns item 3.
      if (selected >= 0 && position >= selected) {
         ++position;
      }
      Object item = items.get(position);
      return (MenuEntry) item;
   }

   @Override
   public int getCount() {
      ArrayList items;
      if (this.expanded) {
         this.menu.refreshItems();
         items = this.menu.items;
      } else {
         items = this.menu.getVisibleItems();
      }

      if (this.selectedIndex < 0) {
         int size = items.size();
         return size;
      } else {
         int size = items.size();
         return size - 1;
      }
   }

   @Override
   public long getItemId(int position) {
      // Ids are positions, so they change whenever items are added, removed or hidden.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
      }

      int groupId = this.getItem(position).groupId;
      int previous = position - 1;
      int previousGroupId;
      // The first row compares against itself, so it never gets a divider; later rows get one when
      // the group id changes.
      if (previous >= 0) {
         previousGroupId = this.getItem(previous).groupId;
      } else {
         previousGroupId = groupId;
      }

      ListMenuItemView itemView = (ListMenuItemView) convertView;
      boolean dividerEnabled;
      if (this.menu.isGroupDividerEnabled() && groupId != previousGroupId) {
         dividerEnabled = true;
      } else {
         dividerEnabled = false;
      }

      itemView.setGroupDividerEnabled(dividerEnabled);
      // Each row must be both a ListMenuItemView and a MenuEntryView, or these casts fail.
      MenuEntryView entryView = (MenuEntryView) convertView;
      if (this.forceShowIcon) {
         itemView.setForceShowIcon(true);
      }

      entryView.bind(this.getItem(position));
      return convertView;
   }

   @Override
   public void notifyDataSetChanged() {
      // Recomputed first, so observers read a count and mapping that match the new menu state.
      this.updateSelectedIndex();
      super.notifyDataSetChanged();
   }
}
