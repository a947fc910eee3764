package com.unicom.android.game.auth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.unicom.android.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The SMS login screen opens the registration rules, which show the agreement from the assets and closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class RegisterRuleActivityTest {

    @Test
    public void showsTheAgreementAndClosesOnItsButton() {
        // reached from the SMS login screen's rules link
        LoginSmsActivity login = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        login.findViewById(2131427930).performClick();
        RegisterRuleActivity activity = Robolectric.buildActivity(RegisterRuleActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        TextView rules = (TextView) activity.findViewById(R.id.register_rule_activity_0020);
        assertTrue(rules.getText().length() > 0);
        activity.findViewById(R.id.register_rule_activity_003e).performClick();
        assertTrue(activity.isFinishing());
    }
}
