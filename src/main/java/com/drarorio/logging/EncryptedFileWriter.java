/*
 * Collects bytes in memory, then encrypts them in one step and writes them to a file behind a
 * four-byte header, returning a CRC32 of everything after that header. Callers add data with
 * appendBytes and finish with writeFileAndChecksum. The header is three fixed marker bytes and the
 * version byte. It is followed by a one-byte key id length and the key id, a one-byte IV length
 * and the IV, then the ciphertext.
 */
package com.drarorio.logging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import com.drarorio.crypto.CipherProvider;

public final class EncryptedFileWriter {

    private final File file;
    private final byte[] keyId;
    /**
     * Obtained from the provider at construction and used through a single doFinal call per file;
     * the key id and IV taken with it are written in front of the ciphertext.
     */
    private final Cipher cipher;
    private final byte[] iv;
    /**
     * Holds every byte passed to appendBytes until writeFileAndChecksum encrypts it all at once.
     */
    private final ByteArrayOutputStream buffer;
    private final byte version = 0x1;

    public EncryptedFileWriter(File file, CipherProvider cipher) {
        this(file, cipher, (byte)0x1);
    }

    private EncryptedFileWriter(File file, CipherProvider cipher, byte version) {
        this.cipher = cipher.getCipher();
        this.iv = cipher.getIv();
        this.keyId = cipher.getKey();
        this.file = file;
        this.buffer = new ByteArrayOutputStream();
    }

    /**
     * Returns the CRC32 as lowercase hex without leading zeros, so a CRC of 255 gives "ff". With a
     * 16-byte key id and a 12-byte IV, the checksummed part is 1+16+1+12 bytes plus the ciphertext
     * length, and the file is four bytes longer.
     */
    public final String writeFileAndChecksum() {
        byte[] secureBuffer = buffer.toByteArray();
        //The length of the file before encryption
        int bufferLength = secureBuffer.length;
        try {
            //Close it anyways
            buffer.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            //Encrypt the buffer
            secureBuffer = cipher.doFinal(secureBuffer);
        } catch (IllegalBlockSizeException|BadPaddingException e) {
            // Both doFinal failures are wrapped in an IOException and then in an unchecked
            // exception, so callers handle no checked exceptions.
            throw new RuntimeException(new IOException(e));
        }
        // The payload is assembled in memory first so the same bytes can be written to disk and
        // then checksummed; write(int) keeps only the low eight bits, so each length prefix holds
        // 0 to 255.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //Write metaheader
        output.write(keyId.length);
        output.write(keyId, 0, keyId.length);
        output.write(iv.length);
        output.write(iv, 0, iv.length);
        if (version == 0x2) {
            //Write the length of the data before encryption
            output.write(ByteBuffer.allocate(4).putInt(bufferLength).array(), 0, 4);
        }
        //Write the encrypted data
        output.write(secureBuffer, 0, secureBuffer.length);

        try {
            //Write the entire buffer without the file header without the checksum
            byte[] rawData = output.toByteArray();
            output.close();
            // Opening a FileOutputStream creates or truncates the file, so anything already at
            // this path is replaced.
            OutputStream stream = new FileOutputStream(file);
            //Write the file header
            stream.write(new byte[]{0x63, 0x61, 0x6D, version});
            stream.write(rawData, 0, rawData.length);
            stream.flush();
            stream.close();

            //Generate the checksum
            try {
                CRC32 crc32 = new CRC32();
                CheckedInputStream crcIn = new CheckedInputStream(new ByteArrayInputStream(rawData), crc32);
                byte[] buffer = new byte[1024];
                // Reading to end of stream passes every byte through the CRC; the body is empty
                // because the checked stream updates the checksum as it reads.
                while(crcIn.read(buffer) >= 0) {
                }
                String checkSum = Long.toHexString(crcIn.getChecksum().getValue());
                crcIn.close();
                return checkSum;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public final void flushBuffer() {
        try {
            if (buffer != null) {
                buffer.flush();
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Nothing reaches the file until writeFileAndChecksum; a null content throws
     * NullPointerException.
     */
    public final void appendBytes(byte[] content) {
        this.buffer.write(content, 0, content.length);
    }

}
