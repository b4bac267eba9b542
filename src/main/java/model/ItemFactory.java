package model;

import java.util.List;

public class ItemFactory {
    /**
     * Adds the finished item to the list and returns a new empty item with the given name.
     */
    public static LayoutItem create(List<LayoutItem> items, LayoutItem finished, String name) {
        items.add(finished);
        LayoutItem item = new LayoutItem();
        item.setName(name);
        return item;
    }
}
