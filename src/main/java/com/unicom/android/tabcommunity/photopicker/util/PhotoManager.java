package com.unicom.android.tabcommunity.photopicker.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads the device's images from the media store, grouped by album.
 */
public class PhotoManager {

	private static PhotoManager instance;

	private ContentResolver resolver;
	private List<PhotoFolder> folders;

	public static synchronized PhotoManager getInstance() {
		if (instance == null) {
			instance = new PhotoManager();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * The albums in the order their newest image was added. The store is read again when refresh
	 * is true or when it has not been read yet.
	 */
	public List<PhotoFolder> getFolders(boolean refresh) {
		if (folders != null && !refresh) {
			return folders;
		}
		LinkedHashMap<String, PhotoFolder> map = new LinkedHashMap<String, PhotoFolder>();
		String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String bucket = cursor.getString(2);
				if (bucket == null) {
					bucket = "";
				}
				PhotoFolder folder = map.get(bucket);
				if (folder == null) {
					folder = new PhotoFolder();
					folder.bucketName = bucket;
					map.put(bucket, folder);
				}
				folder.imageList.add(new PhotoItem(cursor.getString(0), cursor.getString(1)));
			}
			cursor.close();
		}
		folders = new ArrayList<PhotoFolder>(map.values());
		return folders;
	}
}
