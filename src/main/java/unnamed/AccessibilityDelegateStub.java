/*
 * Does nothing for each operation, for use where no platform delegate is available. Factories and
 * the provider lookup return null, void callbacks do nothing, and boolean queries return false.
 * The one exception is onRequestSendAccessibilityEvent2, which returns true.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityDelegateStub implements AccessibilityDelegateImpl2 {

    @Override
    public Object newAccessibilityDelegate() {
        // No delegate exists, so callers must be ready for null.
        return null;
    }

    @Override
    public Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat) {
        // No bridge is created; the compat delegate receives no callbacks through this path.
        return null;
    }

    @Override
    public void sendAccessibilityEvent2(Object delegate, View host, int eventType) {
    }

    @Override
    public void onPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo2(Object delegate, View host,
                                                  AccessibilityNodeInfoCompat info) {
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider2(Object delegate,
                                                                        View host) {
        return null;
    }

    @Override
    public boolean performAccessibilityAction2(Object delegate, View host, int action,
                                               Bundle args) {
        // Reports that no action was performed.
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent2(Object delegate, View host,
                                                      AccessibilityEvent event) {
        // False tells the caller the event was not fully populated here.
        return false;
    }

    @Override
    public boolean onRequestSendAccessibilityEvent2(Object delegate, ViewGroup host, View child,
                                                   AccessibilityEvent event) {
        // True means the send request is allowed to go ahead, so events are not suppressed when
        // there is no delegate.
        return true;
    }

    @Override
    public void onInitializeAccessibilityEvent2(Object delegate, View host,
                                               AccessibilityEvent event) {
    }

    @Override
    public void onSendAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
    }
}
