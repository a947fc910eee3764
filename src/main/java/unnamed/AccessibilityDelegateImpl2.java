/*
 * Every method takes the delegate as an untyped Object, so callers compile without naming the
 * platform delegate class, and each implementation casts it to the type it expects. Factory
 * methods create the delegate objects, and the other methods forward one accessibility call
 * through a delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Interface that defines a compatibility API for interfacing with
 * {@link View.AccessibilityDelegate}.
 */
interface AccessibilityDelegateImpl2 {

    /**
     * Creates a delegate to pass back into the methods below; the stub returns null.
     */
    Object newAccessibilityDelegate();

    /**
     * Returns an object that carries platform callbacks to the given compat delegate; the platform
     * implementation returns a wrapped bridge and the stub returns null.
     */
    Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat);

    void sendAccessibilityEvent2(Object delegate, View host, int eventType);

    void onPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event);

    void onInitializeAccessibilityNodeInfo2(Object delegate, View host, AccessibilityNodeInfoCompat wrapper);

    /**
     * May return null when the delegate supplies no node provider.
     */
    AccessibilityNodeProviderCompat getAccessibilityNodeProvider2(Object delegate,
                                                                 View host);

    boolean performAccessibilityAction2(Object delegate, View host, int action,
                                        Bundle args);

    boolean dispatchPopulateAccessibilityEvent2(Object delegate, View host,
                                                AccessibilityEvent event);

    boolean onRequestSendAccessibilityEvent2(Object delegate, ViewGroup host, View child,
                                             AccessibilityEvent event);

    void onInitializeAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event);

    void onSendAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

}
