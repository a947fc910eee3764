package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A game of the battle hall with its detail labels; arrangeItems sets the two handlers. */
public class BattleHallItem {
    public AppInfo appInfo;
    /** 0 shows imageUrl as a banner. */
    public int displayType;
    public String imageUrl;
    public List<ItemDetail> details = new ArrayList<ItemDetail>();
    public ClickHandler clickHandler;
    public BindCallback bindCallback;
}
