/*
 * Fixed grid of card cells grouped in row containers, with an optional header and an empty-state
 * view. initGrid must run first: it records the row and column counts and inflates every row and
 * cell hidden. Each bind method then hides the empty view, sets or hides the header and walks the
 * grid, filling cell col of row with item columnCount × row + col, hiding rows that are not needed
 * and making unused cells INVISIBLE. Items past rowCount × columnCount are not shown. Cells are
 * cast to the type each bind method expects, so the item layout must match the method used.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.layout.DocImageView;
import com.unicom.android.game.layout.MyAppsUpgradeView;
import com.unicom.android.game.protos.Browse;
import com.unicom.android.game.resource.model.Dictionary;

import java.util.LinkedList;
import java.util.List;

import unnamed.NavigationManager;
import unnamed.ActionHandler;
import unnamed.AppInfo;
import unnamed.Banner;
import unnamed.BrowseItem;
import unnamed.ImageLoader;
import unnamed.ListingSection;
import unnamed.RewardGroup;

public class PlayCardListingBucketView extends IdentifiableLinearLayout {
    protected LinearLayout rowContainer;
    protected View emptyView;
    /**
     * Set by initGrid; columnCount is the divisor in getRowsNeeded, so it must be positive before
     * any bind runs.
     */
    private int columnCount;
    private int rowCount;
    private int itemLayoutId;
    protected PlayCardClusterViewHeader headerView;

    public PlayCardListingBucketView(Context context) {
        this(context, null);
    }

    public PlayCardListingBucketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rounds up, then caps at the grid's row count: 7 items over 3 columns need ceil(7 / 3) = 3
     * rows, but a 2-row grid returns 2. Zero items give 0 rows.
     */
    private int getRowsNeeded(int itemCount) {
        int rowsActuallyNeeded = (int)Math.ceil((double)itemCount / (double)this.columnCount);
        return Math.min(rowsActuallyNeeded, this.rowCount);
    }

    /**
     * Full rows hold columnCount items and the last needed row holds what is left: 7 items, 3
     * columns, row 2 gives min(7 - 6, 3) = 1; any row past the needed count gives 0.
     */
    private int getItemsInRow(int itemCount, int rowIndex) {
        if(rowIndex >= this.getRowsNeeded(itemCount)) {
            return 0;
        } else {
            int itemsRemaining = itemCount - rowIndex * this.columnCount;
            return Math.min(itemsRemaining, this.columnCount);
        }
    }

    /**
     * Sets the text and shows the header, or hides the header when the text is empty.
     */
    private void updateHeader(String headerText) {
        if(!TextUtils.isEmpty(headerText)) {
            // An empty subtitle makes the header hide its subtitle view.
            this.headerView.setHeaderText(headerText, "");
            this.headerView.setVisibility(View.VISIBLE);
        } else {
            this.hideHeader();
        }

    }

    private void hideHeader() {
        this.headerView.setVisibility(View.GONE);
    }

    /**
     * Every visible cell must be a BrowseTextView; style is passed on to it unchanged.
     */
    private void bindBrowseGrid(int style, Browse browse, NavigationManager callback) {
        List<BrowseItem> items = browse.items;
        int itemCount = items.size();

        for(int row = 0; row < this.rowCount; ++row) {
            // Row containers are children 0 to rowCount - 1 of rowContainer, in the order initGrid
            // added them.
            ViewGroup container = (ViewGroup)this.rowContainer.getChildAt(row);
            if(row >= this.getRowsNeeded(itemCount)) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                int numItemsInRow = this.getItemsInRow(itemCount, row);

                for(int col = 0; col < this.columnCount; ++col) {
                    View itemView = container.getChildAt(col);
                    if(col < numItemsInRow) {
                        int itemIndex = this.columnCount * row + col;
                        BrowseItem item = items.get(itemIndex);

                        ((BrowseTextView) itemView).bind(style, browse, item, callback);
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the empty cell's space, so the filled
                        // cells stay in their columns.
                        itemView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The binding is chosen by the cell's runtime type: thumbnails bind the banner image,
     * PlayCardCompoundView and RecUpdateCompoundView switch on banner.alternate, and
     * RecPloyViewSingle needs the context to be a MainActivity. A cell of any other type is only
     * made visible.
     */
    private void bindItems(Context context, List<Banner> items, ImageLoader imageLoader,
                           NavigationManager callback, ActionHandler actionHandler,
                           Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        int itemCount = items.size();

        for(int row = 0; row < this.rowCount; ++row) {
            ViewGroup container = (ViewGroup)this.rowContainer.getChildAt(row);
            if(row >= this.getRowsNeeded(itemCount)) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                int numItemsInRow = this.getItemsInRow(itemCount, row);

                for(int col = 0; col < this.columnCount; ++col) {
                    View view = container.getChildAt(col);
                    if(col < numItemsInRow) {
                        int itemIndex = this.columnCount * row + col;
                        Banner banner = items.get(itemIndex);
                        // The app's index is its position in the whole list, not within its row.
                        if(banner.app != null) {
                            banner.app.index = itemIndex;
                        }

                        if(view instanceof PlayCardThumbnail) {
                            PlayCardThumbnail thumbnail = (PlayCardThumbnail)view;
                            ((DocImageView)thumbnail.getImage()).bind("9", itemIndex, banner,
                                    imageLoader, callback, 352, 180);
                        } else if(view instanceof PlayCardCompoundView) {
                            PlayCardCompoundView compoundView = (PlayCardCompoundView)view;
                            if(banner.alternate) {
                                compoundView.bindThumbnail("4", itemIndex, banner, imageLoader, callback, actionHandler, downloadSource);
                            } else {
                                compoundView.bindCompound(banner, callback, imageLoader, actionHandler, downloadSource, pathSource);
                            }
                        } else if(view instanceof RecUpdateCompoundView) {
                            RecUpdateCompoundView compoundView = (RecUpdateCompoundView)view;
                            if(banner.alternate) {
                                compoundView.bindQuickLink(banner, imageLoader, callback);
                            } else {
                                compoundView.bindPlayCard(banner, callback, imageLoader, actionHandler, downloadSource, pathSource);
                            }
                        } else if (view instanceof RecPloyViewSingle) {
                            RecPloyViewSingle recPloyView = (RecPloyViewSingle)view;
                            recPloyView.bindData((MainActivity)context, banner, imageLoader, callback);
                        }

                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only the empty view and header change; the rows keep whatever visibility the last bind left
     * them with.
     */
    public final void showEmptyState() {
        this.emptyView.setVisibility(View.VISIBLE);
        this.hideHeader();
    }

    /**
     * Calling it again appends a second set of rows after the first. Cells are inflated with the
     * row as parent only for layout parameters and then added by hand, and every row and cell
     * starts GONE until a bind shows it.
     */
    public final void initGrid(int rowCountIn, int columnCountIn, int itemLayoutId) {
        this.rowCount = rowCountIn;
        this.columnCount = columnCountIn;
        this.itemLayoutId = itemLayoutId;
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        for(int row = 0; row < this.rowCount; ++row) {
            ViewGroup rowView = (ViewGroup)inflater.inflate(2130968621, null, false);

            for(int col = 0; col < this.columnCount; ++col) {
                View itemView = inflater.inflate(itemLayoutId, rowView, false);
                itemView.setVisibility(View.GONE);
                rowView.addView(itemView);
            }

            rowView.setVisibility(View.GONE);
            this.rowContainer.addView(rowView);
        }

    }

    public final void bindBrowse(int type, Browse browse, NavigationManager callback) {
        this.emptyView.setVisibility(View.GONE);
        this.hideHeader();
        this.bindBrowseGrid(type, browse, callback);
    }

    /**
     * Unlike the other binds, this one changes how many cells a row holds: a missing cell is
     * inflated from itemLayoutId and added to the row. Type 0 expects PlayCardSignView cells and
     * any other type expects PlayCardTaskView cells.
     */
    public final void bindRewards(int type, List<RewardGroup> tasklist) {
        this.emptyView.setVisibility(View.GONE);
        this.hideHeader();
        int itemCount = tasklist.size();

        for (int row = 0; row < this.rowCount; row++) {
            ViewGroup container = (ViewGroup) this.rowContainer.getChildAt(row);
            if (row < this.getRowsNeeded(itemCount)) {
                container.setVisibility(View.VISIBLE);
                int numItemsInRow = this.getItemsInRow(itemCount, row);
                // Removal waits until after the column loop, because removing inside it would
                // shift the indexes getChildAt(col) reads.
                LinkedList<View> toBeRemoved = new LinkedList<View>();
                for (int col = 0; col < this.columnCount; col++) {
                    View view = container.getChildAt(col);
                    if (col < numItemsInRow) {
                        if (view == null) {
                            view = LayoutInflater.from(this.getContext()).inflate(this.itemLayoutId, container, false);
                            container.addView(view);
                        }
                        int itemIndex = this.columnCount * row + col;
                        RewardGroup reward = tasklist.get(itemIndex);
                        // sign-in days and tasks use different card views
                        if (type == 0) {
                            PlayCardSignView dayView = (PlayCardSignView) view;
                            // Day numbers are 1-based: item 0 is day 1.
                            dayView.bindDay(itemIndex + 1, reward);
                        } else {
                            PlayCardTaskView taskView = (PlayCardTaskView) view;
                            taskView.bindTask(reward);
                        }
                        view.setVisibility(View.VISIBLE);
                    } else if (view != null) {
                        // hide surplus cells and remove them from the row afterwards
                        view.setVisibility(View.INVISIBLE);
                        // Surplus cells are removed. Later binds of this row inflate new cells
                        // where more are needed.
                        toBeRemoved.add(view);
                    }
                }
                for (View redundant : toBeRemoved) {
                    container.removeView(redundant);
                }
            } else {
                // Rows that are not needed are only hidden; their cells stay in place.
                container.setVisibility(View.GONE);
            }
        }
    }

    public final void bindSection(Context context, ListingSection section, ImageLoader imageLoader,
                                  NavigationManager callback, ActionHandler actionHandler,
                                  Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        this.emptyView.setVisibility(View.GONE);
        // A section with a null or empty header gets no header bar.
        this.updateHeader(section.header);
        this.bindItems(context, section.banners, imageLoader, callback, actionHandler, downloadSource, pathSource);
    }

    public final void bindList(Context context, List<Banner> items, ImageLoader imageLoader,
                               NavigationManager callback, ActionHandler actionHandler,
                               Dictionary.DownloadSource downloadSource, Dictionary.PathSource pathSource) {
        this.emptyView.setVisibility(View.GONE);
        this.hideHeader();
        this.bindItems(context, items, imageLoader, callback, actionHandler, downloadSource, pathSource);
    }

    /**
     * The header gets browse.summary as its cover image id, a fixed caption string and no
     * subtitle, and the grid is always bound with style 0.
     */
    public final void bindBrowseHeader(Browse browse, ImageLoader imageLoader, NavigationManager callback,
                                       OnClickListener onClickListener) {
        this.emptyView.setVisibility(View.GONE);
        String coverId = browse.summary;
        String title = browse.title;
        String caption = this.getResources().getString(2131493530);
        this.headerView.bind(imageLoader, coverId, title, "", caption, onClickListener);
        this.bindBrowseGrid(0, browse, callback);
    }

    public final void bindUpgrades(String title, List<AppInfo> docs, ImageLoader imageLoader,
                                   NavigationManager callback, ActionHandler actionHandler) {
        this.emptyView.setVisibility(View.GONE);
        this.updateHeader(title);
        int itemCount = docs.size();

        for(int row = 0; row < this.rowCount; ++row) {
            ViewGroup container = (ViewGroup)this.rowContainer.getChildAt(row);
            if(row >= this.getRowsNeeded(itemCount)) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
                int numItemsInRow = this.getItemsInRow(itemCount, row);

                for(int col = 0; col < this.columnCount; ++col) {
                    View cardView = container.getChildAt(col);
                    if(col < numItemsInRow) {
                        // Cells must be MyAppsUpgradeView, and each is bound with the fixed update
                        // download and path sources; every appInfo's index is overwritten with its
                        // grid position.
                        int itemIndex = this.columnCount * row + col;
                        AppInfo appInfo = docs.get(itemIndex);
                        appInfo.index = itemIndex;

                        ((MyAppsUpgradeView) cardView).bindCard(appInfo, imageLoader, callback,
                                actionHandler, Dictionary.DownloadSource.UPDATE, Dictionary.PathSource.UPDATE_MANAGE);
                        cardView.setVisibility(View.VISIBLE);
                    } else {
                        cardView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        // These three views must exist in the inflated layout, since every bind method uses them
        // without null checks.
        super.onFinishInflate();
        this.emptyView = this.findViewById(R.id.empty);
        this.rowContainer = (LinearLayout)this.findViewById(R.id.rows);
        this.headerView = (PlayCardClusterViewHeader)this.findViewById(R.id.play_card_cluster_header);
    }
}
