// Stand-in for com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
// (play-services-base, not served).
package com.google.android.gms.common.moduleinstall;

/**
 * No getAvailabilityStatus here, unlike Play services.
 */
public class ModuleAvailabilityResponse {
  private final boolean modulesAvailable;

  ModuleAvailabilityResponse(boolean modulesAvailable) {
    this.modulesAvailable = modulesAvailable;
  }

  public boolean areModulesAvailable() {
    return modulesAvailable;
  }
}
