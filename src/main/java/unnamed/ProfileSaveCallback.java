/*
 * Handles the reply to a profile save. It first closes the fragment's progress dialog. Only when
 * the base status is SUCCESS does it copy the fragment's pending values into the shared UserInfo,
 * show a success toast, notify listeners and set AppFlags.profileChanged, which SearchTabFragment
 * checks to release its current tab. Any other status only shows the failure toast.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.unicom.game.remoting.protos.Base;
import com.unicom.game.remoting.protos.UserCenter$ModifyDetailResponse;

final class ProfileSaveCallback implements Listener {
    final ProfileEditFragment profileFragment;
    ProfileSaveCallback(ProfileEditFragment pf) {
        profileFragment = pf;
    }
    @Override
    public final void onResponse(Object result) {
    	UserCenter$ModifyDetailResponse res = (UserCenter$ModifyDetailResponse)result;
        if ((profileFragment.saveProgressDialog != null) && (profileFragment.saveProgressDialog.isShowing()))
        {
            profileFragment.saveProgressDialog.dismiss();
        }
        
        if (res.getBaseResponse().getStatusCode() == Base.StatusCode.SUCCESS)
        {
      	  profileFragment.userInfo.mood = profileFragment.mood;
      	  profileFragment.userInfo.nickname = profileFragment.nickname;
      	  profileFragment.userInfo.gender = profileFragment.gender;
      	  profileFragment.userInfo.avatarUrl = profileFragment.avatarUrl;
      	  profileFragment.userInfo.mobile = profileFragment.mobile;
          ToastUtils.showModifyProfileResult(true);
          profileFragment.notifyListeners();
          AppFlags.profileChanged = true;
        }else{
      	ToastUtils.showModifyProfileResult(false);
      }
    }
}
