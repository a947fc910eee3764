package com.unicom.android.crash;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Crash capture: an uncaught exception is written with the device's details to external storage. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionIsWrittenToTheExceptionFolder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler); // installed by ApplicationTool
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash under test"));

        boolean written = false;
        for (File log : new File(Environment.getExternalStorageDirectory(), "wogame/exception").listFiles()) {
            String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            written |= log.getName().startsWith("e_") && text.contains("crash under test") && text.contains("Android.MODEL");
        }
        assertTrue(written);
    }
}
