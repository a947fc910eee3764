/*
 * Groups a header with a content area of card tiles. onFinishInflate finds the two children. The
 * header methods switch the header's visibility and the bottom padding together. bindCards returns
 * the content's current card views to a shared pool by tile type, then clears and rebinds the
 * tiles so those views can be reused.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.unicom.android.game.R;

import java.util.List;

import unnamed.TileLayout;
import unnamed.TileTemplate;
import unnamed.ViewPool;
import unnamed.AppInfo;
import unnamed.DensityUtils2;
import unnamed.ActionHandler;
import unnamed.ImageLoader;
import unnamed.NavigationManager;

public class PlayCardClusterView extends LinearLayout
{
	public PlayCardClusterView(Context context) {
	    this(context, null);
	}

	public PlayCardClusterView(Context context, AttributeSet attrs)	{
		super(context, attrs);
		// Bottom padding used while the header is shown, read once at construction.
		headerPadding = context.getResources().getDimensionPixelSize(2131296465);
	}

	protected PlayCardClusterViewContent content;
	protected PlayCardClusterViewHeader header;
	private final int headerPadding;
	
	public final void hideHeader() {
		header.setVisibility(GONE);
		// setPadding replaces all four sides, so left, top and right are zeroed whenever header
		// visibility changes, too.
		setPadding(0, 0, 0, 0);
	}

	public final void setCards(TileLayout layout, List<AppInfo> cards) {
		content.setTileData(layout, cards);
	}

	public final void showHeader(String header, String count) {
		this.header.setHeaderText(header, count);
		this.header.setVisibility(VISIBLE);
		setPadding(0, 0, 0, headerPadding);
	}

	public final void showHeaderWithAction(String header, String count, OnClickListener listener) {
		// Only the title, count and listener are passed; the header's other arguments are null.
		this.header.bind(null, null, header, null, count, listener);
		this.header.setVisibility(VISIBLE);
		setPadding(0, 0, 0, headerPadding);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		this.content = (PlayCardClusterViewContent) findViewById(R.id.server_card_content);
		this.header = (PlayCardClusterViewHeader) findViewById(R.id.hotpagecard_cluster_header);
	}
	
	public final void bindCards(NavigationManager callback, ImageLoader imageLoader, ViewPool pool, ActionHandler target) {
		DensityUtils2.init();

		// Recycling runs only when tiles exist, so a first bind goes straight to bindTiles.
		if (this != null && content.getTileCount() > 0) {
			// return the current card views to the pool, grouped by tile type
			
			TileLayout layout = content.getTileMetadata();
			final int count = layout.getCount();

			for (int i = 0; i < count; ++i) {
				View view = content.getTileView(i);
				// The pool list is picked by the tile template's viewType, so each view returns
				// under the type it was built for; null views are skipped.
				TileTemplate tile = layout.getTile(i).template;

				if (view != null) {
					PlayCardViewBase card = (PlayCardViewBase) view;
					pool.cardsByType.get(tile.viewType).add(card);
				}
			}

			// Tiles are cleared only after every view has been read, since the views are fetched
			// from the content by index.
			content.clearTiles();
		}

		content.bindTiles(callback, imageLoader, pool, target);
	}
}
