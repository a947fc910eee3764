// Stand-in for the account SDK's platform entry (com.teltavik.account.UnipayAccountPlatform).
// No sign-in service is rebuilt: init hands the context to the plain local sign-in stand-in
// AccountSilentAPI and answers through the listener on the main thread.
package com.teltavik.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnipayAccountPlatform implements AccountAPI {
    private static final UnipayAccountPlatform instance = new UnipayAccountPlatform();
    private static final AccountSilentAPI silentAPI = new AccountSilentAPI();
    private static boolean initializing;

    public static UnipayAccountPlatform getInstance() {
        return instance;
    }

    public static AccountSilentAPI getSilentAPI() {
        return silentAPI;
    }

    public static synchronized void init(Context context, String clientId, String clientKey,
            final OnInitResultListener listener) throws BusyException {
        if (initializing) {
            throw new BusyException("init is running");
        }
        initializing = true;
        silentAPI.attach(context.getApplicationContext());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                synchronized (UnipayAccountPlatform.class) {
                    initializing = false;
                }
                listener.onResult(0, "初始化成功");
            }
        });
    }

    public void exitSDK() {
        silentAPI.clearSession();
    }
}
