// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base, not
// served). Google Play services is a host app; this stand-in plays it (see moduleinstall), so the
// availability check answers SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
