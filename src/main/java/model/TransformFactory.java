package model;

public class TransformFactory {
    /**
     * Adds the finished transform to the item and returns a new transform for the next slot.
     */
    public static ItemTransform create(LayoutItem item, ItemTransform finished) {
        item.addTransform(finished);
        return new ItemTransform();
    }
}
