/*
 * Adapts an untyped accessibility-delegate interface to the platform View.AccessibilityDelegate.
 * The two factory methods make either a plain platform delegate or a BridgingAccessibilityDelegate
 * that wraps a DelegateBridge built from this object and the given compat object. Every other
 * method casts its untyped delegate argument to View.AccessibilityDelegate and forwards the host,
 * event, node or event type unchanged. So callers must pass an object that really is a
 * View.AccessibilityDelegate, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

class AccessibilityDelegateImpl extends AccessibilityDelegateStub
{
  @Override
  public final Object newAccessibilityDelegate()
  {
    return new View.AccessibilityDelegate();
  }

  @Override
  public Object newAccessibilityDelegateBridge(AccessibilityDelegateCompat compat)
  {
    // The bridge holds both this implementation and the compat object, and the returned
    // platform-facing delegate wraps that bridge.
    DelegateBridge bridge = new DelegateBridge(this, compat);
    return new BridgingAccessibilityDelegate(bridge);
  }

  @Override
  public final void onInitializeAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event)
  {
    ((View.AccessibilityDelegate)delegate).onInitializeAccessibilityEvent(host, event);
  }

  @Override
  public final boolean dispatchPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event)
  {
    return ((View.AccessibilityDelegate)delegate).dispatchPopulateAccessibilityEvent(host, event);
  }

  @Override
  public final boolean onRequestSendAccessibilityEvent2(Object delegate, ViewGroup group, View child, AccessibilityEvent event)
  {
    return ((View.AccessibilityDelegate)delegate).onRequestSendAccessibilityEvent(group, child, event);
  }

  @Override
  public final void onPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event)
  {
    ((View.AccessibilityDelegate)delegate).onPopulateAccessibilityEvent(host, event);
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo2(Object delegate, View host, AccessibilityNodeInfoWrapper info)
  {
    // The wrapper's payload is cast to the platform AccessibilityNodeInfo before forwarding, so
    // the wrapper must hold a platform node object.
    Object nodeInfo = info.getInfo();
    ((View.AccessibilityDelegate)delegate).onInitializeAccessibilityNodeInfo(host, (AccessibilityNodeInfo)nodeInfo);
  }

  @Override
  public final void sendAccessibilityEvent2(Object delegate, View host, int eventType)
  {
    ((View.AccessibilityDelegate)delegate).sendAccessibilityEvent(host, eventType);
  }

  /**
   * Unlike sendAccessibilityEvent2, which passes only an event type, this forwards an event the
   * caller has already built, through sendAccessibilityEventUnchecked.
   */
  @Override
  public final void onSendAccessibilityEvent(Object delegate, View host, AccessibilityEvent event)
  {
    ((View.AccessibilityDelegate)delegate).sendAccessibilityEventUnchecked(host, event);
  }
}
