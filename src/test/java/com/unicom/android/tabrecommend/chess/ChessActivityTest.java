package com.unicom.android.tabrecommend.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unicom.android.model.TypeItem;
import com.unicom.stub.server.ApiServer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chess channel page lists its games from the stand-in server and pages on. */
@RunWith(RobolectricTestRunner.class)
public class ChessActivityTest {

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    @Test
    public void listsTheChessGamesAndALastEmptyPageAddsNone() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        TypeItem channel = new TypeItem();
        channel.name = "棋牌";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChessActivity.class)
                .putExtra("INTENT_KEY_DATA", channel);
        final ChessActivity activity = Robolectric.buildActivity(ChessActivity.class, intent).setup().get();

        waitFor(() -> activity.adapter.getCount() == 3);
        assertEquals("斗地主大师", activity.adapter.getItemAt(0).gameName);
        assertEquals(2, activity.pageNum);

        activity.loadMore();
        waitFor(() -> activity.pageNum == 3);
        assertEquals(3, activity.adapter.getCount());
    }
}
