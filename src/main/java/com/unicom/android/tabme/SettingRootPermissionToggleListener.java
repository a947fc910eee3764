/*
 * Allows the auto-install switch only with install rights. If the package installer reports
 * install permission or a su binary is found, the checked state is saved to
 * PrefKeys.isAutoInstall. Otherwise the switch is disabled, forced off and a no-root toast is
 * shown.
 */
package com.unicom.android.tabme;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.unicom.android.actions.PrefKeys;
import com.unicom.android.game.R;
import com.unicom.android.log.RootChecker;
import com.unicom.android.packagemanager.PackageInstaller;

class SettingRootPermissionToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final SettingActivity activity;

  SettingRootPermissionToggleListener(SettingActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The check runs on every change, so without rights even switching off saves nothing.
    if ((new PackageInstaller().hasInstallPermission() == true) || (RootChecker.hasSuBinary() == true))
    {
      PrefKeys.isAutoInstall.set(Boolean.valueOf(isChecked));
      return;
    }
    // If the switch was on, setChecked(false) calls this listener again, which fails the same
    // check and repeats these steps once before the state stops changing.
    button.setEnabled(false);
    button.setChecked(false);
    Toast.makeText(this.activity.getApplicationContext(), R.string.no_root_permission, Toast.LENGTH_SHORT).show();
  }
}
