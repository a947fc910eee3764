/*
 * Builds the notice card's grid items from the card's noticeList: each item shows an animated tag
 * chosen by the notice type, the notice title, and a divider unless it is in the last row. Tapping
 * an item goes to a NoticeItemClickListener holding that notice and its position. The adapter
 * keeps only the tag animation it last started in one field and stops it before starting the next,
 * so successive getView calls hand that field from item to item.
 */
package com.unicom.android.tabrecommend.recommend;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.model.Section;
import com.unicom.android.widget.MyGridLayout;
import com.unicom.android.widget.ScrollingTextView;

class NoticeGridAdapter implements MyGridLayout.GridAdatper {
    /**
     * Tag animation started by the most recent getView call; the next call stops it, if still
     * running, before replacing it.
     */
    private AnimationDrawable tagAnimation;
    final RecommendNoticeView owner;

    NoticeGridAdapter(RecommendNoticeView owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // Reads the owner's list on each call, so the count follows whatever list parseResponse or
        // processItem last assigned.
        return owner.noticeList.size();
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position) {
        View convertView = owner.mLayoutInflater.inflate(R.layout.recommend_recommend_gonggao_module_item, null);

        View tempLayout = convertView.findViewById(R.id.temp_rl);
        ImageView tag = (ImageView) convertView.findViewById(R.id.tag);
        ScrollingTextView name = (ScrollingTextView) convertView.findViewById(R.id.name);

        int type;
        Section notice = (Section) owner.noticeList.get(position);
        if (notice != null) {
            type = notice.type;
            switch (type) {
                // Types 0, 1 and 2 each pick a different tag drawable, and the cast requires each
                // to be an animation resource; any other type keeps the layout's tag image and
                // starts no animation.
                case 0:
                    if (tagAnimation != null && tagAnimation.isRunning()) {
                        tagAnimation.stop();
                    }
                    tag.setImageResource(R.drawable.anim_gonggao_tag_zhongyao);
                    tagAnimation = (AnimationDrawable) tag.getDrawable();
                    tagAnimation.start();
                    break;
                case 1:
                    if (tagAnimation != null && tagAnimation.isRunning()) {
                        tagAnimation.stop();
                    }
                    tag.setImageResource(R.drawable.anim_gonggao_tag_jingji);
                    tagAnimation = (AnimationDrawable) tag.getDrawable();
                    tagAnimation.start();
                    break;
                case 2:
                    if (tagAnimation != null && tagAnimation.isRunning()) {
                        tagAnimation.stop();
                    }
                    tag.setImageResource(R.drawable.anim_gonggao_tag_putong);
                    tagAnimation = (AnimationDrawable) tag.getDrawable();
                    tagAnimation.start();
                    break;
            }
        }
        name.setText(notice.title);

        // set the item listener.
        tempLayout.setOnClickListener(new NoticeItemClickListener(this, notice, position));
        View sepLine = convertView.findViewById(R.id.temp_gonggao_fenggexian);
        int sepLineCount = owner.gridLayout.colums;
        // Same last-row test as the activity grid: with 5 notices and 2 columns there are
        // (5+2-1)/2 = 3 rows, last index 2, so only position 4 (4/2 = 2) hides its divider and
        // positions 0 to 3 show it.
        int sepLineCategory1 = (getCount() + sepLineCount - 1) / sepLineCount;
        int sepLineCategory2 = sepLineCategory1 - 1;
        sepLine.setVisibility(View.GONE);
        if (sepLineCategory2 == position / sepLineCount) {
            sepLine.setVisibility(View.GONE);
        } else {
            sepLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
