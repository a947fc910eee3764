/*
 * Renders one news row of an overview list: onFinishInflate caches the thumbnail, title, abstract
 * and time views, and bind fills them from an Infomation$InfoAbstract and sets the row click
 * listener. bind depends on inflation having run first, because the view fields are only assigned
 * there.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.game.remoting.protos.Infomation$InfoAbstract;

import unnamed.ImageLoader;

/**
 * 概览资讯项
 */
public class OverviewInfoEntry extends RelativeLayout {
	
	public OverviewInfoEntry(Context context) {
        this(context, null, 0);
    }

    public OverviewInfoEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewInfoEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The constructor's context is kept in a field for subclasses; bind itself never reads it.
        this.context = context;
    }
    
    public final void bind(Infomation$InfoAbstract data, ImageLoader imageLoader, OnClickListener listener) {
        final boolean enabled = isEnabled();
        title.setVisibility(View.VISIBLE);
        title.setText(data.getTitle());
        title.setEnabled(enabled);
        // Android requires the selected state before a TextView with marquee ellipsizing will
        // scroll.
        title.setSelected(true);
        ThumbnailUtils.loadTypedIcon(data.getIconUrl(), imageLoader, thumbnail, ImageType.NEWSICON);
        // The creation time arrives already formatted as a string and is shown as is.
        createTime.setText(data.getCreateTimeStr());
        // The abstract is parsed as HTML, so its markup shows as styled text rather than as raw
        // tags.
        abstractText.setText(Html.fromHtml(data.getAbstract()));
        setOnClickListener(listener);
    }

    protected ImageView thumbnail;
    protected TextView title;
    protected TextView abstractText;
    protected TextView createTime;
    protected Context context;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        thumbnail = (ImageView) findViewById(R.id.info_thumbnail);
        title = (TextView) findViewById(R.id.info_title);
        abstractText = (TextView) findViewById(R.id.info_abstract);
        createTime = (TextView) findViewById(R.id.info_create_time);
    }
}
