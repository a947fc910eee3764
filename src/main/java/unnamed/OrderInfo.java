/*
 * The outcome of an operation on a product: its id, a numeric result code, a description and a
 * download URL, with a labelled toString.
 */
package unnamed;

public final class OrderInfo {

	public String productId;

	public int result;

	public String desc;
	
	public String downloadUrl;

	@Override
	public final String toString() {
		return "productId : [" + productId + "]"
				+ ", result : [" + result + "]"
				+ ", desc : [" + desc + "]"
				+ ", downloadUrl : [" + downloadUrl + "]";
	}
}
