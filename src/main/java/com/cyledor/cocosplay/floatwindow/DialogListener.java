/*
 * Callback a dialog uses to report its confirm or cancel button clicks.
 */
package com.cyledor.cocosplay.floatwindow;

import android.view.View;

public interface DialogListener {

	void onConfirmClick(View view);

	void onCancelClick(View view);
}
