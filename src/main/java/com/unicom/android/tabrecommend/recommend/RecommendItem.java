/*
 * Serializable list entry that wraps one GameInfo, parsed from the "game" key of a JSON object.
 */
package com.unicom.android.tabrecommend.recommend;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.unicom.android.model.GameInfo;

public class RecommendItem implements Serializable, Comparable {
    public GameInfo game;

    public static RecommendItem parseItem(JSONObject json) {
        if (json == null) {
            return null;
        }
        RecommendItem item = new RecommendItem();

        item.game = GameInfo.parseGame(json.optJSONObject("game"));

        return item;
    }

    /**
     * A null array gives null, not an empty list. If an element is not an object, getJSONObject
     * throws, the loop stops, and the items parsed so far are returned. For [obj, 5, obj] the list
     * holds only the first item.
     */
    public static ArrayList parseItems(JSONArray json) {
        if (json == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        try {
            if (json != null) {
                for (int i = 0; i < json.length(); i++) {
                    RecommendItem item = RecommendItem.parseItem(json.getJSONObject(i));
                    if (item != null) {
                        list.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public int compareTo(Object another) {
        return compareItem((RecommendItem) another);
    }

    /**
     * Returns 0 for every pair, so all items compare as equal.
     */
    public int compareItem(final RecommendItem another) {
        return 0;
    }
}
