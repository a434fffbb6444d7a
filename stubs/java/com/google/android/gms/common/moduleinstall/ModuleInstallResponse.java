// Stand-in for com.google.android.gms.common.moduleinstall.ModuleInstallResponse
// (play-services-base, not served).
package com.google.android.gms.common.moduleinstall;

/**
 * No session id, unlike Play services' response.
 */
public class ModuleInstallResponse {
  private final boolean modulesAlreadyInstalled;

  ModuleInstallResponse(boolean modulesAlreadyInstalled) {
    this.modulesAlreadyInstalled = modulesAlreadyInstalled;
  }

  public boolean areModulesAlreadyInstalled() {
    return modulesAlreadyInstalled;
  }
}
