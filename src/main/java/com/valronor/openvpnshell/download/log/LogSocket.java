/*
 * Posts a string as a UTF-8 JSON body with Apache HttpClient and returns the server's reply as
 * text. Each updateNewLog call builds its own client with 12-second connect and read timeouts. A
 * 200 response body is read through convertStreamToString, and the connection manager is shut down
 * in finally. Any other status, or any exception, yields an empty string, which LogNet treats as
 * failure.
 */
package com.valronor.openvpnshell.download.log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class LogSocket {

	/**
	 * Milliseconds, applied to both the connection timeout and the socket read timeout.
	 */
	public static final int TIMEOUT = 12000;
	private static LogSocket instance;

	private LogSocket() {

	}

	public static LogSocket getInstance() {
		if (instance == null) {
			instance = new LogSocket();
		}
		return instance;
	}

	/**
	 * Builds a one-entry form list holding log=requestupdatelog.
	 */
	private List getParamters() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("log", "requestupdatelog"));

		return params;
	}

	public String updateNewLog(String url, String content) {
		// Stays empty unless a 200 response is read, so error statuses and swallowed exceptions
		// give the same result.
		String result = "";
		HttpParams httpParams = null;
		DefaultHttpClient client = null;
		try {
			HttpPost request = new HttpPost(url);
			request.addHeader("Content-Type", "application/json;charset=utf-8");
			httpParams = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
			HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT);
			HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
			HttpProtocolParams.setHttpElementCharset(httpParams, "UTF-8");
			client = new DefaultHttpClient(httpParams);
			request.setEntity(new StringEntity(content, "UTF-8")); // 设置实体内容
			HttpResponse response = client.execute(request);// 请求结果

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream inputStream = response.getEntity().getContent();
				result = convertStreamToString(inputStream);
			}

		} catch (Exception e) {

		} finally {
			if (client != null) {
				// Runs on every path, including exceptions, and releases the connections of this
				// call's own client.
				client.getConnectionManager().shutdown();
			}
		}

		return result;
	}

	private String convertStreamToString(InputStream is) {
		// Joins lines with their terminators dropped, so a multi-line reply becomes one line; a
		// read error returns whatever was gathered so far.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closes the response stream even after a read error.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
