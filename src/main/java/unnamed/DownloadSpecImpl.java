/*
 * Immutable DownloadSpec whose temp and final file names are built from the product id and package
 * name. Both file getters pick the app's private files when external storage is not mounted, and
 * otherwise a per-package folder from DownloadPaths, creating it if absent. completeDownload
 * renames the temp file onto the final name, so the two getters must resolve to the same place.
 * equals compares the final file name, version code, URL, size and package.
 */
package unnamed;

import com.unicom.android.game.UnicomApp;

import java.io.File;

public final class DownloadSpecImpl implements DownloadSpec {
    /**
     * All fields are final and set once in the constructor.
     */
    private final String downloadUrl;
    private final String iconUrl;
    private final long productId;
    private final String appName;
    private final int versionCode;
    private final long size;
    /**
     * Both names are fixed at construction, so the getters name the same files for the life of the
     * object.
     */
    private final String mainFileName;
    private final String tempFileName;
    private final String versionName;
    private final String newVersionName;
    private final String packageName;

    DownloadSpecImpl(long productId, String appName, String packagename, int versionCode,
            String versionName, String newVersionName, String downloadUrl, String iconUrl, long size) {
        this.downloadUrl = downloadUrl;
        this.iconUrl = iconUrl;
        this.productId = productId;
        this.appName = appName;
        this.versionCode = versionCode;
        this.size = size;
        this.versionName = versionName;
        this.newVersionName = newVersionName;
        this.packageName = packagename;
        // Example: product 12 and package a.b give main.12.a.b.obb and temp.main.12.a.b.obb; a
        // null package appears as the text null in both names.
        this.mainFileName = "main." + this.productId + "." + this.packageName + ".obb";
        this.tempFileName = "temp.main." + this.productId + "." + this.packageName + ".obb";
    }

    @Override
    public final int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public final long getProductId() {
        return this.productId;
    }

    @Override
    public final File getMainFile() {
        File file = null;

        // Storage state is read on each call; completeDownload relies on both getters seeing the
        // same state so the rename stays inside one folder.
        if (!StorageUtils.isExternalStorageMounted()) {
            // getFileStreamPath returns a path in the app's private files directory without
            // creating the file.
            file = UnicomApp.getInstance().getFileStreamPath(mainFileName);
        } else {
            File parentDirectory = DownloadPaths.getDirectory(packageName);
            if (!parentDirectory.exists()) {
                // Creating the folder here means callers can open the returned path without making
                // its parents first.
                parentDirectory.mkdirs();
            }
            file = new File(parentDirectory, mainFileName);
        }
        return file;
    }

    @Override
    public final String getAppName() {
        return appName;
    }

    @Override
    public final boolean completeDownload() {
        File f = getMainFile();
        if (f != null) {
            File temp = getTempFile();
            // The result is File.renameTo's, so false means the temp file was not moved to the
            // final name and the caller must handle that.
            return ((temp != null) && temp.renameTo(f));
        }
        return false;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final File getTempFile() {
        File file = null;
        // Same storage choice as getMainFile, so the temp and main files share one folder and the
        // rename can happen within it.
        if (!StorageUtils.isExternalStorageMounted()) {
            file = UnicomApp.getInstance().getFileStreamPath(tempFileName);
        } else {
            File parentDirectory = DownloadPaths.getDirectory(packageName);
            if (!parentDirectory.exists()) {
                parentDirectory.mkdirs();
            }
            file = new File(parentDirectory, tempFileName);
        }
        return file;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final String getVersionName() {
        return this.versionName;
    }

    @Override
    public final String getNewVersionName() {
        return this.newVersionName;
    }

    @Override
    public final String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public final boolean equals(Object object) {
        // Specs are equal when final file name, version code, download URL, size and package all
        // match, with two nulls counting as equal. The product id counts only through the final
        // file name, which contains it; app name, version names and icon URL are not compared.
        boolean result = true;
        if (this == object) {
            result = true;
        } else {
            if ((object == null) || (getClass() != object.getClass())) {
                result = false;
            } else {
                DownloadSpecImpl spec = (DownloadSpecImpl) object;
                // Each field uses a pair of checks: the first catches a non-null value that
                // differs, the second a null here against a non-null there.
                if ((mainFileName != null) && !mainFileName.equals(spec.mainFileName)) {
                    result = false;
                } else {
                    if ((mainFileName == null) && (spec.mainFileName != null)) {
                        result = false;
                    } else {
                        if (versionCode != spec.versionCode) {
                            result = false;
                        } else {
                            if ((downloadUrl != null) && !downloadUrl.equals(spec.downloadUrl)) {
                                result = false;
                            } else {
                                if ((downloadUrl == null) && (spec.downloadUrl != null)) {
                                    result = false;
                                } else {
                                    if (size != spec.size) {
                                        result = false;
                                    } else {
                                        if ((packageName != null)
                                                && !packageName.equals(spec.packageName)) {
                                            result = false;
                                        } else {
                                            if ((packageName == null) && (spec.packageName != null)) {
                                                result = false;
                                            } else {
                                                result = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        return result;
    }

	@Override
	public final String getIconUrl() {
		return iconUrl;
	}
}
