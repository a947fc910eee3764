/*
 * Collects a mobile number for a prize top-up, confirms it in one of two dialogs and submits it
 * through PrizeRedeemer. The result view replaces the form when the prize is granted. initViews
 * prefills the last charged number from AppPrefs and locks it behind the toggle; save validates
 * the number and picks a dialog by a prefix pattern. Both dialog buttons route back to onClick,
 * which calls submitMobile. The fragment is PrizeRedeemer's listener, so onPrizeGranted or
 * onStateChanged then re-enables the buttons submitMobile disabled. Create it through newInstance
 * so prize is set.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.remoting.api.model.PrizeBase;
import com.unicom.android.game.remoting.api.model.PrizeInfo;

import java.util.regex.Pattern;

/**
 * 手机充值
 */
public final class MobileFragment extends BaseFragment implements PrizeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private ToggleButton modifyToggle;
    private Button saveButton;
    private Button backButton;
    private Button recommendButton;
    private EditText mobileInput;
    private View mobileView;
    private View resultView;
    private TextView resultTitle;
    private TextView resultContent;
    /**
     * Only the dialog for the current save path is created; the positive_button and confirm cases
     * null-check their own dialog.
     */
    private ContentDialogFragment otherCarrierDialog;
    private ContentDialogFragment mobileDialog;

    private PrizeBase prize;
    private PrizeRedeemer submitter;
    private int source;
    /**
     * Package-private so MobileConfirmBinder can show it; assigned on every save click before
     * validation.
     */
    String mobile;
    private boolean resultShown = false;
    private String shareContent;
    /**
     * True when the number matched the prefix pattern on the last save; onPrizeGranted navigates
     * back when it is false.
     */
    private boolean ownCarrier;

    private void showToast(String info) {
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
    }

    private static boolean isNotEmpty(String mobile) {
        return !TextUtils.isEmpty(mobile);
    }

    public static MobileFragment newInstance(final PrizeBase prize, int source) {
        MobileFragment fragment = new MobileFragment();
        fragment.prize = prize;
        fragment.source = source;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fill_mobile;
    }

    /**
     * The last charge number is stored only when non-empty, so a later initViews prefills it.
     */
    @Override
    public void onPrizeGranted(PrizeInfo info) {
        if (isNotEmpty(mobile)) {
            AppPrefs.lastChargeNumber.set(mobile);
        }
        // Navigating back does not return early: the result views below are still updated and
        // resultShown is set.
        if (!ownCarrier) {
            //跳转返回上一页面
            navigator.goBack();
        }
        String title = null;
        title = String.format(this.getString(R.string.address_result_title), mobile);
        resultTitle.setText(Html.fromHtml(title));

        if (isNotEmpty(info.getNotice())) {
            resultContent.setText(info.getNotice());
        } else {
            resultContent.setText(R.string.address_result_content);
        }

        resultShown = true;
        mobileView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        modifyToggle.setClickable(true);
        saveButton.setClickable(true);

        shareContent = info.getShareContent();
        UnicomApp.getInstance().setShareContent(true, shareContent);
    }

    /**
     * Re-enables the buttons that submitMobile disabled, whatever the success flag says, and
     * toasts the state text or server_error.
     */
    @Override
    public void onStateChanged(String stateInfo, boolean success) {
        String info = TextUtils.isEmpty(stateInfo)
                ? getString(R.string.server_error) : stateInfo;
        showToast(info);
        modifyToggle.setClickable(true);
        saveButton.setClickable(true);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onPause() {
        removeListener(this);
        super.onPause();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        showContent();
        // Created before the view lookups, binding this fragment as the PrizeListener for later
        // requests.
        submitter = new PrizeRedeemer(activity, apiClient, this);
        mobileInput = (EditText) contentView.findViewById(R.id.mobile);
        modifyToggle = (ToggleButton) contentView.findViewById(R.id.modify);
        saveButton = (Button) contentView.findViewById(R.id.save);
        mobileView = contentView.findViewById(R.id.mobile_view);
        resultView = contentView.findViewById(R.id.result_view);
        resultTitle = (TextView) contentView.findViewById(R.id.result_title);
        backButton = (Button) contentView.findViewById(R.id.go_back);
        recommendButton = (Button) contentView.findViewById(R.id.go_recommend);
        resultContent = (TextView) contentView.findViewById(R.id.result_content);

        modifyToggle.setOnCheckedChangeListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        String mobile = AppPrefs.lastChargeNumber.get();
        if (isNotEmpty(mobile)) {
            //有保存的电话号码 不可修改
            mobileInput.setText(mobile);
            modifyToggle.setVisibility(View.VISIBLE);
            mobileInput.setEnabled(false);
            modifyToggle.setChecked(false);
        } else {
            //没有保存的电话号码 可修改
            modifyToggle.setChecked(true);
            mobileInput.setEnabled(true);
            modifyToggle.setVisibility(View.GONE);
        }
        // The input only takes focus when the form, not the result, is visible.
        if (resultShown) {
            mobileView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
        } else {
            mobileView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            mobileInput.requestFocus();
        }
        onHide();
        MainActivity main = (MainActivity) activity;
        //隐藏菜单栏
        main.hidePlusMenu();
        // The cast requires the host activity to be MainActivity.
        main.getSlidingMenu().setTouchMode(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resultShown && shareContent != null) {
            UnicomApp.getInstance().setShareContent(true, shareContent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard and clears the app-wide share content whenever the fragment
        // stops.
        KeyboardUtil.hideKeyboard(activity, mobileInput);
        UnicomApp.getInstance().setShareContent(false, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike AddressFragment, enabling does not move focus to the input.
        mobileInput.setEnabled(isChecked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // Runs first, so the keyboard closes even when validation fails below.
                KeyboardUtil.hideKeyboard(activity, mobileInput);
                mobile = mobileInput.getText().toString();
                if (!PhoneNumberValidator.isValidPhone(mobile)) {
                    showToast(getString(R.string.mobile_num_is_error));
                    return;
                }
                // The pattern accepts 11-digit numbers starting 130–132, 145, 152, 155, 156, 185
                // or 186; for example 13012345678 takes the first dialog and 13912345678 takes the
                // second.
                if (mobile != null && !mobile.equals("")
                        && Pattern.compile("^((13[0-2])|(145)|(15[256])|(18[56]))\\d{8}$").matcher(mobile).matches()) {
                    ownCarrier = true;
                    mobileDialog = ContentDialogFragment.newInstance(R.layout.confirm_mobile_dialog);
                    mobileDialog.setViewBinder(new MobileConfirmBinder(this));
                    mobileDialog.show(getFragmentManager(), "address_comfirm_dialog");
                } else {
                    ownCarrier = false;
                    otherCarrierDialog = ContentDialogFragment.newInstance(R.layout.confirm_not_unicom_mobile_dialog);
                    otherCarrierDialog.setViewBinder(new OtherCarrierBinder(this));
                    otherCarrierDialog.show(getFragmentManager(), "unicom_ununicom_dialog");
                }
                break;
            case R.id.positive_button:
                // Reached via MobileConfirmBinder; the dialog is dismissed only if one was
                // created, and the number is submitted either way.
                if (mobileDialog != null)
                    mobileDialog.dismiss();
                submitMobile();
                break;
            case R.id.confirm:
                // Reached via OtherCarrierBinder; submitting happens only when that dialog exists.
                if (otherCarrierDialog != null) {
                    otherCarrierDialog.dismiss();
                    submitMobile();
                }
                break;

            case R.id.go_back:
                navigator.goBack();
                // When source is 2 the navigator pops twice instead of once.
                if (source == 2) {
                    navigator.goBack();
                }
                break;

            case R.id.go_recommend:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                // String concatenation turns a null shareContent into the text "null".
                intent.putExtra("android.intent.extra.TEXT", "" + shareContent);
                startActivity(intent);
                break;
        }
    }

    /**
     * 提交充值
     */
    private void submitMobile() {
        // Buttons stay unclickable until onPrizeGranted or onStateChanged runs, which blocks a
        // second save while a request is pending.
        saveButton.setClickable(false);
        modifyToggle.setClickable(false);
        String message = submitter.context.getString(R.string.get_prize_and_waiting);
        // Stored on submitter so it can close the dialog when the response arrives; back can
        // cancel it.
        submitter.progressDialog = ProgressDialog.show(submitter.context, null, message);
        submitter.progressDialog.setCancelable(true);
        // Sends the user id, the prize's win id and token and the number, with submitter as both
        // the success and the error listener.
        submitter.api.requestLotteryPrize(AppPrefs.userId.get(), prize.getWinId(), prize.getToken(), mobile,
                submitter, submitter);
    }

    @Override
    public void onHide() {
        showMessage(getContext().getString(R.string.sharkandshark));
    }
}
