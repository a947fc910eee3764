package com.unicom.android.tabcommunity.photopicker.util;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (media store bucket) and its images.
 */
public class PhotoFolder {

	public String bucketName;

	public List<PhotoItem> imageList = new ArrayList<PhotoItem>();
}
