/*
 * Screen where the logged-in user edits the profile: nickname, avatar, bound phone, password and
 * logout. initData reads the current account, wires each row to onClick and fills in the phone and
 * avatar views. Saving a nickname takes two steps: the account API changes it, then
 * NicknameChangeResultListener calls syncUserInfo, which posts the nickname and portrait URL to
 * the game server. Logout also goes through the account API; on success, logoutAndExit clears
 * stored login, membership and VPN state, broadcasts the logout and finishes.
 */
package com.unicom.android.tabme;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.base.BaseActivity;
import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.login.AvatarPhotoDialog;
import com.unicom.android.login.BindPhoneDialog;
import com.unicom.android.login.LoginDialog;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.widget.CircleImageView;
import com.unicom.android.widget.TopTitleBar;
import com.teltavik.account.UnipayAccountPlatform;
import com.teltavik.account.UserInfo;
import com.solnevex.android.tool.Tool;
import com.solnevex.android.tool.VPNTool;
import com.unicom.android.log.AlarmScheduler;

public class UserInforChangeActivity extends BaseActivity implements View.OnClickListener
{
  private TextView phoneText;
  private RelativeLayout phoneBundleLayout;
  private RelativeLayout pwdChangeLayout;
  /**
   * Package-visible so the nickname listeners can set or clear its text.
   */
  EditText nicknameInput;
  private RelativeLayout saveLayout;
  private RelativeLayout logoutLayout;
  private String newNickname;
  AvatarPhotoDialog avatarPicker;
  private String phoneNumber;
  private CircleImageView avatarImage;
  private UserInfo userInfo;
  /**
   * Shown while the account API changes the nickname; NicknameChangeResultListener hides it on
   * both outcomes.
   */
  PageStateContainer pageStateContainer;
  /**
   * Snapshot taken by syncUserInfo. The sync response listener saves its nickname and portrait
   * URL.
   */
  UserInfo currentUserInfo;
  /**
   * The sync listeners clear this helper's running flag when the reply or the error arrives.
   */
  RequestStarter requestHelper;

