/*
 * Deletes the file for each journey part, by its file name, from the app's external files
 * directory. Nothing happens if that directory is unavailable, and results of individual deletes
 * are ignored.
 */
package com.f.core.config2;

import android.content.Context;

import com.drarorio.api.client.v3.JourneyPart;

import java.io.File;
import java.util.List;

public final class JourneyFileUtils {

    public static void deleteJourneyFiles(Context context, List<JourneyPart> journeyParts) {
        File outPath = context.getExternalFilesDir(null);

        if (outPath != null) {
            for (JourneyPart partFile : journeyParts) {
                File f = new File(outPath, partFile.getFileName());
                f.delete();
            }
        }
    }
}
