/*
 * Screen for editing the signed-in user's profile. initViews fills the nickname, mood, mobile,
 * gender and avatar fields from the app-wide UserInfo. Clicking save validates the inputs, copies
 * them into the package-visible fields and sends a signed modify-detail request with a
 * ProfileSaveCallback. That callback, not this class, writes those fields back into UserInfo on
 * success, so they must keep their values until the response arrives. Avatar picking runs through
 * the inherited photo-picker flow: launchGallery, launchCamera and launchEditor use request codes
 * 1001, 1002 and 10003, which onActivityResult matches.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.activities.MainActivity;
import com.unicom.android.game.utils.ThumbnailUtils;

public final class ProfileEditFragment extends PhotoPickerFragment {
    /**
     * Read from the app on every initViews and may be null; when it is null the form stays blank
     * and the save button does nothing.
     */
    UserInfo userInfo;
    /**
     * The values of the save in progress; ProfileSaveCallback copies these fields into userInfo
     * once the server reports success.
     */
    String nickname;
    String mood;
    String mobile;
    int gender;
    String avatarUrl;
    private String userId;
    private RadioGroup genderGroup;
    private String savingMessage;
    /**
     * Shown while a save request runs and cancelable by the user; either onErrorResponse or
     * ProfileSaveCallback dismisses it.
     */
    ProgressDialog saveProgressDialog;
    private Button editButton;
    private TextView nickInput;
    private TextView moodInput;
    private TextView mobileInput;

    private Button saveButton;
    public static ProfileEditFragment newInstance() {
        ProfileEditFragment fragment = new ProfileEditFragment();
        return fragment;
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.profile_edit_panel;
    }
     @Override
    public final void onErrorResponse(VolleyError error) {
        if ((saveProgressDialog != null) && (saveProgressDialog.isShowing())) {
            saveProgressDialog.dismiss();
        }
    }
	    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of -1 is Activity.RESULT_OK; each branch matches the request code of one
        // launch method.
        if ((requestCode == 1001) && (resultCode == -1))
          setAvatarFromUri(data.getData());
        if ((requestCode == 1002) && (resultCode == -1))
          setAvatarBitmap(data != null && data.getExtras() != null ? (Bitmap)data.getExtras().get("data") : null);
        // The editor's result carries the image location in the intent's action string rather than
        // in its data URI.
        if ((requestCode == 10003) && (resultCode == -1))
          applyEditedImage(Uri.parse(data.getAction()));
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }


    @Override
    public final void onPause() {
        // Stops listener notifications while paused; a save registers this fragment again before
        // it sends its request.
        removeListener(this);
        super.onPause();
    }

    @Override
    public final void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    protected final void launchCamera(Intent intent) {
        startActivityForResult(intent, 1002);
    }

    @Override
    protected final void launchGallery(Intent intent) {
        startActivityForResult(intent, 1001);
    }

    /**
     * Also called by refresh, so each refresh re-reads the current UserInfo and overwrites any
     * unsaved edits in the fields.
     */
    @Override
    protected final void initViews() {
        showContent();
        userInfo = UnicomApp.getInstance().getUserInfo();
        thumbnailView = contentView.findViewById(R.id.profile_thumbnail_view);
        thumbnail = ((ImageView)contentView.findViewById(R.id.profile_thumbnail));
        editButton = ((Button)contentView.findViewById(R.id.profile_edit));
        nickInput = ((EditText)contentView.findViewById(R.id.profile_nick));
        moodInput = ((EditText)contentView.findViewById(R.id.profile_mood));
        genderGroup = ((RadioGroup)contentView.findViewById(R.id.profile_gender));
        mobileInput = ((EditText)contentView.findViewById(R.id.profile_mobile));
        saveButton = ((Button)contentView.findViewById(R.id.profile_save));
        saveButton.setOnClickListener(this);
        updateTitle();
        if (userInfo != null)
        {
          mobileInput.setText(userInfo.mobile);
          // Gender 1 selects male; every other value, including an unset 0, selects female.
          if (userInfo.gender == 1)
            genderGroup.check(R.id.profile_male);
          else {
            genderGroup.check(R.id.profile_female);
          }
          moodInput.setText(userInfo.mood);

          nickInput.setText(userInfo.nickname);

          if (userInfo.avatarUrl != null) {
            ThumbnailUtils.loadIntoView(userInfo.avatarUrl, null, imageLoader, thumbnail, 0, 0, 10.0F, 10.0F);
          }

        }

        editButton.setOnClickListener(this);
        savingMessage = activity.getString(R.string.profile_saveing);
        ((MainActivity)activity).hidePlusMenu();
        ((MainActivity)activity).getSlidingMenu().setTouchMode(2);
    }

    /**
     * The "edit" extra and code 10003 make onActivityResult send the result to applyEditedImage.
     */
    @Override
    protected final void launchEditor(Intent intent) {
        intent.putExtra("edit", true);
        startActivityForResult(intent, 10003);
    }

    @Override
    protected final void loadData()
    {
    }

    @Override
    public final void onClick(View v) {
        // The superclass gets every click first; this switch reacts only to the save button.
        super.onClick(v);
        switch (v.getId())
        {
        case R.id.profile_save:
        	if(userInfo != null)
        	{
	        	boolean isValid = false;
	        	String nickStr = nickInput.getText().toString();
	        	// An empty nickname skips the character check and is accepted, so it is saved as
	        	// empty.
	        	if((nickStr == null) || (nickStr.equals(""))){
	        		isValid = true;
	        	}else{
	        		int englishCount = 0;
	        		int chineseCount = 0;
	        		boolean hasInvalidChar = false;
	        		// CJK ideographs count double, letters, digits and spaces single
	        		for (int i = 0; i < nickStr.length(); i++) {  
	        	          char c = nickStr.charAt(i); 
	        	          if (c >= 0x4e00 && c <= 0x9fa5) {  
	        	          	 chineseCount++;
	        	          }else if (c >= 'a' && c <= 'z') {
		        	          englishCount++;  
		 	              }else if (c >= 'A' && c <= 'Z') { 
		 	            	 	englishCount++;  
		 	              }else if (c >= '0' && c <= '9') {  
		 	            	 	englishCount++;  
		 	              }else if ( c == ' ') {  
		 	            	 	englishCount++;  
		 	              }else {
		 	            	 	isValid = false;
		 	            	 	hasInvalidChar = true;
		 	            	 	break;
		 	              }
	        	      }
	        		
	        		// The nickname passes when its weighted length is at most 20. For example, 8
	        		// ideographs and 4 letters give 8*2+4 = 20 and pass, while 11 ideographs give
	        		// 22 and fail.
	        		if(!hasInvalidChar && ( (chineseCount<<1)+ englishCount) <= 20){
	        			isValid = true;
	        		}
	        	}
	        	
	        	
	        	if(isValid){
	        		// Mood and mobile are checked only after the nickname passes; each failure
	        		// shows its own toast and returns without sending anything.
	        		if(!PhoneNumberValidator.isWithinMaxLength(moodInput.getText().toString()))
	        		{
	        			ToastUtils.showToast(R.string.mood_is_error);
	        			return;
	        		}
	            	if(!PhoneNumberValidator.isBlankOrValidPhone(mobileInput.getText().toString()))
	            	{
	        			ToastUtils.showToast(R.string.mobile_num_is_error);
	            		return;
	            	}
	            	
	            	// The nickname is trimmed only here, after validation, so leading and trailing
	            	// spaces still count toward the limit of 20.
	            	nickname = nickInput.getText().toString().trim();
	            	mood = moodInput.getText().toString();
	              	mobile = mobileInput.getText().toString();
	              	userId = AppPrefs.userId.get();
	              	avatarUrl = userInfo.avatarUrl;
	              	// Gender is sent as 1 unless the female button is checked, which gives 2; when
	              	// no button is selected it also stays 1.
	              	gender = 1;
	              	if (genderGroup.getCheckedRadioButtonId() == R.id.profile_female)
	              		gender = 2;
	              	saveProgressDialog = ProgressDialog.show(activity, null, savingMessage);
	              	saveProgressDialog.setCancelable(true);	              	
	              	// Removing before adding keeps this fragment registered only once, however
	              	// many times save is pressed.
	              	removeListener(this);
	              	addListener(this);
	              	// The success callback reads the fields assigned just above; this fragment is
	              	// passed as the error handler, which ends in onErrorResponse.
	              	apiClient.requestModifyDetail(apiClient.buildSignedUrl(userId, nickname, String.valueOf(gender), avatarUrl, mood, mobile), 
	                        new ProfileSaveCallback(this), this);
	        	}else{
	        		ToastUtils.showToast(R.string.nick_is_error);
	        	}
        	
        	}
           	break;
        }
    }

    @Override
    public final void refresh() {
        initViews();
    }

	/**
	 * Puts the profile title into the host's message area; initViews calls it, so it runs on every
	 * refresh.
	 */
	public final void updateTitle() {
		String title = activity.getResources().getString(R.string.tabbed_profile);
		host.showMessage(title);
		host.showState(0);
	}
    
}
