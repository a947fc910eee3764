/*
 * Renders one game row of an overview list. After inflation it caches its child views, and bind
 * fills the title, category path, formatted APK size and icon from an AppInfo. It then picks the
 * action button's tag, text, icon and enabled state from the download state. Before choosing, bind
 * looks the product up in the app's download queue: a live download overrides the stored state and
 * gets a listener that receives the AppInfo and adapter. onFinishInflate must have run before
 * bind, because every view field is null until then.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import unnamed.AppInfo;
import unnamed.ImageLoader;
import unnamed.ActionClickListener;
import unnamed.DownloadStateListener2;

/**
 * 概览游戏项
 */
public class OverviewGameEntry extends RelativeLayout {
    public OverviewGameEntry(Context context) {
        this(context, null, 0);
    }

    public OverviewGameEntry(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewGameEntry(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void bind(AppInfo data, ImageLoader imageLoader, OnClickListener listener, BaseAdapter adapter) {
        // The row's own enabled flag is copied to the title, so a disabled row also shows a
        // disabled title.
        final boolean enabled = isEnabled();
        title.setVisibility(View.VISIBLE);
        title.setText(data.appName);
        title.setEnabled(enabled);
        // Android requires the selected state before a TextView with marquee ellipsizing will
        // scroll; the layout decides whether this one does.
        title.setSelected(true);
        // The category's commas become separators, so "a,b" shows as "a > b". If it is null, the
        // category text is cleared.
        if (data.category != null) {
            category.setText(data.category.replace(",", " > "));
        } else {
            category.setText("");
        }
        // apkSize is treated as a byte count and turned into a locale-aware size string with a
        // unit such as kB or MB.
        size.setText(Formatter.formatFileSize(getContext(), data.apkSize));

        ThumbnailUtils.loadTypedIcon(data.iconUrl, imageLoader, thumbnail, ImageType.APPICON);
        
        // A queue entry, when present, is the fresher source: its state ordinal is written back
        // into data, so the branch below and any other holder of this AppInfo see it. The added
        // listener is given the download type, data and adapter. When no entry exists,
        // data.downloadState is used unchanged.
        Download download_ = UnicomApp.getInstance().getDownloadQueue().findDownloadById(data.productId);
        if (download_ != null) {
        	data.downloadState = download_.getState().ordinal();
        	download_.addListener(new DownloadStateListener2(download_.getType(), data, adapter));
        }
        // The tag records the action for the state: 4 while downloading, paused, queued or
        // connecting (disabled), 0 install, 1 open, 3 update, and 2 download for any other state.
        int state = data.downloadState;
        if (state == Download.DownloadState.DOWNLOADING.ordinal() || 
        		state == Download.DownloadState.PAUSED.ordinal() || 
        		state == Download.DownloadState.QUEUED.ordinal()) {
        	actionPack.setEnabled(false);
            actionPack.setTag(4);
            actionPackText.setText(R.string.downlonading);
            actionPackIcon.setImageResource(R.drawable.btn_game_downloading);
        } else if (state == Download.DownloadState.SUCCESS.ordinal()) {
        	actionPack.setEnabled(true);
            actionPack.setTag(0);
            actionPackText.setText(R.string.install);
            actionPackIcon.setImageResource(R.drawable.btn_game_install);
        } else if (state == Download.DownloadState.INSTALLED.ordinal()) {
        	actionPack.setEnabled(true);
            actionPack.setTag(1);
            actionPackText.setText(R.string.open);
            actionPackIcon.setImageResource(R.drawable.btn_game_open);
        } else if (state == Download.DownloadState.UPDATE.ordinal()) {
        	actionPack.setEnabled(true);
        	actionPack.setTag(3);
            actionPackText.setText(R.string.update);
            actionPackIcon.setImageResource(R.drawable.btn_game_update);
        } else if (state == Download.DownloadState.CONNECTING.ordinal()) {
        	actionPack.setEnabled(false);
            actionPack.setTag(4);
            actionPackText.setText(R.string.connecting);
            actionPackIcon.setImageResource(R.drawable.btn_game_downloading);
        } else {
            actionPack.setEnabled(true);
            actionPack.setTag(2);
            actionPackText.setText(R.string.download);
            actionPackIcon.setImageResource(R.drawable.btn_game_download);
        }
        // This replaces any listener left from an earlier bind. The action button's listener is
        // likewise rebuilt on each call, so it refers to the data just bound.
        setOnClickListener(listener);
        actionPack.setOnClickListener(new ActionClickListener(data, adapter));
    }

    /**
     * These view fields stay null until onFinishInflate finds them by id in the inflated layout;
     * they are protected so subclasses can read them.
     */
    protected ImageView thumbnail;
    protected TextView title;
    protected TextView category;
    protected TextView size;
    protected View actionPack;
    protected ImageView actionPackIcon;
    protected TextView actionPackText;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each lookup is cast to the widget type bind uses; a layout without one of these ids
        // leaves that field null, and bind then throws when it touches it.
        thumbnail = (ImageView) findViewById(R.id.product_item_thumbnail);
        title = (TextView) findViewById(R.id.product_item_title);
        category = (TextView) findViewById(R.id.product_item_category);
        size = (TextView) findViewById(R.id.product_item_size);
        actionPack = findViewById(R.id.product_item_action_pack);
        actionPackIcon = (ImageView) findViewById(R.id.action_pack_btn);
        actionPackText = (TextView) findViewById(R.id.action_pack_text);
    }
}
