/*
 * Background service with two jobs. On create it inserts a fixed set of user rows into the local
 * database, and on each start command it fetches the user and system message lists, but only when
 * the user is logged in, pulling is switched on and a user id is stored. It owns the static
 * MessageManager that the message activities also create themselves when it is still null. Fetch
 * replies go to listener classes that are given this service.
 */
package com.unicom.android.message;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.cache.DatabaseHelper;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.log.Logger2;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.UrlBuilder;

public class MessageService extends Service {
    /**
     * Created lazily and reused by every fetch from this service.
     */
    RequestStarter userListRequest, sysListRequest;
    /**
     * Shared by the service and the chat, main and system activities. Whichever runs first creates
     * it, and nothing in this file resets it to null.
     */
    public static MessageManager instance = null;
    public static String pushId = "4725327911883929767";

    /** The sample icons' hosts are not called as written: the stand-in server's image path serves them. */
    private static String demoIcon(String url) {
        // Keeps only the path of the given URL, dropping its host and any query. It prefixes that
        // path with http, the host and port from UrlBuilder, and /img.
        return "http://" + UrlBuilder.getHost() + ":" + UrlBuilder.getPort() + "/img" + Uri.parse(url).getPath();
    }

    /**
     * Inserts one UserItem with id 123 through the DAO from DatabaseHelper. onCreate runs this
     * every time the service is created, so what happens when the row already exists depends on
     * that DAO.
     */
    private void insertDemoNotice() {

        {
            UserItem item = new UserItem();
            item.userId = "123";
            item.userName = "沃游戏官方通知";
            item.userIcon = demoIcon("http://i1.img.969g.com/news/imgx2013/09/27/199_171327_255a7_lit.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
    }

    /**
     * Inserts ten fixed UserItem rows the same way. Each row's icon URL is rewritten by demoIcon
     * before insertion.
     */
    private void insertDemoMessages() {
        {
            UserItem item = new UserItem();
            item.userId = "11111";
            item.userName = "玄冥a";
            item.userIcon = demoIcon("http://i1.img.969g.com/news/imgx2013/09/27/199_171327_255a7_lit.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "22222";
            item.userName = "全智贤a";
            item.userIcon = demoIcon("http://i6.hexunimg.cn/2015-05-06/175572057.jpg");

            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "33333";
            item.userName = "梅超风a";
            item.userIcon = demoIcon("http://img1.imgtn.bdimg.com/it/u=2417300042,225041789&fm=21&gp=0.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "44444";
            item.userName = "千颂伊a";
            item.userIcon = demoIcon("http://i6.hexunimg.cn/2015-05-06/175572057.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "55555";
            item.userName = "叶落山红一片a";
            item.userIcon = demoIcon("http://wb.lzbs.com.cn/res/1/20110107/60141294364771848.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }

        {
            UserItem item = new UserItem();
            item.userId = "211111";
            item.userName = "玄冥";
            item.userIcon = demoIcon("http://i1.img.969g.com/news/imgx2013/09/27/199_171327_255a7_lit.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "8320960350856756310";
            item.userName = "全智贤";
            item.userIcon = demoIcon("http://i6.hexunimg.cn/2015-05-06/175572057.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "233333";
            item.userName = "梅超风";
            item.userIcon = demoIcon("http://img1.imgtn.bdimg.com/it/u=2417300042,225041789&fm=21&gp=0.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "244444";
            item.userName = "千颂伊";
            item.userIcon = demoIcon("http://i6.hexunimg.cn/2015-05-06/175572057.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
        {
            UserItem item = new UserItem();
            item.userId = "255555";
            item.userName = "叶落山红一片";
            item.userIcon = demoIcon("http://wb.lzbs.com.cn/res/1/20110107/60141294364771848.jpg");
            DatabaseHelper.getInstance(this).getSdkThirdDao().insert(item);
        }
    }
    /**
     * Reuses one request object across start commands but makes new listeners each call. The post
     * has no parameters.
     */
    private void loadUserMessages() {
        UserMessageResponseListener listener = new UserMessageResponseListener(this);
        UserMessageErrorListener errorListener = new UserMessageErrorListener(this);
        if (userListRequest == null) {
            userListRequest = new RequestStarter();
        }
        userListRequest.startPostRequest(this, "wogame/smsUserList.do", false, false, null, null, listener, errorListener);
    }

    /**
     * Same pattern as loadUserMessages, aimed at the system-message list endpoint.
     */
    private void loadSysMessages() {
        SysMessageResponseListener listener = new SysMessageResponseListener(this);
        SysMessageErrorListener errorListener = new SysMessageErrorListener(this);
        if (sysListRequest == null) {
            sysListRequest = new RequestStarter();
        }
        sysListRequest.startPostRequest(this, "wogame/smsSysList.do", false, false, null, null, listener, errorListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it is used only through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        // Creates the shared manager unless an activity already did.
        if (instance == null) {
            instance = new MessageManager(this);
        }
        Logger2.info("MessageService", "onCreate");
        // Seeding runs on every creation, before any start command can trigger a fetch.
        insertDemoNotice();
        insertDemoMessages();
    }

    @Override
    public void onDestroy() {
        // Only shows a short toast.
        Toast.makeText(this,"service done",Toast.LENGTH_SHORT).show();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (instance == null) {
            this.instance = new MessageManager(this);
        }
        boolean isLogin = ((Boolean)PrefKeys.loginState.get()).booleanValue();
        Logger2.info("MessageService", "startgetmessage loginstate=" + isLogin + ",userId=" + (String)PrefKeys.userId.get() + ",UnicomPreferences.sms_pull_switch.get()=" + PrefKeys.smsPullSwitch.get());
        boolean pullSwitch = ((Boolean)PrefKeys.smsPullSwitch.get()).booleanValue();
        // All three conditions must hold. An empty or null stored user id skips both fetches even
        // when logged in.
        if ((isLogin) && (pullSwitch) && (!TextUtils.isEmpty((String)PrefKeys.userId.get())))
        {
            Logger2.info("MessageService", "startgetmessage ");
            loadUserMessages();
            loadSysMessages();
        }
        // 1 is the value of Service.START_STICKY, so the system may recreate the service and call
        // this again. The intent argument is not read here.
        return 1;
    }
}