  private void hideKeyboard(EditText editText)
  {
    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService("input_method");
    // The keyboard is hidden only while the input method is active.
    if (inputMethodManager.isActive())
      inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  /**
   * Static bridge that lets the listener classes reach the private hideKeyboard.
   */
  static void hideKeyboardFor(UserInforChangeActivity activity, EditText editText)
  {
    activity.hideKeyboard(editText);
  }

  private void changeNickname(String nickname)
  {
    this.pageStateContainer.showLoading();
    UnipayAccountPlatform.getSilentAPI().changeNickname(nickname, new NicknameChangeResultListener(this));
  }
  private BindPhoneDialog bindDialog;

  // Shows the bound phone number, or the bind entry when the account is not a phone number
  final void refreshPhoneBinding() {
    String account = UnipayAccountPlatform.getSilentAPI().getCurrentUserAccount((String)PrefKeys.authClientId.get(), (String)PrefKeys.authClientKey.get());
    // For example, an account of "null", or a name that Tool.isPhoneNumber rejects, shows the bind
    // entry instead of a number.
    if ((account == null) || (account.equals("")) || (account.equals("null")) || (!Tool.isPhoneNumber(account))) {
      this.phoneBundleLayout.setVisibility(View.VISIBLE);
      this.phoneText.setVisibility(View.GONE);
    } else {
      // The text is the account string checked above, so a phone bound on this screen shows too.
      this.phoneNumber = account;
      this.phoneText.setText(new StringBuilder(String.valueOf(this.phoneNumber)).toString());
      this.phoneText.setVisibility(View.VISIBLE);
      this.phoneBundleLayout.setVisibility(View.GONE);
    }
  }
  private void showBindDialog() {
    // When the dialog finishes, UserInfoRefreshListener calls refreshPhoneBinding, so a new
    // binding appears on this screen.
    this.bindDialog = new BindPhoneDialog(this, new UserInfoRefreshListener(this));
    this.bindDialog.show();
  }

  private void showAvatarPicker() {
    // Kept in a field because onActivityResult forwards the picked-image result to it.
    this.avatarPicker = new AvatarPhotoDialog(this, new UserInfoAvatarRefreshListener(this));
    this.avatarPicker.show();
  }

  final void loadAvatar() {
    UserInfo info = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();
    // Reads the portrait URL fresh from the account API, so a just-uploaded avatar shows. The same
    // drawable is passed for both image-resource arguments.
    ApplicationTool.getInstance().getImageViewLoader().displayImage(this, info.getPortraitUrl(), this.avatarImage, R.drawable.photo_toubu, R.drawable.photo_toubu);
  }

  private void showConfirmDialog() {
    LoginDialog dialog = new LoginDialog(this, 1, new UserInfoRefreshUiListener(this));
    dialog.show();
  }

  private void saveNickname() {
    // Trimming means whitespace-only input, for example "  ", becomes empty and sends nothing.
    this.newNickname = this.nicknameInput.getText().toString().trim();
    if ((this.newNickname != null) && (this.newNickname.length() > 0))
      changeNickname(this.newNickname);
  }

  private void logout()
  {
    UnipayAccountPlatform.getSilentAPI().logout(new LogoutResultListener(this));
  }
  public void syncUserInfo() {
    this.requestHelper = new RequestStarter();
    // Re-read after the account change, so the request carries the updated nickname and portrait
    // URL.
    this.currentUserInfo = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();
    String nickname = this.currentUserInfo.getNickname();
    String portraitUrl = this.currentUserInfo.getPortraitUrl();
    NicknameUpdateResponseListener responseListener = new NicknameUpdateResponseListener(this);
    NicknameUpdateErrorListener errorListener = new NicknameUpdateErrorListener(this);
    // Posts one form field, jsondata, which holds a JSON object with nick_name and image_url.
    this.requestHelper.startRequestWithParams(this, "wogame/syncUser.do", false, false, new String[] { "jsondata" }, new String[] { RequestUtils.toJsonString(new String[] { "nick_name", "image_url" }, new String[] { nickname, portraitUrl }) }, RequestUtils.buildHeaders(this, null), responseListener, errorListener);
  }

  protected void logoutAndExit()
  {
    PrefKeys.loginState.set(Boolean.valueOf(false));
    PrefKeys.userId.set("");
    PrefKeys.phoneNum.set("");
    PrefKeys.vpnPhoneNum.set("");
    // Resetting the VIP manager makes the next login query membership again instead of reusing the
    // cached state.
    GameVipManager.getInstance().reset();
    PrefKeys.nickName.set("");
    PrefKeys.isMember.set(Boolean.valueOf(false));
    PrefKeys.portraitUrl.set("");
    PrefKeys.isVpnOpen.set(Boolean.valueOf(false));
    PrefKeys.isVpnOver.set(Boolean.valueOf(false));
    // The VPN is closed only when its status is 2; exitVPNSdk runs in every case.
    if (VPNTool.getInstance(this).getVpnStatus() == 2)
      VPNTool.getInstance(this).cloaseVpn();
    VPNTool.getInstance(this).exitVPNSdk();
    // MineCenterActionReceiver reloads the login state when it receives this action.
    sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK"));
    AlarmScheduler.cancelMsgAlarm(this);
    finish();
  }

  @Override
  protected int getLayout()
  {
    return R.layout.user_infor_change;
  }

  @Override
  protected View getLayoutView()
  {
    return null;
  }

  @Override
  protected void initData()
  {
    this.userInfo = UnipayAccountPlatform.getSilentAPI().getCurrentUserInfo();
    this.phoneNumber = ((String)PrefKeys.phoneNum.get());
    this.avatarImage = ((CircleImageView)findViewById(R.id.img_photo_toubu));
    this.avatarImage.setOnClickListener(this);
    this.nicknameInput = ((EditText)findViewById(R.id.et_nickname_input));
    this.nicknameInput.setText(this.userInfo.getNickname());
    this.logoutLayout = ((RelativeLayout)findViewById(R.id.rl_login_exit));
    this.logoutLayout.setOnClickListener(this);
    this.phoneBundleLayout = ((RelativeLayout)findViewById(R.id.rl_phone_bundle));
    this.phoneBundleLayout.setOnClickListener(this);
    this.saveLayout = ((RelativeLayout)findViewById(R.id.rl_save));
    this.saveLayout.setOnClickListener(this);
    this.phoneText = ((TextView)findViewById(R.id.tv_my_phone));
    this.pwdChangeLayout = ((RelativeLayout)findViewById(R.id.rl_pwd_change));
    this.pwdChangeLayout.setOnClickListener(this);
    this.pageStateContainer = ((PageStateContainer)findViewById(R.id.page_state_container));
    refreshPhoneBinding();
    loadAvatar();
  }

  @Override
  protected void initInternetData()
  {
  }

  @Override
  protected void initListener()
  {
  }

  @Override
  protected void initTitle()
  {
    this.mTopTitleBar.setTitle("修改个人资料");
    this.mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new UserInfoBackClickListener(this));
  }

  @Override
  protected void initTitleView()
  {
    this.mTopTitleBar = ((TopTitleBar)findViewById(R.id.title));
  }

  @Override
  protected void initView()
  {
  }

  @Override
  protected void initViewData()
  {
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Expects showAvatarPicker to have run first, since that is the only place avatarPicker is
    // assigned.
    this.avatarPicker.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected boolean onBackKeyDown() {
    // This lets the mine-center screen reload its login state, for example a changed nickname,
    // before this screen closes.
    sendBroadcast(new Intent("com.unicom.android.game.ACTION_BROADCAST_REFRESH_UI"));
    finish();
    return true;
  }

  @Override
  public void onClick(View view)
  {
    // Matches by identity against the five stored views; a click from any other view does nothing.
    if (view == this.logoutLayout)
      logout();
    else if (view == this.saveLayout)
      saveNickname();
    else if (view == this.avatarImage)
      showAvatarPicker();
    else if (view == this.pwdChangeLayout)
      showConfirmDialog();
    else if (view == this.phoneBundleLayout)
      showBindDialog();
  }
}
