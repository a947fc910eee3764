/*
 * On a successful category request, casts the response to a list, stores it in the owner fragment
 * and notifies its listeners so the fragment redraws.
 */
package unnamed;

import com.android.volley.Response.Listener;
import java.util.ArrayList;

/**
 * 描述: 加载类型列表的成功后数据处理, 主要过程为替换数据源, 并发出数据状态改变通知, {@link BaseFragment#notifyListeners()} <br/>
 */

final class CategoryLoadCallback implements Listener {
	final CategoryListFragment owner;

	CategoryLoadCallback(CategoryListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object obj) {
		@SuppressWarnings("unchecked")
		ArrayList<DetailedItemBase> categories = (ArrayList<DetailedItemBase>) obj;
		owner.categories = categories;
		owner.notifyListeners();
	}
}
