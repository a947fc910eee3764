/*
 * Plain holder for the child views of one row; ToggleVisibilityListener reads its detailsLayout to
 * show or hide the details section.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GameEntryViews {
   LinearLayout infoLayout;
   ImageView thumbView;
   TextView versionView;
   TextView dateView;
   RelativeLayout rootLayout;
   LinearLayout detailsLayout;
   ImageView iconView;
   TextView footerView;
   LinearLayout footerLayout;
   Button actionButton;
   TextView titleView;
   Button shareButton;
   TextView sizeView;
   TextView statusView;
   Button downloadButton;
}
