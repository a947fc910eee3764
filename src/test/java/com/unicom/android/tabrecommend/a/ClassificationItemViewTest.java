package com.unicom.android.tabrecommend.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unicom.android.detailsclassification.DetailsClassificationActivity;
import com.unicom.android.game.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: a category row opens the category screen, on the tapped sub-category or on "more". */
@RunWith(RobolectricTestRunner.class)
public class ClassificationItemViewTest {

    @Test
    public void tagOpensItsSubCategoryAndMoreOpensTheWholeGroup() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ClassificationItem group = ClassificationItem.parse(new JSONObject(
                "{\"name\":\"休闲\",\"items\":[{\"name\":\"益智\"},{\"name\":\"消除\"}]}"));
        ClassificationItemView row = new ClassificationItemView(activity, activity.getLayoutInflater(), null);
        row.processItem(group, 0);

        row.gridAdapter.getView(1).findViewById(R.id.tag).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsClassificationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("selectindex", -2));
        assertEquals(group, opened.getSerializableExtra("INTENT_KEY_DATA"));

        row.moreButton.performClick();
        assertEquals(-1, shadowOf(activity).getNextStartedActivity().getIntExtra("selectindex", -2));
    }
}
