package com.unicom.android.tabgift.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The rows of the 游戏礼包 list and how removing an interest game changes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftListItemTest {

    private static JSONObject game(int id, int gifts) throws JSONException {
        JSONArray items = new JSONArray();
        for (int i = 0; i < gifts; i++) {
            items.put(new JSONObject().put("title", "gift " + i));
        }
        return new JSONObject().put("game", new JSONObject().put("product_id", "" + id))
                .put("gift_count", gifts).put("gift_items", items);
    }

    private static int[] types(List rows) {
        int[] types = new int[rows.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = ((GiftListItem) rows.get(i)).type;
        }
        return types;
    }

    @Test
    public void interestGamesShowAtMostTwoGiftsAndOtherGamesGoThreeARow() throws Exception {
        ArrayList rows = GiftListItem.buildList(new JSONArray().put(game(1, 5)).put(game(2, 1)), false);
        assertEquals("[0, 1, 2, 2, 1, 2]", java.util.Arrays.toString(types(rows)));
        // A game with no gift list keeps its own row.
        JSONObject noGifts = game(3, 0);
        noGifts.remove("gift_items");
        assertEquals("[0, 1]", java.util.Arrays.toString(types(GiftListItem.buildList(new JSONArray().put(noGifts), false))));

        JSONArray page = new JSONArray();
        for (int i = 0; i < 7; i++) {
            page.put(game(10 + i, 1));
        }
        ArrayList groups = GiftListItem.buildGroups(page, 0);
        assertEquals(3, groups.size());
        assertEquals(1, ((GiftListItem) groups.get(2)).children.size());
        // With one item already used to fill the previous row, grouping starts at index 1.
        assertEquals(2, GiftListItem.buildGroups(page, 1).size());
    }

    @Test
    public void removingTheLastInterestGameClearsTheListAndTellsTheTab() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftAdapter adapter = new GiftAdapter(activity);
        ArrayList rows = GiftListItem.buildList(new JSONArray().put(game(1, 2)).put(game(2, 1)), false);
        GiftListItem otherTitle = new GiftListItem();
        otherTitle.type = 5;
        rows.add(otherTitle);
        adapter.getDataList().addAll(rows);

        adapter.removeItem(1);
        assertEquals("[0, 1, 2, 5]", java.util.Arrays.toString(types(adapter.getDataList())));

        adapter.removeItem(1);
        assertEquals(0, adapter.getCount());
        boolean sent = false;
        for (Intent i : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent |= "com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE".equals(i.getAction());
        }
        assertTrue(sent);
    }

    @Test
    public void removingTheOnlyInterestGameWithNoOtherGiftsLeavesTheHint() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftAdapter adapter = new GiftAdapter(activity);
        adapter.getDataList().addAll(GiftListItem.buildList(new JSONArray().put(game(1, 1)), false));

        adapter.removeItem(1);
        assertEquals("[0]", java.util.Arrays.toString(types(adapter.getDataList())));
    }
}
