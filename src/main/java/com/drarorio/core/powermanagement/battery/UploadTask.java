/*
 * Runs on BatteryMonitor's upload executor and builds a BatteryUploadTransaction, whose
 * constructor starts the upload.
 */
package com.drarorio.core.powermanagement.battery;

import com.f.core.diagnostics.FileLogger;

import java.util.List;

final class UploadTask implements Runnable {
   final BatteryMonitor monitor;
   final List files;
   final String directory;

   UploadTask(BatteryMonitor monitor, List files, String directory) {
      this.monitor = monitor;
      this.files = files;
      this.directory = directory;
   }

   @Override
   public final void run() {
      try {
         // Failures while getting the API client or service are only logged.
         new BatteryUploadTransaction(this.files, this.directory, this.monitor.core.getApi().getDiagnosticsApiClient(), this.monitor.core.getCoreService());
      } catch (Throwable e) {
         FileLogger.verbose("Dc/BatteryMonitor", "Upload diagnostics attempt failed", e);
      }

   }
}
