/*
 * Opens the notice detail page when the notice line is tapped, using the URL that BannerNoticeView
 * built from the latest notice response.
 */
package com.unicom.android.tabrecommend.recommend;

import android.text.TextUtils;
import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.Section;
import com.unicom.android.webview.WebViewParaModel;

import java.util.HashMap;
import java.util.Map;

class NoticeClickListener implements android.view.View.OnClickListener {
    final BannerNoticeView outer;
    private final Section notice;

    NoticeClickListener(final BannerNoticeView outer, Section notice) {
        this.outer = outer;
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        // A click before any response has set noticeUrl does nothing, and no stat is reported
        // either.
        if (!TextUtils.isEmpty(outer.noticeUrl)) {
            WebViewParaModel temp = new WebViewParaModel();
            // The click is reported with this notice's section id and title before the page opens.
            StatReporter.reportAllClick("21", -1, notice.sectionId,
                    notice.title, 0);
            temp.url = outer.noticeUrl;
            Logger2.info(RecommendNoticeView.class.getSimpleName(), "temp.url=" + temp.url);
            temp.from = 102;
            Map expansion = new HashMap();
            // The section id travels in the expansion map under "id", along with the URL and the
            // from value.
            expansion.put("id", notice.sectionId);
            temp.expansion = expansion;
            ActivityLauncher.openWebViewModel(outer.mContext, temp, new String[]{StatConstants.NOTICE_SOURCE});
        }
    }
}
