// Stand-in for com.google.android.gms.common.api.OptionalModuleApi (play-services-base, not
// served): an API whose code comes in an optional Play services module. The app only passes
// instances to ModuleInstallClient, so no member is needed.
package com.google.android.gms.common.api;

public interface OptionalModuleApi {
}
