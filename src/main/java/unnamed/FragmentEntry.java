/*
 * Plain holder for a fragment, its class, arguments and tag.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class FragmentEntry {
	public Bundle args;
	public Fragment fragment;
	public Class<?> fragmentClass;
	public String tag;
}
