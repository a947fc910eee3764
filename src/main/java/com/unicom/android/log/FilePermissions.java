/*
 * Sets a path to mode 0755 by reflection on the platform's hidden FileUtils class, reading its
 * permission constants and invoking its setPermissions method; every failure is swallowed, so
 * callers get no result.
 */
package com.unicom.android.log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FilePermissions {
	public static void applyPermissions(String path) {
		try {
			final String filePermissionsClassName = "android.os.FileUtils"; //$NON-NLS-1$
			final Class<?> aClass = Class.forName(filePermissionsClassName);
			// Any failure in class lookup, instantiation, field or method lookup, or the call
			// itself lands in the empty catch below.
			final Object instance = aClass.newInstance();

			final Field s_IRWXU = aClass.getDeclaredField("S_IRWXU"); //$NON-NLS-1$
			final Field s_IROTH = aClass.getDeclaredField("S_IROTH"); //$NON-NLS-1$
			final Field s_IRGRP = aClass.getDeclaredField("S_IRGRP"); //$NON-NLS-1$
			final Field s_IXOTH = aClass.getDeclaredField("S_IXOTH"); //$NON-NLS-1$
			final Field s_IXGRP = aClass.getDeclaredField("S_IXGRP"); //$NON-NLS-1$

			// Owner rwx, group and other read, and group and other execute give mode 0755.
			int permissionsFlag = s_IRWXU.getInt(instance) | s_IROTH.getInt(instance) | s_IRGRP.getInt(instance)
					| s_IXOTH.getInt(instance) | s_IXGRP.getInt(instance);

			final Method setPermissions = aClass.getDeclaredMethod("setPermissions", String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE); //$NON-NLS-1$
			// The null receiver works only for a static method; the two -1 values fill the last
			// two int parameters.
			setPermissions.invoke(null, path, permissionsFlag, -1, -1);
		} catch(Exception e) {
		}
	}
}
