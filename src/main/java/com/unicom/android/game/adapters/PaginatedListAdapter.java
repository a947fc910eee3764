/*
 * Base list adapter that keeps a footer state of loading, error or none alongside the subclass's
 * rows. The constructor picks the first state from two flags. Later, updateFooter derives it from
 * hasMore, and showError forces the error state. Every change goes through setFooterMode, which
 * calls notifyDataSetChanged so an attached list rebinds. Subclasses supply hasMore, onLoadMore
 * and getErrorMessage, and build footer rows with loadingFooterView or errorFooterView.
 */
package com.unicom.android.game.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.R;

import unnamed.Cancellable;
import unnamed.NavigationManager;
import unnamed.PaginatedFooterRetryListener;

/**
 * Base adapter to support endless pagination.
 */
public abstract class PaginatedListAdapter extends BaseAdapter implements Cancellable {
	protected final Context context;
	private final LayoutInflater inflater;
	/**
	 * Writing this public field directly does not notify the list. setFooterMode,
	 * updateFooterMode, updateFooter and showError all do.
	 */
	public FooterMode footerMode;
    public final NavigationManager pageSource;

	/**
	 * Built with this adapter and attached to the retry button of each newly inflated error
	 * footer.
	 */
	protected View.OnClickListener retryListener = new PaginatedFooterRetryListener(this);

	public enum FooterMode {
	    ERROR,
	    LOADING,
	    NONE;
	}

	public PaginatedListAdapter(Context context, NavigationManager pageSource,
			boolean hasLoadMoreError, boolean hasMore) {
		this.context = context;
        this.pageSource = pageSource;
		inflater = LayoutInflater.from(context);
        // The error flag wins over hasMore, so (true, true) starts in ERROR. Only (false, true)
        // gives LOADING.
        if (hasLoadMoreError) {
            footerMode = FooterMode.ERROR;
        } else if (hasMore) {
            footerMode = FooterMode.LOADING;
        } else {
            footerMode = FooterMode.NONE;
        }
	}

    public static FooterMode getFooterMode(PaginatedListAdapter adapter) {
        return adapter.footerMode;
    }

    private void setFooterMode(FooterMode footerMode) {
        this.footerMode = footerMode;
        // Notifies even when the mode did not change, so every call triggers a rebind.
        notifyDataSetChanged();
    }

    /**
     * Static entry point that lets outside code reach the private setter, so the list is always
     * notified.
     */
    public static void updateFooterMode(PaginatedListAdapter adapter, FooterMode footerMode) {
        adapter.setFooterMode(footerMode);
    }

	@Override
	public boolean isEnabled(int position) {
		// No position is enabled, so the list treats every row, footers included, as
		// non-clickable.
		return false;
	}

	protected final View inflate(int layoutResource, ViewGroup parent) {
		// Passing the parent with attachToRoot false applies the parent's layout params but
		// returns the view unattached, as adapter views must be.
		return inflater.inflate(layoutResource, parent, false);
	}

	protected final View loadingFooterView(View convertView, ViewGroup parent) {
		// A recycled view is returned unchanged, so callers should pass only views this method
		// produced earlier.
		if (convertView == null) {
			convertView = inflate(R.layout.loading_footer, parent);
		}

		return convertView;
	}

	protected abstract boolean hasMore();

	public abstract void onLoadMore();

	protected final View errorFooterView(View convertView, ViewGroup parent) {
		// The retry listener is set only on a fresh inflate. A recycled error footer keeps the
		// listener it already has.
		if (convertView == null) {
			convertView = inflate(R.layout.error_footer, parent);
			Button retry = (Button) convertView.findViewById(R.id.retry_button);
			retry.setOnClickListener(retryListener);
		}

		// The message is refreshed on every call, recycled or not, because getErrorMessage may
		// return different text each time.
		TextView errorMessage = (TextView) convertView.findViewById(R.id.error_msg);
		errorMessage.setText(getErrorMessage());

		return convertView;
	}

	protected abstract String getErrorMessage();

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes whenever rows before it are inserted or
		// removed.
		return position;
	}
	/** The data changed: the footer follows whether more pages remain. */
	@Override
	public void onDataChanged() {
		updateFooter();
	}

	public void updateFooter() {
		// Show the loading footer while more pages remain.
		if (hasMore()) {
            setFooterMode(FooterMode.LOADING);
		} else {
            setFooterMode(FooterMode.NONE);
		}
	}
	/**
	 * Final, so subclasses cannot change it. The error footer stays until updateFooter or
	 * updateFooterMode replaces it.
	 */
	public final void showError() {
        setFooterMode(FooterMode.ERROR);
	}
}
