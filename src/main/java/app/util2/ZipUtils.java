/*
 * Extracts every entry of a zip archive into a destination folder, creating folders as needed and
 * overwriting existing files of the same name. Extraction stops at the first IOException, which is
 * only printed. Files written before that point stay on disk, and the caller gets no signal of the
 * failure.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    public static void unzip(String zipFilePath, String destDir) {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        byte[] buffer = new byte[1024];
        try (FileInputStream fis = new FileInputStream(zipFilePath);
             ZipInputStream zis = new ZipInputStream(fis)) {
            for (ZipEntry ze = zis.getNextEntry(); ze != null; ze = zis.getNextEntry()) {
                String fileName = ze.getName();
                // The separator appended to the canonical folder stops a sibling such as dest2
                // from passing the prefix test for dest. An entry named ../x resolves outside the
                // folder and is skipped.
                File newFile = new File(destDir + File.separator + fileName);
                // skip entries whose path would lead outside the target folder
                if (!newFile.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    zis.closeEntry();
                    continue;
                }
                if (ze.isDirectory()) {
                    newFile.mkdirs();
                    zis.closeEntry();
                    continue;
                }
                // Parent folders are created here because a file entry can appear before, or
                // without, an entry for its folder.
                new File(newFile.getParent()).mkdirs();
                try (FileOutputStream fos = new FileOutputStream(newFile)) {
                    // Copies in 1024-byte chunks until read returns -1 at the end of the entry.
                    for (int len = zis.read(buffer); len > 0; len = zis.read(buffer)) {
                        fos.write(buffer, 0, len);
                    }
                }
                zis.closeEntry();
            }
            zis.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
