package com.unicom.android.tabrecommend.chess;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.unicom.android.model.TypeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6: the chess channel page pages through its game list. */
@RunWith(RobolectricTestRunner.class)
public class ChessActivityTest {

    static String page(int games) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < games; i++) {
            data.append(i == 0 ? "" : ",").append("{\"product_id\":\"").append(i).append("\",\"game_name\":\"g").append(i).append("\"}");
        }
        return "{\"result\":0,\"data\":[" + data + "]}";
    }

    @Test
    public void pagesAppendUntilAShortPage() {
        TypeItem channel = new TypeItem();
        channel.name = "棋牌";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChessActivity.class)
                .putExtra("INTENT_KEY_DATA", channel);
        ChessActivity activity = Robolectric.buildActivity(ChessActivity.class, intent).setup().get();

        int shown = activity.adapter.getCount();
        int page = activity.pageNum;
        new ChessListListener(activity).onResponse(page(20));
        assertEquals(shown + 20, activity.adapter.getCount());
        assertEquals(page + 1, activity.pageNum);

        new ChessListListener(activity).onResponse(page(3));
        assertEquals(shown + 23, activity.adapter.getCount());
        assertEquals(page + 2, activity.pageNum);
    }
}
