/*
 * Runs when the comment button is tapped: it opens a login dialog when the AppSettings flag is
 * false, sends non-empty input through submitComment, and otherwise shows a toast.
 */
package com.unicom.android.gamedetail.tabs;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.unicom.android.actions.AppSettings;
import com.unicom.android.login.LoginDialog;

class SubmitClickListener implements View.OnClickListener {
    final DetailSummaryFragment outer;

    SubmitClickListener(DetailSummaryFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!AppSettings.getFlag()) {
            new LoginDialog(outer.mContext, 0, new LoginDialogListener(this)).show();
            return;
        }
        String text = outer.commentInput.getText()
                .toString();
        // isEmpty rejects only an empty string, so input made only of spaces is still sent.
        if (!TextUtils.isEmpty(text)) {
            outer.submitComment(text);
            return;
        }
        Toast.makeText(outer.mContext, "请输入评论内容", Toast.LENGTH_LONG)
                .show();
    }
}
