/*
 * Owns one encrypted log file at a time. open creates its writer, write appends and flushes each
 * entry at once, and close writes the file and checksum, then clears every field so the instance
 * can be opened again. Every method locks on the instance, so writes and closing do not interleave
 * across threads.
 */
package com.f.core.io;

import com.f.core.CoreSession;
import com.f.core.diagnostics.FileLogger;
import com.f.core.diagnostics.bugreport.BugReporter;
import com.drarorio.crypto.CipherProvider;
import com.drarorio.logging.EncryptedFileWriter;
import com.drarorio.logging.LogEntry;

import java.io.File;
import java.util.Date;

public final class LogFile
{
  private static final String TAG = CoreSession.tagFor("LogFile");

  private EncryptedFileWriter writer;
  private File file;
  private Date createdAt;
  private boolean open;

  public LogFile()
  {
    open = false;
  }

  public void open(File dataDirectory,
                   String filename,
                   CipherProvider cipherProvider)
  {
    synchronized (this)
    {
      // A second open while already open is ignored and keeps the first file.
      if (!open)
      {
        FileLogger.verbose(TAG, "LogFile()");
        createdAt = new Date();
        file = new File(dataDirectory, filename);

        FileLogger.verbose(TAG, "new EncryptedFileWriter");

        writer = new EncryptedFileWriter(file, cipherProvider);

        FileLogger.verbose(TAG, "LogFile() - done");

        this.open = true;
      }
    }
  }

  public Date getCreatedDate()
  {
    synchronized (this)
    {
      if (!open)
      {
        throw new RuntimeException("log file is dead");
      }
      else
      {
        return createdAt;
      }
    }
  }

  /**
   * Entries written while closed are dropped without an error. An entry that does not fit in the
   * space left on the file's volume is not written.
   */
  public void write(LogEntry entry) throws NoFreeSpaceException
  {
    synchronized (this)
    {
      if (open)
      {
        final byte[] data = entry.toBytes();
        // Only this entry's size is compared with the directory's usable space; 100 usable bytes
        // and a 120-byte entry throw before anything is written.
        if (file.getAbsoluteFile().getParentFile().getUsableSpace() < data.length)
        {
          throw new NoFreeSpaceException();
        }
        writeBytes(data);
      }
    }
  }

  public String close()
  {
    String fileName = "";

    synchronized (this)
    {
      // If close runs without a prior open, writer is null, so this lands in the catch and the
      // caller gets an empty name.
      try
      {
        writer.flushBuffer();
        fileName = writer.writeFileAndChecksum();
      }
      catch (NullPointerException e)
      {
        // Make a breadcrumb and return an empty filename
        BugReporter.leaveBreadcrumb(
            "NullPointerException while closing (Null Cipher?) ");
        BugReporter.logException(e);
      }

      // Runs after success or a caught NullPointerException, leaving the instance closed.
      reset();
    }

    return fileName;
  }

  private void reset()
  {
    synchronized (this)
    {
      createdAt = null;
      file = null;
      writer = null;
      open = false;
    }
  }

  public boolean isOpen()
  {
    synchronized (this)
    {
      return open;
    }
  }

  /**
   * Callers already hold this monitor; Java locks are reentrant, so this does not block.
   */
  private synchronized void writeBytes(byte[] data)
  {
    writer.appendBytes(data);
    writer.flushBuffer();
  }

}
