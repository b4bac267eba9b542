package app.photolist;

import java.util.ArrayList;

import app.photoview.PhotoView;

/**
 * The slots of the collage in slot order; selectedIndex is the slot the photo menu acts on, -1 for
 * none.
 */
public class PhotoViewList extends ArrayList<PhotoView> {
    public int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public PhotoView getSelected() {
        return selectedIndex >= 0 && selectedIndex < size() ? get(selectedIndex) : null;
    }
}
