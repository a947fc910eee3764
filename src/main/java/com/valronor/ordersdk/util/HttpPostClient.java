/*
 * Sends a string as a UTF-8 JSON POST and returns the response body, or null on a non-200 status
 * or any exception. post builds a fresh client for every call through createHttpClient, executes
 * the request and reads a 200 body with readStream. It shuts the client's connection manager down
 * in finally, so connections are not reused between calls.
 */
package com.valronor.ordersdk.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HttpPostClient {

	/**
	 * Reads the stream to the end and decodes it with the platform default charset. Returns null if
	 * reading fails. The finally block closes both streams even when reading throws.
	 */
	private String readStream(InputStream is) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		final int BUFFER_SIZE = 1024;  
		String str = "";
		try {
			byte[] b = new byte[BUFFER_SIZE];
			int l;
			while ((l = is.read(b)) != -1) {
				out.write(b, 0, l);
			}
			out.flush();
			str = new String(out.toByteArray());
			out.close();
			is.close();
			LogUtil.debug("response=" + str);
			
		} catch (Exception e) {
			e.printStackTrace();
			// Null marks a read failure, as distinct from an empty body, which yields "".
			str = null;
		}
		finally {
			try {
				if (is != null) {
					is.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return str;
	}
	
	/**
	 * Registers plain sockets on port 80 and the default SSLSocketFactory on 443, with HTTP/1.1
	 * and a UTF-8 content charset. Returns null if setup throws; post then fails inside its try
	 * and returns null.
	 */
	private HttpClient createHttpClient() {
		HttpClient client = null;
		try {
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			// All three waits are 30000 ms, i.e. 30 s. The ConnManagerParams value bounds how long
			// to wait for a connection from the manager.
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			ConnManagerParams.setTimeout(params, 30000);

			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schReg.register(new Scheme("https", sf , 443));
			ClientConnectionManager connMgr = new ThreadSafeClientConnManager(params, schReg);

			client = new DefaultHttpClient(connMgr, params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		return client;
	}
	
	public String post(String url, String postStr) {
		String responseStr = null;
		HttpResponse response = null;
		HttpEntity entity = null;
		HttpClient client = null;
		InputStream is = null;
		
		try {
			client = createHttpClient();
			HttpPost httpPost = new HttpPost(url);
			// Declares JSON in UTF-8, matching the UTF-8 StringEntity set as the body below.
			httpPost.addHeader("Content-Type", "application/json;charset=utf-8");

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			ConnManagerParams.setTimeout(params, 30000);
			
			httpPost.setEntity(new StringEntity(postStr, HTTP.UTF_8));
			LogUtil.debug("url = " + url);
			LogUtil.debug("post= " + postStr);
			response = client.execute(httpPost);

			int code = response.getStatusLine().getStatusCode();
			// Only status 200 reads the body. Any other code, including 201 or 204, is logged and
			// the method returns null.
			if (code == HttpStatus.SC_OK) {
				entity = response.getEntity();
				is = entity.getContent();
				responseStr = readStream(is);
				
			} else {
				LogUtil.error("statuscode:" + response.getStatusLine().getStatusCode());
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null) {
				// Each call owns its client, so shutting the manager down here releases its
				// sockets once the response has been read.
				client.getConnectionManager().shutdown();
			}
		}
		return responseStr;
	}
	
}
