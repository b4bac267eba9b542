/*
 * Builds lists of sticker paths: fixed bundled paths laid out as sticker/<group>/<index>.png, and
 * on-disk stickers found by scanning a per-group directory from StickerPaths. Bundled items get
 * true as the second StickerItem argument and scanned ones get false.
 */
package app.util2;

import android.content.Context;

import app.model.StickerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StickerUtils {
    public static final int STICKER_GROUP_COUNT = 9;
    public static final int STICKER_ITEM_COUNT = 6;
    public static final int STICKER_LIMIT = 44;

    // Puts the extension-less name of every .png file in dir into map, once per name.
    public static void collectPngNames(HashMap<String, String> map, File dir) {
        File[] listFiles = dir.listFiles();
        // listFiles returns null for a missing or unreadable directory, which leaves the map
        // unchanged.
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file != null && file.exists()) {
                    String name = file.getName();
                    // A name only needs to contain ".png", not end with it. "a.png" adds the key
                    // "a", and any later name that strips to the same key is skipped.
                    if (name.contains(".png") && map.get(stripExtension(name)) == null) {
                        String key = stripExtension(name);
                        map.put(key, key);
                    }
                }
            }
        }
    }

    public static List<String> getDefaultStickers() {
        ArrayList<String> stickers = new ArrayList<>();
        // Yields the first sticker of each of groups 1 to 9, the same count as
        // STICKER_GROUP_COUNT.
        for (int i = 1; i <= 9; i++) {
            stickers.add("sticker/" + i + "/1.png");
        }
        return stickers;
    }

    public static List<StickerItem> getStickerList(int group) {
        ArrayList<StickerItem> list = new ArrayList<>();
        for (int j = 1; j <= 6; j++) {
            // group is zero-based: group 0 gives sticker/1/1.png through sticker/1/6.png.
            list.add(new StickerItem("sticker/" + (group + 1) + "/" + j + ".png", true));
        }
        return list;
    }

    public static List<StickerItem> loadStickers(Context context, int group) {
        ArrayList<StickerItem> list = new ArrayList<>();
        HashMap<String, String> stickerSet = new HashMap<>();
        collectPngNames(stickerSet, new File(StickerPaths.getStickerDir(context, group)));
        // The result follows HashMap key order, not file-name order.
        for (String name : stickerSet.keySet()) {
            list.add(new StickerItem(StickerPaths.getStickerPngPath(context, group, name),false));
        }
        return list;
    }

    public static String stripExtension(String str) {
        int i = str.lastIndexOf(".");
        try {
            // With no dot, lastIndexOf returns -1 and substring throws, so the catch returns str
            // unchanged. A name with several dots, such as "a.v2.png", gives "a.v2".
            return str.substring(0, i);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }
}
