package com.unicom.android.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download records live in the provider declared by the manifest. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private Uri insertDownload(String packageName, int state) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("state", state);
        return resolver.insert(GameCenterProvider.DOWNLOADS_URI, values);
    }

    @Test
    public void recordIsWrittenReadUpdatedAndDeletedById() {
        Uri row = insertDownload("com.example.one", 1);
        insertDownload("com.example.two", 1);

        ContentValues paused = new ContentValues();
        paused.put("state", 2);
        assertEquals(1, resolver.update(row, paused, null, null));

        try (Cursor c = resolver.query(row, new String[] {"package_name", "state"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("com.example.one", c.getString(0));
            assertEquals(2, c.getInt(1));
        }
        // the id is ANDed with the selection: a selection that matches another row deletes nothing
        assertEquals(0, resolver.delete(row, "package_name=?", new String[] {"com.example.two"}));
        assertEquals(1, resolver.delete(row, null, null));
        try (Cursor c = resolver.query(GameCenterProvider.DOWNLOADS_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void insertOnARowUriIsRefused() {
        resolver.insert(ContentUris.withAppendedId(GameCenterProvider.DOWNLOADS_URI, 1), new ContentValues());
    }
}
