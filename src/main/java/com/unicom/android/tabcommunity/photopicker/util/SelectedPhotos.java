package com.unicom.android.tabcommunity.photopicker.util;

import java.util.ArrayList;

/**
 * The photos picked for the topic being written, shared by the picker screens and the topic
 * screen, in the order they were picked.
 */
public class SelectedPhotos {

	public static ArrayList<PhotoItem> items = new ArrayList<PhotoItem>();

	public static int count = 0;
}
