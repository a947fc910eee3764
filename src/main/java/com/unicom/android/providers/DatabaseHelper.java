/*
 * Creates and versions the SQLite file game_center.db that holds download tasks and battle
 * records. onCreate builds the downloads and battles tables, and onUpgrade drops both and rebuilds
 * them, so raising the schema version is the only way this helper changes the layout.
 */
package com.unicom.android.providers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // Version 42 is compared with the version stored in the file, and a lower stored version
        // makes SQLiteOpenHelper call onUpgrade when the database is first opened.
        super(context, "game_center.db", null, 42);
    }

    /**
     * The downloads id is an integer primary key, so it aliases SQLite's rowid, and the row id
     * returned by an insert is also the id used in item URIs.
     */
    public void onCreate(SQLiteDatabase arg) {
        //下载任务
        String createTableSQL = String.format("create table %s (%s integer primary key," +
                        "%s text," +
                        "%s text," +
                        "%s text," +
                        "%s text," +
                        "%s text," +
                        "%s text," +
                        "%s text," +
                        "%s text," +
                        "%s text," +
                        "%s integer," +
                        "%s integer," +
                        "%s integer," +
                        "%s integer," +
                        "%s integer," +
                        "%s integer," +
                        "%s integer," +
                        "%s integer," +
                        "%s integer)",
                "downloads",
                "id",
                "download_url",
                "icon_url",
                "package_name",
                "app_name",
                "version_name",
                "new_version_name",
                "destination_path",
                "download_source",
                "path_source",
                "download_index",
                "product_id",
                "current_bytes",
                "total_bytes",
                "progress",
                "state",
                "version_code",
        		"start_time",
                "completed_time");
        // The format string has 20 placeholders (table name, key, nine text columns and nine
        // integer columns), which match the 20 arguments in order.
        arg.execSQL(createTableSQL);

        //竞赛
        createTableSQL = "CREATE TABLE battles (id INTEGER PRIMARY KEY," +
                "name TEXT," +
                "package_name TEXT," +
                "last_in INTEGER," +
                "start_count INTEGER," +
                "start_time INTEGER" +
                ");";

        arg.execSQL(createTableSQL);
    }

    public void onUpgrade(SQLiteDatabase arg, int oldVersion, int newVersion) {
        Log.w("GameCenterProvider", "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        arg.execSQL("DROP TABLE IF EXISTS downloads");
        arg.execSQL("DROP TABLE IF EXISTS battles");
        // Rebuilding through onCreate means a schema change made there takes effect after a
        // version bump, at the cost of every stored download and battle row.
        onCreate(arg);
    }
}
