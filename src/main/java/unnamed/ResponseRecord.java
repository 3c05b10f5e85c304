/*
 * Mutable holder for one response's body, MIME type, items, headers and timing values; the headers
 * start as an empty immutable map rather than null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResponseRecord {
    public byte[] body;
    public long durationMs;
    public List items;
    public String mimeType;
    public long receivedTimeMs;
    public long sentTimeMs;
    public long startTimeMs;
    public Map headers = Collections.emptyMap();
}
