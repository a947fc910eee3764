/*
 * Forwards each platform accessibility callback to an AccessibilityDelegateCompat and converts
 * types where the two sides differ. Node info arrives as a raw Object and is wrapped in
 * AccessibilityNodeInfoCompat before it is forwarded. The node-provider lookup works the other way
 * round: it unwraps the compat provider back into its platform object. The bridge also keeps the
 * AccessibilityDelegateIcs that created it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

final class AccessibilityDelegateBridge implements AccessibilityDelegateBridgeCallback {

    /**
     * Implementation that built this bridge; set once in the constructor.
     */
    final AccessibilityDelegateIcs delegate;
    /**
     * Compat delegate that receives every forwarded call.
     */
    final AccessibilityDelegateCompat callback;

    AccessibilityDelegateBridge(AccessibilityDelegateIcs delegate, AccessibilityDelegateCompat compat) {
        this.delegate = delegate;
        this.callback = compat;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return callback.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        callback.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, Object info) {
        // The compat API works on wrappers, so the raw platform node info is wrapped before it is
        // passed on.
        callback.onInitializeAccessibilityNodeInfo(host,
                new AccessibilityNodeInfoCompat(info));
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        callback.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return callback.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        callback.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public void onSendAccessibilityEvent(View host, AccessibilityEvent event) {
        // Goes to the unchecked send, which takes the event, not an event type.
        callback.sendAccessibilityEventUnchecked(host, event);
    }

    @Override
    public Object getAccessibilityNodeInfo(View host) {
        // The compat delegate may have no provider for this host.
        AccessibilityNodeProviderCompat provider =
                callback.getAccessibilityNodeProvider(host);
        // A null compat provider becomes a null platform provider; otherwise its underlying
        // platform object is returned.
        return provider != null ? provider.getProvider() : null;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return callback.performAccessibilityAction(host, action, args);
    }
}
