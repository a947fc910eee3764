// Stand-in for the account SDK's silent API (com.teltavik.account.AccountSilentAPI): a plain local
// sign-in stand-in, not the operator's account service. Accounts (phone or SIM, password,
// nickname, portrait URL) live in the app's SharedPreferences, portrait pictures go to the image
// host of the stand-in server (stubs/com/unicom/stub/server); an SMS code is made on request and
// "delivered" as a toast and a log line; the signed-in session lasts for the process, the last
// account is kept for loginLastAccount. Every call answers through its listener on the main thread.
package com.teltavik.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSilentAPI {
    static final String TAG = "AccountStandIn";
    static final String NOT_REGISTERED = "该手机号码尚未被注册";
    static final String REGISTERED = "该手机号码已被注册";

    public interface OnAccountLoginResultListener { void onResult(int code, String message); }
    public interface OnAccountRegisterResultListener { void onResult(int code, String message); }
    public interface OnAutoRegisterResultListener { void onResult(int code, String message); }
    public interface OnChangePasswdResultListener { void onResult(int code, String message); }
    public interface OnGetSMSCodeResultListener { void onResult(int code, String message); }
    public interface OnImsiLoginResultListener { void onResult(int code, String message); }
    public interface OnResetPasswdResultListener { void onResult(int code, String message); }
    public interface OnSMSCodeLoginResultListener { void onResult(int code, String message); }
    public interface OnLoginLastAccountResultListener { void onResult(int code, String message); }
    public interface OnLogoutResultListener { void onResult(int code, String message); }
    public interface OnChangeNicknameResultListener { void onResult(int code, String message, String nickname); }
    public interface OnUploadPortraitResultListener { void onResult(int code, String message, String portraitUrl); }
    public interface OnBoundPhoneResultListener {
        void onResult(int code, String message, int state);
        void onStateChanged(int state);
    }
    public interface OnGetUsefulVouchersListener { void onRequestReuslt(Object result); }
    public interface OnGetUselessVouchersListener { void onRequestReuslt(Object result); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private Context context;
    private String current;        // key of the signed-in account, null when signed out
    private String accessToken = "";

    AccountSilentAPI() {
    }

    void attach(Context context) {
        this.context = context;
    }

    void clearSession() {
        current = null;
        accessToken = "";
    }

    public UserInfo getCurrentUserInfo() {
        UserInfo info = new UserInfo();
        JSONObject account = current == null ? null : load(current);
        if (account != null) {
            info.userId = account.optString("userId");
            info.nickname = account.optString("nickname");
            info.portraitUrl = account.optString("portrait");
            info.imsi = account.optString("imsi");
            info.point = account.optInt("point");
            info.accessToken = accessToken;
        }
        return info;
    }

    /** The phone number of the signed-in account; "" when signed out or no phone is bound. */
    public String getCurrentUserAccount(String clientId, String clientKey) {
        JSONObject account = current == null ? null : load(current);
        return account == null ? "" : account.optString("phone");
    }

    public void accountLogin(String phone, String passwd, OnAccountLoginResultListener l) {
        JSONObject account = load(phone);
        if (account == null) {
            answer(l, 1, NOT_REGISTERED);
        } else if (!account.optString("passwd").equals(passwd)) {
            answer(l, 2, "密码错误");
        } else {
            signIn(phone);
            answer(l, 0, "登录成功");
        }
    }

    public void loginLastAccount(OnLoginLastAccountResultListener l) {
        String last = prefs() == null ? null : prefs().getString("last", null);
        if (last == null || load(last) == null) {
            answer(l, 1, "没有上次登录的账号");
        } else {
            signIn(last);
            answer(l, 0, "登录成功");
        }
    }

    /** One-key login: signs in the account that was registered from this SIM. */
    public void imsiLogin(OnImsiLoginResultListener l) {
        String imsi = imsi();
        if (imsi.length() == 0) {
            answer(l, 1, "无法读取SIM卡信息");
        } else if (prefs().getString("imsi." + imsi, null) == null) {
            answer(l, 2, "本机号码尚未注册");
        } else {
            signIn(prefs().getString("imsi." + imsi, null));
            answer(l, 0, "登录成功");
        }
    }

    /** Registers an account for this SIM (no phone number until boundPhone) and signs it in. */
    public void autoRegister(OnAutoRegisterResultListener l) {
        String imsi = imsi();
        if (imsi.length() == 0) {
            answer(l, 1, "无法读取SIM卡信息");
            return;
        }
        String key = prefs().getString("imsi." + imsi, null);
        if (key == null) {
            key = "sim:" + imsi;
            save(key, newAccount("", "", imsi));
            prefs().edit().putString("imsi." + imsi, key).apply();
        }
        signIn(key);
        answer(l, 0, "注册成功");
    }

    public void getSMSCodeForLogin(String phone, OnGetSMSCodeResultListener l) {
        sendCode("login", phone, true, l);
    }

    public void getSMSCodeForResetPasswd(String phone, OnGetSMSCodeResultListener l) {
        sendCode("reset", phone, true, l);
    }

    public void getSMSCodeForRegister(String phone, OnGetSMSCodeResultListener l) {
        sendCode("register", phone, false, l);
    }

    public void getSMSCodeForBoundPhone(String phone, OnGetSMSCodeResultListener l) {
        sendCode("bound", phone, false, l);
    }

    public void smsCodeLogin(String phone, String code, OnSMSCodeLoginResultListener l) {
        if (load(phone) == null) {
            answer(l, 1, NOT_REGISTERED);
        } else if (!takeCode("login", phone, code)) {
            answer(l, 3, "验证码错误");
        } else {
            signIn(phone);
            answer(l, 0, "登录成功");
        }
    }

    public void accountRegister(String phone, String passwd, String code, OnAccountRegisterResultListener l) {
        if (load(phone) != null) {
            answer(l, 1, REGISTERED);
        } else if (!takeCode("register", phone, code)) {
            answer(l, 3, "验证码错误");
        } else {
            save(phone, newAccount(phone, passwd, ""));
            signIn(phone);
            answer(l, 0, "注册成功");
        }
    }

    public void resetPasswd(String phone, String passwd, String code, OnResetPasswdResultListener l) {
        JSONObject account = load(phone);
        if (account == null) {
            answer(l, 1, NOT_REGISTERED);
        } else if (!takeCode("reset", phone, code)) {
            answer(l, 3, "验证码错误");
        } else {
            put(account, "passwd", passwd);
            save(phone, account);
            answer(l, 0, "密码重置成功");
        }
    }

    public void changePasswd(String oldPasswd, String newPasswd, OnChangePasswdResultListener l) {
        JSONObject account = current == null ? null : load(current);
        if (account == null) {
            answer(l, 4, "请先登录");
        } else if (!account.optString("passwd").equals(oldPasswd)) {
            answer(l, 2, "原密码错误");
        } else {
            put(account, "passwd", newPasswd);
            save(current, account);
            answer(l, 0, "密码修改成功");
        }
    }

    public void changeNickname(final String nickname, final OnChangeNicknameResultListener l) {
        final JSONObject account = current == null ? null : load(current);
        if (account != null && !TextUtils.isEmpty(nickname)) {
            put(account, "nickname", nickname);
            save(current, account);
        }
        handler.post(new Runnable() {
            public void run() {
                if (account == null) {
                    l.onResult(4, "请先登录", null);
                } else if (TextUtils.isEmpty(nickname)) {
                    l.onResult(5, "昵称不能为空", null);
                } else {
                    l.onResult(0, "修改成功", nickname);
                }
            }
        });
    }

    /**
     * Uploads the picture to the account server, which serves it: the image host of the stand-in
     * server that the app's settings name (auth_base_url in assets/unicom.properties). The portrait
     * URL is where it is served.
     */
    public void uploadPortrait(final byte[] data, final OnUploadPortraitResultListener l) {
        final String key = current;
        final JSONObject account = key == null ? null : load(key);
        new Thread("portrait-upload") {
            public void run() {
                String url = null;
                try {
                    if (account != null) {
                        Properties settings = new Properties();
                        settings.load(context.getAssets().open("unicom.properties"));
                        HttpURLConnection c = (HttpURLConnection) new URL(settings.getProperty("auth_base_url") + "/img/portrait_"
                                + account.optString("userId") + "_" + System.currentTimeMillis() + ".jpg").openConnection();
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "text/plain");
                        c.getOutputStream().write(Base64.encode(data, Base64.NO_WRAP));
                        Scanner reply = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
                        url = new JSONObject(reply.next()).getJSONObject("data").getString("url");
                    }
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "portrait not uploaded", e);
                }
                final String portraitUrl = url;
                handler.post(new Runnable() {
                    public void run() {
                        if (portraitUrl == null) {
                            l.onResult(4, "上传失败", null);
                        } else {
                            JSONObject saved = load(key);
                            put(saved, "portrait", portraitUrl);
                            save(key, saved);
                            l.onResult(0, "上传成功", portraitUrl);
                        }
                    }
                });
            }
        }.start();
    }

    /** Gives the signed-in (SIM) account a phone number and password. */
    public void boundPhone(String phone, String code, String passwd, final OnBoundPhoneResultListener l) {
        final JSONObject account = current == null ? null : load(current);
        final String message;
        if (account == null) {
            message = "请先登录";
        } else if (load(phone) != null) {
            message = REGISTERED;
        } else if (!takeCode("bound", phone, code)) {
            message = "验证码错误";
        } else {
            put(account, "phone", phone);
            put(account, "passwd", passwd);
            prefs().edit().remove("acct." + current).apply();
            if (account.optString("imsi").length() > 0) {
                prefs().edit().putString("imsi." + account.optString("imsi"), phone).apply();
            }
            save(phone, account);
            signIn(phone);
            message = "绑定成功";
        }
        handler.post(new Runnable() {
            public void run() {
                l.onResult("绑定成功".equals(message) ? 0 : 1, message, 0);
            }
        });
    }

    public void logout(OnLogoutResultListener l) {
        if (current == null) {
            answer(l, 4, "尚未登录");
        } else {
            clearSession();
            answer(l, 0, "已退出登录");
        }
    }

    /**
     * A page of the signed-in user's vouchers, asked of the points API of the stand-in server
     * (auth_base_url), which keeps each user's vouchers.
     */
    public void getUsefulVouchers(final int pageSize, final int page, final OnGetUsefulVouchersListener l) {
        final String key = current;
        new Thread("vouchers") {
            public void run() {
                final Object result = UsefulVouchers.parseUsefulVouchers(voucherPage(key, "useful_wo_voucher",
                        UsefulVouchers.setUsefulVoucherParms(pageSize, page)));
                handler.post(new Runnable() {
                    public void run() {
                        l.onRequestReuslt(result);
                    }
                });
            }
        }.start();
    }

    public void getUselessVouchers(final int pageSize, final int page, final OnGetUselessVouchersListener l) {
        final String key = current;
        new Thread("vouchers") {
            public void run() {
                final Object result = UselessVouchers.parseUselessVouchers(voucherPage(key, "useless_wo_voucher",
                        UselessVouchers.setUselessVoucherParms(pageSize, page)));
                handler.post(new Runnable() {
                    public void run() {
                        l.onRequestReuslt(result);
                    }
                });
            }
        }.start();
    }

    /** The reply to {name: {user_id, paging_param}}, or an error reply when the server can't be reached. */
    private InputStream voucherPage(String key, String name, String request) {
        JSONObject account = key == null ? null : load(key);
        try {
            JSONObject body = new JSONObject(request);
            body.getJSONObject(name).put("user_id", account == null ? "" : account.optString("userId"));
            Properties settings = new Properties();
            settings.load(context.getAssets().open("unicom.properties"));
            HttpURLConnection c = (HttpURLConnection) new URL(settings.getProperty("auth_base_url") + "/pnt-api/pnt_api/qry/"
                    + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            return c.getInputStream();
        } catch (IOException | JSONException e) {
            Log.w(TAG, "vouchers not fetched", e);
            return new ByteArrayInputStream(("{\"" + name + "\":{\"err_cd\":\"9999\"}}").getBytes());
        }
    }

    private void sendCode(String purpose, String phone, boolean mustExist, OnGetSMSCodeResultListener l) {
        boolean exists = load(phone) != null;
        if (mustExist && !exists) {
            answer(l, 1, NOT_REGISTERED);
            return;
        }
        if (!mustExist && exists) {
            answer(l, 1, REGISTERED);
            return;
        }
        final String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(purpose + ":" + phone, code);
        final String sms = "【短信 " + phone + "】验证码 " + code;
        Log.i(TAG, sms);
        handler.post(new Runnable() {
            public void run() {
                Toast.makeText(context, sms, Toast.LENGTH_LONG).show();
            }
        });
        answer(l, 0, "验证码已发送");
    }

    private boolean takeCode(String purpose, String phone, String code) {
        String sent = smsCodes.get(purpose + ":" + phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(purpose + ":" + phone);
        return true;
    }

    private void signIn(String key) {
        current = key;
        accessToken = UUID.randomUUID().toString();
        prefs().edit().putString("last", key).apply();
    }

    private JSONObject newAccount(String phone, String passwd, String imsi) {
        int seq = prefs().getInt("seq", 10000) + 1;
        prefs().edit().putInt("seq", seq).apply();
        JSONObject account = new JSONObject();
        put(account, "userId", String.valueOf(seq));
        put(account, "phone", phone);
        put(account, "passwd", passwd);
        put(account, "imsi", imsi);
        put(account, "nickname", phone.length() > 0 ? "玩家" + phone.substring(phone.length() - 4) : "玩家" + seq);
        put(account, "portrait", "");
        return account;
    }

    private String imsi() {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences("account_standin", Context.MODE_PRIVATE);
    }

    private JSONObject load(String key) {
        String json = (prefs() == null || TextUtils.isEmpty(key)) ? null : prefs().getString("acct." + key, null);
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private void save(String key, JSONObject account) {
        prefs().edit().putString("acct." + key, account.toString()).apply();
    }

    private static void put(JSONObject o, String name, Object value) {
        try {
            o.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void answer(final Object l, final int code, final String message) {
        if (code != 0) {
            Log.i(TAG, "refused: " + message);
        }
        handler.post(new Runnable() {
            public void run() {
                if (l instanceof OnAccountLoginResultListener) ((OnAccountLoginResultListener) l).onResult(code, message);
                else if (l instanceof OnAccountRegisterResultListener) ((OnAccountRegisterResultListener) l).onResult(code, message);
                else if (l instanceof OnAutoRegisterResultListener) ((OnAutoRegisterResultListener) l).onResult(code, message);
                else if (l instanceof OnChangePasswdResultListener) ((OnChangePasswdResultListener) l).onResult(code, message);
                else if (l instanceof OnGetSMSCodeResultListener) ((OnGetSMSCodeResultListener) l).onResult(code, message);
                else if (l instanceof OnImsiLoginResultListener) ((OnImsiLoginResultListener) l).onResult(code, message);
                else if (l instanceof OnResetPasswdResultListener) ((OnResetPasswdResultListener) l).onResult(code, message);
                else if (l instanceof OnSMSCodeLoginResultListener) ((OnSMSCodeLoginResultListener) l).onResult(code, message);
                else if (l instanceof OnLoginLastAccountResultListener) ((OnLoginLastAccountResultListener) l).onResult(code, message);
                else if (l instanceof OnLogoutResultListener) ((OnLogoutResultListener) l).onResult(code, message);
            }
        });
    }
}
