package unnamed;

import android.view.View;

import com.unicom.android.game.play.layout.VipOrderHeadView;

/** The order title folds or unfolds the pay button; the header icon's tag TRUE means unfolded. */
public final class VipOrderTitleClickListener implements View.OnClickListener {
    private final VipOrderHeadView view;

    public VipOrderTitleClickListener(VipOrderHeadView view, VipOrderHeadInfo headInfo) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        boolean open = Boolean.TRUE.equals(view.closeIcon.getTag());
        view.payButton.setVisibility(open ? View.GONE : View.VISIBLE);
        view.closeIcon.setTag(Boolean.valueOf(!open));
    }
}
