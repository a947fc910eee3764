/*
 * Data holder for share text: title, content, a link and an image URL.
 */
package unnamed;

public final class ShareInfo {

    public String title;
    public String content;
    public String url;
    public String imageUrl;
}
