/*
 * A dialog binder that finds the title, content, positive button and banner image views in the
 * inflated layout and passes them to ShakeResultActivity.bindResultViews.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.activities.ShakeResultActivity;

public final class ShakeResultViewBinder implements DialogViewBinder {
    final ShakeResultActivity activity;

    public ShakeResultViewBinder(ShakeResultActivity shakeResultActivity) {
        this.activity = shakeResultActivity;
    }

    @Override
    public final void bindView(View view) {
        TextView textView = (TextView) view.findViewById(R.id.title);
        TextView textView2 = (TextView) view.findViewById(R.id.content);
        Button button = (Button) view.findViewById(R.id.positive_button);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_image_viewer);
        // The argument order is the two text views, then the image, then the button, which differs
        // from the lookup order above.
        ShakeResultActivity.bindResultViews(this.activity, textView, textView2, imageView, button);
    }
}
