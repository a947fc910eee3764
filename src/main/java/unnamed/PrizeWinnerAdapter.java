/*
 * Lists prize records page by page on top of PaginatedListAdapter, with rows supplied by a
 * PrizeRecordPager. The last row may instead be an error or loading footer, chosen by footerMode.
 * Each record row binds an OverviewMyWinnerEntry with a PrizeWinnerClickListener. A status click
 * goes to dispatchRecord, which turns the record into a PrizeInfo and either shows it through the
 * page source or hands it to a PrizeRedeemer. A granted prize or a state change asks the pager to
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.adapters.PaginatedListAdapter;
import com.unicom.android.game.layout.OverviewMyWinnerEntry;
import com.unicom.android.game.remoting.api.model.PrizeInfo;
import com.unicom.android.game.remoting.api.model.PrizeRecord;

public final class PrizeWinnerAdapter extends PaginatedListAdapter implements PrizeListener {
    protected PrizeRecordPager prizeSource;
    protected final ImageLoader imageLoader;
    /**
     * Built with this adapter as its listener, so it can call back into onPrizeGranted.
     */
    protected PrizeRedeemer prizeRedeemer;

    public PrizeWinnerAdapter(final Context context, final NavigationManager navigationManager,
            final ImageLoader imageLoader, final PrizeRecordPager source) {
        // The superclass receives the pager's error flag and hasMore as they stand at
        // construction.
        super(context, navigationManager, source.hasError(), source.hasMore);

        this.imageLoader = imageLoader;
        this.prizeSource = source;
        // Attaches this adapter to the pager; register and refresh below detach it through
        // removeCancellable.
        this.prizeSource.addCancellable(this);

        final ApiClient client = UnicomApp.getInstance().getNetworkClient();
        this.prizeRedeemer = new PrizeRedeemer(context, client, this);
    }

    // Only the last row can be a footer; its type follows the footer mode.
    private int getViewTypeForRow(final int row) {
        int type = 0;

        // Only the last row is checked, and every other row is type 0. For example, with 10 rows,
        // row 9 gets type 2 (error footer) for ordinal 0, 1 (loading footer) for ordinal 1, and 0
        // (record) for ordinal 2.
        if (row == getCount() - 1) {
            switch (this.footerMode.ordinal()) {
                case 0:
                    type = 2;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 0;
                    break;
                // Any other footer ordinal throws, so new footer modes need a case here.
                default:
                    throw new IllegalStateException("No footer or item at row " + row);
            }
        }

        return type;
    }

    /**
     * Copies the record's fields into a new PrizeInfo; the prize type is taken from the record's
     * prizeCount.
     */
    static PrizeInfo toPrizeInfo(final PrizeRecord record) {
        PrizeInfo info = new PrizeInfo();
        info.setWinId(record.winId);
        info.setPrizeType(record.prizeCount);
        info.setToken(record.token);
        info.setShareContent(record.shareMemo);
        info.setShareUrl(record.shareUrl);
        info.setCouponDesc(record.description);
        info.setBannerUrl(record.bannerUrl);

        // linkInfo's first becomes the coupon. Its second's productId becomes the product id as
        // decimal text, for example 42 gives "42". A missing part leaves that field unset.
        if (record.linkInfo != null) {
            info.setCoupon(record.linkInfo.first);
            if (record.linkInfo.second != null) {
                info.setProductId(new StringBuilder(String.valueOf(record.linkInfo.second.productId)).toString());
            }
        }

        return info;
    }

    @Override
    protected final String getErrorMessage() {
        // The error is read through a cast of the pager to RequestHolder.
        return ErrorMessageResolver.getErrorMessage(this.context, ((RequestHolder) this.prizeSource).error);
    }

    @Override
    public final void onLoadMore() {
        // A load-more request retries the pager.
        this.prizeSource.retry();
    }

    @Override
    public final void onPrizeGranted(final PrizeInfo info) {
        // The granted prize is shown first, then the pager reloads the list.
        this.pageSource.showPrize(info);
        this.prizeSource.refresh();
    }

    public final void dispatchRecord(final PrizeRecord record) {
        final PrizeInfo info = toPrizeInfo(record);

        // CHARGE and ENTITY are shown through showPrizeBase with argument 2. COUPON, AD,
        // EXPERIENCE and POINTS go through the redeemer. Any other type does nothing.
        switch (info.getType()) {
            case CHARGE:
            case ENTITY:
                this.pageSource.showPrizeBase(info, 2);
                break;
            case COUPON:
            case AD:
            case EXPERIENCE:
            case POINTS:
                this.prizeRedeemer.redeem(info);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStateChanged(final String state, final boolean connected) {
        this.prizeSource.refresh();
    }

    @Override
    public final void updateFooter() {
        super.updateFooter();
        // The notify is needed because the last row's view type depends on footerMode, which
        // updateFooter may change.
        notifyDataSetChanged();
    }

    @Override
    protected final boolean hasMore() {
        // Read through a cast of the pager to PagedDataLoader.
        return ((PagedDataLoader) this.prizeSource).hasMore;
    }

    public final void register() {
        this.prizeSource.removeCancellable(this);
    }

    public final void refresh() {
        this.prizeSource.removeCancellable(this);
    }

    @Override
    public final int getCount() {
        // The last of these rows is the slot that getViewTypeForRow may turn into a footer.
        return this.prizeSource.itemCount();
    }

    @Override
    public final Object getItem(final int row) {
        return this.prizeSource.getItem(row);
    }

    @Override
    public final int getItemViewType(final int row) {
        return getViewTypeForRow(row);
    }

    @Override
    public final View getView(final int row, final View v, final ViewGroup parent) {
        View view = v;

        switch (getViewTypeForRow(row)) {
            case 0:
                final PrizeRecord record = (PrizeRecord) this.getItem(row);
                // The list only hands back views of the same type, so a non-null view here came
                // from a record row.
                if (view == null) {
                    view = this.inflate(R.layout.overview_mywinner_entry, parent);
                }

                final ViewGroup group = (ViewGroup) view;
                // A null record leaves the view inflated but unbound.
                if (record != null) {
                    // The holder is created once per inflated view and reused through the tag
                    // afterwards.
                    if (group.getTag() == null) {
                        final PrizeWinnerViewHolder holder = new PrizeWinnerViewHolder(this);
                        holder.entryView = (OverviewMyWinnerEntry) group.findViewById(R.id.mywinner_generic_layer);
                        group.setTag(holder);
                    }

                    final PrizeWinnerViewHolder holder = (PrizeWinnerViewHolder) group.getTag();
                    // Visibility is forced on every bind, so a reused entry is shown whatever
                    // state it was left in.
                    holder.entryView.setVisibility(View.VISIBLE);
                    // A new click listener per bind captures this row's record.
                    holder.entryView.bind(record, this.imageLoader,
                            new PrizeWinnerClickListener(this, record),
                            this);
                }
                break;
            case 2:
                view = errorFooterView(view, parent);
                break;
            case 1:
                view = loadingFooterView(view, parent);
                break;
            default:
                throw new IllegalStateException("Unknown type for getView "
                        + getViewTypeForRow(row));
        }

        return view;
    }

    @Override
    public final int getViewTypeCount() {
        // There are three types: 0 for a record, 1 for the loading footer and 2 for the error
        // footer. They match getViewTypeForRow, and every type returned must stay below this
        // count.
        return 3;
    }
}
