/*
 * Lays out a cluster of card views on a column grid described by a TileLayout. Callers first hand
 * over the layout and its AppInfo list through setTileData, then call bindTiles, which takes a
 * card view for each tile from the ViewPool (or inflates one), binds it and adds it as a child in
 * tile order. onMeasure and onLayout read the same TileLayout and map child i to slot i, so the
 * child count and order must match the tile count. Column width is the view width minus the start
 * and end offsets, split evenly over the layout's columns.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.resource.model.Dictionary;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavigationManager;
import unnamed.ActionHandler;
import unnamed.AppInfo;
import unnamed.Logger;
import unnamed.DensityUtils2;
import unnamed.ImageLoader;
import unnamed.TileLayout;
import unnamed.TileSlot;
import unnamed.TileTemplate;
import unnamed.ViewPool;

public class PlayCardClusterViewContent extends ViewGroup {
    /**
     * Extra pixels added to the measured height on top of the tile area, read from styled
     * attribute indexes 2 and 3.
     */
    protected int headerHeight;
    protected int footerHeight;
    /**
     * Horizontal insets in pixels from styled attribute indexes 0 and 1; both are subtracted
     * before the width is split into columns, and startOffset is also the x of column 0.
     */
    private final int startOffset;
    private final int endOffset;
    protected TileLayout tileMetadata;
    protected List<AppInfo> documents;
    private LayoutInflater inflater;

    public PlayCardClusterViewContent(Context context) {
        this(context, null);
    }

    public PlayCardClusterViewContent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        // Attributes are read by index in the order of the PlayCardClusterViewContent styleable,
        // each defaulting to 0 when unset; the TypedArray must be recycled once the values are
        // copied out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayCardClusterViewContent);
        this.startOffset = a.getDimensionPixelSize(0, 0);
        this.endOffset = a.getDimensionPixelSize(1, 0);
        this.headerHeight = a.getDimensionPixelSize(2, 0);
        this.footerHeight = a.getDimensionPixelSize(3, 0);
        a.recycle();
    }

    /**
     * The subtraction and division run in int before widening, so any remainder is dropped: width
     * 1000 with offsets 20 and 20 over 3 columns gives 960 / 3 = 320, and width 1001 also gives
     * 320. tileMetadata must already be set.
     */
    private float computeColumnWidth(int childWidth) {
        int nColumns = this.tileMetadata.getColumnCount();
        return (childWidth - this.startOffset - this.endOffset) / nColumns;
    }

    public final int getTileCount() {
        return this.getChildCount();
    }

    public final TileLayout getTileMetadata() {
        return this.tileMetadata;
    }

    public final PlayCardViewBase getTileView(int index) {
        return (PlayCardViewBase)this.getChildAt(index);
    }

    public final void clearTiles() {
        this.removeAllViews();
    }

    /**
     * A count mismatch is only logged; both values are still stored, and bindTiles binds no
     * document to tiles past the end of the list.
     */
    public final void setTileData(TileLayout metadata, List<AppInfo> documents) {
        if (metadata.getTileCount() != documents.size()) {
            Logger.warn("Tile / document count inconsistent: " + metadata.getTileCount() + " tiles defined in metadata, " + documents.size() + " documents passed");
        }

        this.tileMetadata = metadata;
        this.documents = documents;
    }

    /**
     * Must run after setTileData. It appends one child per tile slot and removes none, so
     * clearTiles has to come first when rebinding to keep child i aligned with slot i for measure
     * and layout.
     */
    public final void bindTiles(NavigationManager callback, ImageLoader imageLoader, ViewPool viewPool, ActionHandler actionHandler) {
        for(int tileIndex = 0; tileIndex < this.tileMetadata.getTileCount(); ++tileIndex) {
            AppInfo doc = null;
            // A document's index is overwritten with its tile position.
            if (tileIndex < this.documents.size()) {
                doc = this.documents.get(tileIndex);
                doc.index = tileIndex;
            }

            TileTemplate template = this.tileMetadata.getSlot(tileIndex).template;
            LayoutInflater inflater = this.inflater;
            DensityUtils2.init();
            int layoutId = template.layoutId;
            // The pool keeps a list of spare card views for each layout resource id; an empty list
            // is registered the first time an id is seen.
            List<PlayCardViewBase> views = viewPool.views.get(layoutId);
            if(views == null) {
                viewPool.views.put(layoutId, new ArrayList<>());
            }

            PlayCardViewBase view;
            // With no pooled view left, a fresh view is inflated with no parent; otherwise the
            // first pooled view is reused and taken out of the pool.
            if(viewPool.views.get(layoutId).isEmpty()) {
                view = (PlayCardViewBase)inflater.inflate(layoutId, null, false);
            } else {
                view = views.remove(0);
            }

            view.resetScale();
            // A tile with no document gets no AppInfo bound to its card.
            if(doc==null){
                PlayCardViewBase.reset();
            } else {
                view.bindCard(doc, imageLoader, callback, actionHandler,
                        Dictionary.DownloadSource.PRIVILEGE, Dictionary.PathSource.PRIVILEGE);
            }
            this.addView(view);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.getHeight();
        int width = this.getWidth();
        float columnWidth = this.computeColumnWidth(width);
        int x = this.startOffset;
        int tileCount = this.tileMetadata.getTileCount();
        this.tileMetadata.getRowCount();

        for(int i = 0; i < tileCount; ++i) {
            TileSlot slot = this.tileMetadata.getSlot(i);
            int column = slot.column;
            int row = slot.row;
            PlayCardViewBase view = (PlayCardViewBase)this.getChildAt(i);
            int left = (int)(column * columnWidth) + x;
            this.tileMetadata.isStacked();

            int top = view.getMeasuredHeight() * row;
            int right = left + view.getMeasuredWidth();
            int bottom = view.getMeasuredHeight() * (row + 1);
            view.layout(left, top, right, bottom);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = this.tileMetadata.getRowCount();
        float columnWidth = this.computeColumnWidth(width);
        boolean stacked = this.tileMetadata.isStacked();
        int totalHeight = 0;
        int tileCount = this.tileMetadata.getTileCount();

        for(int i = 0; i < tileCount; ++i) {
            TileSlot slot = this.tileMetadata.getSlot(i);
            View view = this.getChildAt(i);
            int tileHeight = (int)(columnWidth * 3);
            int row = slot.row;
            int widthSpec = MeasureSpec.makeMeasureSpec((int) (columnWidth * 2), MeasureSpec.EXACTLY);
            if(stacked) {
                view.measure(widthSpec, 0);
                totalHeight = Math.max(totalHeight, view.getMeasuredHeight() * (row + 1));
            } else {
                int heightSpec = MeasureSpec.makeMeasureSpec(tileHeight, MeasureSpec.EXACTLY);
                view.measure(widthSpec, heightSpec);
            }
        }
        int extraHeight = this.headerHeight + this.footerHeight;
        // Non-stacked example: column width 320, 2 rows, header 40 and footer 0 give 640 + 40 =
        // 680; header and footer are added in both modes.
        int measuredHeight = (stacked ? totalHeight : (int)(columnWidth * rows)) + extraHeight;
        this.setMeasuredDimension(width, measuredHeight);
    }
}
