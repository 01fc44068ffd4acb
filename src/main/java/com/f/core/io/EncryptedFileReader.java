/*
 * Reads a whole file of at most 20,000 bytes, checks for a three-byte 'cam' header, then parses a
 * version byte and a length-prefixed salt and IV. It decrypts the remaining bytes with a cipher
 * built from the password, salt and IV. The plaintext is cached, so decrypt must succeed before
 * readEntries parses it into log entries.
 */
package com.f.core.io;

import com.f.core.diagnostics.FileLogger;
import com.f.core.io.crypto.CipherProvider;
import com.drarorio.logging.LogEntry;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;

public final class EncryptedFileReader
{
  /*
   * Reverse of the generation of files, so that we can read back the list of
   * log entries out
   */

  private final File file;
  private final String password;

  private byte[] salt;
  private byte[] iv;
  private byte version;
  private byte saltLength;
  /**
   * Cached plaintext; once set by a successful decrypt, later decrypt calls return it without
   * rereading the file.
   */
  private byte[] decryptedData;

  EncryptedFileReader(File file, String password)
  {
    this.file = file;
    this.password = password;
  }

  public byte[] decrypt() throws IOException, GeneralSecurityException
  {
    if (decryptedData != null)
    {
      return decryptedData;
    }
    else
    {
      byte[] input;
      try (RandomAccessFile accessFile = new RandomAccessFile(file, "r"))
      {
        if (accessFile.length() > 20_000)
        {
          FileLogger.warn("EncryptedFileReader", "File is: " + accessFile.length());
          throw new IOException("File too large");
        }

        input = new byte[(int) accessFile.length()];
        accessFile.readFully(input);
      }

      boolean match =
          input[0] == 'c' && input[1] == 'a' && input[2] == 'm';

      if (!match)
      {
        throw new IOException(
            "Unexpected lack of magic numbers at start of file");
      }

      int offset = 3;

      version = input[offset];
      offset += 1;

      salt = readLengthPrefixed(input, offset);

      // Skips the length byte and the salt; with a 16-byte salt, offset moves from 4 to 21, where
      // the IV length byte sits.
      offset += saltLength + 1;
      iv = readLengthPrefixed(input, offset);

      // saltLength now holds the IV length, because readLengthPrefixed overwrites it on each call.
      offset += saltLength + 1;
      // Versions above 1 carry four more bytes before the ciphertext; with a 16-byte salt and IV,
      // the ciphertext then starts at 42 instead of 38.
      if (version > 1)
      {
        offset += 4;
      }

      int count = input.length - offset;

      CipherProvider provider =
          new CipherProvider(password, salt, iv, 2);

      Cipher pipe = provider.awaitCipher().getCipher();

      decryptedData = pipe.doFinal(input, offset, count);

      return decryptedData;
    }
  }

  private byte[] readLengthPrefixed(byte[] input, int offset)
  {
    saltLength = input[offset];

    byte[] data = new byte[saltLength];
    System.arraycopy(input, offset + 1, data, 0, saltLength);

    return data;
  }

  /**
   * Needs decryptedData from an earlier successful decrypt.
   */
  public List<LogEntry> readEntries()
  {
    ByteBuffer buffer = ByteBuffer.wrap(decryptedData);
    return LogEntry.readAll(buffer);
  }
}
