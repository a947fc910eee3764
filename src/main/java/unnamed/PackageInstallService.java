package unnamed;

import android.content.Context;

/**
 * The older version's package installer: its install tasks launch the installed game or report
 * a failed install through the app's context.
 */
public final class PackageInstallService {

    final Context context;

    public PackageInstallService(Context context) {
        this.context = context;
    }
}
