package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A gift package: what it takes to exchange, how much is left and whether it may be exchanged. */
public class GiftItem {
    public long id;
    public String name;
    public String summary;
    public String iconUrl;
    public String code;
    public long startTime;
    public long endTime;
    public int remainPercent;
    /** 0 when the gift is off line. */
    public int online;
    /** 0 may be exchanged, 1 already exchanged. */
    public int exchangeState;
    public List<GiftRequirement> requirements = new ArrayList<GiftRequirement>();
}
