// Stand-in for com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
// (play-services-base, not served): install state and download progress, with Play services'
// state values.
package com.google.android.gms.common.moduleinstall;

import androidx.annotation.Nullable;

public class ModuleInstallStatusUpdate {

  public @interface InstallState {
    int STATE_UNKNOWN = 0;
    int STATE_PENDING = 1;
    int STATE_DOWNLOADING = 2;
    int STATE_CANCELED = 3;
    int STATE_COMPLETED = 4;
    int STATE_FAILED = 5;
    int STATE_INSTALLING = 6;
    int STATE_DOWNLOAD_PAUSED = 7;
  }

  public static class ProgressInfo {
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    ProgressInfo(long bytesDownloaded, long totalBytesToDownload) {
      this.bytesDownloaded = bytesDownloaded;
      this.totalBytesToDownload = totalBytesToDownload;
    }

    public long getBytesDownloaded() {
      return bytesDownloaded;
    }

    public long getTotalBytesToDownload() {
      return totalBytesToDownload;
    }
  }

  /**
   * Play services' update also carries a session id and an error code. This stub keeps only the
   * state and the progress.
   */
  private final int installState;

  @Nullable
  private final ProgressInfo progressInfo;

  ModuleInstallStatusUpdate(@InstallState int installState, @Nullable ProgressInfo progressInfo) {
    this.installState = installState;
    this.progressInfo = progressInfo;
  }

  @InstallState
  public int getInstallState() {
    return installState;
  }

  @Nullable
  public ProgressInfo getProgressInfo() {
    return progressInfo;
  }
}
