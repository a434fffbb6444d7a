// Stand-in for com.google.android.gms.common.moduleinstall.ModuleInstallRequest
// (play-services-base, not served): the APIs to install and the listener for status updates.
package com.google.android.gms.common.moduleinstall;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModuleInstallRequest {
  private final List<OptionalModuleApi> apis;

  @Nullable
  private final InstallStatusListener listener;

  private ModuleInstallRequest(List<OptionalModuleApi> apis,
      @Nullable InstallStatusListener listener) {
    this.apis = apis;
    this.listener = listener;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public List<OptionalModuleApi> getApis() {
    return apis;
  }

  @Nullable
  public InstallStatusListener getListener() {
    return listener;
  }

  public static class Builder {
    private final List<OptionalModuleApi> apis = new ArrayList<>();

    @Nullable
    private InstallStatusListener listener;

    public Builder addApi(OptionalModuleApi api) {
      apis.add(api);
      return this;
    }

    /**
     * Play services' builder also has a setListener overload that takes an executor for the
     * listener. This stub has no such overload, and updates come on the main looper.
     */
    public Builder setListener(InstallStatusListener listener) {
      this.listener = listener;
      return this;
    }

    public ModuleInstallRequest build() {
      return new ModuleInstallRequest(Collections.unmodifiableList(new ArrayList<>(apis)),
          listener);
    }
  }
}
