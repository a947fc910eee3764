package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.layout.DetailsSummary;

/**
 * The summary's expand row: the icon's tag TRUE means folded; a tap shows the whole text and
 * turns the icon, the next tap folds it to three lines again.
 */
public final class ExpandClickListener implements View.OnClickListener {
    private final DetailsSummary summary;

    public ExpandClickListener(DetailsSummary summary, AppInfo info) {
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        ImageView icon = DetailsSummary.getExpandIcon(summary);
        TextView text = DetailsSummary.getSummaryText(summary);
        boolean folded = Boolean.TRUE.equals(icon.getTag());
        text.setMaxLines(folded ? Integer.MAX_VALUE : 3);
        icon.setRotation(folded ? 180f : 0f);
        icon.setTag(Boolean.valueOf(!folded));
    }
}
