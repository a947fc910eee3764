package com.unicom.android.tabcommunity.photopicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.unicom.android.model.Topic;
import com.unicom.android.tabcommunity.photopicker.util.ActivityStack;
import com.unicom.android.tabcommunity.photopicker.util.SelectedPhotos;
import com.unicom.android.tabcommunity.topic.TopicIssueActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Photos picked from the media store go back to the topic screen; at most nine. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {

    /** The device's images: ten PNG files in one album. */
    public static class Images extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(cols);
            try {
                for (int i = 0; i < 10; i++) {
                    File file = File.createTempFile("photo" + i, ".png");
                    FileOutputStream out = new FileOutputStream(file);
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    cursor.addRow(new Object[] { String.valueOf(i), file.getPath(), "Camera" });
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @After
    public void clear() {
        SelectedPhotos.items.clear();
        ActivityStack.activities.clear();
    }

    private AlbumActivity album() {
        Robolectric.buildContentProvider(Images.class).create(MediaStore.AUTHORITY);
        Topic group = new Topic();
        group.id = "7";
        Intent intent = new Intent().putExtra("INTENT_KEY_DATA", group);
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    }

    @Test
    public void pickedPhotosGoBackToTheTopicScreen() {
        AlbumActivity album = album();
        assertEquals(10, album.adapter.getCount());
        AlbumItemCheckListener check = new AlbumItemCheckListener(album);
        check.onPhotoSelected(new ToggleButton(album), 0, true, new ImageView(album));
        check.onPhotoSelected(new ToggleButton(album), 3, true, new ImageView(album));
        assertEquals("完成(2/9)", album.okButton.getText().toString());

        album.okButton.performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(TopicIssueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", ((Topic) next.getSerializableExtra("INTENT_KEY_DATA")).id);
        assertEquals(2, SelectedPhotos.items.size());
    }

    @Test
    public void noMoreThanNinePhotos() {
        AlbumActivity album = album();
        AlbumItemCheckListener check = new AlbumItemCheckListener(album);
        for (int i = 0; i < 10; i++) {
            check.onPhotoSelected(new ToggleButton(album), i, true, new ImageView(album));
        }
        assertEquals(9, SelectedPhotos.items.size());
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
    }
}
