package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One freestyle layout: a name and one transform per photo slot, in slot order.
 */
public class LayoutItem {
    public String name;
    public final List<ItemTransform> photos = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void addTransform(ItemTransform transform) {
        photos.add(transform);
    }
}
