/*
 * An uncaught-exception handler that creates a marker file, passes the crash to
 * UnicomApp.handleCrash, and then forwards it to whichever handler was the default when this one
 * was constructed.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;

import java.io.File;
import java.io.IOException;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    final UnicomApp app;
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final File crashFile;

    public CrashReportHandler(UnicomApp app, File file) {
        this.app = app;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.crashFile = file;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {
            // A failure to create the file is ignored, so the crash still reaches handleCrash and
            // the previous handler.
            this.crashFile.createNewFile();
        } catch (IOException e2) {
        }
        UnicomApp.handleCrash(this.app, t, e);
        this.defaultHandler.uncaughtException(t, e);
    }
}
