/*
 * Menu page with four buttons. Setting, feedback and about each pop the navigator to its root,
 * show a new page with showFragment(6, page, false), slide the host's menu to its content and log
 * the choice. Exit logs the choice and builds a UnicomDialog from a DialogParams; its positive
 * button finishes the activity through ExitOkListener. Nothing is loaded: initViews, called from
 * onActivityCreated, switches to content mode and wires the buttons.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.resource.model.Dictionary;

public final class MoreFragment extends BaseFragment implements View.OnClickListener {

    
    @Override
    protected final int getLayoutId() {
        return R.layout.more_menu_layout;
    }
    
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // BaseFragment.onActivityCreated binds the host services first; initViews then uses
        // contentView and stateView created in onCreateView().
        initViews();
    }
    
    /**
     * Empty because the page has only fixed buttons, so refresh and retry just clear needsRefresh.
     */
    @Override
    protected final void loadData() {

    }
    
    @Override
    protected final void initViews() {
        // Content mode is shown directly because there is nothing to wait for.
        showContent();
        
        final Button settingBt = (Button) contentView.findViewById(R.id.more_setting_bt);
        final Button feedbackBt = (Button) contentView.findViewById(R.id.more_feedback_bt);
        final Button aboutBt = (Button) contentView.findViewById(R.id.more_about_bt);
        final Button exitBt = (Button) contentView.findViewById(R.id.more_exit_bt);
        // All four buttons share this fragment as listener; onClick branches on the view id.
        settingBt.setOnClickListener(this);
        feedbackBt.setOnClickListener(this);
        aboutBt.setOnClickListener(this);
        exitBt.setOnClickListener(this);
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_setting_bt:
                // Each navigation branch casts activity to MainActivity, so these buttons throw
                // ClassCastException under any other host.
                navigator.popToRoot();
                navigator.showFragment(6, SettingsFragment.newInstance(), false);
                ((MainActivity) activity).getSlidingMenu().showContent();
                UnicomApp.getInstance().getEventTracker().onShowMore(Dictionary.More.SETTING);
                break;
            case R.id.more_feedback_bt:
                navigator.popToRoot();
                navigator.showFragment(6, new FeedbackFragment(), false);
                ((MainActivity) activity).getSlidingMenu().showContent();
                UnicomApp.getInstance().getEventTracker().onShowMore(Dictionary.More.FEEDBACK);
                break;
            case R.id.more_about_bt:
                navigator.popToRoot();
                navigator.showFragment(6, new AboutFragment(), false);
                ((MainActivity) activity).getSlidingMenu().showContent();
                UnicomApp.getInstance().getEventTracker().onShowMore(Dictionary.More.ABOUT);
                break;
            case R.id.more_exit_bt:
                // Logged before the dialog appears, so the event counts taps on exit, not
                // confirmed exits.
                UnicomApp.getInstance().getEventTracker().onShowMore(Dictionary.More.QUIT);
                final DialogParams params =  new DialogParams(activity);
                // Field use in this dialog: positiveText (exit_title) fills the title view, and
                // negativeText (exit_text) fills the message view. title (ok) labels the positive
                // button, and message (cancel) labels the negative button.
                params.positiveText = (String) params.context.getText(R.string.exit_title);
                params.negativeText = getActivity().getString(R.string.exit_text);
                params.positiveListener = new ExitOkListener(this);
                params.negativeListener = new ExitCancelListener(this);
                
                params.title = getActivity().getString(R.string.ok);
                params.message = getActivity().getString(R.string.cancel);
                
                final LayoutInflater inflater = (LayoutInflater) params.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final UnicomDialog dialog = new UnicomDialog(params.context);

                final View layout = inflater.inflate(R.layout.exit_dialog_layout, null);
                dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ((TextView) layout.findViewById(R.id.title)).setText(params.positiveText);
                // A null label hides its button; a label without a listener shows the button
                // without a click handler. Both labels and both listeners are set here, so both
                // buttons appear and are wired.
                if (null != params.title) {
                    ((Button) layout.findViewById(R.id.positiveButton)).setText(params.title);
                    if (null != params.positiveListener) {
                        ((Button) layout.findViewById(R.id.positiveButton))
                                .setOnClickListener(new PositiveClickListener(params, dialog));
                    }
                } else {
                    layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                }
                if (null != params.message) {
                    ((Button) layout.findViewById(R.id.negativeButton)).setText(params.message);
                    if (null != params.negativeListener) {
                        ((Button) layout.findViewById(R.id.negativeButton))
                                .setOnClickListener(new NegativeClickListener(params, dialog));
                    }
                } else {
                    layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                }
                // negativeText is the body text; when it is null, the layout's own text stays.
                if (null != params.negativeText) {
                    ((TextView) layout.findViewById(R.id.message)).setText(params.negativeText);
                }
                dialog.setContentView(layout);
                // show returns at once; the choice arrives later through the button listeners.
                dialog.show();
                break;
            default:
                break;
        }
    }
    
}
