/*
 * Builds the list of backgrounds served from app assets, with one ScrapItem per numbered folder
 * from freebg/1 to freebg/19. Each item points at the five files named in FILE_NAMES. Index 0
 * holds null, so folder i lands at list index i.
 */
package com.soltara.lib_scrapbook.customview.layout;

import android.content.Context;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FreeBackgrounds {
    public static final String[] FILE_NAMES = new String[]{"b11.png", "b54.png", "f11.png", "f54.png", "icon.png"};
    public static final int BACKGROUND_COUNT = 19;

    public static List<ScrapItem> createBackgrounds(Context context) {
        List<ScrapItem> backgrounds = new ArrayList<>();
        // Callers receive null at index 0 and must skip it, so the list has BACKGROUND_COUNT + 1
        // entries, 20 here.
        backgrounds.add(null);
        List<Integer> hotNumbers = Arrays.asList(4, 5, 9, 13, 15, 16);

        for (int i = 1; i <= BACKGROUND_COUNT; i++) {
            String folder = "freebg/" + i + "/";
            // The FILE_NAMES order matters: indices 0 to 4 feed the five paths below, so
            // reordering the array changes which file each field gets.
            String normalBackgroundPath = folder + FILE_NAMES[0];
            String normalForegroundPath = folder + FILE_NAMES[1];
            String horizontalTopPath = folder + FILE_NAMES[2];
            String horizontalBottomPath = folder + FILE_NAMES[3];
            // icon
            String iconPath = folder + FILE_NAMES[4];

            ScrapItem item = new ScrapItem(context);
            item.titleText = "bj_" + i;
            item.sourceType = ImageSource.SourceType.ASSERT;
            item.path = iconPath;
            item.resPath = normalBackgroundPath;
            item.assetPath = normalForegroundPath;
            item.composeBitmapPath = horizontalTopPath;
            item.bitmapPath = horizontalBottomPath;
            item.zOrder = -1;
            item.bounds = new RectF(3, 3, 3, 3);
            item.visible = false;
            item.locked = false;
            item.frame = BackgroundMode.Background;
            item.label = "file:///android_asset/freebg/" + i + "/icon.png";
            // For example, folder 4 is in hotNumbers and is pinned, while folder 3 is not.
            item.pinned = hotNumbers.contains(i);
            backgrounds.add(item);
        }
        return backgrounds;
    }

    public enum BackgroundMode {
        Foreground_Background,
        Background,
    }
}
