/*
 * Uploads a list of power-log files through the diagnostics API while holding a partial CPU wake
 * lock. The constructor does all the setup: it stores the file list, takes the lock and hands
 * itself to the diagnostics client as an asynchronous background transaction. execute is the
 * transaction body; it reads each file, attaches device and session metadata and deletes the file
 * once the server accepts it. onResult and onError both release the lock.
 */
package com.drarorio.core.powermanagement.battery;

import android.content.Context;
import android.os.PowerManager;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.FileLogger;
import com.core.service.CoreService;
import com.drarorio.api.client.v3.interfaces.IAsyncApiTransactionV3;
import com.drarorio.api.client.v3.plugins.DiagnosticsApiClient;
import com.drarorio.api.v3.definition.data.BasicResult;
import com.drarorio.api.v3.definition.data.Value;
import com.drarorio.api.v3.definition.exceptions.AuthenticationException;
import com.drarorio.api.v3.definition.services.Base;
import com.drarorio.api.v3.definition.services.Diagnostics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;

final class BatteryUploadTransaction implements IAsyncApiTransactionV3 {
   private List<String> logFiles;
   private String logDirectory;
   /**
    * The session is static, so each new transaction replaces it for every instance. Each
    * transaction holds its own wake lock.
    */
   private static CoreSession core = null;
   private PowerManager.WakeLock wakeLock;
   /**
    * Static like core; each constructor call replaces it with the power service of the given
    * service.
    */
   private static PowerManager powerManager;

   /**
    * Building the object starts the upload; the lock is taken before the transaction is submitted,
    * so the CPU can't sleep between the two steps.
    */
   public BatteryUploadTransaction(List<String> files, String directory, DiagnosticsApiClient diagnosticsClient, CoreService service) {
      this.logFiles = files;
      this.logDirectory = directory;
      core = service.getCore();
      powerManager = (PowerManager)service.getSystemService(Context.POWER_SERVICE);
      // A partial wake lock: the CPU stays on while the screen may turn off.
      wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Diagnostic upload");
      FileLogger.verbose("Dc/BatteryUploadTransaction", "Getting CPU wakelock");
      if (!wakeLock.isHeld()) {
         wakeLock.acquire();
      }

      diagnosticsClient.runAsyncBackgroundTransaction(this);
   }

   @Override
   public final Object execute(String credentials, Base.Client client) {
      return this.uploadLogs(credentials, client);
   }

   /**
    * Uploads files in list order and deletes a file only after the server reports success, so
    * files that fail stay on disk for a later run; returns null once every file has been tried.
    */
   private BasicResult uploadLogs(String credentials, Base.Client client) {
      try {
         Diagnostics.Client diagnosticsClient = (Diagnostics.Client)client;
         FileLogger.verbose("Dc/BatteryUploadTransaction", "Attempting upload of batterylogs ");
         if (this.logFiles != null && this.logDirectory != null) {
            for (String fileName : this.logFiles) {
               FileLogger.verbose("Dc/BatteryUploadTransaction", "Attempting upload of batterylog " + fileName);

               try {
                  // The whole file is read into memory before it is sent.
                  ByteBuffer logData = readFile(this.logDirectory + "/" + fileName);
                  Map metadata = this.buildMetadata(fileName, core);
                  BasicResult upload = diagnosticsClient.uploadLogFile(credentials, fileName, logData, metadata);
                  FileLogger.verbose("Dc/BatteryUploadTransaction", "Batterydump" + fileName + " - logdata:" + logData + " metadata:" + metadata);
                  if (upload.isResult()) {
                     FileLogger.verbose("Dc/BatteryUploadTransaction", "Attempting upload of batterylog " + fileName + " succeeded" + upload.toString());
                     try {
                        File logFile = new File(this.logDirectory, fileName);
                        if (logFile.exists()) {
                           // The result of delete is not checked; a file that remains is listed
                           // again by the monitor's prefix scan and uploaded again.
                           logFile.delete();
                        }
                     } catch (Exception e) {
                        FileLogger.verbose("Dc/BatteryUploadTransaction", "Attempting delete of batterylog " + fileName + " failed", e);
                     }
                  } else {
                     FileLogger.verbose("Dc/BatteryUploadTransaction", "Attempting upload of batterylog " + fileName + " generated a server issue " + upload.getMessage() + " " + upload.toString());
                  }
               } catch (AuthenticationException e) {
                  throw e;
               } catch (TException e) {
                  throw e;
               } catch (Exception e) {
                  FileLogger.verbose("Dc/BatteryUploadTransaction", "Attempting upload of batterylog " + fileName + " failed: " + e.getClass().getSimpleName() + ":" + e.getMessage());
               }
            }
         }

         return null;
      } catch (Throwable t) {
         // Lets checked Thrift exceptions leave execute, whose signature declares none.
         throw sneakyRethrow(t);
      }
   }

