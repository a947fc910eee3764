/*
 * Exposes the downloads and battles tables through a content provider under the authority
 * com.unicom.android.game. A static UriMatcher maps each table path to code 7 (downloads) or 5
 * (battles), and each "/#" item path to 8 or 6. Every operation switches on that code to choose
 * the table and, for item codes, adds an id condition taken from the second path segment. The
 * database comes from the DatabaseHelper created in onCreate, and each write notifies observers of
 * the URI the caller used, which query registers on its cursor.
 */
package com.unicom.android.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class GameCenterProvider extends ContentProvider {
    public static final Uri DOWNLOADS_URI = Uri.parse("content://"
            + "com.unicom.android.game" + "/downloads");

    public static final Uri BATTLES_URI = Uri.parse("content://"
            + "com.unicom.android.game" + "/battles");

    /**
     * The matcher starts with NO_MATCH, so an unregistered URI yields -1 and falls into each
     * method's default branch, which throws.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteOpenHelper dbHelper;

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        String tableName = "";
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int sum = 0;

        switch (uriMatcher.match(uri)) {
            case 5:
                tableName = "battles";
                sum = db.delete(tableName, s, strings);
                break;
            case 6:
                tableName = "battles";
                String id = uri.getPathSegments().get(1);
                // The id condition is always kept, and the caller's selection is ANDed in
                // parentheses: selection "state=2" on item 12 gives "id=12 AND(state=2)", and an
                // empty selection gives just "id=12".
                String where = (TextUtils.isEmpty(s)) ? "id=" + id : "id=" + id + " AND(" + s + ")";
                sum = db.delete(tableName, where, strings);
                break;
            case 7:
                tableName = "downloads";
                sum = db.delete(tableName, s, strings);
                break;
            case 8:
                tableName = "downloads";
                String tid = uri.getPathSegments().get(1);
                String where2 = (TextUtils.isEmpty(s)) ? "id=" + tid : "id=" + tid + " AND(" + s + ")";
                sum = db.delete(tableName, where2, strings);
                break;
            default:
                throw new IllegalArgumentException("Cannot delete from URL: " + uri);
        }

        // Observers are notified for the requested URI even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return sum;
    }

    @Override
    public String getType(Uri uri) {

        String mimeType = "";
        switch (uriMatcher.match(uri)) {
            case 5:
                mimeType = "vnd.android.cursor.dir/battles";
                return mimeType;

            case 6:
                mimeType = "vnd.android.cursor.item/battles";
                break;

            case 7:
                mimeType = "vnd.android.cursor.dir/downloads";
                break;

            case 8:
                mimeType = "vnd.android.cursor.item/downloads";
                break;

            default:
                throw new IllegalArgumentException("Unknown URL");
        }
        return mimeType;
    }

    @Override
    public Uri insert(Uri url, ContentValues initialValues) {
        String tableName = "";
        Uri contentUri = null;
        int match = uriMatcher.match(url);
        // Only the two table URIs accept inserts; an item URI such as downloads/5 throws here
        // before the database is touched.
        if (!(match == 7 || match == 5)) {
            throw new IllegalArgumentException("Cannot insert into URL: " + url);
        }
        switch (match) {
            case 5:
                tableName = "battles";
                contentUri = BATTLES_URI;
                break;

            case 7:
                tableName = "downloads";
                contentUri = DOWNLOADS_URI;
                break;
        }

        // The insert works on a copy of the caller's values, and a null argument becomes an empty
        // set.
        ContentValues values = initialValues == null ? new ContentValues() : new ContentValues(
                initialValues);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = db.insert(tableName, "reserve", values);
        // SQLiteDatabase.insert returns -1 on failure. Otherwise the row id, which equals the id
        // column, is appended to the table URI, so row 7 gives .../downloads/7.
        if (rowId > -1) {
            Uri uri = ContentUris.withAppendedId(contentUri, rowId);
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }
        throw new SQLException("Failed to insert row into " + url);
    }

    @Override
    public boolean onCreate() {
        // Only the helper is constructed here; the database file is opened by the first
        // getReadableDatabase or getWritableDatabase call in query, insert, update or delete.
        dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selectClause, String[] selectArgs,
            String orderBy) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case 5:
                qb.setTables("battles");
                break;

            case 6:
                qb.setTables("battles");
                // appendWhere builds an inner WHERE clause that SQLiteQueryBuilder ANDs with
                // selectClause, so an item query returns only that id plus any extra condition.
                qb.appendWhere("id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;

            case 7:
                qb.setTables("downloads");
                break;

            case 8:
                qb.setTables("downloads");
                qb.appendWhere("id=");
                qb.appendWhere(uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor ret = qb.query(db, projection, selectClause, selectArgs, null, null, orderBy);

        if (ret == null) {
            Log.v("QUERY", "query failed!");
        } else {
            // Setting the request URI on the cursor lets its observers hear the notifyChange calls
            // made by insert, update and delete.
            ret.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return ret;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int i = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count;

        switch (i) {
            case 5:
                //更新竞赛列表
                count = db.update("battles", values, where, whereArgs);
                break;

            case 6:
                //更新单个竞赛
                String bid = "id=" + Long.parseLong(uri.getPathSegments().get(1));
                count = db.update("battles", values,
                        TextUtils.isEmpty(where) ? bid : bid + " AND(" + where + ")", whereArgs);
                break;

            case 7:
                //更新下载任务列表
                count = db.update("downloads", values, where, whereArgs);
                break;

            case 8:
                //更新单个下载任务
                String did = "id=" + Long.parseLong(uri.getPathSegments().get(1));
                count = db.update("downloads", values,
                        TextUtils.isEmpty(where) ? did : did + " AND(" + where + ")", whereArgs);
                break;
            default:
                throw new UnsupportedOperationException("Cannot update URL: " + uri);
        }

        // As in delete, observers are notified even when count is zero.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    static{
        // Codes 7/8 for downloads and 5/6 for battles are the values every switch above compares
        // against, so they must stay in step.
        uriMatcher.addURI("com.unicom.android.game", "downloads", 7);
        uriMatcher.addURI("com.unicom.android.game", "downloads/#", 8);

        uriMatcher.addURI("com.unicom.android.game", "battles", 5);
        uriMatcher.addURI("com.unicom.android.game", "battles/#", 6);
    }


}
