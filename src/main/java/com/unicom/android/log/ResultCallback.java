/*
 * Callback taking a single untyped result that callers must cast themselves.
 */
package com.unicom.android.log;

public interface ResultCallback {
    void accept(Object res);
}
