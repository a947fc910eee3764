package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An old page shows one of loading, error and content; retry passes through loading first. */
@RunWith(RobolectricTestRunner.class)
public class PageStateControllerTest {

    private View child(FrameLayout root, View view, int id) {
        view.setId(id);
        root.addView(view);
        return view;
    }

    @Test
    public void errorShowsMessageAndRetryReloadsThroughLoading() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        View content = child(root, new View(context), R.id.page_content);
        View loading = child(root, new View(context), R.id.loading_indicator);
        LinearLayout error = (LinearLayout) child(root, new LinearLayout(context), R.id.page_error_indicator);
        TextView message = new TextView(context);
        message.setId(R.id.error_msg);
        Button retry = new Button(context);
        retry.setId(R.id.retry_button);
        error.addView(message);
        error.addView(retry);
        final int[] retries = {0};
        final PageStateController controller = new PageStateController(root, new RetryCallback() {
            @Override
            public void onRetry() {
                retries[0]++;
            }
        });

        controller.setMode(1, "offline");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals("offline", message.getText().toString());

        retry.performClick();
        assertEquals(1, retries[0]);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        controller.setMode(2, null);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
