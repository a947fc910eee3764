/*
 * Concrete BaseBean with no fields, whose compareTo treats every other bean as equal.
 */
package com.unicom.android.model;

public class DefaultBean extends BaseBean {

    @Override
    public int compareTo(Object another) {
        return compareWith((BaseBean) another);
    }

    public int compareWith(BaseBean another) {
        return 0;
    }
}
