/*
 * Per-event visitor applied to each listener for a plain uninstall, delivering onPackageRemoved
 * with isUpdate false.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.log.ResultCallback;

class PackageRemovedNotifier implements ResultCallback {
    
    final PackageEventDispatcher owner;
    private final String packageName;

    public void notifyListener(PackageChangeListener listener) {
        listener.onPackageRemoved(packageName,false);
    }
    
    PackageRemovedNotifier(PackageEventDispatcher eventDispatcher,String packageName){
        this.owner=eventDispatcher;
        this.packageName=packageName;
    }

	@Override
	public void accept(Object t) {
		notifyListener((PackageChangeListener)t);
	}
}
