/*
 * Profile header that shows the current user's avatar, nickname, gender, level, experience, points
 * and mood, and lets the user open a profile editor or edit the mood in place. onFinishInflate
 * looks up the child views by id. bindData must come after it: it stores the navigator, loader,
 * service and list, fills the views from the app-wide user info, and attaches the click handlers.
 * onClick either shows ProfileEditFragment through the navigator, or toggles the mood field
 * between read-only and editable, sending the new text through the service when editing ends.
 * refresh finishes the list's pull-to-refresh and reloads the avatar.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.ApiClient;
import unnamed.AppPrefs;
import unnamed.ImageLoader;
import unnamed.MoodUpdateCallback;
import unnamed.MoodUpdateErrorCallback;
import unnamed.NavigationManager;
import unnamed.PhoneNumberValidator;
import unnamed.ProfileEditFragment;
import unnamed.ToastUtils;
import unnamed.UserInfo;

public class ProfileBaseView extends RelativeLayout implements View.OnClickListener {

    protected View thumbnailView;
    protected ImageView thumbnailImage;
    protected TextView nameText;
    private ImageView genderImage;
    protected TextView pointsText;
    private TextView levelText;
    private TextView experienceText;
    protected Button editButton;
    protected EditText moodText;
    protected TextView wobeanText;
    protected NavigationManager navigator;
    private ProgressBar levelProgress;
    private ApiClient profileService;
    protected ImageButton moodEditButton;
    private TextView dynamicLabel;
    /**
     * True while the mood field is editable; each click on the mood button flips it.
     */
    private boolean editing;

    public ProfileBaseView(Context context) {
        this(context, null);
    }

    public ProfileBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileBaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private PullToRefreshListView listView;
    private UserInfo userInfo;

    /**
     * Static accessors let code that holds a view reference read its user info or end the list
     * refresh.
     */
    public static UserInfo getUserInfo(ProfileBaseView view) {
        return view.userInfo;
    }

    public static void callRefreshListView(ProfileBaseView view) {
        view.refreshListView();
    }

    private void refreshListView() {
        // listView is null until bindData runs, or if bindData was given null.
        if (listView != null)
            listView.onRefreshComplete();
    }

    private boolean showDynamicLabel;

    public final void refresh() {
        refreshListView();
        // Reloads the avatar only after bindData has supplied a loader and user info. The nickname
        // and other fields are not updated here.
        if ((thumbnailImage != null) && (imageLoader != null) && (userInfo != null))
            ThumbnailUtils.loadIntoView(userInfo.avatarUrl, null, imageLoader, thumbnailImage, 0, 0, 15.0f, 15.0f);
    }

    private ImageLoader imageLoader;

    public final void bindData(NavigationManager navigator, ImageLoader imageLoader,
            ApiClient profileService, boolean showDynamicLabel,
            PullToRefreshListView listView) {
        this.listView = listView;
        this.imageLoader = imageLoader;
        this.profileService = profileService;
        this.navigator = navigator;
        // The user info is taken once, at call time. Later changes to it show up only after
        // bindData is called again.
        userInfo = UnicomApp.getInstance().getUserInfo();
        this.showDynamicLabel = showDynamicLabel;

        // The edit button is always wired. The mood button is wired only when a user id is stored
        // in preferences.
        editButton.setOnClickListener(this);

        if (userInfo != null) {
            moodText.setText(userInfo.mood);
            wobeanText.setVisibility(View.GONE);
            // Shown as "L" followed by the number, e.g. level 3 becomes "L3".
            levelText.setText("L" + userInfo.level);
            levelProgress.setProgress(userInfo.levelProgress);
            // getString already fills the placeholder with the value; the surrounding
            // String.format receives no arguments.
            String result = String.format(getContext().getString(R.string.experience,
                    userInfo.experience));
            experienceText.setText(result);
            String pointsResult = String.format(getContext().getString(R.string.points,
                    userInfo.points));
            pointsText.setText(pointsResult);
            UnicomApp.getInstance().setUpBadgeCount(userInfo.logLevel);

            // Only gender 2 shows the female icon; every other value, including 0, shows the male
            // icon.
            if (userInfo.gender == 2) {
                genderImage.setImageResource(R.drawable.female);
            } else {
                genderImage.setImageResource(R.drawable.male);
            }

            // Nickname and avatar are set only when an avatar URL exists. Otherwise the name text
            // keeps its inflated value.
            if (userInfo.avatarUrl != null) {
                nameText.setText(userInfo.nickname);
                ThumbnailUtils.loadIntoView(userInfo.avatarUrl, null, imageLoader, thumbnailImage, 0, 0, 15.0f, 15.0f);
            }

            if (this.showDynamicLabel) {
                dynamicLabel.setVisibility(View.VISIBLE);
            } else {
                dynamicLabel.setVisibility(View.GONE);
            }
        }
        // Without a stored user id the mood button gets no listener, so the mood cannot be edited.
        if (AppPrefs.userId.get() != null)
            moodEditButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String sessionKey;
        String userId;
        String mood;
        switch (v.getId()) {
            case R.id.profile_edit:
                ProfileEditFragment profileEditFragment = ProfileEditFragment.newInstance();
                navigator.showFragment(1, profileEditFragment, false);
                break;
            case R.id.profile_mood_edit:
                // When already editing, this click saves; otherwise it enters edit mode.
                if (this.editing) {
                    moodText.setEnabled(false);
                    moodEditButton.setImageResource(R.drawable.profile_edit);
                    // The text is sent only if isWithinMaxLength accepts it; otherwise a failure
                    // toast is shown. In both cases the field is disabled and the save icon
                    // reverts.
                    if (PhoneNumberValidator.isWithinMaxLength(moodText.getText().toString())) {
                        // Despite its name, sessionKey holds the mood text. It goes both into the
                        // request parameters and into the success callback.
                        sessionKey = moodText.getText().toString();
                        userId = AppPrefs.userId.get();
                        mood = profileService.buildUpdateMoodParams(userId, sessionKey);
                        profileService.updateMood(mood, new MoodUpdateCallback(this, sessionKey),
                                new MoodUpdateErrorCallback(this));
                    } else {
                        ToastUtils.showModifyMoodResult(false);
                    }
                } else {
                    moodText.setEnabled(true);
                    moodEditButton.setImageResource(R.drawable.profile_save);
                }
                // The toggle runs after both branches, so a rejected mood still ends edit mode.
                editing = !editing;
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Every id must exist in the inflated layout, because bindData and onClick dereference
        // these fields without null checks.
        thumbnailView = findViewById(R.id.profile_thumbnail_view);
        thumbnailImage = (ImageView) findViewById(R.id.profile_thumbnail);
        nameText = (TextView) findViewById(R.id.profile_name);
        wobeanText = (TextView) findViewById(R.id.profile_wobean);
        genderImage = (ImageView) findViewById(R.id.profile_gender);
        pointsText = (TextView) findViewById(R.id.points);
        editButton = (Button) findViewById(R.id.profile_edit);

        moodEditButton = (ImageButton) findViewById(R.id.profile_mood_edit);
        moodText = (EditText) findViewById(R.id.profile_mood);
        genderImage = (ImageView) findViewById(R.id.profile_gender);
        dynamicLabel = (TextView) findViewById(R.id.my_dynamic_label);

        levelText = (TextView) findViewById(R.id.profile_level);
        levelProgress = (ProgressBar) findViewById(R.id.progressbar_level);
        experienceText = (TextView) findViewById(R.id.experience);
    }
}
