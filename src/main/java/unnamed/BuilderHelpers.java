/*
 * Static one-call wrappers over Android builder setters. They flag a job as important while the
 * app is in the foreground, attach a NetworkRequest as a job's required network, or turn on
 * fallback-font line spacing for a StaticLayout.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.StaticLayout;

public abstract class BuilderHelpers {
  public static void markImportantWhileForeground(JobInfo.Builder builder) {
    builder.setImportantWhileForeground(true);
  }

  public static void requireNetwork(
      JobInfo.Builder builder,
      NetworkRequest networkRequest) {
    builder.setRequiredNetwork(networkRequest);
  }

  public static void useLineSpacingFromFallbacks(StaticLayout.Builder builder) {
    builder.setUseLineSpacingFromFallbacks(true);
  }

  public static void requireNetworkCompat(JobInfo.Builder builder,
      NetworkRequest networkRequest) {
    builder.setRequiredNetwork(networkRequest);
  }
}
