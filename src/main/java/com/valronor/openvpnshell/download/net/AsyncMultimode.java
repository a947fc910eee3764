/*
 * Runs HttpNet calls off the calling thread. Each method starts a new thread, makes one blocking
 * request and reports to the listener from that worker thread. A non-null stream goes to
 * onComplete and is not closed here. A null result, which HttpNet returns for non-200 answers,
 * exhausted redirects and exceptions, becomes onIOException with an empty message, and by default
 * that reaches onError as an IOException. With a null listener the result is dropped.
 */
package com.valronor.openvpnshell.download.net;

import java.io.InputStream;

public class AsyncMultimode {
	
	/**
	 * Performs the actual requests; every worker thread started by this class calls into this same
	 * instance.
	 */
	HttpNet mHttpNet;
	
	public AsyncMultimode(HttpNet httpNet){
		mHttpNet = httpNet;
	}
	
	public void request(final String url, final String method, final Parameters params, final RequestListener requestListener){
		new Thread(){
			public void run() {
				// Starts with an empty cookie and a retry count of zero, so HttpNet's redirect
				// counting begins fresh for each call.
				InputStream ins = mHttpNet.request(url, params, method, "", 0);
				if(requestListener != null){
					if(ins != null){
						requestListener.onComplete(ins);
					} else {
						requestListener.onIOException("");
					}
				}
			}
		}.start();
	}
	
	/**
	 * Header and body are sent together as one JSON object with "header" and "body" members.
	 */
	public void request(final String url, final String method, final Parameters header, final Parameters body, final RequestListener requestListener){
		new Thread(){
			public void run() {
				InputStream ins = mHttpNet.request(url, header, body, method, "", 0);
				if(requestListener != null){
					if(ins != null){
						requestListener.onComplete(ins);
					} else {
						requestListener.onIOException("");
					}
				}
			}
		}.start();
	}
	
	public void requestFSServer(final String url, final String xml, final RequestListener requestListener){
		new Thread(){
			public void run() {
				InputStream ins = mHttpNet.requestFS(url, xml);
				if(requestListener != null){
					if(ins != null){
						requestListener.onComplete(ins);
					} else {
						requestListener.onIOException("");
					}
				}
			}
		}.start();
	}
	
	public void requestWithHead(final String url, final String method, final Parameters params, final RequestListener requestListener){
		new Thread(){
			public void run() {
				InputStream ins = mHttpNet.requestWithHead(url, params, method, "", 0);
				if(requestListener != null){
					if(ins != null){
						requestListener.onComplete(ins);
					} else {
						requestListener.onIOException("");
					}
				}
			}
		}.start();
	}
	
	/**
	 * Posts the text through requestValronorID, which sends it as text/xml.
	 */
	public void requestWosotreID(final String url, final String xml, final RequestListener requestListener){
		new Thread(){
			public void run() {
				InputStream ins = mHttpNet.requestValronorID(url, xml);
				if(requestListener != null){
					if(ins != null){
						requestListener.onComplete(ins);
					} else {
						requestListener.onIOException("");
					}
				}
			}
		}.start();
	}

	/** Told the answer's body, or that there was none. */
	public interface RequestListener {
		void onComplete(InputStream result);

		void onError(Exception error);

		/**
		 * The default lets implementers handle only onError; overriding it separates a missing
		 * body from a thrown error.
		 */
		default void onIOException(String message) {
			onError(new java.io.IOException(message));
		}
	}
}
