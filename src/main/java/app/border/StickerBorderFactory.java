package app.border;

import android.content.Context;

import com.soltara.lib_scrapbook.customview.layout.ImageSource;

import java.util.ArrayList;
import java.util.List;

import app.layout.background.BackgroundLayout;

/**
 * The photo borders of the freestyle screen. Entry 0 of the picker is "no border", so a factory
 * for count entries holds count - 1 borders: create(i) is assets/freeframe/border(i + 1)/.
 * Each border is four corners and four edge tiles; the setters below put each piece where
 * app.layout.background.Sticker#loadBitmaps reads it.
 */
public class StickerBorderFactory {
    public final Context context;
    public final List<BackgroundLayout> borders = new ArrayList<>();

    public StickerBorderFactory(Context context, int count) {
        this.context = context;
        for (int i = 1; i < count; i++) {
            borders.add(createBorder("freeframe/border" + i + "/"));
        }
    }

    public ImageSource create(int index) {
        return borders.get(index);
    }

    private BackgroundLayout createBorder(String folder) {
        BackgroundLayout border = new BackgroundLayout();
        border.setContext(context);
        border.setRightImage(folder + "corner_top_left.png");
        border.setLeftImage(folder + "corner_bottom_left.png");
        border.setLowerImage(folder + "corner_top_right.png");
        border.setMiddleImage(folder + "corner_bottom_right.png");
        border.setBottomImage(folder + "edge_left.png");
        border.setTopImage(folder + "edge_top.png");
        border.setUpperImage(folder + "edge_right.png");
        border.setNormalImage(folder + "edge_bottom.png");
        return border;
    }
}
