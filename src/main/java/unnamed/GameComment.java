/*
 * One user comment on a product (star rating, date as a long, product id, text and user name),
 * with toString writing them as labelled pairs.
 */
package unnamed;

public final class GameComment {

	public int starRating;
	public long date;
	public String productId;
	public String comment;
	public String userName;

	@Override
	public final String toString() {
		return "productId : [" + productId + "]"
				+ ", comment : [" + comment + "]"
				+ ", date : [" + date + "]"
				+ ", userName : [" + userName + "]"
				+ ", userStar : [" + starRating + "]";
	}
}
