package unnamed;

import com.android.volley.Request;
import com.unicom.game.remoting.protos.Community$TopGame;
import com.unicom.game.remoting.protos.Community$TopGamesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Top games, with page tokens built for type 3.
 */
public final class TopGamesLoader extends PagedDataLoader<Community$TopGamesResponse, Community$TopGame> {

    /**
     * Current page number.
     */
    private int page;

    /**
     * List type used for page tokens.
     */
    private int type;

    /**
     * Remote API client
     */
    private ApiClient api;
    public List<Community$TopGame> games;

    public TopGamesLoader(ApiClient api) {
        super(api.buildPageUrl(3, 1), true);

        this.api = api;
        this.type = 3;
        this.page = 1;
        this.games = new ArrayList<Community$TopGame>();
    }

    @Override
    protected Request<?> createRequest(String finalUrl) {
       return api.requestTopGames(finalUrl, this, this);
    }

    @Override
    protected String nextPageKey() {
        page++;
        return api.buildPageUrl(this.type, page);
    }

    @Override
    protected List<Community$TopGame> parseResult(Community$TopGamesResponse result) {
        // page is the page just received, since parseResult runs before nextPageKey. Page 1 clears
        // items and games so the base appends a fresh list, even an empty one. An empty later page
        // changes nothing.
        if (result.getTopGameCount() > 0 && page > 1) {
            this.games.addAll(result.getTopGameList());
        } else if (page == 1) {
            this.items.clear();
            this.games.clear();

            this.games.addAll(result.getTopGameList());
        }

        return result.getTopGameList();
    }

    @Override
    public void refresh() {
        // Reset before the base call so the next response counts as page 1.
        page = 1;
        super.refresh();
    }
}
