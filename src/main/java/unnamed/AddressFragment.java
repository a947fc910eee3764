/*
 * Collects a name, mobile, postcode and address for a won prize and confirms them in a dialog. It
 * then submits them through PrizeRedeemer and swaps the form for a result view. initViews prefills
 * the form from AppPrefs and locks it when values are saved there; onClick validates input, then
 * opens the dialog built by AddressDialogBinder, which reads the package-private fields. The
 * fragment passes itself to PrizeRedeemer as the PrizeListener, so onPrizeGranted and
 * onStateChanged finish the flow. Create it through newInstance so prize is set before
 * positive_button reads it.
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

/**
 * One onClick serves the fragment's own buttons and the confirm dialog's positive button,
 * dispatched by view id.
 */
public final class AddressFragment extends BaseFragment implements PrizeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private EditText nameInput;
    private EditText mobileInput;
    private EditText postcodeInput;
    private EditText detailInput;
    private ToggleButton modifyToggle;
    private Button saveButton;
    private View addressView;
    private View resultView;
    private TextView resultTitle;
    private TextView resultContent;
    private Button backButton;
    private Button recommendButton;
    private ContentDialogFragment addressDialog;
    private PrizeBase prize;
    private PrizeRedeemer submitter;
    /**
     * Kept on the fragment rather than the view, so a later initViews call reopens the result view
     * instead of the form.
     */
    private boolean resultShown = false;


    /**
     * Package-private so AddressDialogBinder can read them; they are overwritten on every save
     * click, even when validation then rejects the input.
     */
    String name;
    String mobile;
    String postcode;
    String detailAddress;
    /**
     * When 2, go_back pops the navigator twice instead of once.
     */
    private int source;
    private String shareContent;

    private void showToast(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    private static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static AddressFragment newInstance(final PrizeBase prize, int source) {
        AddressFragment fragment = new AddressFragment();
        fragment.prize = prize;
        fragment.source = source;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fill_address;
    }

    /**
     * Only non-empty values overwrite AppPrefs, so an empty postcode leaves any previously stored
     * postcode in place.
     */
    @Override
    public void onPrizeGranted(PrizeInfo info) {
        if (isNotEmpty(name))
            AppPrefs.receiverName.set(name);
        if (isNotEmpty(mobile))
            AppPrefs.receiverMobile.set(mobile);
        if (isNotEmpty(postcode))
            AppPrefs.receiverPostcode.set(postcode);
        if (isNotEmpty(detailAddress))
            AppPrefs.receiverAddress.set(detailAddress);

        PrizeBase.PrizeType type = info.getType();
        String title = null;
        // The title is the resource template formatted with the mobile number and rendered as
        // HTML, so the template may carry markup.
        title = String.format(this.getString(R.string.address_result_title), mobile);
        resultTitle.setText(Html.fromHtml(title));


        // Falls back to a fixed resource text when the server sends no notice.
        if (isNotEmpty(info.getNotice())) {
            resultContent.setText(info.getNotice());
        } else {
            resultContent.setText(R.string.address_result_content);
        }
        resultShown = true;
        addressView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        // Re-enables the toggle and save button after a grant, matching what onStateChanged does
        // on other outcomes.
        modifyToggle.setClickable(true);
        saveButton.setClickable(true);

        // shareContent may be null; onResume republishes it only when it is non-null.
        shareContent = info.getShareContent();
        UnicomApp.getInstance().setShareContent(true, shareContent);
    }

    /**
     * The success flag is ignored: the state text, or the server_error string when it is empty, is
     * toasted in every case.
     */
    @Override
    public void onStateChanged(String stateInfo, boolean success) {
        String info = TextUtils.isEmpty(stateInfo)
                ? getString(R.string.server_error) : stateInfo;
        Toast.makeText(activity, info, Toast.LENGTH_SHORT).show();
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

    /**
     * Unregisters this fragment before pausing.
     */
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

        nameInput = (EditText) contentView.findViewById(R.id.name);
        mobileInput = (EditText) contentView.findViewById(R.id.mobile);
        postcodeInput = (EditText) contentView.findViewById(R.id.postcode);
        detailInput = (EditText) contentView.findViewById(R.id.detail_address);
        modifyToggle = (ToggleButton) contentView.findViewById(R.id.modify);
        saveButton = (Button) contentView.findViewById(R.id.save);
        addressView = contentView.findViewById(R.id.address_view);
        resultView = contentView.findViewById(R.id.result_view);
        resultTitle = (TextView) contentView.findViewById(R.id.result_title);
        resultContent = (TextView) contentView.findViewById(R.id.result_content);
        backButton = (Button) contentView.findViewById(R.id.go_back);
        recommendButton = (Button) contentView.findViewById(R.id.go_recommend);

        modifyToggle.setOnCheckedChangeListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        recommendButton.setOnClickListener(this);

        // A new PrizeRedeemer is built on each initViews call, bound to the current activity and
        // this fragment as listener.
        submitter = new PrizeRedeemer(activity, apiClient, this);


        String name = AppPrefs.receiverName.get();
        String mobile = AppPrefs.receiverMobile.get();
        String postcode = AppPrefs.receiverPostcode.get();
        String address = AppPrefs.receiverAddress.get();

        // Postcode is not required for prefill, just as save does not validate it; a stored set
        // missing name, mobile or address leaves the form empty and editable.
        if (isNotEmpty(name) && isNotEmpty(mobile) && isNotEmpty(address)) {
            nameInput.setText(name);
            mobileInput.setText(mobile);
            postcodeInput.setText(postcode);
            detailInput.setText(address);

            nameInput.setEnabled(false);
            mobileInput.setEnabled(false);
            postcodeInput.setEnabled(false);
            detailInput.setEnabled(false);

            // The toggle listener is already attached, so these setChecked calls can fire
            // onCheckedChanged; the inputs are disabled explicitly above in case the unchecked
            // state causes no change event.
            modifyToggle.setChecked(false);
            modifyToggle.setVisibility(View.VISIBLE);
            modifyToggle.setVisibility(View.VISIBLE);
        } else {
            // With no saved data the toggle is checked and hidden, and if this changes its state,
            // onCheckedChanged enables all inputs and focuses the name field.
            modifyToggle.setChecked(true);
            modifyToggle.setVisibility(View.GONE);
        }


        if (resultShown) {
            addressView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
        } else {
            addressView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
        }


        // The cast requires the host activity to be MainActivity.
        onHide();
        MainActivity main = (MainActivity) activity;
        main.hidePlusMenu();
        main.getSlidingMenu().setTouchMode(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resultShown && shareContent != null) {
            UnicomApp.getInstance().setShareContent(true, shareContent);
        }
    }

    /**
     * Clears the app-wide share content so screens shown after this one do not share this prize's
     * text.
     */
    @Override
    public void onStop() {
        super.onStop();
        UnicomApp.getInstance().setShareContent(false, null);
    }

    /**
     * Checked means editable; the toggle switches all four inputs together.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        nameInput.setEnabled(isChecked);
        mobileInput.setEnabled(isChecked);
        postcodeInput.setEnabled(isChecked);
        detailInput.setEnabled(isChecked);
        if (isChecked)
            nameInput.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // getText().toString() does not return null here, so the null checks below reduce
                // to empty checks; postcode is accepted even when empty.
                name = nameInput.getText().toString();
                mobile = mobileInput.getText().toString();
                postcode = postcodeInput.getText().toString();
                detailAddress = detailInput.getText().toString();
                if (name == null || name.equals("")) {
                    showToast(R.string.name_is_empty);
                    return;
                }

                if (!PhoneNumberValidator.isValidPhone(mobile)) {
                    showToast(R.string.mobile_num_is_error);
                    return;
                }
                if (detailAddress == null || detailAddress.equals("")) {
                    showToast(R.string.address_is_empty);
                    return;
                }

                // The dialog reads the fields just assigned above, so they must be set before it
                // is shown.
                addressDialog = ContentDialogFragment.newInstance(R.layout.confirm_address_dialog);
                addressDialog.setViewBinder(new AddressDialogBinder(this));
                addressDialog.show(getFragmentManager(), "address_comfirm_dialog");
                break;
            // Only reachable through the button wired by AddressDialogBinder, so addressDialog has
            // been created by the save case.
            case R.id.positive_button:
                addressDialog.dismiss();
                AddressInfo addressInfo = new AddressInfo(name, mobile, postcode, detailAddress);
                String message = submitter.context.getString(R.string.get_prize_and_waiting);
                // The progress dialog is stored on submitter, which can then close it when the
                // response arrives; it is cancelable so the user can dismiss it with back.
                submitter.progressDialog = ProgressDialog.show(submitter.context, null, message);
                submitter.progressDialog.setCancelable(true);
                // Sends the user id, the prize's win id and token and the address, passing
                // submitter as both the success and the error listener.
                submitter.api.requestDrawLottery(AppPrefs.userId.get(), prize.getWinId(), prize.getToken(), addressInfo,
                        submitter, submitter);
                break;

            case R.id.go_back:
                navigator.goBack();
                if (source == 2) {
                    navigator.goBack();
                }
                break;

            // String concatenation turns a null shareContent into the text "null" in the share
            // intent.
            case R.id.go_recommend:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", "" + shareContent);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onHide() {
        showMessage(getContext().getString(R.string.sharkandshark));
    }
}
