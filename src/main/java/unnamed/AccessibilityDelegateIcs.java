/*
 * Runs compat accessibility calls on a real platform delegate by casting the opaque delegate
 * Object to View.AccessibilityDelegate. The bridge factory wraps an AccessibilityDelegateBridge so
 * that platform callbacks reach the compat delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

final class AccessibilityDelegateIcs extends AccessibilityDelegateImpl {

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider2(Object delegate,
                                                                              View host) {
        AccessibilityNodeProvider provider =
                ((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(host);
        // A missing platform provider stays null instead of being wrapped.
        return provider != null ? new AccessibilityNodeProviderCompat(provider) : null;
    }

    @Override
    public final Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat) {
        // The bridge needs this implementation and the compat delegate; the wrapper is the object
        // handed back to the caller.
        return new AccessibilityDelegateBridgeWrapper(new AccessibilityDelegateBridge(this, compat));
    }

    @Override
    public final boolean performAccessibilityAction2(Object delegate, View host, int action,
                                                     Bundle args) {
        return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(host, action,
                args);
    }
}
