/*
 * Declares a destination for named analytics events whose parameters come as either a map or a
 * JSON object.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public interface AnalyticsSink {

    public abstract void logEvent(String name, Map params);

    public abstract void logEvent(String name, JSONObject json);
}
