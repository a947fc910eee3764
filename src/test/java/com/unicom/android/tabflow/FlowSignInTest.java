package com.unicom.android.tabflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23: the week of sign-in awards shows on the flow tab; once signed today the button is off. */
@RunWith(RobolectricTestRunner.class)
public class FlowSignInTest {

    private static String week(boolean signedToday) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            days.append(i == 0 ? "" : ",").append("{\"signed\":").append(i < 2 ? 1 : 0)
                    .append(",\"awards\":[{\"unit\":\"M\",\"value\":").append(10 * (i + 1)).append("}]}");
        }
        return "{\"result\":0,\"signed\":" + signedToday + ",\"data\":[" + days + "]}";
    }

    private FlowHuodongTab tab() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        return new FlowHuodongTab(activity, activity.getLayoutInflater(), new ViewPager(activity));
    }

    @Test
    public void weekOfAwardsShows() {
        FlowHuodongTab tab = tab();
        tab.flowRegisterResponse.onResponse(week(false));
        assertEquals("10M\n", tab.findWeekDaysValuesView()[0].getText().toString());
        assertEquals("70M\n", tab.findWeekDaysValuesView()[6].getText().toString());
        assertTrue(tab.tv_do_regist.isEnabled());
    }

    @Test
    public void signedTodayTurnsTheButtonOff() {
        FlowHuodongTab tab = tab();
        tab.flowRegisterResponse.onResponse(week(true));
        assertFalse(tab.tv_do_regist.isEnabled());
    }
}
