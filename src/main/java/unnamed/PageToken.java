/*
 * Immutable pair of a page key and the item position where that page starts.
 */
package unnamed;

public final class PageToken {

    public final String token;
    public final int position;

    public PageToken(int position, String token) {
        this.position = position;
        this.token = token;
    }
}
