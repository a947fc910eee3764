/*
 * Adds an ad's ID, banner URL, recommend, sort and event type, and a resource ID to the
 * downloadable package data it inherits.
 */
package com.unicom.android.game.resource.model;

public class AdResource extends ApkResource {

    private static final long serialVersionUID = -4223207394061311883L;

    public long mAdId;
    public String mBannerUrl;
    public int mRecommendType;
    public int mSortType;
    public int mEventType;
    public long mResourceId;

}
