/*
 * Zips a temporary folder holding one top-level file and one in a subfolder. It then opens the
 * archive with ZipFile and checks each entry's name and uncompressed size.
 */
package com.f.core.config2;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipCompressorTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void zipsNestedFilesUnderNamesRelativeToTheFolder() throws Exception {
        File logs = temp.newFolder("logs");
        new File(logs, "a").mkdirs();
        write(new File(logs, "top.txt"), "top");
        write(new File(logs, "a/b.txt"), "nested");
        File zip = new File(temp.getRoot(), "logs.zip");

        // zipDirectory takes the source folder first and the archive second; the archive is
        // written beside the folder, not inside it.
        new ZipCompressor().zipDirectory(logs, zip);

        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                names.add(entry.getName() + ":" + entry.getSize());
            }
        }
        // Sorted so the assertion does not depend on entry order; names carry no leading folder
        // name, and sizes are byte counts: "nested" is 6 bytes and "top" is 3.
        Collections.sort(names);
        assertEquals("[a/b.txt:6, top.txt:3]", names.toString());
    }

    private static void write(File file, String text) throws Exception {
        // Writes the text as UTF-8 bytes, replacing any existing file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
