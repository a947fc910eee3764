/*
 * Reads the serving cell's location from TelephonyManager and packs it into a CellInfo2.
 * getCellInfo picks a branch by network type. CDMA types take the system, network and base station
 * ids, while GSM-family types take the cell id and area code. The country and network codes come
 * from the operator string. It returns null when the cell location is unavailable, and a CellInfo2
 * with all zeros for any other network type.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

public final class CellInfoProvider2 {
	protected Context context;

	public CellInfoProvider2(Context context) {
		this.context = context;
	}

	public final CellInfo2 getCellInfo() {
		CellInfo2 cellInfo = new CellInfo2(this);
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int nType = telephonyManager.getNetworkType();
		// 6 = EVDO_A, 4 = CDMA, 7 = 1xRTT
		if ((6 == nType) || (4 == nType) || (7 == nType)) {
			CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager
					.getCellLocation();
			if (cdmaCellLocation == null) {
				cellInfo = null;
			} else {
				String networkOperator = telephonyManager
						.getNetworkOperator();
				int nID_MCC = 0;
				int nID_MNC = 0;
				if (networkOperator != null) {
					try {
						// Takes the first three characters as the country code; a string shorter
						// than three makes substring throw, which is caught and leaves the code at
						// 0.
						nID_MCC = networkOperator.length() > 3 ? Integer
								.parseInt(networkOperator.substring(0, 3))
								: Integer.parseInt(networkOperator.substring(0,
										3));
					} catch (Exception e) {

					}
				}
				// On CDMA the network code slot holds the system id and the area code slot holds
				// the network id.
				nID_MNC = cdmaCellLocation.getSystemId();
				int nID_CID = cdmaCellLocation.getBaseStationId();
				int nID_LAC = cdmaCellLocation.getNetworkId();
				cellInfo.mcc = nID_MCC;
				cellInfo.mnc = nID_MNC;
				cellInfo.lac = nID_LAC;
				cellInfo.cid = nID_CID;
			}
		// 2 = EDGE, 1 = GPRS
		} else if ((2 == nType) || (1 == nType)) {
			GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager
					.getCellLocation();
			if (gsmCellLocation == null) {
				cellInfo = null;
			} else {
				String networkOperator = telephonyManager
						.getNetworkOperator();
				int nID_MCC = 0;
				int nID_MNC = 0;
				if (networkOperator != null) {
					try {
						// For an operator string such as 12345, mcc becomes 123 and mnc becomes
						// 45. A three-character string leaves mcc at 0 because the length must
						// exceed 3, and fewer than five characters leaves mnc at 0.
						nID_MCC = networkOperator.length() > 3 ? Integer
								.parseInt(networkOperator.substring(0, 3)) : 0;
						nID_MNC = networkOperator.length() >= 5 ? Integer
								.parseInt(networkOperator.substring(3, 5)) : 0;
					} catch (Exception e) {

					}
				}
				int nID_CID = gsmCellLocation.getCid();
				int nID_LAC = gsmCellLocation.getLac();
				cellInfo.mcc = nID_MCC;
				cellInfo.mnc = nID_MNC;
				cellInfo.lac = nID_LAC;
				cellInfo.cid = nID_CID;
			}
		// 8 = HSDPA
		} else if (8 == nType) {
			// Same extraction as the EDGE and GPRS branch, applied to HSDPA.
			GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager
					.getCellLocation();
			if (gsmCellLocation == null) {
				cellInfo = null;
			} else {
				String networkOperator = telephonyManager
						.getNetworkOperator();
				int nID_MCC = 0;
				int nID_MNC = 0;
				if (networkOperator != null) {
					try {
						nID_MCC = networkOperator.length() > 3 ? Integer
								.parseInt(networkOperator.substring(0, 3)) : 0;
						nID_MNC = networkOperator.length() >= 5 ? Integer
								.parseInt(networkOperator.substring(3, 5)) : 0;
					} catch (Exception e) {

					}
				}
				int nID_CID = gsmCellLocation.getCid();
				int nID_LAC = gsmCellLocation.getLac();
				cellInfo.mcc = nID_MCC;
				cellInfo.mnc = nID_MNC;
				cellInfo.lac = nID_LAC;
				cellInfo.cid = nID_CID;
			}
		}
		return cellInfo;
	}
}
