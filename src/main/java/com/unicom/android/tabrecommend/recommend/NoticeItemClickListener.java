/*
 * Opens the notice detail page for one tapped notice, reporting a click with the notice id, title
 * and grid position. The page address comes from the card's detailUrl, and the notice id travels
 * in the parameter model's expansion map under the key "id".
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

class NoticeItemClickListener implements View.OnClickListener {
    private final Section notice;
    private final int position;
    final NoticeGridAdapter adapter;

    NoticeItemClickListener(NoticeGridAdapter adapter, Section notice, int position) {
        this.adapter = adapter;
        this.notice = notice;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // detailUrl is filled only from a non-empty notice_detail_url in a parsed response, so
        // until then taps are ignored and nothing is reported.
        if (!TextUtils.isEmpty(adapter.owner.detailUrl)) {
            WebViewParaModel temp = new WebViewParaModel();
            StatReporter.reportAllClick("21", -1, notice.sectionId, notice.title, position);

            temp.url = adapter.owner.detailUrl;
            Logger2.info(RecommendNoticeView.class.getSimpleName(), "temp.url=" + temp.url);
            temp.from = 102;
            Map map = new HashMap();
            map.put("id", notice.sectionId);
            temp.expansion = map;

            // open the detail page
            ActivityLauncher.openWebViewModel(adapter.owner.mContext, temp, new String[]{StatConstants.SOURCE_NOTICE});
        }
    }
}
