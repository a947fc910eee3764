package com.valronor.openvpnshell.bwlistdemo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Looks the app's resources up by name, so that the list screens work in whichever app packs
 * them.
 */
public class PackageResourceUtils {

	public enum Resourcetype {
		id, layout, menu, string, color
	}

	private static PackageResourceUtils instance;

	private Resources resources;
	private String packageName;

	public static synchronized PackageResourceUtils getInstances() {
		if (instance == null) {
			instance = new PackageResourceUtils();
		}
		return instance;
	}

	public void init(Context context) {
		resources = context.getResources();
		packageName = context.getPackageName();
	}

	/** The resource's id, 0 when the app has none of that name. */
	public int getResourceId(String name, Resourcetype type) {
		return resources.getIdentifier(name, type.name(), packageName);
	}

	public int getLayout(String name) {
		return getResourceId(name, Resourcetype.layout);
	}

	public String getString(String name) {
		return resources.getString(getResourceId(name, Resourcetype.string));
	}

	public int getColor(String name) {
		return resources.getColor(getResourceId(name, Resourcetype.color));
	}

	public View getParentView(Context context, String layoutName) {
		return LayoutInflater.from(context).inflate(getLayout(layoutName), null);
	}
}
