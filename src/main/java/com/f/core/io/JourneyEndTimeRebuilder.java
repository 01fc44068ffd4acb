/*
 * Decrypts a journey log file, using the session's IMEI as the password, and finds the latest
 * usable timestamp among its entries. tryDecrypt must return true before getLastEndTime is called.
 */
package com.f.core.io;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.drarorio.logging.LogEntry;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class JourneyEndTimeRebuilder
{
  private final EncryptedFileReader reader;
  private byte[] data = null;

  public JourneyEndTimeRebuilder(File file, CoreSession coreSession)
  {
    this.reader = new EncryptedFileReader(file, coreSession.getImei());
  }

  /**
   * Logs and swallows every exception, so the return value is the only failure signal.
   */
  public boolean tryDecrypt()
  {
    try
    {
      data = reader.decrypt();
    }
    catch (IOException e)
    {
      FileLogger.warn("JourneyEndTimeRebuilder", "Could not decrypt file: IOE", e);
    }
    catch (GeneralSecurityException e)
    {
      FileLogger.warn("JourneyEndTimeRebuilder", "Could not decrypt file: GSE", e);
    }
    catch (Exception e)
    {
      FileLogger.warn("JourneyEndTimeRebuilder", "Could not decrypt file: EX", e);
    }

    return data != null;
  }

  public long getLastEndTime()
  {
    List<LogEntry> entries = reader.readEntries();

    if (entries.size() > 0)
    {
      // i runs from 1 to size, so size - i walks from the last index down to 0; with timestamps
      // 5000, 0 and then a null entry, the null and the 0 are skipped and 5000 is returned.
      for (int i = 1; i <= entries.size(); i++)
      {
        // Check entries in reverse order, from the end to the start until we
        // get a decent timestamp
        LogEntry entry = entries.get(entries.size() - i);

        if (entry != null)
        {
          long timestamp = entry.getTimestamp();
          if (timestamp > 1000)
          {
            return timestamp;
          }
        }
      }
    }

    // Returned when there are no entries or none has a timestamp above 1000.
    return -1;
  }
}
