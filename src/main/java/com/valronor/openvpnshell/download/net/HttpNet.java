/*
 * Performs blocking HTTP requests and returns the raw response stream, or null when no 200 answer
 * arrives. request and requestWithHead send GET through Apache HttpClient with automatic redirects
 * off. They follow a 302 themselves by resending with its Set-Cookie value, and give up after five
 * resends. request sends POST through HttpURLConnection, while requestFS and requestValronorID
 * post a string body. GET status codes are published in the shared
 * FlowPackageConfigs.requestStatus, which exceptions in request and requestWithHead reset to an
 * empty string.
 */
package com.valronor.openvpnshell.download.net;

import com.valronor.openvpnshell.download.flowpackage.FlowPackageConfigs;
import com.valronor.openvpnshell.download.log.Logger;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpNet {

	private static final String TAG = HttpNet.class.getSimpleName();
	/**
	 * Charset name used to turn POST content into bytes.
	 */
	public static final String UTF_8 = "utf-8";
	public static final String GET = "GET";
	public static final String POST = "POST";

	/**
	 * Milliseconds, used by the GET clients and by the FS and ID posts; the POST branch of request
	 * sets the same 30000 directly.
	 */
	public static final int timeoutConnection = 30000;
	public static final int timeoutSocket = 30000;
	/**
	 * Only ever assigned null, on a redirect; each GET builds its own local client that shadows
	 * this field.
	 */
	private DefaultHttpClient httpclient;
	

	public HttpNet() {

	}

	/**
	 * JSON 编码
	 * @param header
	 * @param body
	 * @return
	 */
	public static String encodeJson(Parameters header, Parameters body){
		// Produces {"header":{...},"body":{...}}; a null Parameters encodes to null, which
		// org.json's put treats as removing the key, so that member is simply absent.
		JSONObject jo = new JSONObject();
		try {
			jo.put("header", encodeJson(header));
			jo.put("body", encodeJson(body));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo.toString();
	}
	
	/**
	 * JSON 编码
	 * @param parameters
	 * @return
	 */
	public static JSONObject encodeJson(Parameters parameters){
		// Null input returns null; a pair that put rejects is skipped and the rest are still
		// encoded.
		if(parameters != null){
			JSONObject jo = new JSONObject();
			for(int i=0; i<parameters.size(); i++){
				try {
					jo.put(parameters.getKey(i), parameters.getValue(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return jo;
		}
		return null;
	}
	
	/**
	 * URL encode
	 * @param parameters
	 * @return
	 */
	public static String encodeUrl(Parameters parameters){
		// For a=1 and b="x y" this yields a=1&b=x+y with no leading '?'; null input gives an empty
		// string.
		if(parameters != null){
			StringBuilder strBuilder = new StringBuilder();
			boolean first = true;
			for(int i=0; i<parameters.size(); i++){
				if (first)
		            first = false;
		        else
		            strBuilder.append("&");
				
				try {
					strBuilder.append(URLEncoder.encode(parameters.getKey(i), "utf-8") +
			        		"=" + URLEncoder.encode(parameters.getValue(i), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			return strBuilder.toString();
		}
		return "";
	}
	
	/**
	 * 发送请求，参数为JSON格式
	 * @param url		URL地址
	 * @param header	请求头
	 * @param body		内容体
	 * @param method	请求方式（GET/POST）
	 * @param cookie	验证Cookie
	 * @param numberRetry	重定向重试次数
	 * @return
	 */
	public InputStream request(String url, Parameters header, Parameters body, String method, String cookie, int numberRetry){
		// Header and body become one JSON string, which a GET appends raw to the URL.
		return request(url, encodeJson(header, body), method, cookie, numberRetry);
	}
	
	/**
	 * 发送请求，参数为键值对形式
	 * @param url	URL地址
	 * @param parameters	参数列表
	 * @param method	请求方式（GET/POST）
	 * @param cookie	验证Cookie
	 * @param numberRetry	重定向重试次数
	 * @return
	 */
	public InputStream request(String url, Parameters parameters, String method, String cookie, int numberRetry){
		// Key-value pairs become URL-encoded form text, used as the query for GET and as the body
		// for POST.
		return request(url, encodeUrl(parameters), method, cookie, numberRetry);
	}
	
	/**
	 * 根据不同的请求方式发送不同的请求。GET请求把参数拼接到URL后；POST请求把参数作为请求体发送
	 * @param url	URL地址
	 * @param content	参数
	 * @param method	请求方式
	 * @param cookie	验证Cookie
	 * @param numberRetry	重定向重试次数
	 * @return
	 */
	public InputStream request(String url, String content, String method, String cookie, int numberRetry){
		InputStream ins = null;
		try {
			// Any method other than GET or POST sends nothing and returns null; a null method
			// throws inside the try and also ends in null with the status cleared.
			if(method.equals(GET)){
	            //设置请求的参数 
	            StringBuffer strBuffer = new StringBuffer(url);
	            // Content is appended directly, so the url must already end with '?' or a
	            // separator for the query to parse.
	            strBuffer.append(content);
	            Logger.writeLog(HttpNet.class.getSimpleName(), "url=" + strBuffer.toString());
	            HttpGet httpRequest = new HttpGet(strBuffer.toString());
	            httpRequest.addHeader("Cookie", cookie);

	            BasicHttpParams httpParameters = new BasicHttpParams(); 
	            // 设置连接超时和 Socket 超时 
	            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection); 
	            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket); 
	            DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
				// Automatic redirects are off so that a 302 reaches the branch below, which
				// resends with the new cookie.
				httpclient.getParams().setParameter(
						"http.protocol.handle-redirects", false);
				httpclient.setRedirectHandler(new RedirectHandler());
				HttpResponse response = httpclient.execute(httpRequest);// 请求结果
				Logger.writeLog(HttpNet.class.getSimpleName(), "HttpStatus:"
						+ response.getStatusLine().getStatusCode());

				// Set before the status check, so it records the code even for answers that are
				// neither 200 nor 302.
				FlowPackageConfigs.requestStatus = response.getStatusLine()
						.getStatusCode()
						+ "";

				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					ins = response.getEntity().getContent();
				} else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
					//从头文件中取出cookie做下次连接用
					numberRetry++;

					// If a 302 has no Set-Cookie header, getFirstHeader returns null and the
					// resulting exception is caught, ending the call with null.
					cookie = response.getFirstHeader("Set-Cookie")
							.getValue();
					this.httpclient = null;
					// Counts redirects: starting from 0, the sixth 302 raises it to 6 and returns
					// null, so at most five resends happen.
					if (numberRetry > 5) {
						return null;
					} else {
						// The resend uses the same url and content; only the cookie and the count
						// change.
						return request(url, content, method, cookie,
								numberRetry);
					}

				}
			} else if (method.equals(POST)) {
				Logger.writeLog(TAG, "request url: " + url);
				Logger.writeLog(TAG, "request params: " + content);
				URL u = new URL(url);
				HttpURLConnection connection = (HttpURLConnection) u.openConnection();
				HttpURLConnection connectionGet = (HttpURLConnection) u.openConnection();

				// 设置是否从httpUrlConnection读入，默认情况下是true;
				connection.setDoInput(true);
				// 设置是否向httpUrlConnection输出
				connection.setDoOutput(true);

				// 设置连接超时
				connection.setConnectTimeout(30000);
				// 设置读取超时
				connection.setReadTimeout(30000);

				// 设置请求的头用来设置请求的类型
				connection.setRequestProperty("Content-Type",
						"text/json;charset=utf-8");
				// Content-Length is taken from the UTF-8 byte count, not the character count, so
				// multi-byte text is measured correctly.
				byte[] contentBytes = content.getBytes(UTF_8);
				connection.setRequestProperty("Content-Length",
						Integer.toString(contentBytes.length));
				// 设置缓存
				connection.setUseCaches(false);

				// getOutputStream connects and sends the headers, so every request property must
				// be set before this point.
				DataOutputStream out = new DataOutputStream(connection
						.getOutputStream());
				out.write(contentBytes);
				out.flush();
				out.close();
				// On 200 the open stream is returned for the caller to read and close; unlike the
				// GET branch, this branch leaves requestStatus unchanged.
				if (connection.getResponseCode() == HttpStatus.SC_OK) {
					ins = connection.getInputStream();
				} else {
					connection.disconnect();
				}

			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			// Timeouts and other failures both clear the shared status, so readers see an empty
			// string instead of an earlier code.
			FlowPackageConfigs.requestStatus = "";
			ins = null;
		} catch (Exception e) {
			e.printStackTrace();
			FlowPackageConfigs.requestStatus = "";
			ins = null;
		}
		return ins;
	}

	/**
	 * Posts the string as a UTF-8 JSON body and returns the 200 body stream, or null otherwise;
	 * requestStatus is never touched.
	 */
	public InputStream requestFS(String url, String xml) {
		InputStream inputStream = null;
		try {
			HttpPost request = new HttpPost(url);
			request.addHeader("Content-Type", "application/json;charset=utf-8");
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);
			HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
			HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
			HttpProtocolParams.setHttpElementCharset(httpParams, HTTP.UTF_8);
			DefaultHttpClient client = new DefaultHttpClient(httpParams);
			client.getParams().setParameter("http.protocol.content-charset", "UTF-8");
			request.setEntity(new StringEntity(xml, "UTF-8"));
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				inputStream = response.getEntity().getContent();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return inputStream;
	}

	/**
	 * Uses the same GET and redirect handling as request, but builds the query with encodeUrl and
	 * adds a fixed set of device headers; any method other than GET returns null.
	 */
	public InputStream requestWithHead(String url, Parameters params,
			String method, String cookie, int numberRetry) {
		InputStream ins = null;

		try {
			if (method.equals(GET)) {
				// 设置请求的参数
				StringBuffer strBuffer = new StringBuffer(url);
				strBuffer.append(encodeUrl(params));
				HttpGet httpRequest = new HttpGet(strBuffer.toString());

				// 设置上传的头信息，包括UA，IMSI等信息
				httpRequest.addHeader("x-up-calling-line-id", "");
				// Only user-agent, version, imei and imsi come from FlowPackageConfigs; the other
				// header values are fixed strings.
				httpRequest.addHeader("user-agent",FlowPackageConfigs.getUa());
				httpRequest.addHeader("handphone", "00000000000");
				httpRequest.addHeader("handua", "");
				httpRequest.addHeader("settertype", "1");
				httpRequest.addHeader("version", FlowPackageConfigs.version);
				httpRequest.addHeader("sessionid", "");
				httpRequest.addHeader("imei", FlowPackageConfigs.getImei());
				httpRequest.addHeader("imsi", FlowPackageConfigs.getImsi());
				httpRequest.addHeader("preassemble", "");
				httpRequest.addHeader("wostorestate", "");
				httpRequest.addHeader("newclient", "1");
				httpRequest.addHeader("phoneAccessMode", "3");
				httpRequest.addHeader("usertype", "0");
				httpRequest.addHeader("Cookie", cookie);

				BasicHttpParams httpParameters = new BasicHttpParams();
				// 设置连接超时和 Socket 超时
				HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
				HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

				DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);

				httpclient.getParams().setParameter("http.protocol.handle-redirects", false);
				httpclient.setRedirectHandler(new RedirectHandler());
				
				HttpResponse response = httpclient.execute(httpRequest);//请求
				Logger.writeLog(HttpNet.class.getSimpleName(),"statusCode:" + response.getStatusLine().getStatusCode());

				FlowPackageConfigs.requestStatus = response.getStatusLine().getStatusCode()+"";

				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					ins = response.getEntity().getContent();
				} else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY) {
					//从头文件中取出cookie做下次连接用
					numberRetry++;
					// Same redirect rule as request: a sixth 302 in a row gives null, and a 302
					// without Set-Cookie ends in the catch.
					cookie = response.getFirstHeader("Set-Cookie").getValue();
					this.httpclient = null;
					if (numberRetry > 5) {
						return null;
					} else {
						return requestWithHead(url, params, method, cookie, numberRetry);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			ins = null;
			FlowPackageConfigs.requestStatus = "";
		}
		return ins;
	}

	/**
	 * Same flow as requestFS, except the body is declared as text/xml.
	 */
	public InputStream requestValronorID(String url, String xml) {
		InputStream inputStream = null;
		try {
			HttpPost request = new HttpPost(url);
			request.addHeader("Content-Type", "text/xml;charset=utf-8");
			// 配置参数
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParams, timeoutSocket);  //socket超时
			HttpConnectionParams.setConnectionTimeout(httpParams,timeoutConnection); //连接超时
			HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
			HttpProtocolParams.setHttpElementCharset(httpParams, HTTP.UTF_8);
			DefaultHttpClient client = new DefaultHttpClient(httpParams);
			client.getParams().setParameter(
					"http.protocol.content-charset", HTTP.UTF_8);
			request.setEntity(new StringEntity(xml, "UTF-8")); // 设置实体内容

			HttpResponse response = client.execute(request);// 请求结果
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				inputStream = response.getEntity().getContent();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return inputStream;
	}
}
