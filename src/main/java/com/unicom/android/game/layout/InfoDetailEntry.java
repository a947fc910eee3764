/*
 * Renders a detail body from JSON: setContent replaces all children with image and text views
 * built from a content array, and images load through the given loader with a placeholder bitmap.
 */
package com.unicom.android.game.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageLoader;

public class InfoDetailEntry extends LinearLayout {

    private Context context;

    private final float aspectRatio = 2.31f;
    private int contentWidth;
    private int contentHeight;

    public InfoDetailEntry(Context context) {
        this(context, null);
    }

    public InfoDetailEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // calculate the size of content images.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: a 720 px screen gives contentWidth 712 and contentHeight 311, since 720 / 2.31
        // is truncated.
        this.contentWidth = dm.widthPixels - 8;
        this.contentHeight = (int) (dm.widthPixels / aspectRatio);
    }

    public final void setContent(String content, ImageLoader loader) {
        try {
            // 清除原有的子View
            removeAllViews();

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 5, 0, 5);

            // 把配置信息的内容转成字符串JSONArray对象
            JSONObject obj = new JSONObject(content);

            // The content field is itself a string holding a JSON array, such as
            // [{"image":"a.png"},{"text":"<b>Hi</b>"}], so it is parsed a second time.
            if (obj.has("content")) {
                String contentStr = obj.getString("content");
                JSONArray result = new JSONArray(contentStr);

                for (int i = 0; i < result.length(); i++) {
                    JSONObject entry = result.getJSONObject(i);

                    // An entry with both keys becomes an image, and entries with neither key are
                    // skipped. All images share one LayoutParams with 5 px top and bottom margins.
                    if (entry.has("image")) {
                        ImageView iv = new ImageView(context);
                        iv.setLayoutParams(lp);
                        Bitmap placeholderMap = BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.banner_default);
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        ThumbnailUtils.loadIntoView(entry.getString("image"), placeholderMap, loader, iv, 0, 0, 10.0f, 10.0f);
                        addView(iv);
                    } else if (entry.has("text")) {
                        TextView tv = new TextView(context);
                        tv.setTextAppearance(context, R.style.InfoDetailContentText);
                        // The text is parsed as HTML, so its markup renders as styled text.
                        tv.setText(Html.fromHtml(entry.getString("text")));
                        addView(tv);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }
}
