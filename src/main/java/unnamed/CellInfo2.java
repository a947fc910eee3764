/*
 * Plain holder for the mcc, mnc, lac and cid values that CellInfoProvider2 fills.
 */
package unnamed;

public final class CellInfo2 {
	public int mcc;
	public int mnc;
	public int lac;
	public int cid;
	final CellInfoProvider2 owner;

	public CellInfo2(CellInfoProvider2 provider) {
		owner = provider;
	}
}
