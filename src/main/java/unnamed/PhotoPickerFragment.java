package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.cropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A page whose edit button picks a new avatar: PhotoPickerDialog offers the camera (1002) or a
 * local image (1001), the picture goes through the CropImage editor, and the edited square is
 * shown in the thumbnail. Subclasses start the three activities for their result codes.
 */
public abstract class PhotoPickerFragment extends BaseFragment implements View.OnClickListener,
        DialogInterface.OnClickListener {
    protected View thumbnailView;
    protected ImageView thumbnail;

    protected abstract void launchCamera(Intent intent);

    protected abstract void launchGallery(Intent intent);

    protected abstract void launchEditor(Intent intent);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.profile_edit) {
            new PhotoPickerDialog(activity, this).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 1002) {
            launchCamera(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } else if (which == 1001) {
            launchGallery(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        }
    }

    /** A picked gallery image goes to the editor; a content uri is read back to its file path. */
    protected final void setAvatarFromUri(Uri uri) {
        String path = uri.getPath();
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        openEditor(path);
    }

    /** A camera picture is saved to a file first, since the editor reads a path. */
    protected final void setAvatarBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File file = new File(activity.getCacheDir(), "avatar_source.jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            openEditor(file.getPath());
        } catch (IOException e) {
            Logger.e("Cannot keep the camera picture [%s]", e.toString());
        }
    }

    /** The editor answers with the uri of the saved square. */
    protected final void applyEditedImage(Uri uri) {
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (bitmap != null && thumbnail != null) {
            thumbnail.setImageBitmap(bitmap);
        }
    }

    private void openEditor(String path) {
        Intent intent = new Intent(activity, CropImage.class);
        intent.putExtra("image-path", path);
        intent.putExtra("image-save-path", new File(activity.getCacheDir(), "avatar.jpg").getPath());
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        launchEditor(intent);
    }
}
