/*
 * Loads a user's account info page by page. Each response carries the user detail and a page of
 * event flows, which the base treats as items. On success the detail is copied into the app-wide
 * UserInfo. Page 1 replaces eventFlows and the base items, and later pages append. The page
 * counter, reset by refresh and bindApi, tells parseResult which page arrived.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.ServerError;
import com.unicom.android.game.UnicomApp;
import com.unicom.game.remoting.protos.Base;
import com.unicom.game.remoting.protos.Community$EventFlow;
import com.unicom.game.remoting.protos.UserCenter$AccountInfoResponse;
import com.unicom.game.remoting.protos.UserCenter$Sex;
import com.unicom.game.remoting.protos.UserCenter$UserDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * User detail plus event-flow pages. Page tokens use AppPrefs.userId.get(); the userId argument
 * is only stored.
 */
public final class UserDetailLoader extends PagedDataLoader<UserCenter$AccountInfoResponse, Community$EventFlow> {

    private int userId;
    private int page;
    public UserCenter$UserDetail userDetail;
    public List<Community$EventFlow> eventFlows;

    private ApiClient api;

    public UserDetailLoader(ApiClient api, int userId) {
        super(api.buildFavoriteUrl(AppPrefs.userId.get(), 1), true);
        this.api = api;
        this.userId = userId;
        this.page = 1;
        this.eventFlows = new ArrayList<Community$EventFlow>();
    }

    @Override
    protected Request<?> createRequest(String token) {
        return api.requestAccountInfo(token, this, this);
    }

    @Override
    protected String nextPageKey() {
        page++;
        return this.api.buildFavoriteUrl(AppPrefs.userId.get(), page);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<Community$EventFlow> parseResult(UserCenter$AccountInfoResponse result) {
        // page is still the page just received, because onResponse calls parseResult before
        // nextPageKey.
        if (result.hasUserDynamic() && result.getUserDynamic().getEventFlowCount() > 0 && page > 1) {
            this.eventFlows.addAll(result.getUserDynamic().getEventFlowList());
        }

        // Clearing the base items here, before the base counts them, lets a page-1 response
        // replace the list instead of appending to it.
        if (page == 1) {
            this.items.clear();
            this.eventFlows.clear();
            this.eventFlows.addAll(result.getUserDynamic().getEventFlowList());
        }

        // Any other status sets error directly, after onResponse has cleared it, so no callbacks
        // hear of it. The page's events are still returned and added, but later page requests stay
        // blocked until refresh, retry or reloadIfEmpty.
        if (result.getBaseResponse().getStatusCode() == Base.StatusCode.SUCCESS){
            this.userDetail = result.getUserDynamic().getUserDetail();

            UserInfo info = UnicomApp.getInstance().getUserInfo();
            if(info==null){
                info = new UserInfo();
                UnicomApp.getInstance().setUserInfo(info);
            }
            info.level = this.userDetail.getLevel();
            info.mood = this.userDetail.getMood();
            UserCenter$Sex sex = this.userDetail.getSex();
            info.mobile = this.userDetail.getPhone();
            info.woLevel = this.userDetail.getWoLevel()+"";
            info.score = (int) this.userDetail.getScore();
            //等级升级进度
            info.upgradePercent = (int) this.userDetail.getUpgradePercent();
            //可用经验值
            info.empiric = (int) this.userDetail.getEmpiric();
            //幸运转盘的转次数
            info.lotteryChance = (int) this.userDetail.getLotteryChance();
            // FEMALE is stored as gender 2, and every other value as 1.
            if(sex==UserCenter$Sex.FEMALE){
                info.gender = 2 ;
            }else{
                info.gender = 1 ;
            }
            if(this.userDetail.getUserInfo()!=null){
                info.avatarUrl = this.userDetail.getUserInfo().getProfilePictureUrl();
                info.nickname = NickNameFormatter.format(this.userDetail.getUserInfo().getNickName());
            }
        }else{
            //请求失败，返回错误提示信息
            this.error = new ServerError();
            String errMsg = result.getBaseResponse().getErrorMsg();
        }

        return result.getUserDynamic().getEventFlowList();
    }

    @Override
    public void refresh() {
        // Page goes back to 1 so the next response replaces both lists.
        this.page = 1;
        super.refresh();
    }

    /**
     * Rebuilds the token list from a page-1 key for the current AppPrefs.userId, built with
     * apiClient; the stored api still builds later pages. It sends no request itself.
     */
    public void bindApi(ApiClient apiClient){
        this.pageInfos.clear();
        this.page = 1;
        this.pageInfos.add(new PageToken(0, apiClient.buildFavoriteUrl(AppPrefs.userId.get(), 1)));
    }

    @Override
    public boolean hasData() {
        // Only a received user detail counts, so this stays false until the first SUCCESS
        // response.
        return userDetail != null;
    }


}
