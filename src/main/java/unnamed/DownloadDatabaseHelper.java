package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the download database. Every version change recreates it and discards all download
 * records.
 */
public final class DownloadDatabaseHelper extends SQLiteOpenHelper {

  public DownloadDatabaseHelper(Context context) {
    // SQLiteOpenHelper runs onCreate for a new database and onUpgrade when the stored version is
    // lower than DATABASE_VERSION, so raising 36 wipes existing downloads.
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public final void onCreate(SQLiteDatabase database) {
    // The arguments fill SQL_CREATE_ENTRIES in order: the table name, then id as the integer
    // primary key, then seven text columns from DOWNLOAD_URL to DESTINATION_PATH, then eight
    // integer columns from PRODUCT_ID to COMPLETED_TIME. A new column needs both a placeholder and
    // an argument at the same position.
    database.execSQL(String.format(SQL_CREATE_ENTRIES,
            TABLE_NAME, DownloadColumns.ID, DownloadColumns.DOWNLOAD_URL, DownloadColumns.ICON_URL, DownloadColumns.ICON_PACKAGE_NAME, DownloadColumns.APP_NAME,
            DownloadColumns.VERSION_NAME, DownloadColumns.NEW_VERSION_NAME, DownloadColumns.DESTINATION_PATH, DownloadColumns.PRODUCT_ID, DownloadColumns.CURRENT_BYTES, DownloadColumns.TOTAL_BYTES,
            DownloadColumns.PROGRESS, DownloadColumns.STATE, DownloadColumns.VERSION_CODE, DownloadColumns.START_TIME, DownloadColumns.COMPLETED_TIME));
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    // The old table is dropped and created again, so all stored data is lost.
    Log.v("UPGRADE",  "Upgrading database from version " + oldVersion + " to "
            + newVersion + ", which will destroy all old data");
    // The table is dropped first so that the plain create statement does not fail on an existing
    // table.
    db.execSQL(SQL_DELETE_ENTRIES);
    // Reusing onCreate keeps the upgraded schema identical to a fresh install.
    onCreate(db);
  }


  /**
   * Describe all the columns of downloads table.
   */
  public interface DownloadColumns{

    /**
     * database record ID, primary key.
     */
    public static final String ID = "id";

    /**
     * apk's download url.
     */
    public static final String DOWNLOAD_URL = "download_url";

    /**
     * apk's icon url.
     */
    public static final String ICON_URL = "icon_url";

    /**
     * apk's package name.
     */
    public static final String ICON_PACKAGE_NAME = "package_name";

    /**
     * apk's application name.
     */
    public static final String APP_NAME = "app_name";

    /**
     * apk's version name.
     */
    public static final String VERSION_NAME = "version_name";

    /**
     * new version name of current apk.
     */
    public static final String NEW_VERSION_NAME = "new_version_name";

    /**
     * destination path of this downloaded apk.
     */
    public static final String DESTINATION_PATH = "destination_path";

    /**
     * product id of the apk.
     */
    public static final String PRODUCT_ID = "product_id";

    /**
     * current download length value.
     */
    public static final String CURRENT_BYTES = "current_bytes";

    /**
     * total download length value.
     */
    public static final String TOTAL_BYTES = "total_bytes";

    /**
     * current download progress value.
     */
    public static final String PROGRESS = "progress";

    /**
     * Current download state of the apk.
     */
    public static final String STATE = "state";

    /**
     * version code of the apk.
     */
    public static final String VERSION_CODE = "version_code";

    /**
     * start time of current download query.
     */
    public static final String START_TIME = "start_time";

    /**
     * the query finished time of current download query.
     */
    public static final String COMPLETED_TIME = "completed_time";
  }

  /**
   * record the table name for download related operation.
   */
  public static final String TABLE_NAME = "downloads";

  /**
   * Version of the database schema.
   */
  public static final int DATABASE_VERSION = 36;

  /**
   * DB that used to record downloading data.
   */
  public static final String DATABASE_NAME = "game_center.db";

  /**
   * Creates the downloads table; the columns follow the order of {@link DownloadColumns}.
   */
  private static final String SQL_CREATE_ENTRIES = "create" + " table " + "%s" + " ("
          + "%s"  + " integer primary key,"
          + "%s" + " text,"
          + "%s" + " text,"
          + "%s" + " text,"
          + "%s" + " text,"
          + "%s" + " text,"
          + "%s" + " text,"
          + "%s" + " text,"
          + "%s" + " integer,"
          + "%s" + " integer,"
          + "%s" + " integer,"
          + "%s" + " integer,"
          + "%s" + " integer,"
          + "%s" + " integer,"
          + "%s" + " integer,"
          + "%s" + " integer)";

  /**
   * Drops the downloads table.
   */
  private static final String SQL_DELETE_ENTRIES = "drop table if exists "
          + TABLE_NAME;
}
