package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A game that plays without install, as a card shows it. */
public class PlayGameInfo {
    public long id;
    public String name;
    public String summary;
    public String iconUrl;
    public String downloadUrl;
    public long size;
    public List<Tag> tags = new ArrayList<Tag>();

    public static class Tag {
        public String name;
    }
}
