/*
 * Handles a cover-info response. When the response carries a cover URL, it saves the update time,
 * the title and type when present, and the URL into AppPrefs. The URL is saved and shown only if
 * it differs from the value this callback was built with.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.android.game.activities.CoverBaseActivity;
import com.unicom.android.game.remoting.api.model.CoverInfo;

public final class CoverInfoCallback implements Listener {
    final CoverBaseActivity activity;
    private final String previousValue;

    public CoverInfoCallback(CoverBaseActivity coverBaseActivity, String str) {
        this.activity = coverBaseActivity;
        this.previousValue = str;
    }

    @Override
    public final void onResponse(Object obj) {
        CoverInfo coverInfo = (CoverInfo) obj;
        // A null response, or one whose cover URL fails hasText, leaves every preference
        // unchanged.
        if (coverInfo != null && CoverBaseActivity.hasText(coverInfo.coverUrl)) {
            AppPrefs.coverId.set(Long.valueOf(coverInfo.updateTime));
            if (CoverBaseActivity.hasText(coverInfo.coverTitle)) {
                AppPrefs.coverName.set(coverInfo.coverTitle);
            }
            if (coverInfo.coverType != null) {
                AppPrefs.coverType.set(Integer.valueOf(coverInfo.coverType.id));
            }
            // An unchanged URL writes nothing further and does not reload the image, even if the
            // activity is started.
            if (!coverInfo.coverUrl.equals(this.previousValue)) {
                AppPrefs.coverUrl.set(coverInfo.coverUrl);
                if (CoverBaseActivity.isStarted(this.activity)) {
                    this.activity.showImage(coverInfo.coverUrl);
                }
            }
        }
    }
}
