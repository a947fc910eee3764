/*
 * Receiver of package install and removal events; isUpdate is true when the removal is part of a
 * replace.
 */
package com.unicom.android.packagemanager;

public interface PackageChangeListener {
    void onPackageAdded(String packageName);
    void onPackageRemoved(String packageName,boolean isUpdate);
}
