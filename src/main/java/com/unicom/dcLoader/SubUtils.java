/*
 * Declares the native entry points that Utils calls; their bodies come from the library Utils
 * loads with System.load, so none can run before that load succeeds. Every method here that takes
 * a Handler receives Utils' own handler field.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;

public class SubUtils {

	// 以下方法由加载的本地库实现
	public native int a(Context context);

	public native int enableFloaticon(boolean show);

	public native int i(Context context, int type, Handler handler);

	public native int initflowpackage(Context context, Handler handler);

	public native String d(String s);

	public native int login(Handler handler);

	public native int m(Context context);

	public native int p(Context context, String payId, String payType,
			String payExtra, Handler handler);

	public native int setAccountStatusChangedHandler(Handler handler);

	public native int showflowpacageView(Context context,	Handler handler);

	// 1 联通, 2 电信, 3 移动, -1 未知
	public native int simtype(Context context);
}
