/*
 * Binds each game in the owning EmphaticallyRecommendedView's dataList to a cell showing icon,
 * name, download count, corner mark and a download button. A cell is inflated only when no
 * recycled view is given; its child views are cached in a ViewHolder kept as the view's tag. Every
 * bind installs a fresh GridItemClickListener for that position and hides the cell's divider.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.game.R;
import com.unicom.android.log.Logger2;
import com.unicom.android.model.GameInfo;
import com.unicom.android.widget.DownloadActionButton;

class GameGridAdapter extends BaseListAdapter {

    final EmphaticallyRecommendedView owner;

    public GameGridAdapter(EmphaticallyRecommendedView view,
            Activity activity) {
        super( activity);
        this.owner = view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(owner);
            convertView = mLayoutInflater.inflate(
                    R.layout.recommend_recommend_emp_grid_item, null);
            // These lookups run once per inflated cell; recycled cells take the holder from their
            // tag instead.
            holder.iconView = (ImageView) convertView.findViewById( R.id.iv);
            holder.nameView = (TextView) convertView
                    .findViewById( R.id.tv_name);
            holder.countView = (TextView) convertView
                    .findViewById( R.id.tv_download_num);
            holder.downloadButton = (DownloadActionButton) convertView
                    .findViewById( R.id.download_action_button);
            holder.cornerView = (ImageView) convertView
                    .findViewById( R.id.iv_cornermark);
            holder.dividerView = convertView.findViewById( R.id.aaaaaline);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Games are read from owner.dataList by position; refreshAdapter and parseResponse pass
        // that same list to setDataList, so position is expected to fall inside it.
        GameInfo gameInfo = (GameInfo) owner.dataList.get(position);

        // 更新图片
        owner.imageLoader.displayImage(owner.mContext, gameInfo.iconUrl,
                holder.iconView, R.drawable.default_icon_96,
                R.drawable.default_icon_96);
        holder.nameView.setText( gameInfo.gameName);
        holder.countView.setText(gameInfo.downloadCountText());
        CornerMarkBinder.setCornerMark( holder.cornerView,
                gameInfo.cornerMark);

        // The cell's position is written onto the GameInfo before it is handed to
        // syncDownloadState.
        gameInfo.listPosition = position;
        holder.downloadButton.syncDownloadState(gameInfo,
                owner.tabController, StatConstants.SOURCE_RECOMMEND_GAMES);
        
        // Logs every bound game under the owning view's class name.
        Logger2.info( EmphaticallyRecommendedView.class.getSimpleName(), gameInfo.toString());

        // 设置点击事件
        convertView.setOnClickListener(new GridItemClickListener(
                this, position));
        
        //隐藏横线
        holder.dividerView.setVisibility(View.GONE);

        return convertView;
    }

}
