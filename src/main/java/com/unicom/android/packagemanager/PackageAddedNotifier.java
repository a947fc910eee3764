/*
 * Per-event visitor that PackageEventDispatcher.notifyListeners applies to each registered
 * listener, delivering onPackageAdded with the captured package name.
 */
package com.unicom.android.packagemanager;

import com.unicom.android.log.ResultCallback;

class PackageAddedNotifier implements ResultCallback {
    
    private final String packageName;
    final PackageEventDispatcher owner;

    public void notifyListener(PackageChangeListener listener) {
        listener.onPackageAdded(packageName);
    }

    PackageAddedNotifier(PackageEventDispatcher eventDispatcher,String packageName){
        this.owner=eventDispatcher;
        this.packageName=packageName;
    }
    
	@Override
	public void accept(Object t) {
		 // The cast holds because the dispatcher's addListener accepts only PackageChangeListener
		 // objects.
		 notifyListener((PackageChangeListener)t);
	}
}
