/*
 * Per-event visitor applied to each listener when a package is removed as part of a replace,
 * delivering onPackageRemoved with isUpdate true.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.log.ResultCallback;

class PackageReplacedNotifier implements ResultCallback {
    
    final PackageEventDispatcher owner;
    private final String packageName;

    public void notifyListener(PackageChangeListener listener) {
        listener.onPackageRemoved(packageName,true);
    }

    PackageReplacedNotifier(PackageEventDispatcher eventDispatcher,String packageName){
        this.owner=eventDispatcher;
        this.packageName=packageName;
    }

	@Override
	public void accept(Object t) {
		notifyListener((PackageChangeListener)t);
	}
}
