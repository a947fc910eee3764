/*
 * Declares an empty abstract base type with no members.
 */
package com.unicom.android.tabrecommend.recommend;

public abstract class RecommendBase {
}
