package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One page of a listing: its header text, its banners and its items. */
public class ListingSection {
    public String header;
    public List<Banner> banners = new ArrayList<Banner>();
    public List<Object> items = new ArrayList<Object>();
}
