package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.DocImageView;
import com.unicom.android.game.layout.LoopBannerViewer;

/**
 * Endless pages over the viewer's first banners: page p shows banner p modulo the banner count.
 * A missing banner (the placeholder of an empty list) shows the default picture.
 */
public final class BannerPagerAdapter extends PagerAdapter {
    private final LoopBannerViewer viewer;

    public BannerPagerAdapter(LoopBannerViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public int getCount() {
        return LoopBannerViewer.getBannerCount(viewer) > 1 ? Integer.MAX_VALUE : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % Math.max(1, LoopBannerViewer.getBannerCount(viewer));
        DocImageView image = new DocImageView(LoopBannerViewer.getHostContext(viewer));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setBackgroundResource(R.drawable.banner_default);
        Banner banner = (Banner) LoopBannerViewer.getBanners(viewer).get(index);
        if (banner != null) {
            image.bind(LoopBannerViewer.getSectionTitle(viewer), index, banner, viewer.imageLoader,
                    LoopBannerViewer.getListener(viewer), 704, 296);
        }
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
