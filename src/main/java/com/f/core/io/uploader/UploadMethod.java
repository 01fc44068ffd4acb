/*
 * Names the uploader implementations by class name and builds them by reflection, so this enum
 * loads even when a build lacks one of them; isAvailable() checks that the class can be loaded,
 * and createUploader() calls its seven-argument constructor.
 */
package com.f.core.io.uploader;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.drarorio.api.client.v3.JourneyPart;
import com.drarorio.api.v3.definition.services.JourneySummary;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

public enum UploadMethod {
    S3("com.f.core.io.uploader.method.S3Uploader"),
    PLATFORM("com.f.core.io.uploader.method.PlatformUploader");

    private final String className;

    UploadMethod(String className) {
        this.className = className;
    }

    @SuppressWarnings("RedundantIfStatement")
    public final boolean isAvailable() {

        try {
            // Loading the class is the whole check; a failure is logged and reported as
            // unavailable.
            Class.forName(className);
            return true;
        } catch (Exception e) {
            FileLogger.error("UploadMethod", "UploadMethod class is not present!", e);
        }

        return false;
    }

    @SuppressWarnings("TryWithIdenticalCatches")
    public final AbstractUploader createUploader(final CoreSession app, final File file, final String filename, final JourneyPart part, final String bucketName, final JourneySummary summary, final String token) {

        try {
            // The target class needs a public constructor with exactly these parameter types in
            // this order, and it must extend AbstractUploader or the cast throws.
            return (AbstractUploader) Class
                    .forName(className)
                    .getConstructor(CoreSession.class, File.class, String.class, JourneyPart.class, String.class, JourneySummary.class, String.class)
                    .newInstance(app, file, filename, part, bucketName, summary, token);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();

        } catch (NoSuchMethodException e) {
            e.printStackTrace();

        } catch (IllegalAccessException e) {
            e.printStackTrace();

        } catch (InstantiationException e) {
            e.printStackTrace();

        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Reached after any reflective failure, including an exception thrown inside the
        // constructor, so callers get null rather than an exception.
        return null;
    }
}
