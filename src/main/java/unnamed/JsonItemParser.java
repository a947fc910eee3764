/*
 * Converts one JSON object into an item; JsonUtils.parseJsonList drops null results.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonItemParser {
  public <T> T parse(JSONObject data);
}
