/*
 * Sets up the settings screen's dedicated-line controls from the flow-package query result. Code 0
 * with a package array enables the label and both option rows, and restores the two checkboxes
 * from preferences. Code 0 with null packages, or any other code, shows the not-opened label,
 * disables the rows and checkboxes, and unchecks them.
 */
package com.unicom.android.tabme;

import com.unicom.android.actions.PrefKeys;
import com.valronor.openvpnshell.reflect.FlowPackagePara;
import com.valronor.openvpnshell.reflect.IflowPackage;

class SettingFlowPackageResultListener
  implements IflowPackage
{
  final SettingActivity activity;

  SettingFlowPackageResultListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(int resultCode, FlowPackagePara[] packages)
  {
    if (resultCode == 0) {
      if (packages != null)
      {
        // This branch enables the rows but leaves the checkboxes' own enabled state as it was.
        this.activity.dedicatedLineText.setEnabled(true);
        this.activity.dedicatedLineText.setText("沃专线流量设置");
        this.activity.autoConnectLayout.setEnabled(true);
        this.activity.wifiShutdownLayout.setEnabled(true);
        // The checked state comes from stored preferences, not from the packages; an empty array
        // also takes this branch.
        this.activity.autoConnectCheckBox.setChecked(((Boolean)PrefKeys.isAutoConnect.get()).booleanValue());
        this.activity.wifiAutoShutdownCheckBox.setChecked(((Boolean)PrefKeys.isWifiAutoShutdown.get()).booleanValue());
        return;
      }
      this.activity.dedicatedLineText.setEnabled(true);
      this.activity.dedicatedLineText.setText("沃专线流量设置(未开通)");
      this.activity.autoConnectLayout.setEnabled(false);
      this.activity.wifiShutdownLayout.setEnabled(false);
      this.activity.autoConnectCheckBox.setEnabled(false);
      this.activity.wifiAutoShutdownCheckBox.setEnabled(false);
      // setChecked on a disabled CompoundButton still changes its state and fires any attached
      // checked-change listener.
      this.activity.autoConnectCheckBox.setChecked(false);
      this.activity.wifiAutoShutdownCheckBox.setChecked(false);
      return;
    }
    // Any non-zero code falls through to the same not-opened state as null packages.
    this.activity.dedicatedLineText.setEnabled(true);
    this.activity.dedicatedLineText.setText("沃专线流量设置(未开通)");
    this.activity.autoConnectLayout.setEnabled(false);
    this.activity.wifiShutdownLayout.setEnabled(false);
    this.activity.autoConnectCheckBox.setEnabled(false);
    this.activity.wifiAutoShutdownCheckBox.setEnabled(false);
    this.activity.autoConnectCheckBox.setChecked(false);
    this.activity.wifiAutoShutdownCheckBox.setChecked(false);
  }
}
