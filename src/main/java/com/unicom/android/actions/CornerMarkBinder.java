/*
 * Binds integer codes to corner-mark images, label text and status marks on list-item views. Each
 * static method switches on its code: a known code sets the drawable or text and makes the view
 * VISIBLE, and any other code sets it GONE. A recycled view is therefore always left either shown
 * or hidden. The code ranges differ by method, so the same number can mean different marks
 * depending on which binder is called.
 */
package com.unicom.android.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;

/**
 * 设置角标和标签图标
 */
public class CornerMarkBinder {
	
	/**
	 * Codes 1 to 6 each pick a drawable, while 0, negatives and values above 6 hide the view.
	 * Hiding only changes visibility, so the previous image stays set. Example: corner 7 falls to
	 * default and the view goes GONE.
	 */
	public static void setCornerMark(ImageView imgCornerMark,int corner){
		switch (corner) {
		case 1:
			imgCornerMark.setImageResource(R.drawable.corner_mark_new);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 2:
			imgCornerMark.setImageResource(R.drawable.corner_mark_hot);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 3:
			imgCornerMark.setImageResource(R.drawable.corner_mark_first_publish);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 4:
			imgCornerMark.setImageResource(R.drawable.corner_mark_activity);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 5:
			imgCornerMark.setImageResource(R.drawable.corner_mark_new_service);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 6:
			imgCornerMark.setImageResource(R.drawable.corner_mark_gift);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		default:
			imgCornerMark.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * 显示“最新，最热，精华”帖子类型
	 */
	
	public static void setLabel(TextView mTvLabel,int type){
		// Codes 1 to 3 set both background and text; any other code hides the view and leaves its
		// old text and background in place.
		switch (type) {
		case 1:
			mTvLabel.setBackgroundResource(R.drawable.button2_cheng_normal);
			mTvLabel.setText("最新");
			mTvLabel.setVisibility(View.VISIBLE);
			break;
		case 2:
			mTvLabel.setBackgroundResource(R.drawable.ploy_label_bg);
			mTvLabel.setText("最热");
			mTvLabel.setVisibility(View.VISIBLE);
			break;
        
		case 3:
			mTvLabel.setBackgroundResource(R.drawable.button3_lv_normal);
			mTvLabel.setText("精华");
			mTvLabel.setVisibility(View.VISIBLE);
			break;	
			
		default:
			mTvLabel.setVisibility(View.GONE);
			break;
		}
		
		
	}
	
	/**
	 * 是否精华，最新，最热图标 
	 */
	
	
	public static void setEssenceMark(ImageView imgCornerMark,int corner){
		// Codes 1 and 2 use the same drawables as setCornerMark, but code 3 shows corner_jinghua
		// here instead of the first-publish mark.
		switch (corner) {
		case 1:
			imgCornerMark.setImageResource(R.drawable.corner_mark_new);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 2:
			imgCornerMark.setImageResource(R.drawable.corner_mark_hot);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 3:
			imgCornerMark.setImageResource(R.drawable.corner_jinghua);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		default:
			imgCornerMark.setVisibility(View.GONE);
			break;
		}
		
	}
	
	
	public static void setEndedLabel(TextView mTvLabel,int value){
		// The text is the same for every value, and the switch only decides visibility. Values 0
		// through 5 all show the label, so value 3 is VISIBLE while -1 or 6 is GONE.
		mTvLabel.setText("已结束");
		switch (value) {
		
		case 0:
			mTvLabel.setVisibility(View.VISIBLE);
			break;
		case 1://显示
			mTvLabel.setVisibility(View.VISIBLE);
			break;
		case 2://显示
			mTvLabel.setVisibility(View.VISIBLE);
			break;
		case 3://显示
			mTvLabel.setVisibility(View.VISIBLE);
			break;	
			
		case 4://显示
			mTvLabel.setVisibility(View.VISIBLE);
			break;
		case 5://显示
			mTvLabel.setVisibility(View.VISIBLE);
			break;	
			
			

		default:
			mTvLabel.setVisibility(View.GONE);
			break;
		}
		
		
	}
	
	public static void setCategoryMark(ImageView imgCornerMark,int corner){
		// Codes run from 1 to 5 here, so 0 hides the view. In setTagMark, 0 is the corner_dujia
		// mark, which this method shows for 1.
		switch (corner) {
		case 1:
			imgCornerMark.setImageResource(R.drawable.corner_dujia);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 2:
			imgCornerMark.setImageResource(R.drawable.corner_geili);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 3:
			imgCornerMark.setImageResource(R.drawable.corner_youjiang);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 4:
			imgCornerMark.setImageResource(R.drawable.corner_kaijiang);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 5:
			imgCornerMark.setImageResource(R.drawable.corner_xinwen);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		
		default:
			imgCornerMark.setVisibility(View.GONE);
			break;
		}
		
	}
	
	/**
	 * 设置标签 独家-0，最热-1，给力-2，返利-3，首冲-4，礼包-5
	 */
	public static void setTagMark(ImageView imgCornerMark,int corner){
		// Codes 1 and 5 reuse the hot and gift drawables that setCornerMark shows for 2 and 6.
		switch (corner) {
		case 0:
			imgCornerMark.setImageResource(R.drawable.corner_dujia);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 1:
			imgCornerMark.setImageResource(R.drawable.corner_mark_hot);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 2:
			imgCornerMark.setImageResource(R.drawable.corner_geili);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 3:
			imgCornerMark.setImageResource(R.drawable.corner_fanli);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 4:
			imgCornerMark.setImageResource(R.drawable.corner_songshouchong);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 5:
			imgCornerMark.setImageResource(R.drawable.corner_mark_gift);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;	
			

		default:
			imgCornerMark.setVisibility(View.GONE);
			break;
		}
		
		
	}
	
	public static void setPromoMark(ImageView imgCornerMark,int corner){
		// Uses the same 0 to 5 codes, in the same order, as setTagMark, but draws from the
		// corner2_ set of drawables.
		switch (corner) {
		case 0:
			imgCornerMark.setImageResource(R.drawable.corner2_dujia);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 1:
			imgCornerMark.setImageResource(R.drawable.corner2_zuire);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 2:
			imgCornerMark.setImageResource(R.drawable.corner2_geili);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 3:
			imgCornerMark.setImageResource(R.drawable.corner2_fanli);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 4:
			imgCornerMark.setImageResource(R.drawable.corner2_shouchong);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;
		case 5:
			imgCornerMark.setImageResource(R.drawable.corner2_libao);
			imgCornerMark.setVisibility(View.VISIBLE);
			break;	
		default:
			imgCornerMark.setVisibility(View.GONE);
			break;
		}
		
		
	}
	
	public static void setStatusMark(ImageView statusMark,int status){
		// Only 0 and 1 have marks, each with its own drawable; any other status hides the view.
		switch (status) {
		case 0:
			statusMark.setImageResource(R.drawable.corner_yijieshu);
			statusMark.setVisibility(View.VISIBLE);
			break;
		case 1:
			statusMark.setImageResource(R.drawable.corner_jingxingzhong);
			statusMark.setVisibility(View.VISIBLE);
			break;
			
		default:
			statusMark.setVisibility(View.GONE);
			break;
		}
		
	}
	
}
