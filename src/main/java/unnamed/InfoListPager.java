/*
 * Pages through the information list with PagedDataLoader, building each URL from buildSubjectUrl
 * with a page number and a fixed page size. parseResult keeps the latest non-empty abstracts and
 * banners lists from each response instead of accumulating them.
 */
package unnamed;

import com.android.volley.Request;
import com.unicom.game.remoting.protos.Infomation$InfoAbstract;
import com.unicom.game.remoting.protos.Infomation$InfoBanner;
import com.unicom.game.remoting.protos.Infomation$InfomationList;
import com.unicom.game.remoting.protos.Infomation;

import java.util.ArrayList;
import java.util.List;

public final class InfoListPager extends PagedDataLoader {

	private int limit;
	private ApiClient api;
	private int page;
	public List<Infomation$InfoAbstract> abstracts;
    /**
     * Stays null until a response carries at least one banner.
     */
    public List<Infomation$InfoBanner> banners;

	public InfoListPager(ApiClient api, int limit) {
		super(api.buildSubjectUrl(1, limit), true);
		this.limit = limit;
		this.api = api;
		page = 1;
		abstracts = new ArrayList<Infomation$InfoAbstract>();
	}
	
	@Override
	protected final Request<?> createRequest(String url) {
		return api.requestInfoList(url, this, this);
	}

	@Override
	protected final String nextPageKey() {
		page++;
		return api.buildSubjectUrl(page, limit);
	}

	@Override
	protected final List<Infomation$InfoAbstract> parseResult(Object value) {
		Infomation$InfomationList datas = (Infomation$InfomationList) value;
		if (datas.getInfoAbstractCount() > 0) {
			// Replaces the list rather than appending to it; an empty page keeps the previous
			// list, and that list is what gets returned.
			abstracts = datas.getInfoAbstractList();
		}
        if (datas.getInfoBannerCount() > 0) {
            banners = datas.getInfoBannerList();
        }
		return abstracts;
	}
}
