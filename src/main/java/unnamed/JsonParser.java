package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the app-store agent's UniData table body as UTF-8 JSON, keyed by the field
 * names of UniData, TableData, ColumnList and TableColumn:
 * {"tables":[{"tableName":..,"rowDataList":[{"columns":[{"name":..,"value":..}]}]}]}.
 */
public final class JsonParser {

    private JsonParser() {
    }

    public static UniData parse(byte[] data) throws JSONException, UnsupportedEncodingException {
        JSONObject json = new JSONObject(new String(data, "UTF-8"));
        UniData uniData = new UniData();
        uniData.tables = new ArrayList<TableData>();
        JSONArray tables = json.optJSONArray("tables");
        for (int i = 0; tables != null && i < tables.length(); i++) {
            JSONObject t = tables.getJSONObject(i);
            TableData table = new TableData();
            table.tableName = t.getString("tableName");
            table.rowDataList = new ArrayList<ColumnList>();
            JSONArray rows = t.optJSONArray("rowDataList");
            for (int j = 0; rows != null && j < rows.length(); j++) {
                ColumnList row = new ColumnList();
                row.columns = new ArrayList<TableColumn>();
                JSONArray columns = rows.getJSONObject(j).optJSONArray("columns");
                for (int k = 0; columns != null && k < columns.length(); k++) {
                    JSONObject c = columns.getJSONObject(k);
                    TableColumn column = new TableColumn();
                    column.name = c.optString("name", null);
                    column.value = c.isNull("value") ? null : c.optString("value");
                    row.columns.add(column);
                }
                table.rowDataList.add(row);
            }
            uniData.tables.add(table);
        }
        return uniData;
    }

    public static byte[] serialize(UniData data) {
        try {
            JSONArray tables = new JSONArray();
            for (TableData table : data.tables) {
                JSONArray rows = new JSONArray();
                for (ColumnList row : table.rowDataList) {
                    JSONArray columns = new JSONArray();
                    for (TableColumn column : row.columns) {
                        columns.put(new JSONObject().put("name", column.name).put("value", column.value));
                    }
                    rows.put(new JSONObject().put("columns", columns));
                }
                tables.put(new JSONObject().put("tableName", table.tableName).put("rowDataList", rows));
            }
            return new JSONObject().put("tables", tables).toString().getBytes("UTF-8");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
