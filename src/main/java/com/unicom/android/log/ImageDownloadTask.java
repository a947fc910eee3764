/*
 * Fetches one image URL over HTTP on a background thread, then on the main thread scales it to the
 * owner's width and hands it to the placeholder, which starts drawing it. The owner's width,
 * height and view are shared state read and written here, and that view must be a TextView, whose
 * text is reset so the new bounds take effect.
 */
package com.unicom.android.log;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageDownloadTask extends AsyncTask<String, Void, Drawable> {
    PlaceholderDrawable placeholder;
    final HtmlImageGetter owner;

    public ImageDownloadTask(HtmlImageGetter owner, PlaceholderDrawable image) {
        this.owner = owner;
        this.placeholder = image;
    }

    /**
     * Downloads a drawable from the given URL.
     */
    private Drawable downloadDrawable(String sourceString) {
        Drawable drawable = null;
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(sourceString);
        InputStream inputStream = null;
        try {
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity httpEntity = response.getEntity();
            inputStream = httpEntity.getContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the request fails the stream stays null here; a null drawable from this method
        // makes setDrawable skip every update.
        drawable =
                Drawable.createFromStream(inputStream, "src");
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return drawable;
    }

    @Override
    protected Drawable doInBackground(String... urls) {
        // Only the first URL passed to execute is used.
        return downloadDrawable(urls[0]);
    }

    protected void setDrawable(Drawable image) {

        if (image != null) {
            int height = image.getIntrinsicHeight();
            int width = image.getIntrinsicWidth();
            // Height keeps the image's aspect ratio at the owner's width, e.g. a 400x300 image at
            // width 990 gives 990*300/400 = 742 after integer division.
            owner.height = owner.width * height / width;
            image.setBounds(0, 0, owner.width, owner.height);
            placeholder.setBounds(0, 0, owner.width, owner.height);
            placeholder.loadedDrawable = image;
            owner.view.invalidate();

            TextView textView = (TextView) owner.view;
            CharSequence t = textView.getText();
            // Setting the same text again makes the TextView lay out its spans anew with the
            // placeholder's new bounds.
            textView.setText(t);
        }
    }

    @Override
    protected void onPostExecute(Drawable image) {
        setDrawable(image);
    }
}
