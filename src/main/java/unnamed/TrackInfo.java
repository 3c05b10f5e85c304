/*
 * Immutable track entry that adds a list index, timestamp, title and subtitle to the file and int
 * value handed to TrackBase.
 */
package unnamed;

public final class TrackInfo extends TrackBase{
    public final int index;
    public final long timestamp;
    public final String title, subtitle;

    public TrackInfo(String file, String title, String subtitle, int listener, long timestamp, int index) {
        super(listener, file);
        this.index = index;
        this.timestamp = timestamp;
        this.title = title;
        this.subtitle = subtitle;
    }
}
