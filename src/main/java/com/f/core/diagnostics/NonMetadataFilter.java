package com.f.core.diagnostics;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter class is used to only return files that are non-metadata.
 *
 */
final class NonMetadataFilter implements FilenameFilter {
    final DiagnosticLogManager manager;

    NonMetadataFilter(DiagnosticLogManager diagnosticLogManager) {
        super();  
        this.manager = diagnosticLogManager;
    }

    @Override
    public final boolean accept(final File dir, final String filename) {
        // Matches ".metadata" anywhere in the name, so "a.metadata.log" is excluded too.
        return filename.indexOf(".metadata") == -1;
    }
}
