/*
 * Request interceptor that logs a description of each outgoing request through the owner's
 * LogConfig. It does nothing when no LogConfig is set, when the tag's level is not loggable, or
 * when the request is not an HttpUriRequest.
 */
package com.unicom.android.download;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

class RequestLogInterceptor implements HttpRequestInterceptor {

	final HttpClientProvider owner;

	RequestLogInterceptor(HttpClientProvider owner) {
		this.owner = owner;
	}

	public void process(HttpRequest request, HttpContext context) {
		LogConfig logger = owner.logConfig;
		// isLoggable is checked first, so no description is built when logging is off.
		if (logger != null && logger.isLoggable() && request instanceof HttpUriRequest) {
				logger.log(HttpClientProvider.describeRequest((HttpUriRequest)request, false));
		}
	}
}
