/*
 * Opens one SQLite database file shared by the cache DAOs and the local-db message and user DAOs,
 * and creates all seven tables on first open. On an upgrade it drops and recreates only the
 * download record and cache entry tables. getInstance hands out one shared helper, and each DAO
 * getter lazily builds one DAO bound to it. Those DAOs open the database through the helper and
 * close it on each call.
 */
package com.unicom.android.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.unicom.android.localdb.MessageDatabase;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.localdb.MessageSessionDao;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.localdb.UserItemDao;

public class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Raising this number makes onUpgrade run on devices that already have the database.
	 */
	private static final int DATABASE_VERSION = 5;
	private static final String DATABASE_NAME = "wogamesss.db";
	
	private static DatabaseHelper instance;
	
	CacheDao cacheDao;
	DownloadRecordDao downloadRecordDao;
	MessageSessionDao sdkRecordDao;
	MessageDatabase sdkSecondDao;
	UserItemDao sdkThirdDao;
	GiftNewFlagDao giftNewFlagDao;
	PauseGameModelDao pauseGameModelDao;
	private Context context;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * The context given on the first call is kept for the life of the instance; contexts passed on
	 * later calls are ignored.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		if(instance == null){
			instance = new DatabaseHelper(context);
		}
		return instance;
	}
	
	
	/**
	 * Each DAO getter creates its DAO on the first call and then returns that same instance, with
	 * this helper and the stored context.
	 */
	public CacheDao getCacheDao(){
		if(cacheDao == null){
			cacheDao = new CacheDao(context, this);
		}
		return cacheDao;
	}
	
	public DownloadRecordDao getDownloadRecordDao(){
		if(downloadRecordDao == null){
			downloadRecordDao = new DownloadRecordDao(context, this);
		}
		return downloadRecordDao;
	}
	
	public MessageSessionDao getSdkRecordDao(){
		if(sdkRecordDao == null){
			sdkRecordDao = new MessageSessionDao(context, this);
		}
		return sdkRecordDao;
	}
	
	/**
	 * Delegates to the platform close, which closes any open database. The DAOs call this after
	 * their writes.
	 */
	@Override
	public synchronized void close(){
		super.close();
	}
	
	public MessageDatabase getSdkSecondDao(){
		if(sdkSecondDao == null){
			sdkSecondDao = new MessageDatabase(context, this);
		}
		return sdkSecondDao;
	}
	
	public UserItemDao getSdkThirdDao(){
		if(sdkThirdDao == null){
			sdkThirdDao = new UserItemDao(context, this);
		}
		return sdkThirdDao;
	}
	
	public GiftNewFlagDao getGiftNewFlagDao(){
		if(giftNewFlagDao == null){
			giftNewFlagDao = new GiftNewFlagDao(context, this);
		}
		return giftNewFlagDao;		
	}
	
	public PauseGameModelDao getPauseGameModelDao(){
		if(pauseGameModelDao == null){
			pauseGameModelDao = new PauseGameModelDao(context, this);
		}
		
		return pauseGameModelDao;
	}

	/**
	 * Every statement is CREATE TABLE IF NOT EXISTS, so running this again from onUpgrade leaves
	 * tables that were not dropped, and their rows, as they are.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CacheEntry.createTableSql());
		db.execSQL(DownloadRecord.createTableSql());
		db.execSQL(MessageItem.createTableSql());
		db.execSQL(MessageSession.createTableSql());
		db.execSQL(UserItem.createTableSql());
		db.execSQL(GiftNewFlag.createTableSql());
		db.execSQL(PauseGameModel.createTableSql());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only these two tables are dropped, so their rows are lost on upgrade, while the message,
		// session, user, gift flag and pause tables keep their data and their old schemas.
		db.execSQL("DROP TABLE IF EXISTS " + DownloadRecord.class.getSimpleName());
		db.execSQL("DROP TABLE IF EXISTS " + CacheEntry.class.getSimpleName());
		onCreate(db);
	}

	
	
}
