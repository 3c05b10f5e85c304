/*
 * Holds a payload request, its parsed JSONObject, a tag string and an EventLogger in final fields,
 * with no further behaviour.
 */
package unnamed;

import org.json.JSONObject;

public final class ParsedPayload {
    public final PayloadRequest request;
    public final JSONObject json;
    public final String tag;
    public final EventLogger config;

    public ParsedPayload(PayloadRequest request, JSONObject json, String tag, EventLogger config) {
        this.request = request;
        this.json = json;
        this.tag = tag;
        this.config = config;
    }
}
