package com.unicom.android.game.auth;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.unicom.android.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** O7: the registration rules screen shows the agreement from the assets and closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class RegisterRuleActivityTest {

    @Test
    public void showsTheAgreementAndClosesOnItsButton() {
        RegisterRuleActivity activity = Robolectric.buildActivity(RegisterRuleActivity.class).setup().get();

        TextView rules = (TextView) activity.findViewById(R.id.register_rule_activity_0020);
        assertTrue(rules.getText().length() > 0);
        activity.findViewById(R.id.register_rule_activity_003e).performClick();
        assertTrue(activity.isFinishing());
    }
}
