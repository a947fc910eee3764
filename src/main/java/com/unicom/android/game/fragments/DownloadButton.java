/*
 * Compound download control whose look follows the stages of a download. Construction inflates one
 * child layout and keeps handles to its progress bar, label, icon and background view. Each show
 * method then rewrites the enabled flag, label, icon and background for one stage. Callers drive
 * it by calling the show method for the current stage and setProgress while data arrives; no stage
 * flag is stored, so the last call decides what is shown.
 */
package com.unicom.android.game.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

public class DownloadButton extends RelativeLayout {

    private Context mContext;

    /**
     * Found by id in the inflated layout, which must contain all four ids because every show
     * method uses these views without a null check.
     */
    private ProgressBar progressBar;
    private TextView textView;
    private ImageView iconView;
    private View backgroundView;
    
    public DownloadButton(Context context) {
        super(context);
        init(context);
    }

    public DownloadButton(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public DownloadButton(final Context context, final AttributeSet attributeSet, final int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private void init(final Context context) {
        mContext = context;
        setEnabled(true);
        setClickable(true);
        // A null root means any layout_ attributes on the layout's root element are ignored, and
        // addView gives the child this RelativeLayout's default params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.download_btn, null);
        addView(view);
        progressBar = (ProgressBar) findViewById(R.id.download_progress);
        textView = (TextView) findViewById(R.id.download_text);
        iconView = (ImageView) findViewById(R.id.download_icon);
        backgroundView = findViewById(R.id.download_button_view);
        // The starting icon matches the plain download stage; the label keeps whatever text the
        // layout itself defines.
        iconView.setImageResource(R.drawable.icon_btn_software_download);
    }
    
    public final void showDownloading() {
        setEnabled(true);
        textView.setText(R.string.downlonading);
        iconView.setImageResource(R.drawable.icon_btn_software_stop);
        backgroundView.setBackgroundResource(R.drawable.detail_download_btn_downloading_selector);
    }
    
    /**
     * Moves the bar to progress and, only when flag is true, also replaces the label with the
     * percentage, so 42 becomes "42%". With flag false the current stage text stays. The value
     * goes to the bar unchanged, so its range is the bar's maximum.
     */
    public final void setProgress(int progress, boolean flag) {
        progressBar.setProgress(progress);
        if (flag) {
            textView.setText((new StringBuilder(String.valueOf(progress))).append("%").toString());
        }
    }
    
    public final void showContinue() {
        setEnabled(true);
        textView.setText(R.string.download_continue);
        iconView.setImageResource(R.drawable.icon_btn_software_download);
        backgroundView.setBackgroundResource(R.drawable.detail_download_btn_downloading_selector);
    }
    
    public final void showWaiting() {
        // Waiting, connecting and installing are the stages that disable the button, so it
        // performs no clicks until another show method enables it again.
        setEnabled(false);
        textView.setText(R.string.waiting);
        iconView.setImageResource(R.drawable.icon_btn_software_stop);
        backgroundView.setBackgroundResource(R.drawable.dialog_submit_press);
    }
    
    public final void showInstall() {
        setEnabled(true);
        // Install and open reset the bar to zero; the other stages leave the last progress value
        // on it.
        progressBar.setProgress(0);
        textView.setText(R.string.install);
        iconView.setImageResource(R.drawable.icon_btn_software_install);
        backgroundView.setBackgroundResource(R.drawable.detail_download_btn_selector);
    }
    
    public final void showOpen() {
        setEnabled(true);
        progressBar.setProgress(0);
        textView.setText(R.string.open);
        iconView.setImageResource(R.drawable.icon_btn_software_launch);
        backgroundView.setBackgroundResource(R.drawable.detail_download_btn_selector);
    }
    
    public final void showUpdate() {
        setEnabled(true);
        textView.setText(R.string.update);
        iconView.setImageResource(R.drawable.icon_btn_software_download);
        backgroundView.setBackgroundResource(R.drawable.detail_download_btn_selector);
    }
    
    public final void showConnecting() {
        setEnabled(false);
        textView.setText(R.string.connecting);
        iconView.setImageResource(R.drawable.icon_btn_software_download);
        backgroundView.setBackgroundResource(R.drawable.dialog_submit_press);
    }
    
    public final void showInstalling() {
        setEnabled(false);
        textView.setText(R.string.installing);
        iconView.setImageResource(R.drawable.icon_btn_software_install);
        backgroundView.setBackgroundResource(R.drawable.dialog_submit_press);
    }
    
    public final void showDownload() {
        setEnabled(true);
        textView.setText(R.string.download);
        iconView.setImageResource(R.drawable.icon_btn_software_download);
        backgroundView.setBackgroundResource(R.drawable.detail_download_btn_selector);
    }
}
