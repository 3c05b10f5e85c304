/*
 * Extends b33 with one className string that is read from layout attributes and folded into
 * equality, hashing and the text form. l fills it from XML after the superclass has read its own
 * attributes. equals, hashCode and toString each combine the superclass result with it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class AttributeNamedItem
        extends b33
        {

    /**
     * Stays null until l finds a non-null value at attribute index 0.
     */
    public String className;
    public AttributeNamedItem(e43 navigator) {
        super(navigator);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof AttributeNamedItem)|| !super.equals(o)) return false;
        return iz1.c(this.className, ((AttributeNamedItem) o).className);
    }

    @Override
    public final int hashCode() {

        // The superclass hash times 31, plus the name's hash or 0 when the name is null; e.g. a
        // superclass hash of 2 with no name gives 62.
        int hashCode = (super.hashCode()) * 31;
        String className = this.className;
        int hashCode2 = hashCode + (className == null ? 0 : className.hashCode());

        return hashCode2;
    }

    @Override
    public final void l(Context context, AttributeSet attrs) {
        super.l(context, attrs);
        Resources arrayAttributes = context.getResources();

        // Only index 0 of the mp3.b attribute set is read, and a missing value leaves any earlier
        // className in place.
        TypedArray obtainAttributes = arrayAttributes.obtainAttributes(attrs, mp3.b);
        String className = obtainAttributes.getString(0);
        if (className != null) {
            this.className = className;
        }
        // The TypedArray must not be used after it is recycled.
        obtainAttributes.recycle();
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append(super.toString()).append(" class=");
        String className = this.className;
        if (className == null) {
            append.append("null");
        } else {
            append.append(className);
        }

        return append.toString();
    }
}
