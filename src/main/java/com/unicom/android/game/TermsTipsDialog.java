/*
 * Title-less dialog showing the terms tips layout in the banner dialog style. The content view is
 * inflated once, in the constructor, and reused. Each call to show hands it to an optional
 * OnViewReadyListener before the dialog appears, so the listener can fill the view on every open.
 */
package com.unicom.android.game;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public class TermsTipsDialog extends Dialog {

    View contentView;
    private OnViewReadyListener listener;

    public TermsTipsDialog(Context context) {
        super(context, R.style.banner_dialog);
        initView();
    }

    private void initView() {
        // requestWindowFeature must come before setContentView; calling it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.terms_tips_dialog,null);
        setContentView(contentView);
        // Only outside touches are blocked. The dialog stays cancelable, so the back key can still
        // close it.
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.dialog_playing_style);
    }

    public void setListener(OnViewReadyListener listener){
        this.listener = listener;
    }

    @Override
    public void show() {
        // The listener runs before super.show, so its changes to the view are in place when the
        // dialog appears.
        if (listener != null){
            listener.onViewReady(contentView);
        }
        super.show();
    }
}
