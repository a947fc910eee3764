package com.unicom.android.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page states every screen switches through: loading, error with retry, empty, content. */
@RunWith(RobolectricTestRunner.class)
public class PageStateContainerTest {

    private static View stateView(PageStateContainer container) {
        return container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void loadingThenErrorRetryThenContent() {
        PageStateContainer container = new PageStateContainer(RuntimeEnvironment.getApplication());
        container.showLoading();
        assertEquals(View.VISIBLE, container.getVisibility());

        final int[] retries = {0};
        container.hideLoading();
        container.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        });
        assertEquals(View.VISIBLE, container.getVisibility());
        stateView(container).performClick();
        assertEquals(1, retries[0]);

        // A container without content of its own gets out of the way once the data is shown.
        container.showContent();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void emptyStateCoversContentAndRetryArmsTheErrorState() {
        PageStateContainer container = new PageStateContainer(RuntimeEnvironment.getApplication());
        TextView content = new TextView(RuntimeEnvironment.getApplication());
        container.addView(content, 0);
        container.showEmpty();
        TextView message = (TextView) ((ViewGroup) stateView(container)).getChildAt(1);
        assertEquals("暂无数据", message.getText().toString());
        container.hide();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, stateView(container).getVisibility());

        final boolean[] retried = {false};
        container.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retried[0] = true;
            }
        });
        assertEquals(View.VISIBLE, stateView(container).getVisibility());
        stateView(container).performClick();
        assertTrue(retried[0]);
    }
}
