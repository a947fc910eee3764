// Stand-in for the account SDK's UserInfo (com.teltavik.account): the signed-in user as the
// plain sign-in stand-in (AccountSilentAPI) holds it. Fields are "" when nobody is signed in.
package com.teltavik.account;

public class UserInfo {
    String userId = "";
    String nickname = "";
    String portraitUrl = "";
    String accessToken = "";
    String imsi = "";
    int point;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getImsi() {
        return imsi;
    }

    public int getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return "UserInfo[" + userId + "," + nickname + "]";
    }
}
