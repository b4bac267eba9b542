package app.util2;

import app.model.FontItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's font files (/system/fonts), by file name; the name shown is the file name without
 * its extension.
 */
public class FontSource {
    public static final String FONT_DIR = "/system/fonts";

    public static List<FontItem> getFontEntries() {
        List<FontItem> fonts = new ArrayList<>();
        File[] files = new File(FONT_DIR).listFiles();
        if (files == null) return fonts;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                fonts.add(new FontItem(file.getPath(), StickerUtils.stripExtension(name)));
            }
        }
        return fonts;
    }
}