   /**
    * client_name holds the file name; userID, cellProvider and availableSensors are added only
    * when there is a session, and a failing username lookup gives "unknown".
    */
   private Map<String, Value> buildMetadata(String fileName, CoreSession core) {
      Map<String, Value> metadata = new HashMap<>();
      Value val = new Value();
      val.setStringVal(fileName);
      metadata.put("client_name", val);
      val = new Value(Value._Fields.STRING_VAL, getCoreStat(core));
      metadata.put("appVersion", val);
      val = new Value(Value._Fields.STRING_VAL, AndroidUtils.getDeviceDescription());
      metadata.put("deviceName", val);
      val = new Value(Value._Fields.STRING_VAL, AndroidUtils.getOsInfo());
      metadata.put("platform", val);
      if (core != null) {
         try {
            val = new Value(Value._Fields.STRING_VAL, core.getStoredUsername());
            metadata.put("userID", val);
         } catch (Exception e) {
            val = new Value(Value._Fields.STRING_VAL, "unknown");
            metadata.put("userID", val);
         }

         val = new Value(Value._Fields.STRING_VAL, AndroidUtils.getNetworkOperatorName2(core));
         metadata.put("cellProvider", val);
         val = new Value(Value._Fields.STRING_VAL, AndroidUtils.getCoreSensorNames(core));
         metadata.put("availableSensors", val);
      }

      return metadata;
   }

   /**
    * Reads 131,072-byte chunks until read returns -1, then wraps the collected bytes; any I/O
    * error is rethrown unchecked and, in uploadLogs, skips that file.
    */
   private static ByteBuffer readFile(String filename) {
      File file = new File(filename);

      try (FileInputStream input = new FileInputStream(file)) {
         byte[] buf = new byte[131072];
         ByteArrayOutputStream output = new ByteArrayOutputStream(131072);

         while(true) {
            int len = input.read(buf);
            if (len == -1) {
               return ByteBuffer.wrap(output.toByteArray());
            }

            output.write(buf, 0, len);
         }
      } catch (Throwable e) {
         throw sneakyRethrow(e);
      }
   }

   @Override
   public final void onResult(Object result) {
      releaseWakeLock();
   }

   @Override
   public final void onError(Throwable error) {
      FileLogger.verbose("Dc/BatteryUploadTransaction", "Attempting upload of batterylogs failed", error);
      releaseWakeLock();
   }

   /**
    * The isHeld check makes a call while the lock isn't held do nothing.
    */
   private void releaseWakeLock() {
      FileLogger.verbose("Dc/BatteryUploadTransaction", "Releasing CPU wakelock");
      if (wakeLock.isHeld()) {
         wakeLock.release();
      }

   }

   /**
    * A null session or any failure gives "unable_to_stat".
    */
   private static String getCoreStat(CoreSession core) {
      String currentVersion;
      try {
         currentVersion = core.getFullVersion();
      } catch (Throwable e) {
         currentVersion = "unable_to_stat";
      }

      return currentVersion;
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
      throw (T) t;
   }
}
