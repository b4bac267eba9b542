package app.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetCategories {
    public static final String layoutPrefix  = "layout_";
    public static final String backgroundPrefix = "bg_";
    public static final String borderPrefix  = "border_";

    public static final String sticker      = "sticker";
    public static final String pattern      = "pattern";
    public static final String squareFrame  = "square_frame";

    // category -> danh sach duong dan
    public static Map<String, List<String>> categories = new HashMap<>();

    /**
     * Them cac category moi vao categories map.
     *
     * @param newCats map category moi
     */
    public static void addCategories(Map<String, List<String>> newCats) {
        // Keys already present are replaced by the new lists, not merged. The map is static, so
        // every caller shares the result.
        categories.putAll(newCats);
    }
}
