package unnamed;

import android.content.Context;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * The HTTP client of one download: the given user agent, 20 s timeouts, redirects followed.
 * release() closes its connections.
 */
public final class HttpClientWrapper extends DefaultHttpClient {

	private HttpClientWrapper() {
	}

	public static HttpClientWrapper create(String userAgent, Context context) {
		HttpClientWrapper client = new HttpClientWrapper();
		HttpParams params = client.getParams();
		HttpProtocolParams.setUserAgent(params, userAgent);
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		return client;
	}

	public void release() {
		getConnectionManager().shutdown();
	}
}
