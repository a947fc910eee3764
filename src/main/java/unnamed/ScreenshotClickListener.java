/*
 * Opens the full-screen screenshots activity when a screenshot is clicked. It passes the whole URL
 * list and the clicked position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.unicom.android.game.activities.ScreenshotsActivity;
import com.unicom.android.game.layout.ScreenShotsLayout;

public final class ScreenshotClickListener implements View.OnClickListener {
    final ScreenShotsLayout layout;
    private int position;

    public ScreenshotClickListener(ScreenShotsLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent showIntent = new Intent(ScreenShotsLayout.getActivity(layout), ScreenshotsActivity.class);
        // The screenshots activity reads the list under "screenshots" and the start index under
        // "curPos".
        showIntent.putExtra("screenshots", ScreenShotsLayout.getScreenshotUrls(layout));
        showIntent.putExtra("curPos", position);
        // The activity is started from the layout's own activity.
        ScreenShotsLayout.getActivity(layout).startActivity(showIntent);
    }
}
