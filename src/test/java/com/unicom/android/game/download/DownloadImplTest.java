package com.unicom.android.game.download;

import static org.junit.Assert.assertEquals;

import com.unicom.android.game.download.Download.DownloadState;
import com.unicom.android.game.download.Download.DownloadType;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DownloadListener;
import unnamed.DownloadProgress;
import unnamed.DownloadQueue2;
import unnamed.DownloadSpec;

/** An old download tells its listeners each state, and leaves its queue once it succeeds or fails. */
@RunWith(RobolectricTestRunner.class)
public class DownloadImplTest {

    private final StringBuilder log = new StringBuilder();

    private <T> T fake(Class<T> type, final boolean logged) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                if (name.equals("getMainFile") || name.equals("getTempFile")) {
                    return new File("game.apk");
                }
                if (method.getReturnType() == long.class) {
                    return 100L;
                }
                if (method.getReturnType() == int.class) {
                    return 1;
                }
                if (method.getReturnType() == boolean.class) {
                    return false;
                }
                if (logged) {
                    log.append(name).append(args != null && args.length == 1 && args[0] instanceof Integer ? args[0] : "").append(' ');
                }
                return null;
            }
        }));
    }

    @Test
    public void statesReachTheListenersAndTheEndLeavesTheQueue() {
        DownloadImpl download = new DownloadImpl(DownloadType.DOWNLOAD, fake(DownloadSpec.class, false));
        download.addListener(fake(DownloadListener.class, true));
        download.setSettings(fake(DownloadQueue2.class, true));

        download.setState(DownloadState.DOWNLOADING);
        download.setInfo(new DownloadProgress(50L, 100L, 50L));
        download.setState(DownloadState.PAUSED);
        download.setProgress(496);
        download.setState(DownloadState.ERROR);
        download.setState(DownloadState.SUCCESS);

        assertEquals("onStart onProgress notifyDownloadProgress onPaused onFailed496 removeDownload "
                + "onFinished removeDownload notifyDownloadFinished ", log.toString());
        assertEquals(DownloadState.SUCCESS.ordinal(), download.getCallback().state);
    }
}
