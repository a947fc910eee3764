/*
 * Renders one activity-feed event of a user profile. bind chooses a label, and which of the title,
 * description and thumbnail to show, from the event type, then always fills the published time,
 * device model and row click listener. MODIFY events show only the label. WIN_LOTTERY shows the
 * event description as a multi-line title. Every other type shows the game's name, description and
 * icon, labelled as downloaded for DOWNLOAD and as signed otherwise. onFinishInflate must run
 * before bind, since it assigns every view field.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;
import com.unicom.game.remoting.protos.Community$EventFlow;
import com.unicom.game.remoting.protos.Community$EventType;

import unnamed.ImageLoader;

/**
 * 概览个人动态项
 */
public class OverviewProfileEntry extends RelativeLayout {
	
	public OverviewProfileEntry(Context context) {
        this(context, null, 0);
    }

    public OverviewProfileEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewProfileEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public final void bind(Community$EventFlow data, ImageLoader imageLoader, OnClickListener listener) {
        // Every branch sets the visibility of the title, description and thumbnail and the title's
        // single-line mode, so a view bound again keeps nothing from the previous event.
        if (data.getEventType().equals(Community$EventType.MODIFY)) {
        	eventLabel.setText(R.string.event_modified);
        	title.setVisibility(View.GONE);
    		description.setVisibility(View.GONE);
    		thumbnail.setVisibility(View.GONE);
    		title.setSingleLine(true);
        } else if (data.getEventType().equals(Community$EventType.WIN_LOTTERY)) {
        	eventLabel.setText(R.string.event_winned);
        	title.setVisibility(View.VISIBLE);
        	title.setSingleLine(false);
    		description.setVisibility(View.GONE);
    		thumbnail.setVisibility(View.GONE);
    		// Concatenating with an empty string turns the description into a String before
    		// setText.
    		title.setText(data.getDescription() + "");
        } else {
        	title.setSingleLine(true);
        	// Any event type other than MODIFY, WIN_LOTTERY and DOWNLOAD gets the signed label but
        	// still reads the game info.
        	if (data.getEventType().equals(Community$EventType.DOWNLOAD)) {
        		eventLabel.setText(R.string.event_downloaded);
        	} else {
        		eventLabel.setText(R.string.event_signed);
        	}
        	title.setVisibility(View.VISIBLE);
    		description.setVisibility(View.VISIBLE);
    		thumbnail.setVisibility(View.VISIBLE);
    		final boolean enabled = isEnabled();
            String titleStr = data.getGameInfo().getName();
    		title.setText(titleStr);
            title.setEnabled(enabled);
            // Android requires the selected state before a TextView with marquee ellipsizing will
            // scroll.
            title.setSelected(true);
            description.setText(data.getGameInfo().getDescription());
            ThumbnailUtils.loadTypedIcon(data.getGameInfo().getIconUrl(), imageLoader, 
            		thumbnail, ImageType.APPICON);
        }
        // The time and model come preformatted from the event and are set for every event type.
        publishedTime.setText(data.getEventTimeStr());
        deviceModel.setText(data.getModel());
        setOnClickListener(listener);
    }

    protected ImageView thumbnail;
    protected TextView title;
    protected TextView eventLabel;
    protected TextView description;
    protected TextView publishedTime;
    protected TextView deviceModel;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        thumbnail = (ImageView) findViewById(R.id.profile_game_thumbnail);
        title = (TextView) findViewById(R.id.profile_game_title);
        eventLabel = (TextView) findViewById(R.id.profile_event_label);
        publishedTime = (TextView) findViewById(R.id.published_time);
        description = (TextView) findViewById(R.id.profile_game_desc);
        deviceModel = (TextView) findViewById(R.id.device_model);
    }
}
