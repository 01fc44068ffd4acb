/*
 * Static helpers for an Android data-collection core. They report network, sensor, operator, OS
 * and device details, gate uploads on connectivity and a battery governor, check mock locations
 * and runtime permissions, look up API keys over DNS, and copy the local database.
 * hasUsableConnection relies on getNetworkStatus2 and then checkGovernor. getRequiredPermissions
 * and hasRequiredPermissions list the same four permissions, and hasRuntimePermissions builds on
 * the latter. Most methods log through FileLogger, and several return placeholder strings instead
 * of failing on a null context or session.
 */
package com.f.core.config2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.f.core.BuildFlags;
import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.core.service.CoreService;
import com.core.service.PreferenceStore;
import com.f.core.service.network.NetworkStatus;
import com.f.keystore.digest.Sha1Digest;
import com.drarorio.core.powermanagement.governor.RequestType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import lombok.Lombok;

import org.apache.thrift.TException;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.TXTRecord;
import org.xbill.DNS.Type;

public final class AndroidUtils {

    /**
     * Log tag shared by every FileLogger call in this class.
     */
    private static String TAG = "Dc/AndroidUtils";

    /**
     * Copied from FileLogger.isEnabled() once at class load, so later changes to file logging are
     * not reflected here.
     */
    private static boolean debugEnabled;

    /**
     * Filled lazily by getRequiredPermissions; null until the first call.
     */
    private static String[] permissionCache = null;

    /**
     * One DbDumpTask built at class load; dumpDatabase itself is package-private and is what that
     * task calls.
     */
    private static AsyncTask<String, String, String> dbDumpTask;

    static {
        boolean nativeLoggingMode = FileLogger.isEnabled();

        debugEnabled = nativeLoggingMode;
    }

    static {
        dbDumpTask = new DbDumpTask();
    }

