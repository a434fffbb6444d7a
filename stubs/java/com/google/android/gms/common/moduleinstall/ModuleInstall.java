// Stand-in for com.google.android.gms.common.moduleinstall.ModuleInstall (play-services-base, not
// served). Google Play services is a host app that installs optional modules on request; this
// stand-in plays that part: see StandInModuleInstallClient.
package com.google.android.gms.common.moduleinstall;

import android.content.Context;

public final class ModuleInstall {
  private ModuleInstall() {
  }

  public static ModuleInstallClient getClient(Context context) {
    return new StandInModuleInstallClient();
  }
}
