/*
 * Selects metadata files from a directory listing, which DiagnosticLogManager uses to find logs
 * ready for upload.
 */
package com.f.core.diagnostics;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter class to only return metadata files.
 */
final class MetadataFilter implements FilenameFilter {
    final DiagnosticLogManager manager;

    MetadataFilter(DiagnosticLogManager diagnosticLogManager) {
        super();  
        this.manager = diagnosticLogManager;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        // The suffix may appear anywhere in the name.
        return filename.indexOf(".metadata") != -1;
    }
}
