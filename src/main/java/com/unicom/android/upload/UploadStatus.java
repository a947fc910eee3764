/*
 * Server reply values; the response text must match these names exactly.
 */
package com.unicom.android.upload;

enum UploadStatus {
	SUCCESS,FAILURE
}