    /**
     * Copies databases/COREDB for the given package to the root of the package's private data
     * directory under the same name, overwriting any earlier copy. Nothing is copied unless that
     * directory is writable, and any failure is logged and swallowed.
     */
    static void dumpDatabase(String packageName) {
        try {
            FileLogger.verbose("DB_DUMP", "dumpdb");
            File data = Environment.getDataDirectory();
            // sd is the package's private data folder; it serves both as the writability check and
            // as the destination folder for the copy.
            File sd = new File(data, "/data/" + packageName);

            if (sd.canWrite()) {
                String currentDBPath = "/data/" + packageName
                        + "/databases/" + "COREDB";
                String backupDBPath = "COREDB";
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    // Starting at position 0 and transferring src.size() bytes copies the whole
                    // database file; FileOutputStream opens the backup without append, so an
                    // earlier copy is overwritten.
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                } else {
                    FileLogger.verbose("DB_DUMP", "currentdb does not exist");
                }
            }
        } catch (Exception e) {
            FileLogger.verbose("DB_DUMP", "dumpdb error", e);
        }
    }

    /**
     * Decides whether an upload may go ahead now. Wi-Fi or any other non-mobile connected network
     * passes the network test. A mobile network passes only if battery conservation is enabled or
     * the upload is urgent. For example, on mobile data with conservation disabled and
     * uploadUrgent false, the result is false and the governor is never asked.
     */
    public static boolean hasUsableConnection(CoreSession coreSession, boolean uploadUrgent) {

        boolean hasConnection = false;

        NetworkStatus netstat = AndroidUtils.getNetworkStatus2(coreSession);

        FileLogger.verbose(TAG, "ACG-58 netstat:" + netstat);

        if (netstat.isConnected()) {

            FileLogger.verbose(TAG, "ACG-58 in netstat isconnected");

            if (netstat.isMobile()) {

                if (coreSession.getPreferences().isBatteryConservationEnabled() || uploadUrgent) {

                    hasConnection = true;

                }
            } else {
                hasConnection = true;
            }
        }

        FileLogger.verbose(TAG, "ACG-58 before governor permission, hasconnection:" + hasConnection);

        /* lastly if the network looks good, then check with the governor */
        hasConnection = checkGovernor(coreSession, uploadUrgent, hasConnection);

        FileLogger.verbose(TAG, "ACG-58 after governor permission, hasconnection:" + hasConnection);

        return hasConnection;
    }

    /**
     * Check's wth the governor if operation is ok
     *
     * @param isUploadUrgent if set then the governor not used
     * @param hasConnection  if set then check with governor, if not then governor not checked
     * @return newly check's connection
     */
    private static boolean checkGovernor(CoreSession coreSession, boolean isUploadUrgent, boolean hasConnection) {
        // Both conditions are needed: with no connection there is nothing to veto, and urgent
        // uploads bypass the governor.
        if (hasConnection && !isUploadUrgent) {
            try {

                // The battery level is cast to long for the governor request; only a successful
                // result keeps the connection usable.
                hasConnection = coreSession.getBatteryConservation()
                        .checkRequest((long) coreSession.getBatteryState().getBatteryLevel(), RequestType.UPLOAD)
                        .isSuccess();

            } catch (Exception e) {
                FileLogger.verbose(TAG, "Governor check failed with exception", e);
                // Any failure inside the governor counts as a refusal rather than letting the
                // upload through.
                hasConnection = false;
            }
        }

        return hasConnection;
    }

    /**
     * Builds a NetworkStatus from the active network only. A null session returns all flags false
     * with the error "core is null". No active network also gives all flags false, but with an
     * empty error message. Wi-Fi and mobile flags come from the network type, and connected comes
     * from NetworkInfo.isConnected().
     */
    public final static NetworkStatus getNetworkStatus2(CoreSession core) {

        FileLogger.debug(TAG, "getNetworkStatus()");

        // Defaults
        boolean isConnected = false;
        boolean isNetworkSeriesGPRS = false;
        boolean isNetworkSeriesWifi = false;
        NetworkStatus netStatus;

        if (core == null) {
            final String err = "core is null";
            netStatus = new NetworkStatus(isNetworkSeriesWifi, isNetworkSeriesGPRS, isConnected, err);
            return netStatus;
        }

        CoreService coreService = core.getCoreService();
        ConnectivityManager cm = coreService.getConnectivityManager();

        //
        // Retrieve connectivity data from the active network
        //
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();

        // The isEnabled guard avoids building the message string when file logging is off.
        if (FileLogger.isEnabled()) {
            FileLogger.debug(TAG, "getNetworkStatus() - getActiveNetworkInfo: " + activeNetworkInfo);
        }

        // and set connection details accordingly
        if (activeNetworkInfo != null) {
            int type = activeNetworkInfo.getType();
            activeNetworkInfo.getSubtype();

            isNetworkSeriesWifi = (type == ConnectivityManager.TYPE_WIFI);
            isNetworkSeriesGPRS = (type == ConnectivityManager.TYPE_MOBILE);
            isConnected = activeNetworkInfo.isConnected();
        }

        // Create network status object based on collected info
        String errMsg = "";
        netStatus = new NetworkStatus(isNetworkSeriesWifi, isNetworkSeriesGPRS, isConnected, errMsg);

        if (FileLogger.isEnabled()) {
            FileLogger.debug(TAG, "getNetworkStatus() - returning: " + netStatus);
        }

        return netStatus;
    }

    /**
     * Joins every sensor name with ", " and no trailing separator, so sensors A, B and C give "A,
     * B, C". A null context yields the text "ctx is null" instead of a list, and a device with no
     * sensors gives an empty string.
     */
    public static String getSensorNames(Context ctx) {
        String ret = "";

        if (ctx == null) {
            ret = "ctx is null";
        } else {

            SensorManager sensorManager = (SensorManager) ctx.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);

            StringBuilder sb = new StringBuilder();

            // Log available sensors
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

            for (int i = 0; i < sensorList.size(); i++) {
                // The separator is added after every element except the last, which is index size
                // - 1.
                String postDelimeter = (i < sensorList.size() - 1) ? ", " : "";
                sb.append(sensorList.get(i).getName()).append(postDelimeter);
            }

            ret = sb.toString();
        }

        return ret;
    }

    public static String getCoreSensorNames(CoreSession core) {
        // Passes the CoreService as the Context, so the sensor lookup runs against its application
        // context.
        String ret = (null == core) ? "core_is_null" : AndroidUtils.getSensorNames(core.getCoreService());
        return ret;
    }

    /**
     * Returns the carrier name from TelephonyManager, or "No_Service" when it is null or empty;
     * the session must be non-null.
     */
    public static String getNetworkOperatorName2(CoreSession core) {
        CoreService cs = core.getCoreService();
        TelephonyManager tman = (TelephonyManager) cs.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        String ret = tman.getNetworkOperatorName();
        if (ret == null || ret.equals("")) {
            ret = "No_Service";
        }
        return ret;
    }

    /**
     * Returns the SHA-1 hex digest of the telephony device id followed by ANDROID_ID. Either part
     * becomes an empty string when null, so the hash still combines whatever the device provides.
     */
    public static String getHashedDeviceId(Context context) {

        final TelephonyManager tm;
        tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        //should be called after requesting to READ_PHONE_STATE for Android 23
        String tmDevice = tm.getDeviceId();

        if (tmDevice == null) {
            tmDevice = "";
        }

        // Provides a unique 64bit identifier that is unique to the device
        final String androidId;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String androidIdStr = androidId;

        if (androidId == null) {
            androidIdStr = "";
        }

        String hashable = tmDevice + androidIdStr;

        return Sha1Digest.digestHex(hashable);
    }

    /**
     * Flattens a stack trace onto one line and renames the words "Exception" and "Error" to
     * "Report". For example, "java.io.IOException: boom\n\tat x" becomes "java.io.IOReport: boom
     * \tat x". The replacements also hit longer names such as "ErrorHandler".
     */
    public static String getStackTraceReport(Throwable ex) {

        String full = getStackTraceString(ex);

        full = full.replaceAll("\n", " ");
        full = full.replaceAll("Exception", "Report");
        full = full.replaceAll("Error", "Report");

        return full;
    }

    /**
     * Falls back to "unable to get stacktrace" if printing the trace throws; a null ex ends up on
     * that path through the caught NullPointerException.
     */
    private static String getStackTraceString(Throwable ex) {
        String full = "unable to get stacktrace";
        try {
            Writer resultWriter = new StringWriter();
            PrintWriter errorWriter = new PrintWriter(resultWriter);
            ex.printStackTrace(errorWriter);
            full = resultWriter.toString();
        } catch (Throwable throwable) {
            // dont care
        }
        return full;
    }

    /**
     * Gives "Android OS <release>" followed by " host- <Build.HOST> sysprop- <os.version>". If
     * reading those extras throws, " no extended info" is appended instead.
     */
    public static String getOsInfo() {
        final String abApi = getOsRelease();
        String extended = " no extended info";
        try {
            extended = " host- " + Build.HOST + " sysprop- " + System.getProperty("os.version");
        } catch (Exception e) {
            // we dont really care about additional info at this stage
        }
        return "Android OS " + abApi + extended;
    }

    public static String getOsRelease() {
        return (Build.VERSION.RELEASE == null) ? "unknown_release" : Build.VERSION.RELEASE;
    }

    /**
     * Returns brand and model joined by an underscore, with "unknown" and "unknown_model" standing
     * in for null values.
     */
    public static String getDeviceDescription() {
        final String brand = getBrand();
        final String model = getModel();
        return brand + "_" + model;
    }

    public static String getBrand() {
        return (Build.BRAND == null) ? "unknown" : Build.BRAND;
    }

    public static String getModel() {
        return (Build.MODEL == null) ? "unknown_model" : Build.MODEL;
    }

    /**
     * With a null context the runnable is dropped and a handled exception is logged and reported.
     * Otherwise it is queued on the main looper and runs later, even when the caller is already on
     * the main thread.
     */
    public static void runOnMainThread(Context ctx, Runnable run) {
        if (ctx == null) {
            RuntimeException re = new RuntimeException("Handled Exception, Null context while posting runnable to main thread");
            FileLogger.verbose(TAG, "Null service while killing thread", re);
            BugReporter.logException(re);
            return;
        }

        final Handler uiHandler = new Handler(ctx.getMainLooper());
        uiHandler.post(run); //needs to be on ui thread
    }

    /**
     * Check's the OS to see if this is Android 5.0 "Lollipop"
     */
    public static boolean isLollipop() {

        // Exact equality, so later releases such as LOLLIPOP_MR1 return false.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Checks if a given location object is coming from
     * a mock location provider. If so we return true.
     */
    public static boolean discardMockLocation(Location location, PreferenceStore prefs, CoreService service) {

        boolean badLocation = false;

        // While BuildFlags.loggingEnabled is set, the check is skipped entirely and every location
        // is kept.
        if (!BuildFlags.loggingEnabled) {

            // On API 18 and up, the per-location flag decides. Older devices instead read the
            // global ALLOW_MOCK_LOCATION setting, where any value other than "0" marks every
            // location as mock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {

                // Only API 18 and higher
                // Discard any locations received from a Mock Provider
                badLocation = location.isFromMockProvider();

            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //yes the preference is a string
                String mockLocation = Settings.Secure.getString(service.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);

                if (!mockLocation.equals("0")) {
                    badLocation = true;
                }

            } else {
                badLocation = false;
            }
        }

        // Each discarded location records that the nag was shown and asks the service to nag the
        // user again, so these side effects repeat on every mock fix.
        if (badLocation) {
            FileLogger.verbose(TAG, "Location received from Mock Provider, discarded");
            prefs.markMockNagShown();
            service.nagAboutMockLocations();
        }

        return badLocation;
    }

    /**
     * Returns the same array instance on every call, so any change a caller makes to it is seen by
     * later callers.
     */
    public static String[] getRequiredPermissions() {
        if (null == permissionCache) {
            permissionCache = new String[4];

            permissionCache[0] = Manifest.permission.READ_PHONE_STATE;
            permissionCache[1] = Manifest.permission.ACCESS_COARSE_LOCATION;
            permissionCache[2] = Manifest.permission.ACCESS_FINE_LOCATION;
            permissionCache[3] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        return permissionCache;
    }

    /**
     * Checks the same four permissions as getRequiredPermissions and returns false at the first
     * one not granted.
     */
    public static boolean hasRequiredPermissions(Context ctx) {
        List<String> required = new ArrayList<>();
        required.add(Manifest.permission.READ_PHONE_STATE);
        required.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        required.add(Manifest.permission.ACCESS_FINE_LOCATION);
        required.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        for (String perm : required) {
            final int result = ContextCompat.checkSelfPermission(ctx, perm);
            final boolean isGranted = result == PackageManager.PERMISSION_GRANTED;
            if (!isGranted) {
                return false;
            }
        }

        return true;
    }

    /**
     * Before API 23 (M), permissions are granted at install time, so this returns true without
     * checking.
     */
    public static boolean hasRuntimePermissions(Context ctx) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return hasRequiredPermissions(ctx);
        }
    }

    /**
     * Queries the TXT record of actualKey + ".keys.example" with a fresh SimpleResolver. The cache
     * is disabled, so every call goes to the network. It returns the first string of the first
     * record. A lookup that is not SUCCESSFUL is logged and raised as a TException, and every
     * error, including that one, is rethrown unchecked through sneakyThrow.
     */
    public static String resolveApiKey(String actualKey) {
        final String host = actualKey + ".keys.example";
        try {
            final Lookup lookup = new Lookup(host, Type.TXT);
            lookup.setResolver(new SimpleResolver());
            lookup.setCache(null);
            final Record[] r = lookup.run();
            if (lookup.getResult() != Lookup.SUCCESSFUL) {
                final String msg = "Lookup failure cause: " + lookup.getResult();
                FileLogger.error(TAG, msg);
                throw new TException("API Key resolution failed");
            }

            final Record record = r[0];
            final TXTRecord txt = (TXTRecord) record;

            final List<String> allText = txt.getStrings();

            return allText.get(0);
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }


    }

    /**
     * A null context returns a one-element list holding "context_is_null". With usableOnly false,
     * every provider the LocationManager knows is returned; otherwise only those for which
     * isProviderEnabled reports true.
     */
    public static List<String> getLocationProviders(Context ctx, boolean usableOnly) {

        final List<String> allNames;

        if (ctx == null) {
            allNames = new ArrayList<>();
            allNames.add("context_is_null");
            return allNames;
        }

        final LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

        if (!usableOnly) {
            final List<String> all = lm.getAllProviders();
            return all;
        } else {
            final List<String> all = lm.getAllProviders();
            final List<String> usable = new ArrayList<>();
            for (String p : all) {
                if (lm.isProviderEnabled(p)) {
                    usable.add(p);
                }
            }
            return usable;
        }
    }
}
