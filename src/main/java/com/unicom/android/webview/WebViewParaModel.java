/*
 * Serializable bundle sent as an Intent extra; WoWebViewActivity merges its expansion map into the
 * page's query parameters.
 */
package com.unicom.android.webview;

import java.io.Serializable;
import java.util.Map;

public class WebViewParaModel implements Serializable{
	private static final long serialVersionUID = -3322462963410232630L;
	public String title;
	public int from = -1;
	public String url;
	public Map expansion;	//自定义参数的 Map   key=参数名称    value= 参数值
}
