/*
 * Opens a game list for the tapped category by reading the clicked item from the owner's adapter
 * and showing a GameListFragment built from its expireTime, tag and description.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * 描述: 类型列表item点击处理器<br/>
 */

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	final CategoryListFragment owner;

	CategoryItemClickListener(CategoryListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DetailedItemBase category = (DetailedItemBase) owner.adapter.getItem(position);
		owner.navigator.showFragment(5, GameListFragment.newInstance(category.expireTime, category.tag,
				category.description), false);
	}
}
