package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.unicom.android.game.pulltorefresh.PullToRefreshListView;

/**
 * Internal {@link ListView} wrapped by {@link PullToRefreshListView}.
 *
 */
public class InternalListView extends ListView implements EmptyViewSetter {

  /**
   * Indicate whether a footer has been added to current {@link ListView}.<br>
   * In proper use it should be added once.
   */
  private boolean footerAdded = false;

  final PullToRefreshListView pullView;

	public InternalListView(PullToRefreshListView pullView, Context context, AttributeSet attrs) {
		super(context, attrs);
    this.pullView = pullView;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {

		/**
		 * IndexOutOfBoundsException thrown while drawing is only printed.
		 */
		try {
			super.dispatchDraw(canvas);

		} catch (IndexOutOfBoundsException e) {

			// The rest of this frame's drawing is skipped instead of crashing the app.
			e.printStackTrace();
		}
	}

	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        /**
         * IndexOutOfBoundsException thrown while dispatching is printed and the
         * event is reported as not handled.
         */
        try {
            return super.dispatchTouchEvent(ev);

        } catch (IndexOutOfBoundsException e) {

            e.printStackTrace();
            return false;
        }
    }

	@Override
	public void applyEmptyView(View emptyView) {
		// Reaches ListView's own setEmptyView, which the override below redirects to pullView.
		super.setEmptyView(emptyView);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {

		// Add Footer View if need be
		if (null != PullToRefreshListView.getLoadingFooter(pullView) && !this.footerAdded) {
			// The footer is added before super.setAdapter because older Android versions reject
			// footers added after an adapter. It is not selectable.
			this.addFooterView(PullToRefreshListView.getLoadingFooter(pullView),
                    null, false);
			// The flag keeps repeated setAdapter calls from adding the footer twice.
			this.footerAdded = true;
		}

		super.setAdapter(adapter);
	}

	@Override
	public void setEmptyView(View emptyView) {
		this.pullView.setEmptyView(emptyView);
	}

}
