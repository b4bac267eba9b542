/*
 * Keeps a collage's stickers in drawing order and tracks which one is selected by index. Null
 * entries are allowed, and every loop skips them. drawAll paints first to last, so later stickers
 * cover earlier ones, while hitTest scans last to first so the topmost sticker under the touch
 * wins. select, hitTest and remove keep selectedIndex in step, and touch events are passed only to
 * the selected sticker.
 */
package photo.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;

import java.util.ArrayList;

public class StickerList extends ArrayList<Sticker> {
    public Context context;
    /**
     * -1 means nothing is selected; getSelected also returns null for any index outside the list.
     */
    public int selectedIndex = -1;

    public Sticker getSelected() {
        if (selectedIndex >= 0 && selectedIndex < size())
            return get(selectedIndex);
        return null;
    }

    public void recycleAll() {
        for (Sticker sticker : this) {
            if (sticker == null)
                continue;
            sticker.release();
        }
    }

    /**
     * An empty list, or one holding only nulls, counts as ready.
     */
    public boolean isAllReady() {
        for (Sticker sticker : this) {
            if (sticker == null)
                continue;
            if (!sticker.isReady())
                return false;
        }
        return true;
    }

    public boolean hasAnyActive() {
        for (Sticker s : this) {
            if (s == null)
                continue;
            if (s.isActive())
                return true;
        }
        return false;
    }

    /**
     * This is the negation of hasAnyActive and is true for an empty list.
     */
    public boolean noneActive() {
        for (Sticker s : this) {
            if (s == null)
                continue;
            if (s.isActive())
                return false;
        }
        return true;
    }

    public void drawAll(Canvas canvas) {
        for (Sticker sticker : this) {
            if (sticker == null)
                continue;
            sticker.draw(canvas);
        }
    }

    public boolean onTouchSelected(MotionEvent event) {
        Sticker selected = getSelected();
        if (selected != null) {
            return selected.onTouch(event);
        }
        return false;
    }

    public void select(int index) {
        // An out-of-range index leaves both selectedIndex and the sticker flags unchanged.
        if (index < 0 || index >= this.size())
            return;
        selectedIndex = index;
        for (int i = 0; i < this.size(); i++) {
            Sticker sticker = get(i);
            if (i != index && sticker != null) {
                sticker.setSelected(false);
            } else if (i == index && sticker != null) {
                sticker.setSelected(true);
            }
        }
    }

    public boolean hitTest(MotionEvent event) {
        boolean hit = false;
        // After the first hit, every sticker below it is deselected, even if it also contains the
        // point.
        for (int i = this.size() - 1; i >= 0; i--) {
            Sticker sticker = get(i);
            if (sticker != null && sticker.containsPoint(event) && !hit) {
                hit = true;
                selectedIndex = i;
                sticker.setSelected(true);
                // The listener call is posted rather than made directly, so it runs after hitTest
                // returns, on the looper of the calling thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (sticker.getListener() != null)
                            sticker.getListener().onSelectionChanged(sticker, true);
                    }
                });
            } else if (sticker != null) {
                sticker.setSelected(false);
            }
        }
        // On a miss the loop has already deselected every sticker, so only the index is left to
        // clear.
        if (!hit) {
            selectedIndex = -1;
        }
        return hit;
    }

    public void deselectAll() {
        // Only the flags are cleared; selectedIndex is left as it is, so getSelected still returns
        // the previous sticker.
        for (Sticker sticker : this) {
            if (sticker == null)
                continue;
            sticker.setSelected(false);
        }
    }

    @Override
    public boolean remove(Object o) {
        // selectedIndex follows the selected sticker down the list; removing it clears the selection.
        int index = indexOf(o);
        // Example: with index 3 selected, removing index 1 shifts the selection to 2, and removing
        // index 5 leaves it at 3.
        if (index >= 0 && index < selectedIndex)
            selectedIndex--;
        else if (index == selectedIndex)
            selectedIndex = -1;
        return super.remove(o);
    }
}
