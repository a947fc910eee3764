/*
 * Item callback for JsonUtils.parseJsonList that turns each JSON element into an AppInfo through
 * parseAppInfo.
 */
package unnamed;

import org.json.JSONObject;

final class AppItemParser implements JsonItemParser {

	final AppListParser parser;

	AppItemParser(AppListParser parser) {
		this.parser = parser;
	}

	@Override
	public Object parse(JSONObject obj) {
		return AppListParser.parseAppInfo(obj);
	}
}
