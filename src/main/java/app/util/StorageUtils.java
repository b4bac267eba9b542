/*
 * Reports free space on external storage and formats byte counts for display.
 * getAvailableExternalBytes returns -1 when storage is not mounted, and isStorageLow treats that
 * as low space.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {

    // Free space in MB below which storage counts as low.
    public static final int MIN_STORAGE_MB = 2;

    /**
     * 1048576 bytes, so dividing by this turns bytes into whole MB.
     */
    public static final long BYTES_PER_MB = 0x100000L;

    /**
     * Divides by 1024 at most twice and then adds commas every three digits; 2,000,000,000 bytes
     * gives 1953125 KB, then 1907 MB, which prints as "1,907MB". Values under 1024 get no suffix.
     */
    public static String formatSize(long bytes) {

        String suffix = null;

        if (bytes >= 1024) {
            suffix = "KB";
            bytes /= 1024;

            if (bytes >= 1024) {
                suffix = "MB";
                bytes /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(bytes));

        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }

    public static String getFormattedAvailableSpace() {
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            // Multiplies the block size by the number of available blocks, or returns the literal
            // "ERROR" when storage is not mounted.
            return StorageUtils.formatSize(blockSize * stat.getAvailableBlocks());
        } else {
            return "ERROR";
        }
    }

    public static long getAvailableExternalBytes() {
        long size = -1;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            size = blockSize * stat.getAvailableBlocksLong();
        }
        return size;
    }

    public static String getFileExtension(String path) {
        String ext = null;
        int i = path.lastIndexOf('.');

        // The dot must come after the last slash or backslash; "a/b.c/d" and a name with no dot
        // both give null, while "photo.jpg" gives "jpg".
        if (i > Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'))) {
            ext = path.substring(i+1);
        }
        return ext;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean isStorageLow() {
        long availableSpace = getAvailableExternalBytes();
        // Integer division rounds down, so 1.5 MB free counts as 1 and is low. An unmounted result
        // of -1 divides to 0, which is also low.
        long remainsMb = availableSpace / BYTES_PER_MB;
        int remainsWhole = (int) Math.floor(remainsMb);
        return remainsWhole < MIN_STORAGE_MB;
    }
}
