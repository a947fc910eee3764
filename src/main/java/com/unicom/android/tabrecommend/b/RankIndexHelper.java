/*
 * Chooses the background of a rank number: ranks 1, 2 and 3 each get their own drawable, and every
 * other value, including 0 and negatives, gets rankindex4.
 */
package com.unicom.android.tabrecommend.b;

import android.widget.TextView;

import com.unicom.android.game.R;

public class RankIndexHelper {
	public static void setRankBackground(TextView indexText, int index) {
		switch (index) {
		case 1:
			indexText.setBackgroundResource(R.drawable.rankindex1);
			break;
		case 2:
			indexText.setBackgroundResource(R.drawable.rankindex2);
			break;
		case 3:
			indexText.setBackgroundResource(R.drawable.rankindex3);
			break;
		default:
			indexText.setBackgroundResource(R.drawable.rankindex4);
			break;
		}
	}
}
