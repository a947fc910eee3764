/*
 * One named cell, holding a string value and optional raw bytes.
 */
package unnamed;

public final class TableColumn {
	
	public String name;
	
	public String value;
	
	public byte[] resData;
	
	@Override
	public final String toString() {
		// resData is printed as an array reference, not as its contents.
		return "{name=" + name + ",value=" + value + ",resData=" + resData + "}";
	}
}
