/*
 * Turns a JSON response body into a Catalog. Each entry of subject_list becomes an ItemBase in
 * catalog.items, and each entry of ad_list becomes a GroupInfo in catalog.groups. A GroupInfo's
 * own subjects array is turned into ExtendedItem objects by parseSubjects. The body is decoded
 * with the charset named in the response headers. Encoding and JSON failures are returned as a
 * Volley ParseError instead of being thrown, and that includes a missing subject_list or ad_list
 * key, because getJSONArray throws for an absent key. Keys land in fields whose names do not match
 * them, so the mappings below are the only record of where each key goes.
 */
package unnamed;


import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告列表
 */
public final class AdListRequest extends ApiRequest2<Catalog> {

    /**
     * 构造方法。<br>
     */
    public AdListRequest(Listener<Catalog> listener, ErrorListener errorListener, String url) {
        // The arguments go to ApiRequest2 unchanged, in the order listener, error listener, URL.
        super(listener, errorListener, url);
    }

    /**
     * Reads the same keys as the subject_list loop in parseNetworkResponse(), stored into the same
     * fields, plus position, banner_url and res_id. Field names differ from the keys: subject_id
     * goes into endTime and description into iconUrl.
     */
    private static ArrayList<ExtendedItem> parseSubjects(JSONArray arr) throws JSONException {
    	ArrayList<ExtendedItem> subjects = new ArrayList<ExtendedItem>();
		JSONObject json;
		ExtendedItem subject;
		
		// Every key is optional, and an absent key leaves the field at the value ExtendedItem
		// starts with. A key that is present but holds the wrong type, such as text under sort,
		// throws JSONException, which fails the whole response in parseNetworkResponse.
		for (int i = 0; i < arr.length(); i++) {
			json = (JSONObject) arr.opt(i);
			subject = new ExtendedItem();

			if (json.has("sort")) {
				subject.weight = json.getInt("sort");
			}
			if (json.has("update_time")) {
				subject.startTime = json.getLong("update_time");
			}
			if (json.has("status")) {
				subject.category = json.getInt("status");
			}
			if (json.has("description")) {
				subject.iconUrl = json.getString("description");
			}
			if (json.has("subject_id")) {
				subject.endTime = json.getLong("subject_id");
			}
			if (json.has("event_type")) {
				subject.priority = json.getInt("event_type");
			}
			if (json.has("recommend_type")) {
				subject.flags = json.getInt("recommend_type");
			}
			if (json.has("icon_url")) {
				subject.url = json.getString("icon_url");
			}
			if (json.has("subject_title")) {
				subject.label = json.getString("subject_title");
			}
			if (json.has("subject_date")) {
				subject.createTime = json.getLong("subject_date");
			}
			if (json.has("app_count")) {
				subject.extra = json.getInt("app_count");
			}
			if (json.has("position")) {
				subject.kind = json.getInt("position");
			}
			if (json.has("banner_url")) {
				subject.itemName = json.getString("banner_url");
			}
			if (json.has("res_id")) {
				subject.itemId = json.getLong("res_id");
			}

			subjects.add(subject);
		}
		// An empty array yields an empty list, not null. This differs from the top-level lists in
		// parseNetworkResponse, which are only created when their array has entries.
		return subjects;
	}

    @Override
    protected final Response<Catalog> parseNetworkResponse(NetworkResponse response) {
    	Response<Catalog> result;
    	
    	Catalog catalog = new Catalog();
        
        try {
            // An unknown charset name in the headers raises UnsupportedEncodingException, which
            // the first catch turns into a ParseError.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            JSONObject json = new JSONObject(jsonString);

            JSONArray tmpJson = json.getJSONArray("subject_list");
            JSONObject subJson;
			// The list is created only for a non-empty array. With zero entries the loop never
			// runs, so nothing is added, and catalog.items is left as Catalog initializes it.
			if (tmpJson.length() > 0) {
				catalog.items = new ArrayList<ItemBase>();
			}
			for (int i = 0; i < tmpJson.length(); i++) {
				subJson = (JSONObject) tmpJson.opt(i);
				ItemBase subject = new ItemBase();

				if (subJson.has("sort")) {
					subject.weight = subJson.getInt("sort");
				}
				if (subJson.has("update_time")) {
					subject.startTime = subJson.getLong("update_time");
				}
				if (subJson.has("status")) {
					subject.category = subJson.getInt("status");
				}
				if (subJson.has("description")) {
					subject.iconUrl = subJson.getString("description");
				}
				if (subJson.has("subject_id")) {
					subject.endTime = subJson.getLong("subject_id");
				}
				if (subJson.has("event_type")) {
					subject.priority = subJson.getInt("event_type");
				}
				if (subJson.has("recommend_type")) {
					subject.flags = subJson.getInt("recommend_type");
				}
				if (subJson.has("icon_url")) {
					subject.url = subJson.getString("icon_url");
				}
				if (subJson.has("subject_title")) {
					subject.label = subJson.getString("subject_title");
				}
				if (subJson.has("subject_date")) {
					subject.createTime = subJson.getLong("subject_date");
				}
				if (subJson.has("app_count")) {
					subject.extra = subJson.getInt("app_count");
				}

				// Items keep the order of the JSON array.
				catalog.items.add(subject);
			}

			tmpJson = json.getJSONArray("ad_list");
			JSONObject adObject;
			GroupInfo info;

			// Same rule as subject_list: catalog.groups stays as Catalog initializes it when
			// ad_list is empty.
			if (tmpJson.length() > 0) {
				catalog.groups = new ArrayList<GroupInfo>();
			}
			for (int i = 0; i < tmpJson.length(); i++) {
				adObject = (JSONObject) tmpJson.opt(i);
				info = new GroupInfo();
				if (adObject.has("sort")) {
					info.groupType = adObject.getInt("sort");
				}
				if (adObject.has("update_time")) {
					info.groupId = adObject.getLong("update_time");
				}
				if (adObject.has("status")) {
					info.count = adObject.getInt("status");
				}
				if (adObject.has("description")) {
					info.groupName = adObject.getString("description");
				}
				if (adObject.has("ad_id")) {
					info.updateTime = adObject.getLong("ad_id");
				}
				if (adObject.has("ad_type")) {
					info.status = adObject.getInt("ad_type");
				}
				if (adObject.has("subjects")) {
					// A group without a subjects key keeps GroupInfo's initial items. A present
					// but empty array gives an empty list.
					info.items = parseSubjects(adObject.getJSONArray("subjects"));
				}

				catalog.groups.add(info);
			}

			// The cache metadata is computed from the response headers, even though BaseApiRequest
			// turns caching off for its subclasses.
			result = Response.success(catalog,HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JSONException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
    
}
