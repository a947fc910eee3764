/*
 * Caches the views of one apk_manager_item row, so getChildView looks them up once per inflated
 * row and stores them as the row's tag. Every field starts null and is filled only when a new row
 * is inflated.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ApkViewHolder {
    TextView nameText = null;
    TextView versionText = null;
    TextView sizeText = null;
    TextView installedText = null;
    TextView newestVersionText = null;
    TextView operateText = null;

    Button installButton = null;
    Button detailButton = null;
    Button deleteButton = null;
    Button updateButton = null;

    /**
     * contentLayout is toggled by ApkExpandToggleListener, and operateLayout carries
     * ApkOperateListener.
     */
    LinearLayout contentLayout = null;
    LinearLayout operateLayout = null;
    LinearLayout newestLayout = null;

    ImageView iconView = null;
    ImageView operateIcon = null;
    RelativeLayout rootLayout = null;
}
