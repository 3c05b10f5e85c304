/*
 * Mutable pair of orientation settings whose toString renders the forced-orientation code as text.
 */
package unnamed;

public final class MraidOrientationProperties {
    public boolean allowOrientationChange;
    public int forceOrientation;

    public final String toString() {
        String str;
        int i = this.forceOrientation;
        // 0 prints as portrait, 1 as landscape and 2 as none; any other value, such as 3 or -1,
        // prints as error.
        if (i == 0) {
            str = "portrait";
        } else if (i == 1) {
            str = "landscape";
        } else if (i != 2) {
            str = "error";
        } else {
            str = "none";
        }
        String str2 = str;
        StringBuilder append = new StringBuilder().append("MRAIDOrientationProperties{allowOrientationChange=").append(this.allowOrientationChange).append(", forceOrientation=");
        return StringFormatter.appendWithSuffix(append, str2, '}');
    }
}
