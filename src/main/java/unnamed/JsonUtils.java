/*
 * Lenient JSON readers that return a default value and log a warning instead of throwing.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonUtils {
  public static int optInt(JSONObject data, String key) {
    int result = 0;
    // A null object, a missing key or a value that getInt rejects all end with 0 and a warning;
    // for example, {"n":"abc"} read with key n gives 0.
    if (data != null && data.has(key)) {
      try {
        return data.getInt(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    Logger.warn("the json object is null or hasn't the key:%s", key);

    return result;
  }

  public static String optString(JSONObject data, String key) {
    String result = "";
    // The empty string is returned for null data, a missing key or a failed read.
    if (data != null && data.has(key)) {
      try {
        return data.getString(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    Logger.warn("the json object is null or hasn't the key:%s", key);

    return result;
  }

  public static <T> void parseJsonList(List<T> result, JSONObject data, String key,
      JsonItemParser parser) {
    if (result == null) {
      Logger.warn("the params result list is null ", "");
      return;
    }

    if (data != null && data.has(key)) {
      try {
        JSONArray applistArray = data.getJSONArray(key);

        // Only JSONObject elements reach the parser; other elements are skipped, and a null parser
        // adds nothing. For [{...},{...},5] and a parser that returns non-null, two items are
        // appended. Items added before a JSONException stay in the list.
        for (int i = 0; i < applistArray.length(); i++) {
          if (parser != null) {
            Object appInfoData = applistArray.get(i);
            if (appInfoData instanceof JSONObject) {
              T t = parser.parse((JSONObject) appInfoData);
              if (t != null) {
                result.add(t);
              }
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else {
      Logger.warn("the json object is null or hasn't the key:%s", key);
    }
  }
}
