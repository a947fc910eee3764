package unnamed;

import com.unicom.android.game.play.layout.PlayCardViewBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Card views kept for reuse, keyed by their layout id. A tile's view type is its layout id, so
 * cardsByType and views are one map; asking for a key not yet seen gives an empty list.
 */
public final class ViewPool {
    public final Map<Integer, List<PlayCardViewBase>> views = new HashMap<Integer, List<PlayCardViewBase>>() {
        @Override
        public List<PlayCardViewBase> get(Object key) {
            List<PlayCardViewBase> list = super.get(key);
            if (list == null && key instanceof Integer) {
                list = new ArrayList<PlayCardViewBase>();
                put((Integer) key, list);
            }
            return list;
        }
    };
    public final Map<Integer, List<PlayCardViewBase>> cardsByType = views;
}
