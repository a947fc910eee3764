/*
 * Shows a user's profile page. loadUserInfo takes the UserItem passed in the intent and prefers
 * the cached copy from MessageCache; if there is none it uses the passed item and caches it, and
 * if neither exists it finishes the activity. initViews then fills in the avatar and the name and
 * hides the TA layout and the send button as needed. onCreate must stop before initViews when no
 * user was found, because initViews dereferences userInfo.
 */
package com.unicom.android.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.message.MessageCache;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.CircleImageView;

public class HomePageActivity extends Activity {

    private RelativeLayout taLayout;
    private CircleImageView avatarView;
    private TextView userNameView;
    TextView sendMsgView;

    UserItem userInfo;
    private ImageViewLoader imageLoader;

    private void loadUserInfo() {
        Intent intent = getIntent();
        UserItem userItem = (UserItem) intent.getSerializableExtra("INTENT_KEY_DATA");
        // The cached entry for the passed item wins over the extra itself; the extra is used only
        // when the cache returns null.
        userInfo = MessageCache.getInstance().getCachedMessage(this, userItem);

        if (userInfo == null) {
            if (userItem != null) {
                userInfo = userItem;
                MessageCache.getInstance().cacheMessage(this, userInfo, false);
            } else {
                // finish does not end this method, so userInfo stays null and onCreate has to
                // check for it.
                finish();
            }
        }

        imageLoader = ApplicationTool.getInstance().getImageViewLoader();
    }

    private void initViews() {
        avatarView = (CircleImageView) findViewById(R.id.user_avatar);
        userNameView = (TextView) findViewById(R.id.user_name);
        sendMsgView = (TextView) findViewById(R.id.send_msg);
        taLayout = (RelativeLayout)findViewById(R.id.rl_ta);
        // The user id "123" is special-cased: it gets the bundled launcher icon instead of a
        // remote image, and further down it has its controls hidden.
        if (userInfo.userId.equals("123")) {
            avatarView.setImageResource(R.drawable.ic_launcher);
        } else {
            // The same placeholder drawable is used both while the image loads and when it fails.
            imageLoader.displayImage(this, userInfo.userIcon, avatarView, R.drawable.photo_toubu, R.drawable.photo_toubu);
        }
        if (TextUtils.isEmpty(userInfo.userName)) {
            // An empty or null name is replaced in the UserItem object itself, so the default
            // label also appears in any later use of that object.
            userInfo.userName = "沃玩家";
        }
        userNameView.setText(userInfo.userName);
        // When the logged-in user is viewing their own profile, both the TA layout and the send
        // button are hidden.
        if ((boolean) PrefKeys.loginState.get() && userInfo.userId.equals(PrefKeys.userId.get())) {
            taLayout.setVisibility(View.GONE);
            sendMsgView.setVisibility(View.GONE);
        }
        if (userInfo.userId.equals("123")) {
            taLayout.setVisibility(View.GONE);
            sendMsgView.setVisibility(View.GONE);
        }
        //屏蔽  TA 字样
        taLayout.setVisibility(View.GONE);
        // The listener is attached even when the button is hidden; the button can only be tapped
        // on profiles where it stays visible.
        sendMsgView.setOnClickListener(new HomeExitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        loadUserInfo();
        // 没有用户数据时页面已关闭
        if (userInfo == null) {
            return;
        }
        initViews();
    }

}
