package com.unicom.android.game.play.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.unicom.dcLoader.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.VipPayCallback;
import unnamed.VipPayController;

/** The VIP order's pay result, as the payment SDK's listener hands it, sets the controller's state. */
@RunWith(RobolectricTestRunner.class)
public class VipOrderHeadViewTest {

    @Test
    public void paidFailedAndRefusedResultsReachTheController() {
        Context context = RuntimeEnvironment.getApplication();
        VipOrderHeadView view = new VipOrderHeadView(context);
        VipPayController controller = new VipPayController(context, "p1", "s1", Utils.MonthType.SubMonth);
        VipOrderHeadView.setPayController(view, controller);
        final VipPayController[] told = new VipPayController[1];
        view.setPayCallback(new VipPayCallback() {
            @Override
            public void onResult(VipPayController paid) {
                told[0] = paid;
            }
        });

        view.PayResult("p1", 2, "failed");
        assertEquals(2, controller.state);
        view.PayResult("p1", 3, "refused");
        assertEquals(3, controller.state);
        assertNull(told[0]);
        view.PayResult("p1", 5, "other");
        assertEquals(3, controller.state);
        view.PayResult("p1", 6, "paid");
        assertEquals(4, controller.state);
        assertSame(controller, told[0]);
    }
}
