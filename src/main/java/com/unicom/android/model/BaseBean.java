/*
 * Common base for the model beans: it makes each one Serializable and raw Comparable, and leaves
 * compareTo to the subclasses.
 */
package com.unicom.android.model;

import java.io.Serializable;

public abstract class BaseBean implements Serializable, Comparable {

}
