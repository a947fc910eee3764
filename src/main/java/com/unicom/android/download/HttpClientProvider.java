package com.unicom.android.download;

import android.content.Context;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;

/**
 * HTTP client for downloads: a thread-safe client with the given user agent and 20 s timeouts,
 * that logs each request through logConfig when one is set. Close it when done.
 */
@SuppressWarnings("deprecation")
public final class HttpClientProvider implements HttpClient {

	private final DefaultHttpClient client;
	volatile LogConfig logConfig;

	private HttpClientProvider(HttpParams params) {
		client = new DefaultHttpClient(new PoolingClientConnectionManager(), params);
		client.addRequestInterceptor(new RequestLogInterceptor(this));
	}

	public static HttpClientProvider create(String userAgent, Context context) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		HttpProtocolParams.setUserAgent(params, userAgent);
		return new HttpClientProvider(params);
	}

	/** A curl command line that repeats the request; the Authorization header only when asked. */
	static String describeRequest(HttpUriRequest request, boolean logAuthToken) {
		StringBuilder builder = new StringBuilder("curl ");
		builder.append("-X ").append(request.getMethod()).append(' ');
		for (Header header : request.getAllHeaders()) {
			if (!logAuthToken && header.getName().equalsIgnoreCase("Authorization")) {
				continue;
			}
			builder.append("--header \"").append(header.toString().trim()).append("\" ");
		}
		builder.append('"').append(request.getURI()).append('"');
		return builder.toString();
	}

	public void close() {
		client.getConnectionManager().shutdown();
	}

	public HttpParams getParams() {
		return client.getParams();
	}

	public ClientConnectionManager getConnectionManager() {
		return client.getConnectionManager();
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	public HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
		return client.execute(request, context);
	}

	public HttpResponse execute(HttpHost target, HttpRequest request) throws IOException {
		return client.execute(target, request);
	}

	public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
		return client.execute(target, request, context);
	}

	public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> handler)
			throws IOException, ClientProtocolException {
		return client.execute(request, handler);
	}

	public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> handler, HttpContext context)
			throws IOException, ClientProtocolException {
		return client.execute(request, handler, context);
	}

	public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler)
			throws IOException, ClientProtocolException {
		return client.execute(target, request, handler);
	}

	public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> handler,
			HttpContext context) throws IOException, ClientProtocolException {
		return client.execute(target, request, handler, context);
	}
}
