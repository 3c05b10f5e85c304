/*
 * Abstract menu entry that comes in two forms. Kind 1 is built with a title and a selection flag
 * and prints as its title; kind 0, from the no-argument constructor, prints with Object's default
 * form. compareOrder ranks two entries by looking both up in a shared order registry, and
 * subclasses supply the view, text, icon and visibility operations.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class MenuItemEntry {
    public final int kind;
    public Object title;
    public boolean selected;

    public MenuItemEntry(String str, boolean z) {
        this.kind = 1;
        this.title = str;
        this.selected = z;
    }

    public MenuItemEntry() {
        this.kind = 0;
    }

    public abstract void collapse();

    /**
     * Returns 0 for the same instance, and null when either entry has no registered order or both
     * have the same one. Otherwise it returns the difference of the two orders; for example,
     * orders 5 and 2 give 3. A null argument throws at getClass.
     */
    public Integer compareOrder(MenuItemEntry menuItemEntry) {
        MenuItemEntry menuItemEntry2 = menuItemEntry;
        menuItemEntry2.getClass();
        OrderMap order = OrderRegistry.ORDER;
        if (this == menuItemEntry2) {
            return 0;
        }
        OrderMap orderMap = OrderRegistry.ORDER;
        Integer num = (Integer) orderMap.get(this);
        Integer num2 = (Integer) orderMap.get(menuItemEntry2);
        if (num == null || num2 == null || num.equals(num2)) {
            return null;
        }
        return Integer.valueOf(num.intValue() - num2.intValue());
    }

    public abstract void expand();

    public abstract View getCustomView();

    public abstract qt2Callback getCallback();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitleText();

    /**
     * Casts the title field to String; kind 0 entries leave it null, so they return null unless
     * title is set later.
     */
    public String getTitle() {
        return (String) this.title;
    }

    public abstract boolean isEnabled();

    public abstract void setCustomView(View view);

    public abstract void setIcon(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleResource(int i);

    public abstract void setVisible(boolean z);

    /**
     * The base entry returns itself; subclasses may override this.
     */
    public MenuItemEntry unwrap() {
        return this;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return getTitle();
            default:
                return super.toString();
        }
    }
}
