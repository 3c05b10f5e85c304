/*
 * Turns one JSON response object into a parsed value of type TParsed.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConverter<TParsed> {
    TParsed parse(JSONObject response);
}
