package com.unicom.android.game.download;

class OnDownloadListenerNotifier$StopRequest extends Throwable
{

	final OnDownloadListenerNotifier owner;

	private static final long serialVersionUID = 6338592678988347973L;
	public int mFinalStatus;

	public OnDownloadListenerNotifier$StopRequest(OnDownloadListenerNotifier owner,
			int paramInt, String paramString)
	{
		super(paramString);
		this.owner = owner;
		this.mFinalStatus = paramInt;
	}

	public OnDownloadListenerNotifier$StopRequest(OnDownloadListenerNotifier owner,
			int paramInt, String paramString, Throwable paramThrowable)
	{
		super(paramString, paramThrowable);
		this.owner = owner;
		this.mFinalStatus = paramInt;
	}
}
