package unnamed;

/**
 * One comment on a game: who wrote it, their avatar, the text, and where it was sent from.
 */
public final class CommentInfo {

	public String authorName;
	public String avatarUrl;
	public String text;
	public String source;
}
