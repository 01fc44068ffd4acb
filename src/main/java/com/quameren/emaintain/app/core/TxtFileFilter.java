/*
 * Filename filter for crash logs that accepts names ending in ".txt", the suffix CrashHandler
 * writes. The match is case-sensitive, so ".TXT" is rejected, and accept never reads the stored
 * CrashHandler.
 */
package com.quameren.emaintain.app.core;

import java.io.File;
import java.io.FilenameFilter;

 /**
  * TxtFileFilter
  */
class TxtFileFilter implements FilenameFilter
{
    final CrashHandler crashHandler;
    
    TxtFileFilter(CrashHandler crashhandler)
    {
        crashHandler = crashhandler;
    }

    @Override
    public boolean accept(File file, String name)
    {
        if (name.endsWith(".txt"))
        {
            return true;
        }
        return false;
    }
}
