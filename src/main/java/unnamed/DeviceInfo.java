package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/** SIM facts the old shake screen checks before it plays. */
public final class DeviceInfo {
    /** The SIM's serial number, or null when there is no SIM or it may not be read. */
    public static String getSimSerial(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }
}
