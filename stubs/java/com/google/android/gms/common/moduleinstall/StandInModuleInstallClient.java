// Stand-in for the module install service of Google Play services (a host app; its client lives
// in play-services-base, not served). Optional modules are absent until installModules installs
// them; the installed set lasts for the process. A fresh install resolves at once with
// areModulesAlreadyInstalled() false, then reports PENDING, DOWNLOADING progress, INSTALLING and
// COMPLETED to the request's listener on the main looper, one step each 100 ms as a download
// takes time, as long as it stays registered.
package com.google.android.gms.common.moduleinstall;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.ProgressInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class StandInModuleInstallClient implements ModuleInstallClient {
  /** Installed modules, named by the class of the API they serve. */
  private static final Set<String> INSTALLED = ConcurrentHashMap.newKeySet();

  private static final long MODULE_BYTES = 4L * 1024 * 1024;

  private static final int DOWNLOAD_STEPS = 4;

  private static final long STEP_MILLIS = 100;

  private final Set<InstallStatusListener> listeners = ConcurrentHashMap.newKeySet();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public Task<ModuleAvailabilityResponse> areModulesAvailable(OptionalModuleApi... apis) {
    return Tasks.forResult(new ModuleAvailabilityResponse(allInstalled(Arrays.asList(apis))));
  }

  @Override
  public Task<ModuleInstallResponse> installModules(ModuleInstallRequest request) {
    if (allInstalled(request.getApis())) {
      return Tasks.forResult(new ModuleInstallResponse(true));
    }
    if (request.getListener() != null) {
      listeners.add(request.getListener());
    }
    mainHandler.post(() -> installStep(request, 0));
    return Tasks.forResult(new ModuleInstallResponse(false));
  }

  @Override
  public Task<Boolean> unregisterListener(InstallStatusListener listener) {
    return Tasks.forResult(listeners.remove(listener));
  }

  /** Step 0 pending, 1..DOWNLOAD_STEPS downloading, then installing, then completed. */
  private void installStep(ModuleInstallRequest request, int step) {
    if (step == 0) {
      report(request, InstallState.STATE_PENDING, null);
    } else if (step <= DOWNLOAD_STEPS) {
      report(request, InstallState.STATE_DOWNLOADING,
          new ProgressInfo(MODULE_BYTES * step / DOWNLOAD_STEPS, MODULE_BYTES));
    } else if (step == DOWNLOAD_STEPS + 1) {
      report(request, InstallState.STATE_INSTALLING, new ProgressInfo(MODULE_BYTES, MODULE_BYTES));
    } else {
      for (OptionalModuleApi api : request.getApis()) {
        INSTALLED.add(api.getClass().getName());
      }
      report(request, InstallState.STATE_COMPLETED, new ProgressInfo(MODULE_BYTES, MODULE_BYTES));
      if (request.getListener() != null) {
        listeners.remove(request.getListener());
      }
      return;
    }
    mainHandler.postDelayed(() -> installStep(request, step + 1), STEP_MILLIS);
  }

  private void report(ModuleInstallRequest request, int state, @Nullable ProgressInfo progress) {
    InstallStatusListener listener = request.getListener();
    if (listener != null && listeners.contains(listener)) {
      listener.onInstallStatusUpdated(new ModuleInstallStatusUpdate(state, progress));
    }
  }

  private static boolean allInstalled(List<OptionalModuleApi> apis) {
    for (OptionalModuleApi api : apis) {
      if (!INSTALLED.contains(api.getClass().getName())) {
        return false;
      }
    }
    return true;
  }
}
