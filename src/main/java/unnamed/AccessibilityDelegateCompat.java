/*
 * Routes accessibility work for a host view through one implementation object chosen once from the
 * running SDK level. Every method, static or instance, passes the shared delegateKey along with
 * its own arguments to IMPL, so the per-instance compatDelegate bridge is reached only by code
 * that asks for it through getCompatDelegate.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateCompat {
    private static final AccessibilityDelegateImpl IMPL;

    private static final Object delegateKey;

    final Object compatDelegate;

    static {
        // SDK 16 and up takes the first branch, 14 and 15 the second, anything lower the stub; for
        // example SDK 15 fails the first test and lands on the ICS implementation.
        if (Build.VERSION.SDK_INT >= 16) {
            IMPL = new AccessibilityDelegateJellyBeanImpl();
        } else if (Build.VERSION.SDK_INT >= 14) {
            IMPL = new AccessibilityDelegateIcsImpl();
        } else {
            IMPL = new AccessibilityDelegateStubImpl();
        }
        // Must come after the branch above, since the default delegate is made by whichever IMPL
        // was picked; all instances share it.
        delegateKey = IMPL.newAccessiblityDelegateDefaultImpl();
    }

    public AccessibilityDelegateCompat() {
        // Each instance gets its own bridge object from IMPL, built around this instance.
        compatDelegate = IMPL.newAccessiblityDelegateBridge(this);
    }

    public static AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        return IMPL.getAccessibilityNodeProvider(delegateKey, host);
    }

    public static void sendAccessibilityEvent(View host, int eventType) {
        IMPL.sendAccessibilityEvent(delegateKey, host, eventType);
    }

    public static void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        IMPL.sendAccessibilityEventUnchecked(delegateKey, host, event);
    }

    public static boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return IMPL.dispatchPopulateAccessibilityEvent(delegateKey, host, event);
    }

    public static boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return IMPL.onRequestSendAccessibilityEvent(delegateKey, host, child, event);
    }

    public static void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        IMPL.onInitializeAccessibilityEvent(delegateKey, host, event);
    }

    final Object getCompatDelegate() {
        return compatDelegate;
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        IMPL.onInitializeAccessibilityNodeInfo(delegateKey, host, info);
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return IMPL.performAccessibilityAction(delegateKey, host, action, args);
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        IMPL.onPopulateAccessibilityEvent(delegateKey, host, event);
    }
}
