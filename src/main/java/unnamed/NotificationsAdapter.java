/*
 * RecyclerView adapter that lists stored notifications followed by one footer row. The constructor
 * reads every row of the tnotif table once, sorted by time of day, into NotificationItem objects,
 * then closes the cursor, database and helper. Later table changes aren't seen until a new adapter
 * is built. Binding fills each row's name, time, repeat text and enabled switch, and the switch
 * reports changes through a NotificationToggleListener that gets the item and this adapter.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import taltelin.breathing.prana.meditate.NotificationsActivity;
import taltelin.breathing.prana.meditate.R;

public final class NotificationsAdapter extends RecyclerView.Adapter {
   public final NotificationsActivity activity;
   public ViewGroupHolder adapter;
   public final NotificationCallbacks callbacks;
   /**
    * Day names indexed 0 to 6, read with the same index as the flags from RepeatDays.toFlags.
    */
   public final ArrayList days;
   public final ArrayList items;
   public final boolean proVersion;

   public NotificationsAdapter(NotificationsActivity activity, NotificationCallbacks callbacks) {
      this.activity = activity;
      this.callbacks = callbacks;
      this.items = new ArrayList();
      this.days = UiHelper.getWeekDayNames();
      // Read from the "mypref" preferences, defaulting to false when the key is absent.
      this.proVersion = activity.getSharedPreferences("mypref", 0).getBoolean("pro_version_enabled", false);
      SQLiteOpenHelper helper = new BreathingDbHelper(activity);
      SQLiteDatabase database = helper.getReadableDatabase();
      database.getClass();
      // strftime('%H:%M', mtime) sorts by hour and minute only, so a 07:30 reminder comes before a
      // 21:00 one whatever their dates.
      Cursor cursor = database.rawQuery("select * from tnotif order by strftime('%H:%M', mtime)", null);
      cursor.getClass();
      this.items.clear();
      // moveToFirst is called only when the query returned rows; an empty table leaves items
      // empty.
      if (cursor.getCount() > 0) {
         cursor.moveToFirst();
         while (!cursor.isAfterLast()) {
            int id = cursor.getInt(cursor.getColumnIndex(""));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            // Null text columns become empty strings, so the text bound later is never null.
            if (name == null) {
               name = "";
            }

            int repeatType = cursor.getInt(cursor.getColumnIndex("repeatType"));
            String repeatDays = cursor.getString(cursor.getColumnIndex(""));
            if (repeatDays == null) {
               repeatDays = "";
            }

            // Only a stored value of exactly 1 counts as enabled; 0 or any other value is off.
            boolean enabled = cursor.getInt(cursor.getColumnIndex("")) == 1;
            this.items.add(new NotificationItem(id, name, repeatType, repeatDays, enabled,
                  UiHelper.parseDateOrNow(cursor.getString(cursor.getColumnIndex("mtime")))));
            cursor.moveToNext();
         }
      }

      cursor.close();
      database.close();
      helper.close();
   }

   @Override
   public final int getItemCount() {
      // One extra position holds the footer, so an empty list still shows it.
      return this.items.size() + 1;
   }

   @Override
   public final int getItemViewType(int position) {
      // Positions 0 to items.size() - 1 are notification rows (type 0); the last position is the
      // footer (type 1).
      if (position < this.items.size()) {
         return 0;
      }

      return 1;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      holder.getClass();
      // The footer needs no binding; only notification rows are filled here.
      if (this.getItemViewType(position) == 0) {
         ItemViewHolder itemHolder = (ItemViewHolder) holder;
         SwitchCompat enabledSwitch = itemHolder.enabledSwitch;
         NotificationItem item = (NotificationItem) this.items.get(position);
         itemHolder.nameView.setText(item.name);
         itemHolder.timeView.setText(UiHelper.formatCalendar(item.time, DateFormatType.TIME));
         TextView repeatView = itemHolder.repeatView;
         // Repeat type 1 shows one fixed string. Any other type lists the names of the flagged
         // days, so flags set for days 0 and 2 give the names at index 0 and 2, joined by one
         // space.
         if (item.repeatType == 1) {
            repeatView.setText(R.string.dnT1);
         } else {
            ArrayList flags = RepeatDays.toFlags(item.repeatDays);
            StringBuilder builder = new StringBuilder();

            for (int day = 0; day < 7; ++day) {
               if ((Boolean) flags.get(day)) {
                  // A space goes before every name except the first.
                  if (!builder.toString().equals("")) {
                     builder.append(" ");
                  }

                  builder.append((String) this.days.get(day));
               }
            }

            repeatView.setText(builder.toString());
         }

         // The old listener is removed before setChecked, so a recycled holder doesn't report this
         // change to the listener of the item it showed before.
         enabledSwitch.setOnCheckedChangeListener(null);
         enabledSwitch.setChecked(item.enabled);
         enabledSwitch.setOnCheckedChangeListener(new NotificationToggleListener(item, this));
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      parent.getClass();
      NotificationsActivity activity = this.activity;
      View view;
      // viewType 0 inflates a notification row wrapped in an ItemViewHolder; any other type
      // becomes the footer's ClickViewHolder.
      if (viewType == 0) {
         LayoutInflater inflater = LayoutInflater.from(activity);
         view = inflater.inflate(R.layout.list_notifications, parent, false);
         ItemViewHolder itemHolder = new ItemViewHolder(this, Objects.requireNonNull(view));
         return itemHolder;
      } else {
         LayoutInflater inflater = LayoutInflater.from(activity);
         view = inflater.inflate(R.layout.list_notifications_footer, parent, false);
         ClickViewHolder footerHolder = new ClickViewHolder(this, Objects.requireNonNull(view));
         return footerHolder;
      }
   }
}
