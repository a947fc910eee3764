/*
 * Serializable bundle of title and description strings for the free, cancel and pre-license
 * sections, plus a banner URL for the free section.
 */
package com.unicom.android.game.remoting.api.model;

import java.io.Serializable;

public class TrafficReadMe implements Serializable{
    private static final long serialVersionUID = 1L;
    public String mFreeTitle;
    public String mFreeDesc;
    public String mFreeBannerUrl;
    public String mCancelTitle;
    public String mCancelDesc;
	public String mPreLicenseTitle;
	public String mPreLicenseDesc;
}
