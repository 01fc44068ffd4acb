/*
 * Reads the build variant string from the application's manifest meta-data, falling back to
 * "generic" whenever it cannot be read.
 */
package com.f.core.config2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;

public final class BuildUtils {

    public static String getBuildVariant(Context ctx) {

        // A null context is logged with a fresh exception for its stack trace and treated as the
        // generic variant.
        if (ctx == null) {
            final RuntimeException err = new RuntimeException("Null context when checking build variant");
            FileLogger.error("Dc/BuildUtils", "Null context when checking build variant", err);
            return "generic";
        }
        final String pkgName = ctx.getPackageName();
        final PackageManager packageManager = ctx.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            final Bundle md = appInfo.metaData;
            String buildVariant = md.getString("com.drarorio.longVersion");
            // The meta-data entry is absent, so the default variant applies.
            if (buildVariant == null) {
                buildVariant = "generic";
            }
            return buildVariant;
        } catch (Throwable t) {
            final Exception wrapped = new Exception(t);
            BugReporter.logException(wrapped);
            return "generic";
        }
    }
}
