// Stand-in for com.google.android.gms.common.moduleinstall.InstallStatusListener
// (play-services-base, not served).
package com.google.android.gms.common.moduleinstall;

public interface InstallStatusListener {
  void onInstallStatusUpdated(ModuleInstallStatusUpdate update);
}
