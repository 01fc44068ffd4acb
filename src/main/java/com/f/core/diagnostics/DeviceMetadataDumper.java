package com.f.core.diagnostics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.JsonWriter;

import com.f.core.CoreSession;
import com.f.core.config2.AndroidUtils;
import com.f.core.diagnostics.bugreport.BugReporter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for extracting the relevant metadata of the environment we are
 * interested in and saving it to a JSON file, so that it can give context to logged errors.
 */
public final class DeviceMetadataDumper {

    private Context context = null;
    private boolean sdkBuild = false;
    private String sdkVersion = null;
    private String sdkCode = null;

    /**
     * SDK fields are read only for SDK builds; otherwise they stay null and are never written.
     */
    public DeviceMetadataDumper(CoreSession app) {
        this.context = app.getCoreService();
        this.sdkBuild = app.getCoreService().isSdk();
        if (sdkBuild) {
            sdkVersion = app.getCoreService().getSDKVersion();
            sdkCode = app.getCoreService().getSDKCode();
        }
    }

    /**
     * This method creates the metadata file in JSON format. It has the version of the app, version
     * of the SDK if the app uses the SDK, the device information (OS + model), the available
     * sensors and the location providers.
     */
    public final void writeMetadataFile(String location, String filename) {
        File metadataFile = new File(location, filename);

        try {
            FileWriter writer = new FileWriter(metadataFile);

            // Write the metadata
            writeMetadata(new JsonWriter(writer), collectMetadata());
            // Closing the FileWriter flushes everything the JsonWriter wrote to it.
            writer.close();
        } catch (IOException e) {
            // Without the metadata there is no context for the errors
            FileLogger.error("MetadataDumper", "Could not write metadata to disk");
            e.printStackTrace();
        }
    }

    /**
     * One flat object holds the collected string pairs, then enabled providers, then all
     * providers, as arrays. A null value is written as JSON null.
     */
    private void writeMetadata(JsonWriter writer, final Map<String, String> metadata)
            throws IOException {
        writer.beginObject();
        for (Map.Entry<String, String> metaEntry : metadata.entrySet()) {
            writer.name(metaEntry.getKey());
            writer.value(metaEntry.getValue());
        }
        writeStringArray(writer, "enabled_location_providers",
                AndroidUtils.getLocationProviders(context, true));
        writeStringArray(writer, "all_location_providers",
                AndroidUtils.getLocationProviders(context, false));
        writer.endObject();
    }

    private static void writeStringArray(JsonWriter writer, String name, List<String> value)
            throws IOException {
        writer.name(name);
        writer.beginArray();
        // An empty list gives [].
        for (String v : value) {
            writer.value(v);
        }
        writer.endArray();
    }

    /**
     * This method collects the metadata, such as the application version and the hardware
     * information
     */
    private Map<String, String> collectMetadata() {
        Map<String, String> map = new HashMap<String, String>();

        // Dump the version name and code
        final PackageManager pm = context.getApplicationContext().getPackageManager();
        final String appPackageName = context.getApplicationContext().getPackageName();
        try {
            final PackageInfo packageInfo = pm.getPackageInfo(appPackageName, 0);
            map.put("version_name", packageInfo.versionName);
            map.put("version_code", packageInfo.versionCode + "");
            map.put("package_name", packageInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package should always be found
            BugReporter.logException(e);
        }
        map.put("available_sensors", AndroidUtils.getSensorNames(context));
        map.put("platform", AndroidUtils.getOsInfo());
        map.put("device", AndroidUtils.getDeviceDescription());

        // Where possible, dump the SDK versions
        if (sdkBuild) {
            map.put("sdk_version", sdkVersion);
            map.put("sdk_code", sdkCode);
        }

        return map;
    }
}
