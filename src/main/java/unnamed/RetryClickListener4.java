package unnamed;

import android.view.View;

final class RetryClickListener4 implements View.OnClickListener {
    final ListTabContent owner;

    RetryClickListener4(ListTabContent paramListTabContent) {
        this.owner = paramListTabContent;
    }

    @Override
    public final void onClick(View paramView) {
        // Clears the loader and its request, then registers the tab again, since release may have
        // removed it. Only then does it reload and redraw.
        owner.data.reset();
        owner.data.request = null;
        owner.data.addCancellable(owner);
        owner.data.addCallback(owner);
        owner.data.reloadIfEmpty();
        owner.refreshViews();
    }
}
