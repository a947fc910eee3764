/*
 * Shows one gift package: its validity period, remaining share, description, exchange steps, first
 * qualification, and the linked game with a download button. initData takes the gift from the
 * intent. initInternetData then posts its coupon id, adding the user id when someone is logged in.
 * GiftResponseListener replaces gift with the server copy and calls refreshGiftViews.
 * initInternetData and onResume read gift.couponId and gift.game, so gift has to be set from the
 * intent first. Login and logout broadcasts trigger a reload, a flow-info receiver lives between
 * onResume and onStop, and download changes arrive through the DownloadListener4 callbacks.
 */
package com.unicom.android.detailsgift;

import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.actions.GiftButtonState;
import com.unicom.android.analytics.StatConstants;
import com.unicom.android.analytics.StatReporter;
import com.unicom.android.base.BaseActivity;
import com.unicom.android.download.DownloadItem;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadManager2;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;
import com.unicom.android.login.DialogLauncher;
import com.unicom.android.login.LoginState;
import com.unicom.android.model.Charge;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.network.RequestStarter;
import com.unicom.android.network.RequestUtils;
import com.unicom.android.push.PushDispatcher;
import com.unicom.android.widget.DownloadActionButton;
import com.unicom.android.widget.TopTitleBar;
import com.unicom.push.shell.model.UnipushInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailsGiftActivity extends BaseActivity implements DownloadListener4{

   
    @Override
    protected int getLayout() {
        return R.layout.details_gift_pack;
    }
    
    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initTitleView() {
        mTopTitleBar = (TopTitleBar) findViewById(R.id.title);
    }
    
    RequestStarter dataRequester;
    /**
     * The gift on screen. It starts as the one from the intent and is replaced by each parsed
     * server reply; it stays null if the intent carried no GiftInfo.
     */
    GiftInfo gift;
    /**
     * Set in initData to the same object as gift, so it follows changes to that object until a
     * server reply puts a new object in gift.
     */
    GiftInfo giftBackup;
    /**
     * Statistics path source from the intent. It is set to an empty string when the extra is
     * absent, so the equals checks against PATH_SOURCE_MEMBER need no null test.
     */
    String pathSource;
    /**
     * Path source split into parts by StatReporter; it is reused when opening the game's detail
     * page so that page extends the same path.
     */
    String[] sourceParams;
    ImageViewLoader imageLoader;
    
    PageStateContainer pageStateContainer;
    
    ProgressBar progressBar;
    
    TextView leftPercentText;
    TextView giftDescText;
    TextView exchangeStepsText;
    TextView deadlineText;
    TextView gameNameText;
    TextView downloadCountText;
    Button chargeButton;
    
    /**
     * 下载按键控件
     */
    DownloadActionButton downloadButton;
    /**
     * 游戏icon
     */
    ImageView gameIconView;
    
    View giftGameTitle;
    View giftDetailsTitle;
    View exchangeStepsTitle;
    View deadlineTitle;
    
    TextView gameTitleText;
    TextView giftDetailsTitleText;
    TextView exchangeStepsTitleText;
    TextView deadlineTitleText;
    
    TextView qualificationsText;
    
    
    View tempGameLayout;
    
    @Override
    protected void initView() {
        progressBar = (ProgressBar) findViewById(R.id.pb_gift_details);
        leftPercentText = (TextView) findViewById(R.id.tv_left_percent_gift_details);
        
        giftDescText = (TextView) findViewById(R.id.tv_gift_details);
        exchangeStepsText = (TextView) findViewById(R.id.tv_exchange_steps);
        deadlineText = (TextView) findViewById(R.id.tv_gift_deadline);
        
        gameNameText = (TextView) findViewById(R.id.game_name_gift_details);
        downloadCountText = (TextView) findViewById(R.id.game_download_counts_gift_detail);
        
        downloadButton = (DownloadActionButton) findViewById(R.id.download_action_button);
        chargeButton = (Button) findViewById(R.id.btn_charge_gift_details);
        
        gameIconView = (ImageView) findViewById(R.id.game_icon_thumbnail);
        
        giftGameTitle = findViewById(R.id.gift_game_title);
        // Each section heading is an included layout, so its text view is looked up inside that
        // view by the shared id tv_title rather than from the activity.
        gameTitleText = (TextView) giftGameTitle.findViewById(R.id.tv_title);
        
        giftDetailsTitle = findViewById(R.id.gift_details_title);
        giftDetailsTitleText = (TextView) giftDetailsTitle.findViewById(R.id.tv_title);
        
        exchangeStepsTitle = findViewById(R.id.exchange_steps_title);
        exchangeStepsTitleText = (TextView) exchangeStepsTitle.findViewById(R.id.tv_title);
        
        deadlineTitle = findViewById(R.id.gift_deadline);
        deadlineTitleText = (TextView) deadlineTitle.findViewById(R.id.tv_title);
        tempGameLayout = findViewById(R.id.rl_temp_game);
        
        qualificationsText = (TextView) findViewById(R.id.qualifications);
        
        pageStateContainer = (PageStateContainer) findViewById(R.id.page_state_container);
    }
    
    @Override
    protected void initTitle() {
        mTopTitleBar.setTitle(R.string.gift_details);
        mTopTitleBar.setLeftIcon(R.drawable.btn_back_res, new BackClickListener(this));
    }
    
    
    @Override
    protected void initViewData() {
        giftDetailsTitleText.setText("礼包详情");
        exchangeStepsTitleText.setText("兑换步骤");
        deadlineTitleText.setText("礼包有效期");
        
        // This receiver is registered here and unregistered in onDestroy, so it covers the
        // activity's whole life. Both listed actions, login and logout, trigger a reload of the
        // details.
        loginReceiver = new LoginStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_CALL_BACK");
        intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_LOGIN_OUT_CALL_BACK");
        registerReceiver(loginReceiver,intentFilter);
    }
    
    DialogLauncher purchaseManager;
    
    /**
     * True when the page was opened from a push. In that case back also opens the game's detail
     * tab, and the push click is reported once in initData.
     */
    private boolean isPush = false;
    @Override
    protected void initData() {
        dataRequester = new RequestStarter();
        imageLoader = new ImageViewLoader();
        
        // Only a GiftInfo extra is accepted. A missing extra or any other type leaves gift null.
        Serializable ser = getIntent().getSerializableExtra("INTENT_KEY_DATA");
        if (ser != null && ser instanceof GiftInfo) {
            gift = (GiftInfo) ser;
        }
        
        purchaseManager = new DialogLauncher();
        
        isPush = getIntent().getBooleanExtra("INTENT_KEY_IS_PUSH", false);
        
        String pathSrc = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        pathSource = getIntent().getStringExtra("INTENT_KEY_PATH_SOURCE");
        sourceParams = StatReporter.splitParts(pathSrc);
        
        // The detail view is reported only when both a gift and a non-empty path source came with
        // the intent.
        if(gift!=null && !TextUtils.isEmpty(pathSrc)){
                StatReporter.reportGiftDetails(gift.couponId,gift.title,sourceParams);
        }
        UnipushInfo puShInfo = (UnipushInfo) getIntent().getSerializableExtra("unipush");
        // Push clicks are reported only when the push flag is set and the push payload extra is
        // present.
        if(isPush && puShInfo != null){
            PushDispatcher.reportClick(this, puShInfo);
        }
        if(pathSource==null){
            pathSource="";
        }
       giftBackup =gift;
    }
    
    @Override
    protected void initListener() {
        chargeButton.setOnClickListener(new ChargeClickListener(this));
        tempGameLayout.setOnClickListener(new OpenGameClickListener(this));
    }
    
    @Override
    protected void initInternetData() {
        String uid = LoginState.getInstance().getUserId(this);
        String[] keys;
        String[] values;
        
        // Both branches send one field, jsondata, holding a JSON object. For coupon id 12 and user
        // "u1" it carries keys id=12 and user_id="u1"; with no user id it carries only id=12.
        if(!TextUtils.isEmpty(uid)){
            keys = new String[]{"jsondata"};
            values = new String[]{RequestUtils.toJsonString(new String[]{"id","user_id"},
                    new Object[]{gift.couponId,uid})};
        }else{
            keys = new String[]{"jsondata"};
            values = new String[]{RequestUtils.toJsonString(new String[]{"id"},
                    new Object[]{gift.couponId})};
        }
        // The listeners run after this call returns. Each one replaces the loading state shown
        // below with the content, empty or error state.
        dataRequester.startPostRequest(this, 
                "wogame/showGift.do", 
                false, 
                false, 
                keys,
                values, 
                new GiftResponseListener(this), 
                new GiftErrorListener(this));
        pageStateContainer.showLoading();
    }
    
    

    
    
    /**
     * Fills every section from gift. Its only caller is GiftResponseListener, and only after a
     * reply with result 0.
     */
    final void refreshGiftViews(){
        deadlineText.setText(gift.startTimeText()+"至"+gift.endTimeText());
        // The format string receives the percent with its sign: leftPercent 35 gives "35%". The
        // same number sets the progress bar.
        leftPercentText.setText(String.format(getResources().getString(R.string.left_count_format), String.valueOf(gift.leftPercent)+"%"));
        progressBar.setProgress(gift.leftPercent);
        giftDescText.setText(gift.description);
        gameTitleText.setText(gift.title);
        
        ArrayList<Charge> charges = gift.qualifications;
        // Only the first qualification is shown; with a null or empty list the text keeps its
        // previous value.
        if(charges!=null && charges.size()>0){
            Charge charge = charges.get(0);
            qualificationsText.setText(charge.format(this));
        }
        if(pathSource.equals(StatConstants.PATH_SOURCE_MEMBER)){
            GiftButtonState.updateGiftButton(this, gift, null, chargeButton);
        }else{
            GiftButtonState.updateGiftButton(this, gift, null, chargeButton);
        }
       
        StringBuilder sb = new StringBuilder();
        for(Charge charge:charges!=null?charges:new ArrayList<Charge>()){
            sb.append(charge.origNumber+charge.unit);
        }
        exchangeStepsText.setText(gift.usage);
        
        gameNameText.setText(gift.game.gameName);        
        downloadCountText.setText(gift.game.formatSize());
        
        imageLoader.displayImage(this, 
                gift.game.iconUrl, 
                gameIconView, 
                R.drawable.default_icon_96,
                R.drawable.default_icon_96);
        // Aligns the download button with the game's current download state, tagged with the
        // gift-details statistics source.
        downloadButton.syncDownloadState(gift.game, this, StatConstants.PATH_SOURCE_GIFT_DETAILS);
    }
    
    LoginStateReceiver loginReceiver;
    
    @Override
    protected boolean onBackKeyDown() {
        // When opened from a push and a game is known, back first opens that game's detail page on
        // tab 1, and then this page closes.
        if (isPush && gift.game != null) {
            ActivityLauncher.openDetailWithTab(this, gift.game, 1);
        }
        finish();
        return true;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }
    
    private FlowInfoReceiver flowReceiver;
    
    @Override
    protected void onResume() {
        super.onResume();
        // The flow receiver is created once and reused. Each onResume registers it and onStop
        // unregisters it.
        if(flowReceiver == null){
            flowReceiver = new FlowInfoReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.unicom.android.game.ACTION_BROADCAST_UPDATE_ME_FLOWINFOR");
        registerReceiver(flowReceiver, intentFilter);
        // Resyncs the download button each time the page returns, since downloads may have
        // progressed while another screen was showing.
        if (gift.game != null) {
            downloadButton.syncDownloadState(gift.game, this,
                    StatConstants.PATH_SOURCE_GIFT_DETAILS);
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(flowReceiver);
    }

    @Override
    public void onStatusChanged(int status) {
        if(downloadButton != null){
            // Looks up the game's download item by its parsed product id so the button gets that
            // item's info. When there is no item, the button receives null info with the same
            // status.
            DownloadItem item = DownloadManager2.getInstance().findById(gift.game.parseProductId());
            if(item != null){
                downloadButton.setDownloadState(status, item.getInfo(), gift.game.flowDownload);
            }else{
                downloadButton.setDownloadState(status, null, gift.game.flowDownload);
            }
            
        }
    }

    @Override
    public void onInfoChanged(DownloadProgress progress) {
        if(downloadButton != null){
            // Progress updates go straight to the button; the null check matches onStatusChanged.
            downloadButton.setDownloadProgress(progress);
        }
    }
    
}
