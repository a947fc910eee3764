package com.unicom.android.game.download;

class OnDownloadListenerNotifier$RetryDownload extends Throwable
{

	final OnDownloadListenerNotifier owner;

	private static final long serialVersionUID = 6196036036517540229L;
	public int mFinalStatus;

	public OnDownloadListenerNotifier$RetryDownload(OnDownloadListenerNotifier owner,
			int paramInt, String paramString)
	{
		super(paramString);
		this.owner = owner;
		this.mFinalStatus = paramInt;
	}

	public OnDownloadListenerNotifier$RetryDownload(OnDownloadListenerNotifier owner,
			int paramInt, String paramString, Throwable paramThrowable)
	{
		super(paramString, paramThrowable);
		this.owner = owner;
		this.mFinalStatus = paramInt;
	}
}
