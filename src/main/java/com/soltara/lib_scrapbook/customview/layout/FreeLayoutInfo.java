/*
 * Builds two fixed catalogues of free-form collage layouts, one per ComposeType, caches them, and
 * serves them whole or filtered by photo count. getItems builds a list on first request by calling
 * initCompose11Items or initCompose43Items while that list is empty, and afterwards returns the
 * same list object. getItemsByPhotoCount goes through getItems and copies the matching entries
 * into a fresh list. Each init method chains its entries: a finished LayoutItem goes with the
 * target list to ItemFactory.create, which returns the next item to fill. Within an entry, each
 * configured ItemTransform goes to TransformFactory.create, which returns the next transform to
 * fill. The 4:3 catalogue largely repeats the 1:1 coordinates entry by entry under different
 * names.
 */
package com.soltara.lib_scrapbook.customview.layout;

import android.graphics.Point;
import android.util.Log;

import model.ItemFactory;
import model.ItemTransform;
import model.LayoutItem;
import model.TransformFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Predefined free-style collage layouts for the 1:1 and 4:3 compose types.
 */
public class FreeLayoutInfo {
    public static final int SIZE_206 = 206;
    public static final int SIZE_150 = 150;
    public static final int SIZE_102 = 102;

    public static final int SIZE_200 = 200;
    public static final int SIZE_106 = 106;
    public static final int SIZE_103 = 103;

    /**
     * Lazily filled cache of the 1:1 layouts. getItems treats an empty list as not yet built and
     * hands back this very object. Anything a caller adds, removes or reorders through the
     * returned list, or through this public field, is what later calls see. Emptying it makes the
     * next getItems call rebuild it from scratch.
     */
    public List<LayoutItem> compose11Items = new ArrayList<>();
    /**
     * Cache of the 4:3 layouts, kept separately from the 1:1 list and filled only by
     * initCompose43Items. The same rules apply: an empty list triggers a rebuild, and callers
     * share the object itself.
     */
    public List<LayoutItem> compose43Items = new ArrayList<>();

    /**
     * Selects which of the two catalogues getItems and getItemsByPhotoCount work on. It carries no
     * data of its own.
     */
    public enum ComposeType {

        COMPOSE_11,
        COMPOSE_43;

        /**
         * Returns a new two-element array in declaration order, COMPOSE_11 then COMPOSE_43, so a
         * caller may change its copy without affecting other callers. A constant added to the enum
         * would not appear here unless it is also listed in this array.
         */
        public static ComposeType[] allTypes() {
            return new ComposeType[]{COMPOSE_11, COMPOSE_43};
        }
    }

    /**
     * Returns the catalogue for type, building it on first use. The emptiness test is the only
     * build trigger. Each init method ends by adding an item, so after a build the list is
     * non-empty and the build runs once per instance unless the list is emptied again. The result
     * is the field itself, not a copy.
     */
    public List<LayoutItem> getItems(ComposeType type) {
        // The debug log calls in this class only report progress and list sizes; no result depends
        // on them.
        Log.d("FrameLayoutInfoFree", "111");

        // Enum constants are compared by reference, which is exact for enums. A null type matches
        // neither branch, and nothing here throws for it.
        if (type == ComposeType.COMPOSE_11) {
            // size() == 0 decides whether to build, not a separate flag, so a list a caller has
            // emptied is rebuilt on the next call.
            if (compose11Items.size() == 0) {
                initCompose11Items();
            }
            Log.d("FreeComposeType", "1111111 " + compose11Items.size());
            // Callers receive the live cache; getItemsByPhotoCount only reads it.
            return compose11Items;
        } else if (type == ComposeType.COMPOSE_43) {
            // The 4:3 branch mirrors the 1:1 branch with its own list and init method. The two
            // caches are independent, so building one never builds the other.
            if (compose43Items.size() == 0) {
                Log.d("FreeComposeType", "22222 " + compose43Items.size());
                initCompose43Items();
            }
            Log.d("FreeComposeType", "3333 " + compose43Items.size());
            return compose43Items;
        } else {
            // Only a null type reaches this branch, because the two branches above cover both
            // constants. The caller gets a fresh empty list that is not cached, and no init method
            // runs.
            return new ArrayList<>();
        }
    }

    /**
     * Returns the entries of the type's catalogue whose photos list has exactly photoNumber
     * elements, in catalogue order. For example, with entries whose photos sizes are 1, 2 and 2
     * and a photoNumber of 2, the result holds the second and third entries. A photoNumber that
     * matches nothing, such as 0 or a negative number, gives an empty list. A null type also gives
     * an empty list, because getItems returns an empty one.
     */
    public List<LayoutItem> getItemsByPhotoCount(ComposeType type, int photoNumber) {
        // Going through getItems means the catalogue is built first if it is still empty.
        List<LayoutItem> allItems = getItems(type);
        Log.d("allItems", "  " + allItems.size());
        // A new list is filled on each call, so callers may change the result without touching the
        // cache. The LayoutItem objects inside are still the cached ones, shared with getItems.
        List<LayoutItem> resultArray = new ArrayList<>();
        // The index loop walks the cache in order, so matches keep their catalogue order.
        for (int i = 0; i < allItems.size(); i++) {

            LayoutItem item = allItems.get(i);

            // The count is read from each entry as it stands now, so an entry whose photos list
            // has changed since the build is matched on its current size.
            if (item.photos.size() == photoNumber) {
                Log.d("itemsOfPhotoNumber", " ");

                resultArray.add(item);
            }

        }
        Log.d("resultArray", " " + resultArray.size());

        return resultArray;
    }

    /**
     * Builds the 1:1 catalogue into compose11Items. Entries are chained: each
     * ItemFactory.create(compose11Items, item, name) call receives the entry just filled in and
     * returns the next one to fill, and the last entry is added explicitly at the end. getItems
     * calls this only when the list is empty. Nothing here clears the list first, so a direct call
     * on a filled list adds to what is already there.
     */
    public final void initCompose11Items() {
        Log.d("FrameLayoutInfoFree", "222");
        LayoutItem item = new LayoutItem();
        ItemTransform itemTransform = new ItemTransform();
        Log.d("FrameLayoutInfoFree", "333" + item + "_" + itemTransform);

        // The first entry is made directly rather than through ItemFactory.create, because there
        // is no earlier entry to pass along. It reaches the factory as the previous item at the
        // next step.
        item = new LayoutItem();
        item.setName("freeone1");
        itemTransform = new ItemTransform();
        // Point holds two ints, x then y. (153, 153) is shared by the three single-transform
        // entries, which differ only in rotation.
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.5f;
        // This entry gets one transform, added directly because no TransformFactory.create step
        // comes before it.
        item.addTransform(itemTransform);

        // From here on, each step hands the finished entry and the list to ItemFactory.create and
        // carries on with the object it returns. Because item is reassigned, any write to item
        // after this call lands on the new entry, so all of an entry's settings have to be made
        // before the next create call.
        item = ItemFactory.create(compose11Items, item, "freeone2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        // freeone2 keeps freeone1's position (153, 153) and scale 1.5 and only adds a tilt of
        // -0.3.
        itemTransform.rotation = -0.3f;
        itemTransform.scale = 1.5f;
        item.addTransform(itemTransform);

        // Third single-transform entry; its rotation of 0.3 mirrors the -0.3 of the entry before,
        // and position and scale are unchanged.
        item = ItemFactory.create(compose11Items, item, "freeone3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.3f;
        itemTransform.scale = 1.5f;
        item.addTransform(itemTransform);

        // First two-transform entry. The first transform, scale 1.5 at (153, 100) with tilt -0.1,
        // is not added to the item directly; it goes to TransformFactory.create together with the
        // item.
        item = ItemFactory.create(compose11Items, item, "freetwo1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 100);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 1.5f;

        // TransformFactory.create receives the transform filled in above and returns the one
        // filled in next, here the 0.8 transform at (153, 230). Because itemTransform is
        // reassigned, writes after this line go to the new transform, so each transform's fields
        // have to be set before the following create call.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 230);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.8f;
        // In this method addTransform is called only for the last transform of an entry; each
        // earlier transform of the entry is handed over only through TransformFactory.create.
        item.addTransform(itemTransform);

        // Two equal 1.1-scale transforms at (206, 106) and (100, 200), tilted -0.05 and 0.2.
        item = ItemFactory.create(compose11Items, item, "freetwo2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(206, 106);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 1.1f;

        // The second transform shifts from the first by -106 in x (206 to 100) and +94 in y (106
        // to 200).
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(100, 200);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 1.1f;
        item.addTransform(itemTransform);

        // Same 1.1 scale as freetwo2, but on the other diagonal: the centres (106, 106) and (206,
        // 206) are 100 apart on both axes, with tilts -0.1 and 0.1.
        item = ItemFactory.create(compose11Items, item, "freetwo3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(106, 106);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 1.1f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(206, 206);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 1.1f;
        item.addTransform(itemTransform);

        // A larger 1.3 transform at (115, 180) tilted 0.2 paired with a smaller one at (230, 80)
        // tilted the other way; the pair differs in both size and tilt sign.
        item = ItemFactory.create(compose11Items, item, "freetwo4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(115, 180);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 1.3f;

        // The second transform is 0.5 smaller in scale than the first, 1.3 down to 0.8, and its
        // tilt is -0.3.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 80);
        itemTransform.rotation = -0.3f;
        itemTransform.visible = true;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Scales 1.2 and 0.55. The small transform at (183, 61) is 137 less in y than the large
        // one at (153, 198).
        item = ItemFactory.create(compose11Items, item, "freetwo5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 198);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 1.2f;

        // 0.55 is the smallest scale among the two-transform entries in this list, under half the
        // first transform's 1.2.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(183, 61);
        itemTransform.rotation = -0.3f;
        itemTransform.visible = true;
        itemTransform.scale = 0.55f;
        item.addTransform(itemTransform);

        // A side-by-side pair on the same row, y = 153, with x at 85 and 220. Both use scale 0.8.
        item = ItemFactory.create(compose11Items, item, "freetwo6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(85, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.8f;

        // Only x and the sign of the tilt change from the first transform: 85 becomes 220 and 0.2
        // becomes -0.2.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(220, 153);
        itemTransform.rotation = -0.2f;
        itemTransform.visible = true;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Three transforms: a 1.2 main one at (153, 204) and two 0.6 ones on row y = 70 at x 96
        // and 210, each 57 from x = 153. Two TransformFactory.create calls chain the three, and
        // only the third goes to addTransform.
        item = ItemFactory.create(compose11Items, item, "freethree1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 204);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.2f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(96, 70);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        // The third transform's x of 210 mirrors the second's 96 about 153, and its tilt flips
        // from -0.2 to 0.2.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(210, 70);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Main 1.2 transform at (96, 153), with two 0.8 ones stacked at x = 230, y 75 and 231,
        // each 78 from y = 153.
        item = ItemFactory.create(compose11Items, item, "freethree2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(96, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.2f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 75);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.8f;

        // y = 231 mirrors the previous transform's 75 about 153. Here the tilt stays -0.2 instead
        // of flipping.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 231);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Three equal 0.8 transforms on a diagonal from (70, 70) through (153, 153) to (230, 235);
        // only the middle one is tilted, by 0.2.
        item = ItemFactory.create(compose11Items, item, "freethree3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(70, 70);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.8f;

        // The step from the middle to this transform is 77 in x and 82 in y, while the step from
        // the first to the middle is 83 on both axes.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 235);
        itemTransform.rotation = 0.0f;
        itemTransform.visible = true;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Three transforms at (85, 85), (140, 221) and (230, 100), tilted 0.2, -0.2 and -0.1. All
        // three share scale 0.9, with no larger main transform.
        item = ItemFactory.create(compose11Items, item, "freethree4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(85, 85);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.9f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(140, 221);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.9f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 100);
        itemTransform.rotation = -0.1f;
        itemTransform.visible = true;
        itemTransform.scale = 0.9f;
        item.addTransform(itemTransform);

        // freethree1 turned over: the 1.2 main transform moves to (153, 100), and the two 0.6 ones
        // move to row y = 230, keeping x 96 and 210.
        item = ItemFactory.create(compose11Items, item, "freethree5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 100);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.2f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(96, 230);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        // Third transform, mirrored in x about 153 from the second (96 to 210), with the tilt
        // flipped from -0.2 to 0.2 as in freethree1.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(210, 230);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // The opposite diagonal to freethree3, (230, 70), (153, 153), (70, 235), with the same 0.8
        // scale and the same tilts 0, 0.2, 0.
        item = ItemFactory.create(compose11Items, item, "freethree6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(230, 70);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.8f;

        // The last point (70, 235) swaps x with freethree3's last point (230, 235), while y stays
        // the same.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 235);
        itemTransform.rotation = 0.0f;
        itemTransform.visible = true;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Four 0.8 transforms in a diamond: two on x = 138 at y 60 and 240, and two on y = 158 at
        // x 90 and 210. Three TransformFactory.create calls separate the four.
        item = ItemFactory.create(compose11Items, item, "freefour1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(138, 60);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(138, 240);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(90, 158);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.8f;

        // The side pair is 120 apart in x (90 to 210) and tilted -0.2 and 0.2. The top and bottom
        // pair is 180 apart in y and untilted.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(210, 158);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Two 1.0 transforms at (90, 216) and (210, 95), plus two 0.7 ones at (71, 71) and (235,
        // 235), with tilts 0.1, -0.15, 0.15, -0.1.
        item = ItemFactory.create(compose11Items, item, "freefour2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(90, 216);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(210, 95);
        itemTransform.visible = true;
        itemTransform.rotation = -0.15f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(71, 71);
        itemTransform.visible = true;
        itemTransform.rotation = 0.15f;
        itemTransform.scale = 0.7f;

        // The two 0.7 transforms are 164 apart on both axes, from (71, 71) to (235, 235).
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(235, 235);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.7f;
        item.addTransform(itemTransform);

        // A 1.2 main transform at (96, 153) beside a column of three 0.6 ones near x 225 to 234,
        // at y 60, 153 and 246. The middle one is set 9 in from the others and tilted -0.2.
        item = ItemFactory.create(compose11Items, item, "freefour3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(96, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.2f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(234, 60);
        itemTransform.visible = true;
        itemTransform.rotation = 0.15f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 153);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        // The column's y values are 93 apart, 60, 153, 246, so the column is centred on y = 153.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(234, 246);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // A 1.2 main transform at (153, 100) over a row of three 0.6 ones at y = 247, x 70, 153
        // and 236.
        item = ItemFactory.create(compose11Items, item, "freefour4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 100);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.2f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 247);
        itemTransform.visible = true;
        itemTransform.rotation = 0.15f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 247);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        // Third member of the row: 236 - 153 equals 153 - 70, 83 each, so the row is centred on x
        // = 153.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(236, 247);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // freefour3 mirrored across x = 153: each x becomes 306 minus the old x, so 96 becomes
        // 210, 234 becomes 72 and 225 becomes 81. The y values and tilts stay the same.
        item = ItemFactory.create(compose11Items, item, "freefour5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(210, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.2f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(72, 60);
        itemTransform.visible = true;
        itemTransform.rotation = 0.15f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(81, 153);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(72, 246);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // freefour4 flipped top to bottom: the main transform moves to (153, 200) and the 0.6 row
        // to y = 60. The main scale is 1.3 here against 1.2 there.
        item = ItemFactory.create(compose11Items, item, "freefour6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 200);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.3f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 60);
        itemTransform.visible = true;
        itemTransform.rotation = 0.15f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 60);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        // The top row repeats freefour4's x values 70, 153, 236 and tilts 0.15, 0, 0.1.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(236, 60);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Five transforms: a top row of three 0.6 ones at (76, 76), (153, 60), (230, 76), tilted
        // -0.1, 0, 0.1, and a bottom pair of 0.8 ones at (92, 214) and (214, 214). The x pairs
        // 76/230 and 92/214 each sum to 306, so positions are symmetric about x = 153.
        item = ItemFactory.create(compose11Items, item, "freefive1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(76, 76);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 60);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 76);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 214);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        // The 0.8 pair is created after the 0.6 row, so in this entry the larger transforms come
        // last in the chain.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 214);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Four untilted 0.6 transforms at (75, 51), (225, 51), (75, 255) and (225, 255), and a
        // fifth at the centre.
        item = ItemFactory.create(compose11Items, item, "freefive2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(75, 51);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 51);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(75, 255);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 255);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        // The centre transform is created last, after the four corners, and uses the larger 0.8
        // scale.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // Five transforms at scattered positions, (60, 143), (143, 50), (246, 123), (103, 246) and
        // (230, 240), with tilts between -0.1 and 0.12.
        item = ItemFactory.create(compose11Items, item, "freefive3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(60, 143);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(143, 50);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(246, 123);
        itemTransform.visible = true;
        itemTransform.rotation = 0.12f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(103, 246);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 240);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;
        // All five transforms share 0.8, so this entry differs from its neighbours only in
        // positions and tilts.
        item.addTransform(itemTransform);

        // Two 0.8 transforms in a column at x = 92, y 76 and 214, tilted -0.1 and 0.1, beside
        // three 0.6 ones.
        item = ItemFactory.create(compose11Items, item, "freefive4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(92, 76);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 214);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 61);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        // The three 0.6 transforms alternate x between 230 and 214 as y goes 61, 138, 230.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 138);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 230);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // freefive1 flipped top to bottom: each y becomes 306 minus the old y, so 76 becomes 230,
        // 60 becomes 246 and 214 becomes 92. The first three tilts match freefive1, while the 0.8
        // pair is tilted -0.1 and -0.2 instead of 0 and 0.
        item = ItemFactory.create(compose11Items, item, "freefive5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(76, 230);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 246);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 230);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        // As in freefive1, the 0.8 pair follows the row, here at y = 92.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 92);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 92);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // freefive4 mirrored across x = 153: 92 becomes 214, 230 becomes 76 and 214 becomes 92.
        // The y values, scales and tilts are unchanged.
        item = ItemFactory.create(compose11Items, item, "freefive6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(214, 76);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 214);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(76, 61);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 138);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(76, 230);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Six transforms: two 0.9 ones at (102, 75) and (204, 225), and two pairs of 0.5 ones, at
        // x = 225 (y 45 and 125) and at x = 75 (y 185 and 250).
        item = ItemFactory.create(compose11Items, item, "freesix1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(102, 75);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.9f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 45);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 125);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        // The pair at x = 75, y 185 and 250, tilted -0.1 and 0.1, is created before the second 0.9
        // transform, which comes last.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(75, 185);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(75, 250);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(204, 225);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.9f;
        item.addTransform(itemTransform);

        // A 1.2 main transform at (200, 183) with five 0.6 ones in an L shape along column x = 45
        // and row y = 46. They are created as two column members, then the corner, then the rest
        // of the row.
        item = ItemFactory.create(compose11Items, item, "freesix2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(200, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 1.2f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(45, 138);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(45, 230);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.6f;

        // The corner transform (45, 46) belongs to both the column and the row, so five transforms
        // cover three row spots and three column spots.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(45, 46);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(145, 46);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 46);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // A two-column grid of six 0.6 transforms at x 92 and 214. The rows sit at y 61, 153 and
        // 245, spaced 92 apart, listed row by row, left before right.
        item = ItemFactory.create(compose11Items, item, "freesix3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(92, 61);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 61);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 153);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 245);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 245);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Two 1.0 transforms stacked at x = 199, y 76 and 230, with a column of four 0.5 ones at x
        // = 70.
        item = ItemFactory.create(compose11Items, item, "freesix4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(199, 76);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(199, 230);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.0f;

        // The small column starts here; its y values 46, 110, 180, 245 are 64, 70 and 65 apart.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 46);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 110);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 180);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 245);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.5f;
        item.addTransform(itemTransform);

        // Six 0.8 transforms in two columns at x 75 and 225, rows 75, 150 and 225, spaced 75
        // apart, left column first. The tilts are 0.1, -0.15, 0.12, -0.1, 0.1, 0.1.
        item = ItemFactory.create(compose11Items, item, "freesix5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(75, 75);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(75, 150);
        itemTransform.visible = true;
        itemTransform.rotation = -0.15f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(75, 225);
        itemTransform.visible = true;
        itemTransform.rotation = 0.12f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 75);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 150);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(225, 225);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // freesix4 mirrored across x = 153: 199 becomes 107 and 70 becomes 236. The small column
        // keeps tilts -0.1, -0.1, 0.05, 0.05, while both 1.0 transforms are tilted -0.05 here
        // instead of 0.05 and 0.
        item = ItemFactory.create(compose11Items, item, "freesix6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(107, 76);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(107, 230);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 1.0f;

        // The small column starts here at x = 236, using freesix4's y values 46, 110, 180, 245.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(236, 46);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(236, 110);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(236, 180);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(236, 245);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.5f;
        item.addTransform(itemTransform);

        // Seven 0.6 transforms in rows of two, three and two: (92, 46) and (214, 46); (61, 138),
        // (153, 138), (245, 138); then (92, 240) and (200, 240).
        item = ItemFactory.create(compose11Items, item, "freeseven1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(92, 46);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 46);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        // The middle row of three starts here, 92 apart: x 61, 153, 245.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(61, 138);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 138);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 138);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 240);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(200, 240);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // A 0.9 centre transform at (153, 153) between two rows of three 0.6 ones at y 50 and 250,
        // x 60, 153, 240. The top row tilts -0.1, 0, 0.1 and the bottom -0.1, 0.1, 0.
        item = ItemFactory.create(compose11Items, item, "freeseven2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.9f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(60, 50);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 50);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 50);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        // The bottom row starts here, 200 in y from the top row's 50.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(60, 250);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 250);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 250);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // A 1.2 centre transform flanked on row y = 153 by two 0.4 ones, plus 0.6 ones at (65,
        // 55), (240, 55), (65, 245) and (240, 245), tilted -0.2, 0.2, 0.2, -0.2.
        item = ItemFactory.create(compose11Items, item, "freeseven3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.2f;

        // The 0.4 pair sits 103 and 97 from the centre in x, at 50 and 250, and is untilted.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(50, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(250, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(65, 55);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 55);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(65, 245);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 245);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // No tilts anywhere in this entry: three 0.8 transforms at (95, 61), (80, 153), (95, 230),
        // and four 0.6 ones whose x alternates 230 and 199 at y 46, 107, 168 and 240.
        item = ItemFactory.create(compose11Items, item, "freeseven4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(95, 61);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(80, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(95, 230);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        // The right-hand group starts here. Its 0.6 scale is 0.2 below the left group's 0.8, and
        // its first three y values step by 61.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 46);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(199, 107);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 168);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(199, 240);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Two columns: four 0.5 transforms at x = 70, y 61, 122, 183, 244, with tilts alternating
        // -0.2 and 0.2, and then three 0.7 ones at x = 199.
        item = ItemFactory.create(compose11Items, item, "freeseven5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(70, 61);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 122);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 183);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 244);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.5f;

        // The second column starts here: the three 0.7 transforms at y 61, 153, 244 are 92 and 91
        // apart, tilted 0.1, 0, -0.1.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(199, 61);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.7f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(199, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.7f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(199, 244);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.7f;
        item.addTransform(itemTransform);

        // A 1.1 main transform at (100, 90), two 0.5 ones at x = 230 (y 45 and 130), and a row of
        // four 0.6 ones at y = 224.
        item = ItemFactory.create(compose11Items, item, "freeseven6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(100, 90);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.1f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 45);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 130);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        // The fanned row starts here: x 50, 120, 180, 240, with tilts rising by 0.2 each step from
        // -0.3 to 0.3.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(50, 224);
        itemTransform.visible = true;
        itemTransform.rotation = -0.3f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(120, 224);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(180, 224);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 224);
        itemTransform.visible = true;
        itemTransform.rotation = 0.3f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Eight transforms: four 0.8 ones at (92, 61), (214, 61), (92, 235) and (214, 235), with
        // only the lower two tilted, then a middle row of four 0.4 ones at y = 153. Seven
        // TransformFactory.create calls separate them.
        item = ItemFactory.create(compose11Items, item, "freeeight1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(92, 61);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 61);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(92, 235);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(214, 235);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        // The middle row starts here: x 61, 122, 183, 245 are 61 apart, except the last step of
        // 62.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(61, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(122, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.05f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(183, 153);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;
        item.addTransform(itemTransform);

        // A 1.0 main transform at (107, 76), two 0.4 ones at x = 245 (y 47 and 110, tilted 0.2 and
        // -0.2), a row of three untilted 0.4 ones, and a bottom pair of 0.6 ones at (76, 260) and
        // (230, 260).
        item = ItemFactory.create(compose11Items, item, "freeeight2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(107, 76);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 47);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 110);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.4f;

        // The row of three starts here at y = 183, with x 61, 153, 245 spaced 92 apart.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(61, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(76, 260);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 260);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Eight untilted 0.6 transforms in four rows of two at y 46, 107, 199 and 260. The x pair
        // alternates between 107/230 and 76/199, and the last row uses 76/230.
        item = ItemFactory.create(compose11Items, item, "freeeight3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(107, 46);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 46);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(76, 107);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(199, 107);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        // The third row starts here and returns to x 107 and 230, like the first row.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(107, 199);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 199);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(76, 260);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 260);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // Two outer columns of three 0.8 transforms at x 60 and 240, y 75, 150, 225, with the same
        // six tilts as freesix5, then two untilted 0.8 ones on x = 153.
        item = ItemFactory.create(compose11Items, item, "freeeight4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(60, 75);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(60, 150);
        itemTransform.visible = true;
        itemTransform.rotation = -0.15f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(60, 225);
        itemTransform.visible = true;
        itemTransform.rotation = 0.12f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 75);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 150);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 225);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.8f;

        // The middle pair at (153, 100) and (153, 200) is the only part outside the two columns.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 100);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 200);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;
        item.addTransform(itemTransform);

        // A 0.9 centre transform, a top row of four at y = 50, and a bottom row of three 0.6 ones
        // at y = 250 that matches freeseven2's bottom row.
        item = ItemFactory.create(compose11Items, item, "freeeight5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.9f;

        // The top row starts here at x 50, 120, 180, 250; its outer two are scaled 0.4 and its
        // inner two 0.5.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(50, 50);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(120, 50);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(180, 50);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(250, 50);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(60, 250);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 250);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 250);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // freeeight2's parts rearranged: the 1.0 main transform moves to (200, 76), and the pair
        // tilted 0.2 and -0.2 moves to x = 70, y 47 and 110, growing to 0.6. The bottom pair and
        // the y = 183 row of 0.4 ones follow.
        item = ItemFactory.create(compose11Items, item, "freeeight6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(200, 76);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 47);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(70, 110);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(76, 260);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(230, 260);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        // The 0.4 row comes last here, after the bottom pair, which is the reverse of freeeight2's
        // order.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(61, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.4f;
        item.addTransform(itemTransform);

        // Nine transforms: a 0.9 centre one, two 0.5 ones beside it on row y = 153, and rows of
        // three 0.6 ones at y 46 and 245, x 60, 153, 245.
        item = ItemFactory.create(compose11Items, item, "freenine1");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.9f;

        // The 0.5 side pair starts here, 98 below and 92 above x = 153 (55 and 245), tilted 0.15
        // and -0.05.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(55, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.15f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 153);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(60, 46);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 46);
        itemTransform.visible = true;
        itemTransform.rotation = -0.05f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 46);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(60, 245);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 245);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 245);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // A 1.1 centre transform with eight untilted 0.5 ones: four along the top at y 40 or 35,
        // and four along the bottom at y 250 to 264.
        item = ItemFactory.create(compose11Items, item, "freenine2");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(153, 153);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.1f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(45, 40);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(110, 35);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(178, 40);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(250, 35);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        // The bottom row starts here at the right end, x = 250, and runs left to x = 52, the
        // reverse of the top row's direction.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(250, 250);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(183, 264);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(120, 262);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(52, 260);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;
        item.addTransform(itemTransform);

        // Two 0.8 transforms stacked at x = 72 (y 62 and 160), a 2 by 2 block of 0.6 ones, and a
        // bottom row of three 0.6 ones at y = 235 tilted -0.2, 0, 0.2.
        item = ItemFactory.create(compose11Items, item, "freenine3");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(72, 62);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(72, 160);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.8f;

        // The 2 by 2 block starts here: x 168 and 260, y 55 and 140, all untilted.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(168, 55);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(260, 55);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(168, 140);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(260, 140);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(61, 235);
        itemTransform.visible = true;
        itemTransform.rotation = -0.2f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 235);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(245, 235);
        itemTransform.visible = true;
        itemTransform.rotation = 0.2f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // A 1.0 main transform at (80, 90), a 2 by 2 block of 0.5 ones at x 183 and 255, y 45 and
        // 130, and a fanned row of four 0.6 ones.
        item = ItemFactory.create(compose11Items, item, "freenine4");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(80, 90);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(183, 45);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(255, 45);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(183, 130);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(255, 130);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        // The fanned row starts here, with the same x values, y = 224 and tilts as freeseven6's
        // row.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(50, 224);
        itemTransform.visible = true;
        itemTransform.rotation = -0.3f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(120, 224);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(180, 224);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 224);
        itemTransform.visible = true;
        itemTransform.rotation = 0.3f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // No tilts: a 1.0 main transform at (115, 91), two 0.5 ones at x = 234 (y 61 and 122), and
        // two rows of three 0.5 ones.
        item = ItemFactory.create(compose11Items, item, "freenine5");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(115, 91);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(234, 61);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(234, 122);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        // The two rows of three start here at y 183 and 244, 61 apart, each at x 71, 153, 234.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(71, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(234, 183);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(71, 244);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(153, 244);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(234, 244);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;
        item.addTransform(itemTransform);

        // The last 1:1 entry: a 1.0 main transform at (226, 216), a 2 by 2 block of 0.5 ones at x
        // 51 and 123, y 176 and 261, and freenine4's fanned row.
        item = ItemFactory.create(compose11Items, item, "freenine6");
        itemTransform = new ItemTransform();
        itemTransform.position = new Point(226, 216);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 1.0f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(123, 261);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(51, 261);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(123, 176);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(51, 176);
        itemTransform.visible = true;
        itemTransform.rotation = 0.0f;
        itemTransform.scale = 0.5f;

        // The fanned row starts here at y = 82, 142 less than freenine4's 224, with the same x
        // values and tilts.
        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(50, 82);
        itemTransform.visible = true;
        itemTransform.rotation = -0.3f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(120, 82);
        itemTransform.visible = true;
        itemTransform.rotation = -0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(180, 82);
        itemTransform.visible = true;
        itemTransform.rotation = 0.1f;
        itemTransform.scale = 0.6f;

        itemTransform = TransformFactory.create(item, itemTransform);
        itemTransform.position = new Point(240, 82);
        itemTransform.visible = true;
        itemTransform.rotation = 0.3f;
        itemTransform.scale = 0.6f;
        item.addTransform(itemTransform);

        // The last entry is never passed to ItemFactory.create as the previous item, so it is
        // added here; this method gives the list no other route to it. This line also leaves the
        // list non-empty on return, which stops getItems from building again.
        compose11Items.add(item);
    }

    /**
     * Builds the 4:3 catalogue into compose43Items the same way initCompose11Items builds the 1:1
     * one, but each entry and its transforms get their own numbered locals, itemN and
     * itemTransformN. The values largely repeat the Nth entry of initCompose11Items under another
     * name; for example, item4 carries freetwo1's transforms at (153, 100) and (153, 230). Like
     * its 1:1 counterpart, it expects an empty list, which getItems ensures.
     */
    public final void initCompose43Items() {
        new LayoutItem();
        new ItemTransform();

        // item1 is created directly because there is no earlier entry to pass to
        // ItemFactory.create. It reaches the factory as the previous item when item2 is made.
        LayoutItem item1 = new LayoutItem();
        item1.setName("freeoneframe_rect_1");
        ItemTransform itemTransform1 = new ItemTransform();
        itemTransform1.position = new Point(153, 153);
        itemTransform1.visible = true;
        itemTransform1.rotation = 0.0f;
        itemTransform1.scale = 1.5f;
        // Single transform with freeone1's values: (153, 153), scale 1.5, no tilt.
        item1.addTransform(itemTransform1);

        // Each create call takes the previous numbered item. With separate locals, the chain stays
        // correct only if item N - 1 is the one passed when item N is made; passing another
        // variable would hand the wrong entry to the factory.
        LayoutItem item2 = ItemFactory.create(compose43Items, item1, "freeoneframe_rect_2");
        ItemTransform itemTransform2 = new ItemTransform();
        itemTransform2.position = new Point(153, 153);
        itemTransform2.visible = true;
        itemTransform2.rotation = -0.3f;
        itemTransform2.scale = 1.5f;
        item2.addTransform(itemTransform2);

        // item2 and item3 carry freeone2's and freeone3's tilts, -0.3 and 0.3, on the same 1.5
        // transform at (153, 153).
        LayoutItem item3 = ItemFactory.create(compose43Items, item2, "freeoneframe_rect_3");
        ItemTransform itemTransform3 = new ItemTransform();
        itemTransform3.position = new Point(153, 153);
        itemTransform3.visible = true;
        itemTransform3.rotation = 0.3f;
        itemTransform3.scale = 1.5f;
        item3.addTransform(itemTransform3);

        // Two transforms with freetwo1's values: 1.5 at (153, 100) tilted -0.1, then 0.8 at (153,
        // 230) tilted 0.2.
        LayoutItem item4 = ItemFactory.create(compose43Items, item3, "freetwoframe_rect_1");
        ItemTransform itemTransform4 = new ItemTransform();
        itemTransform4.position = new Point(153, 100);
        itemTransform4.visible = true;
        itemTransform4.rotation = -0.1f;
        itemTransform4.scale = 1.5f;

        // itemTransform4 is reassigned to the transform that TransformFactory.create returns, so
        // the four assignments below configure the second transform, not the first.
        itemTransform4 = TransformFactory.create(item4, itemTransform4);
        itemTransform4.position = new Point(153, 230);
        itemTransform4.visible = true;
        itemTransform4.rotation = 0.2f;
        itemTransform4.scale = 0.8f;
        // Only the last transform of item4 goes to addTransform directly; the first one went
        // through the create call above.
        item4.addTransform(itemTransform4);

        // freetwo2's values: two 1.1 transforms at (206, 106) and (100, 200), tilted -0.05 and
        // 0.2.
        LayoutItem item5 = ItemFactory.create(compose43Items, item4, "freetwoframe_rect_2");
        ItemTransform itemTransform5 = new ItemTransform();
        itemTransform5.position = new Point(206, 106);
        itemTransform5.visible = true;
        itemTransform5.rotation = -0.05f;
        itemTransform5.scale = 1.1f;

        itemTransform5 = TransformFactory.create(item5, itemTransform5);
        itemTransform5.position = new Point(100, 200);
        itemTransform5.visible = true;
        itemTransform5.rotation = 0.2f;
        itemTransform5.scale = 1.1f;
        item5.addTransform(itemTransform5);

        // freetwo3's values: 1.1 transforms at (106, 106) and (206, 206), tilted -0.1 and 0.1.
        LayoutItem item6 = ItemFactory.create(compose43Items, item5, "freetwoframe_rect_3");
        ItemTransform itemTransform6 = new ItemTransform();
        itemTransform6.position = new Point(106, 106);
        itemTransform6.visible = true;
        itemTransform6.rotation = -0.1f;
        itemTransform6.scale = 1.1f;

        itemTransform6 = TransformFactory.create(item6, itemTransform6);
        itemTransform6.position = new Point(206, 206);
        itemTransform6.visible = true;
        itemTransform6.rotation = 0.1f;
        itemTransform6.scale = 1.1f;
        item6.addTransform(itemTransform6);

        // freetwo4's values: 1.3 at (115, 180) tilted 0.2, and 0.8 at (230, 80) tilted -0.3.
        LayoutItem item7 = ItemFactory.create(compose43Items, item6, "freetwoframe_rect_4");
        ItemTransform itemTransform7 = new ItemTransform();
        itemTransform7.position = new Point(115, 180);
        itemTransform7.visible = true;
        itemTransform7.rotation = 0.2f;
        itemTransform7.scale = 1.3f;

        itemTransform7 = TransformFactory.create(item7, itemTransform7);
        itemTransform7.position = new Point(230, 80);
        // rotation is set before visible here. These are independent field writes, so their order
        // among themselves does not matter, only that they come before addTransform.
        itemTransform7.rotation = -0.3f;
        itemTransform7.visible = true;
        itemTransform7.scale = 0.8f;
        item7.addTransform(itemTransform7);

        // freetwo5's values: 1.2 at (153, 198) tilted 0.2, and 0.55 at (183, 61) tilted -0.3.
        LayoutItem item8 = ItemFactory.create(compose43Items, item7, "freetwoframe_rect_5");
        ItemTransform itemTransform8 = new ItemTransform();
        itemTransform8.position = new Point(153, 198);
        itemTransform8.visible = true;
        itemTransform8.rotation = 0.2f;
        itemTransform8.scale = 1.2f;

        itemTransform8 = TransformFactory.create(item8, itemTransform8);
        itemTransform8.position = new Point(183, 61);
        itemTransform8.rotation = -0.3f;
        itemTransform8.visible = true;
        itemTransform8.scale = 0.55f;
        item8.addTransform(itemTransform8);

        // freetwo6's values: a side-by-side 0.8 pair on y = 153 at x 85 and 220, tilted 0.2 and
        // -0.2.
        LayoutItem item9 = ItemFactory.create(compose43Items, item8, "freetwoframe_rect_6");
        ItemTransform itemTransform9 = new ItemTransform();
        itemTransform9.position = new Point(85, 153);
        itemTransform9.visible = true;
        itemTransform9.rotation = 0.2f;
        itemTransform9.scale = 0.8f;

        itemTransform9 = TransformFactory.create(item9, itemTransform9);
        itemTransform9.position = new Point(220, 153);
        itemTransform9.rotation = -0.2f;
        itemTransform9.visible = true;
        itemTransform9.scale = 0.8f;
        item9.addTransform(itemTransform9);

        // freethree1's values: a 1.2 transform at (153, 204) and two 0.6 ones at y = 70, x 96 and
        // 210. Two create calls produce the second and third transforms from the first.
        LayoutItem item10 = ItemFactory.create(compose43Items, item9, "freethreeframe_rect_1");
        ItemTransform itemTransform10 = new ItemTransform();
        itemTransform10.position = new Point(153, 204);
        itemTransform10.visible = true;
        itemTransform10.rotation = 0.0f;
        itemTransform10.scale = 1.2f;

        itemTransform10 = TransformFactory.create(item10, itemTransform10);
        itemTransform10.position = new Point(96, 70);
        itemTransform10.visible = true;
        itemTransform10.rotation = -0.2f;
        itemTransform10.scale = 0.6f;

        itemTransform10 = TransformFactory.create(item10, itemTransform10);
        itemTransform10.position = new Point(210, 70);
        itemTransform10.visible = true;
        itemTransform10.rotation = 0.2f;
        itemTransform10.scale = 0.6f;
        item10.addTransform(itemTransform10);

        // freethree2's values: 1.2 at (96, 153), and two 0.8 ones at x = 230, y 75 and 231, both
        // tilted -0.2.
        LayoutItem item11 = ItemFactory.create(compose43Items, item10, "freethreeframe_rect_2");
        ItemTransform itemTransform11 = new ItemTransform();
        itemTransform11.position = new Point(96, 153);
        itemTransform11.visible = true;
        itemTransform11.rotation = 0.0f;
        itemTransform11.scale = 1.2f;

        itemTransform11 = TransformFactory.create(item11, itemTransform11);
        itemTransform11.position = new Point(230, 75);
        itemTransform11.visible = true;
        itemTransform11.rotation = -0.2f;
        itemTransform11.scale = 0.8f;

        itemTransform11 = TransformFactory.create(item11, itemTransform11);
        itemTransform11.position = new Point(230, 231);
        itemTransform11.visible = true;
        itemTransform11.rotation = -0.2f;
        itemTransform11.scale = 0.8f;
        item11.addTransform(itemTransform11);

        // freethree3's diagonal of three 0.8 transforms from (70, 70) to (230, 235), with only the
        // middle one tilted.
        LayoutItem item12 = ItemFactory.create(compose43Items, item11, "freethreeframe_rect_3");
        ItemTransform itemTransform12 = new ItemTransform();
        itemTransform12.position = new Point(70, 70);
        itemTransform12.visible = true;
        itemTransform12.rotation = 0.0f;
        itemTransform12.scale = 0.8f;

        itemTransform12 = TransformFactory.create(item12, itemTransform12);
        itemTransform12.position = new Point(153, 153);
        itemTransform12.visible = true;
        itemTransform12.rotation = 0.2f;
        itemTransform12.scale = 0.8f;

        itemTransform12 = TransformFactory.create(item12, itemTransform12);
        itemTransform12.position = new Point(230, 235);
        itemTransform12.rotation = 0.0f;
        itemTransform12.visible = true;
        itemTransform12.scale = 0.8f;
        item12.addTransform(itemTransform12);

        // freethree4's three 0.9 transforms at (85, 85), (140, 221) and (230, 100).
        LayoutItem item13 = ItemFactory.create(compose43Items, item12, "freethreeframe_rect_4");
        ItemTransform itemTransform13 = new ItemTransform();
        itemTransform13.position = new Point(85, 85);
        itemTransform13.visible = true;
        itemTransform13.rotation = 0.2f;
        itemTransform13.scale = 0.9f;

        itemTransform13 = TransformFactory.create(item13, itemTransform13);
        itemTransform13.position = new Point(140, 221);
        itemTransform13.visible = true;
        itemTransform13.rotation = -0.2f;
        itemTransform13.scale = 0.9f;

        itemTransform13 = TransformFactory.create(item13, itemTransform13);
        itemTransform13.position = new Point(230, 100);
        itemTransform13.rotation = -0.1f;
        itemTransform13.visible = true;
        itemTransform13.scale = 0.9f;
        item13.addTransform(itemTransform13);

        // freethree5's values: the 1.2 transform at (153, 100) over two 0.6 ones at y = 230, x 96
        // and 210.
        LayoutItem item14 = ItemFactory.create(compose43Items, item13, "freethreeframe_rect_5");
        ItemTransform itemTransform14 = new ItemTransform();
        itemTransform14.position = new Point(153, 100);
        itemTransform14.visible = true;
        itemTransform14.rotation = 0.0f;
        itemTransform14.scale = 1.2f;

        itemTransform14 = TransformFactory.create(item14, itemTransform14);
        itemTransform14.position = new Point(96, 230);
        itemTransform14.visible = true;
        itemTransform14.rotation = -0.2f;
        itemTransform14.scale = 0.6f;

        itemTransform14 = TransformFactory.create(item14, itemTransform14);
        itemTransform14.position = new Point(210, 230);
        itemTransform14.visible = true;
        itemTransform14.rotation = 0.2f;
        itemTransform14.scale = 0.6f;
        item14.addTransform(itemTransform14);

        // freethree6's diagonal of 0.8 transforms from (230, 70) through (153, 153) to (70, 235).
        LayoutItem item15 = ItemFactory.create(compose43Items, item14, "freethreeframe_rect_6");
        ItemTransform itemTransform15 = new ItemTransform();
        itemTransform15.position = new Point(230, 70);
        itemTransform15.visible = true;
        itemTransform15.rotation = 0.0f;
        itemTransform15.scale = 0.8f;

        itemTransform15 = TransformFactory.create(item15, itemTransform15);
        itemTransform15.position = new Point(153, 153);
        itemTransform15.visible = true;
        itemTransform15.rotation = 0.2f;
        itemTransform15.scale = 0.8f;

        itemTransform15 = TransformFactory.create(item15, itemTransform15);
        itemTransform15.position = new Point(70, 235);
        itemTransform15.rotation = 0.0f;
        itemTransform15.visible = true;
        itemTransform15.scale = 0.8f;
        item15.addTransform(itemTransform15);

        // freefour1's diamond of four 0.8 transforms. Here and in later 4:3 entries, visible is
        // sometimes set before position, which changes nothing because all fields are written
        // before the next create or addTransform call.
        LayoutItem item16 = ItemFactory.create(compose43Items, item15, "freefourframe_rect_1");
        ItemTransform itemTransform16 = new ItemTransform();
        itemTransform16.position = new Point(138, 60);
        itemTransform16.visible = true;
        itemTransform16.rotation = 0.0f;
        itemTransform16.scale = 0.8f;

        itemTransform16 = TransformFactory.create(item16, itemTransform16);
        itemTransform16.visible = true;
        itemTransform16.position = new Point(138, 240);
        itemTransform16.rotation = 0.0f;
        itemTransform16.scale = 0.8f;

        itemTransform16 = TransformFactory.create(item16, itemTransform16);
        itemTransform16.position = new Point(90, 158);
        itemTransform16.visible = true;
        itemTransform16.rotation = -0.2f;
        itemTransform16.scale = 0.8f;

        itemTransform16 = TransformFactory.create(item16, itemTransform16);
        itemTransform16.visible = true;
        itemTransform16.position = new Point(210, 158);
        itemTransform16.rotation = 0.2f;
        itemTransform16.scale = 0.8f;
        item16.addTransform(itemTransform16);

        // freefour2's values: 1.0 transforms at (90, 216) and (210, 95), and 0.7 ones at (71, 71)
        // and (235, 235).
        LayoutItem item17 = ItemFactory.create(compose43Items, item16, "freefourframe_rect_2");
        ItemTransform itemTransform17 = new ItemTransform();
        itemTransform17.position = new Point(90, 216);
        itemTransform17.visible = true;
        itemTransform17.rotation = 0.1f;
        itemTransform17.scale = 1.0f;

        itemTransform17 = TransformFactory.create(item17, itemTransform17);
        itemTransform17.position = new Point(210, 95);
        itemTransform17.visible = true;
        itemTransform17.rotation = -0.15f;
        itemTransform17.scale = 1.0f;

        itemTransform17 = TransformFactory.create(item17, itemTransform17);
        itemTransform17.visible = true;
        itemTransform17.position = new Point(71, 71);
        itemTransform17.rotation = 0.15f;
        itemTransform17.scale = 0.7f;

        itemTransform17 = TransformFactory.create(item17, itemTransform17);
        itemTransform17.visible = true;
        itemTransform17.position = new Point(235, 235);
        itemTransform17.rotation = -0.1f;
        itemTransform17.scale = 0.7f;
        item17.addTransform(itemTransform17);

        // freefour3's values: 1.2 at (96, 153), and a 0.6 column near x = 230 at y 60, 153, 246.
        LayoutItem item18 = ItemFactory.create(compose43Items, item17, "freefourframe_rect_3");
        ItemTransform itemTransform18 = new ItemTransform();
        itemTransform18.position = new Point(96, 153);
        itemTransform18.visible = true;
        itemTransform18.rotation = 0.0f;
        itemTransform18.scale = 1.2f;

        itemTransform18 = TransformFactory.create(item18, itemTransform18);
        itemTransform18.position = new Point(234, 60);
        itemTransform18.visible = true;
        itemTransform18.rotation = 0.15f;
        itemTransform18.scale = 0.6f;

        itemTransform18 = TransformFactory.create(item18, itemTransform18);
        itemTransform18.visible = true;
        itemTransform18.position = new Point(225, 153);
        itemTransform18.rotation = -0.2f;
        itemTransform18.scale = 0.6f;

        itemTransform18 = TransformFactory.create(item18, itemTransform18);
        itemTransform18.visible = true;
        itemTransform18.position = new Point(234, 246);
        itemTransform18.rotation = 0.1f;
        itemTransform18.scale = 0.6f;
        item18.addTransform(itemTransform18);

        // freefour4's values: 1.2 at (153, 100) over a 0.6 row at y = 247, x 70, 153, 236.
        LayoutItem item19 = ItemFactory.create(compose43Items, item18, "freefourframe_rect_4");
        ItemTransform itemTransform19 = new ItemTransform();
        itemTransform19.position = new Point(153, 100);
        itemTransform19.visible = true;
        itemTransform19.rotation = 0.0f;
        itemTransform19.scale = 1.2f;

        itemTransform19 = TransformFactory.create(item19, itemTransform19);
        itemTransform19.position = new Point(70, 247);
        itemTransform19.visible = true;
        itemTransform19.rotation = 0.15f;
        itemTransform19.scale = 0.6f;

        itemTransform19 = TransformFactory.create(item19, itemTransform19);
        itemTransform19.visible = true;
        itemTransform19.position = new Point(153, 247);
        itemTransform19.rotation = 0.0f;
        itemTransform19.scale = 0.6f;

        itemTransform19 = TransformFactory.create(item19, itemTransform19);
        itemTransform19.visible = true;
        itemTransform19.position = new Point(236, 247);
        itemTransform19.rotation = 0.1f;
        itemTransform19.scale = 0.6f;
        item19.addTransform(itemTransform19);

        // freefour5's values, the mirror of item18 across x = 153: 1.2 at (210, 153), and 0.6 ones
        // at (72, 60), (81, 153) and (72, 246).
        LayoutItem item20 = ItemFactory.create(compose43Items, item19, "freefourframe_rect_5");
        ItemTransform itemTransform20 = new ItemTransform();
        itemTransform20.position = new Point(210, 153);
        itemTransform20.visible = true;
        itemTransform20.rotation = 0.0f;
        itemTransform20.scale = 1.2f;

        itemTransform20 = TransformFactory.create(item20, itemTransform20);
        itemTransform20.position = new Point(72, 60);
        itemTransform20.visible = true;
        itemTransform20.rotation = 0.15f;
        itemTransform20.scale = 0.6f;

        itemTransform20 = TransformFactory.create(item20, itemTransform20);
        itemTransform20.visible = true;
        itemTransform20.position = new Point(81, 153);
        itemTransform20.rotation = -0.2f;
        itemTransform20.scale = 0.6f;

        itemTransform20 = TransformFactory.create(item20, itemTransform20);
        itemTransform20.visible = true;
        itemTransform20.position = new Point(72, 246);
        itemTransform20.rotation = 0.1f;
        itemTransform20.scale = 0.6f;
        item20.addTransform(itemTransform20);

        // freefour6's values: 1.3 at (153, 200), with a 0.6 row at y = 60.
        LayoutItem item21 = ItemFactory.create(compose43Items, item20, "freefourframe_rect_6");
        ItemTransform itemTransform21 = new ItemTransform();
        itemTransform21.position = new Point(153, 200);
        itemTransform21.visible = true;
        itemTransform21.rotation = 0.0f;
        itemTransform21.scale = 1.3f;

        itemTransform21 = TransformFactory.create(item21, itemTransform21);
        itemTransform21.position = new Point(70, 60);
        itemTransform21.visible = true;
        itemTransform21.rotation = 0.15f;
        itemTransform21.scale = 0.6f;

        itemTransform21 = TransformFactory.create(item21, itemTransform21);
        itemTransform21.visible = true;
        itemTransform21.position = new Point(153, 60);
        itemTransform21.rotation = 0.0f;
        itemTransform21.scale = 0.6f;

        itemTransform21 = TransformFactory.create(item21, itemTransform21);
        itemTransform21.visible = true;
        itemTransform21.position = new Point(236, 60);
        itemTransform21.rotation = 0.1f;
        itemTransform21.scale = 0.6f;
        item21.addTransform(itemTransform21);

        // freefive1's values: three 0.6 transforms at (76, 76), (153, 60), (230, 76), and two 0.8
        // ones at y = 214, x 92 and 214.
        LayoutItem item22 = ItemFactory.create(compose43Items, item21, "freefiveframe_rect_1");
        ItemTransform itemTransform22 = new ItemTransform();
        itemTransform22.position = new Point(76, 76);
        itemTransform22.visible = true;
        itemTransform22.rotation = -0.1f;
        itemTransform22.scale = 0.6f;

        itemTransform22 = TransformFactory.create(item22, itemTransform22);
        itemTransform22.position = new Point(153, 60);
        itemTransform22.visible = true;
        itemTransform22.rotation = 0.0f;
        itemTransform22.scale = 0.6f;

        itemTransform22 = TransformFactory.create(item22, itemTransform22);
        itemTransform22.visible = true;
        itemTransform22.position = new Point(230, 76);
        itemTransform22.rotation = 0.1f;
        itemTransform22.scale = 0.6f;

        itemTransform22 = TransformFactory.create(item22, itemTransform22);
        itemTransform22.visible = true;
        itemTransform22.position = new Point(92, 214);
        itemTransform22.rotation = 0.0f;
        itemTransform22.scale = 0.8f;

        itemTransform22 = TransformFactory.create(item22, itemTransform22);
        itemTransform22.visible = true;
        itemTransform22.position = new Point(214, 214);
        itemTransform22.rotation = 0.0f;
        itemTransform22.scale = 0.8f;
        item22.addTransform(itemTransform22);

        // freefive2's four untilted 0.6 transforms at (75, 51), (225, 51), (75, 255) and (225,
        // 255), followed by one at (153, 153).
        LayoutItem item23 = ItemFactory.create(compose43Items, item22, "freefiveframe_rect_2");
        ItemTransform itemTransform23 = new ItemTransform();
        itemTransform23.position = new Point(75, 51);
        itemTransform23.visible = true;
        itemTransform23.rotation = 0.0f;
        itemTransform23.scale = 0.6f;

        itemTransform23 = TransformFactory.create(item23, itemTransform23);
        itemTransform23.position = new Point(225, 51);
        itemTransform23.visible = true;
        itemTransform23.rotation = 0.0f;
        itemTransform23.scale = 0.6f;

        itemTransform23 = TransformFactory.create(item23, itemTransform23);
        itemTransform23.visible = true;
        itemTransform23.position = new Point(75, 255);
        itemTransform23.rotation = 0.0f;
        itemTransform23.scale = 0.6f;

        itemTransform23 = TransformFactory.create(item23, itemTransform23);
        itemTransform23.visible = true;
        itemTransform23.position = new Point(225, 255);
        itemTransform23.rotation = 0.0f;
        itemTransform23.scale = 0.6f;

        // The centre transform's scale is 0.7 here, where freefive2 uses 0.8 for the same
        // position.
        itemTransform23 = TransformFactory.create(item23, itemTransform23);
        itemTransform23.visible = true;
        itemTransform23.position = new Point(153, 153);
        itemTransform23.rotation = 0.0f;
        itemTransform23.scale = 0.7f;
        item23.addTransform(itemTransform23);

        // freefive3's five scattered 0.8 transforms, from (60, 143) to (230, 240).
        LayoutItem item24 = ItemFactory.create(compose43Items, item23, "freefiveframe_rect_3");
        ItemTransform itemTransform24 = new ItemTransform();
        itemTransform24.position = new Point(60, 143);
        itemTransform24.visible = true;
        itemTransform24.rotation = 0.1f;
        itemTransform24.scale = 0.8f;

        itemTransform24 = TransformFactory.create(item24, itemTransform24);
        itemTransform24.position = new Point(143, 50);
        itemTransform24.visible = true;
        itemTransform24.rotation = 0.0f;
        itemTransform24.scale = 0.8f;

        itemTransform24 = TransformFactory.create(item24, itemTransform24);
        itemTransform24.visible = true;
        itemTransform24.position = new Point(246, 123);
        itemTransform24.rotation = 0.12f;
        itemTransform24.scale = 0.8f;

        itemTransform24 = TransformFactory.create(item24, itemTransform24);
        itemTransform24.visible = true;
        itemTransform24.position = new Point(103, 246);
        itemTransform24.rotation = -0.1f;
        itemTransform24.scale = 0.8f;

        itemTransform24 = TransformFactory.create(item24, itemTransform24);
        itemTransform24.visible = true;
        itemTransform24.position = new Point(230, 240);
        itemTransform24.rotation = 0.1f;
        itemTransform24.scale = 0.8f;
        item24.addTransform(itemTransform24);

        // freefive4's values: 0.8 transforms at x = 92, y 76 and 214, and 0.6 ones at (230, 61),
        // (214, 138) and (230, 230).
        LayoutItem item25 = ItemFactory.create(compose43Items, item24, "freefiveframe_rect_4");
        ItemTransform itemTransform25 = new ItemTransform();
        itemTransform25.position = new Point(92, 76);
        itemTransform25.visible = true;
        itemTransform25.rotation = -0.1f;
        itemTransform25.scale = 0.8f;

        itemTransform25 = TransformFactory.create(item25, itemTransform25);
        itemTransform25.position = new Point(92, 214);
        itemTransform25.visible = true;
        itemTransform25.rotation = 0.1f;
        itemTransform25.scale = 0.8f;

        itemTransform25 = TransformFactory.create(item25, itemTransform25);
        itemTransform25.visible = true;
        itemTransform25.position = new Point(230, 61);
        itemTransform25.rotation = -0.1f;
        itemTransform25.scale = 0.6f;

        itemTransform25 = TransformFactory.create(item25, itemTransform25);
        itemTransform25.visible = true;
        itemTransform25.position = new Point(214, 138);
        itemTransform25.rotation = 0.05f;
        itemTransform25.scale = 0.6f;

        itemTransform25 = TransformFactory.create(item25, itemTransform25);
        itemTransform25.visible = true;
        itemTransform25.position = new Point(230, 230);
        itemTransform25.rotation = -0.1f;
        itemTransform25.scale = 0.6f;
        item25.addTransform(itemTransform25);

        // freefive5's values: 0.6 transforms with y from 230 to 246, and 0.8 ones at (92, 92) and
        // (214, 92), tilted -0.1 and -0.2.
        LayoutItem item26 = ItemFactory.create(compose43Items, item25, "freefiveframe_rect_5");
        ItemTransform itemTransform26 = new ItemTransform();
        itemTransform26.position = new Point(76, 230);
        itemTransform26.visible = true;
        itemTransform26.rotation = -0.1f;
        itemTransform26.scale = 0.6f;

        itemTransform26 = TransformFactory.create(item26, itemTransform26);
        itemTransform26.position = new Point(153, 246);
        itemTransform26.visible = true;
        itemTransform26.rotation = 0.0f;
        itemTransform26.scale = 0.6f;

        itemTransform26 = TransformFactory.create(item26, itemTransform26);
        itemTransform26.visible = true;
        itemTransform26.position = new Point(230, 230);
        itemTransform26.rotation = 0.1f;
        itemTransform26.scale = 0.6f;

        itemTransform26 = TransformFactory.create(item26, itemTransform26);
        itemTransform26.visible = true;
        itemTransform26.position = new Point(92, 92);
        itemTransform26.rotation = -0.1f;
        itemTransform26.scale = 0.8f;

        itemTransform26 = TransformFactory.create(item26, itemTransform26);
        itemTransform26.visible = true;
        itemTransform26.position = new Point(214, 92);
        itemTransform26.rotation = -0.2f;
        itemTransform26.scale = 0.8f;
        item26.addTransform(itemTransform26);

        // freefive6's values, which are item25 mirrored across x = 153 with the tilts unchanged.
        LayoutItem item27 = ItemFactory.create(compose43Items, item26, "freefiveframe_rect_6");
        ItemTransform itemTransform27 = new ItemTransform();
        itemTransform27.position = new Point(214, 76);
        itemTransform27.visible = true;
        itemTransform27.rotation = -0.1f;
        itemTransform27.scale = 0.8f;

        itemTransform27 = TransformFactory.create(item27, itemTransform27);
        itemTransform27.position = new Point(214, 214);
        itemTransform27.visible = true;
        itemTransform27.rotation = 0.1f;
        itemTransform27.scale = 0.8f;

        itemTransform27 = TransformFactory.create(item27, itemTransform27);
        itemTransform27.visible = true;
        itemTransform27.position = new Point(76, 61);
        itemTransform27.rotation = -0.1f;
        itemTransform27.scale = 0.6f;

        itemTransform27 = TransformFactory.create(item27, itemTransform27);
        itemTransform27.visible = true;
        itemTransform27.position = new Point(92, 138);
        itemTransform27.rotation = 0.05f;
        itemTransform27.scale = 0.6f;

        itemTransform27 = TransformFactory.create(item27, itemTransform27);
        itemTransform27.visible = true;
        itemTransform27.position = new Point(76, 230);
        itemTransform27.rotation = -0.1f;
        itemTransform27.scale = 0.6f;
        item27.addTransform(itemTransform27);

        // freesix1's values: 0.9 transforms at (102, 75) and (204, 225), with 0.5 pairs at x = 225
        // and x = 75. Five create calls chain the six transforms.
        LayoutItem item28 = ItemFactory.create(compose43Items, item27, "freesixframe_rect_1");
        ItemTransform itemTransform28 = new ItemTransform();
        itemTransform28.position = new Point(102, 75);
        itemTransform28.visible = true;
        itemTransform28.rotation = -0.1f;
        itemTransform28.scale = 0.9f;

        itemTransform28 = TransformFactory.create(item28, itemTransform28);
        itemTransform28.visible = true;
        itemTransform28.position = new Point(225, 45);
        itemTransform28.rotation = 0.0f;
        itemTransform28.scale = 0.5f;

        itemTransform28 = TransformFactory.create(item28, itemTransform28);
        itemTransform28.visible = true;
        itemTransform28.position = new Point(225, 125);
        itemTransform28.rotation = 0.0f;
        itemTransform28.scale = 0.5f;

        itemTransform28 = TransformFactory.create(item28, itemTransform28);
        itemTransform28.visible = true;
        itemTransform28.position = new Point(75, 185);
        itemTransform28.rotation = -0.1f;
        itemTransform28.scale = 0.5f;

        itemTransform28 = TransformFactory.create(item28, itemTransform28);
        itemTransform28.visible = true;
        itemTransform28.position = new Point(75, 250);
        itemTransform28.rotation = 0.1f;
        itemTransform28.scale = 0.5f;

        itemTransform28 = TransformFactory.create(item28, itemTransform28);
        itemTransform28.visible = true;
        itemTransform28.position = new Point(204, 225);
        itemTransform28.rotation = 0.0f;
        itemTransform28.scale = 0.9f;
        item28.addTransform(itemTransform28);

        // freesix2's values: a 1.2 transform at (200, 183), with five 0.6 ones along column x = 45
        // and row y = 46.
        LayoutItem item29 = ItemFactory.create(compose43Items, item28, "freesixframe_rect_2");
        ItemTransform itemTransform29 = new ItemTransform();
        itemTransform29.position = new Point(200, 183);
        itemTransform29.visible = true;
        itemTransform29.rotation = 0.05f;
        itemTransform29.scale = 1.2f;

        itemTransform29 = TransformFactory.create(item29, itemTransform29);
        itemTransform29.visible = true;
        itemTransform29.position = new Point(45, 138);
        itemTransform29.rotation = -0.1f;
        itemTransform29.scale = 0.6f;

        itemTransform29 = TransformFactory.create(item29, itemTransform29);
        itemTransform29.visible = true;
        itemTransform29.position = new Point(45, 230);
        itemTransform29.rotation = 0.05f;
        itemTransform29.scale = 0.6f;

        itemTransform29 = TransformFactory.create(item29, itemTransform29);
        itemTransform29.visible = true;
        itemTransform29.position = new Point(45, 46);
        itemTransform29.rotation = 0.05f;
        itemTransform29.scale = 0.6f;

        itemTransform29 = TransformFactory.create(item29, itemTransform29);
        itemTransform29.visible = true;
        itemTransform29.position = new Point(145, 46);
        itemTransform29.rotation = -0.05f;
        itemTransform29.scale = 0.6f;

        itemTransform29 = TransformFactory.create(item29, itemTransform29);
        itemTransform29.visible = true;
        itemTransform29.position = new Point(245, 46);
        itemTransform29.rotation = -0.1f;
        itemTransform29.scale = 0.6f;
        item29.addTransform(itemTransform29);

        // freesix3's two-column grid of 0.6 transforms at x 92 and 214, y 61, 153, 245.
        LayoutItem item30 = ItemFactory.create(compose43Items, item29, "freesixframe_rect_3");
        ItemTransform itemTransform30 = new ItemTransform();
        itemTransform30.position = new Point(92, 61);
        itemTransform30.visible = true;
        itemTransform30.rotation = -0.1f;
        itemTransform30.scale = 0.6f;

        itemTransform30 = TransformFactory.create(item30, itemTransform30);
        itemTransform30.visible = true;
        itemTransform30.position = new Point(214, 61);
        itemTransform30.rotation = 0.1f;
        itemTransform30.scale = 0.6f;

        itemTransform30 = TransformFactory.create(item30, itemTransform30);
        itemTransform30.visible = true;
        itemTransform30.position = new Point(92, 153);
        itemTransform30.rotation = 0.0f;
        itemTransform30.scale = 0.6f;

        itemTransform30 = TransformFactory.create(item30, itemTransform30);
        itemTransform30.visible = true;
        itemTransform30.position = new Point(214, 153);
        itemTransform30.rotation = -0.05f;
        itemTransform30.scale = 0.6f;

        itemTransform30 = TransformFactory.create(item30, itemTransform30);
        itemTransform30.visible = true;
        itemTransform30.position = new Point(92, 245);
        itemTransform30.rotation = 0.1f;
        itemTransform30.scale = 0.6f;

        itemTransform30 = TransformFactory.create(item30, itemTransform30);
        itemTransform30.visible = true;
        itemTransform30.position = new Point(214, 245);
        itemTransform30.rotation = -0.1f;
        itemTransform30.scale = 0.6f;
        item30.addTransform(itemTransform30);

        // freesix4's values: two 1.0 transforms at x = 199, and a 0.5 column at x = 70 spanning y
        // 46 to 245.
        LayoutItem item31 = ItemFactory.create(compose43Items, item30, "freesixframe_rect_4");
        ItemTransform itemTransform31 = new ItemTransform();
        itemTransform31.position = new Point(199, 76);
        itemTransform31.visible = true;
        itemTransform31.rotation = 0.05f;
        itemTransform31.scale = 1.0f;

        itemTransform31 = TransformFactory.create(item31, itemTransform31);
        itemTransform31.visible = true;
        itemTransform31.position = new Point(199, 230);
        itemTransform31.rotation = 0.0f;
        itemTransform31.scale = 1.0f;

        itemTransform31 = TransformFactory.create(item31, itemTransform31);
        itemTransform31.visible = true;
        itemTransform31.position = new Point(70, 46);
        itemTransform31.rotation = -0.1f;
        itemTransform31.scale = 0.5f;

        itemTransform31 = TransformFactory.create(item31, itemTransform31);
        itemTransform31.visible = true;
        itemTransform31.position = new Point(70, 110);
        itemTransform31.rotation = -0.1f;
        itemTransform31.scale = 0.5f;

        itemTransform31 = TransformFactory.create(item31, itemTransform31);
        itemTransform31.visible = true;
        itemTransform31.position = new Point(70, 180);
        itemTransform31.rotation = 0.05f;
        itemTransform31.scale = 0.5f;

        itemTransform31 = TransformFactory.create(item31, itemTransform31);
        itemTransform31.visible = true;
        itemTransform31.position = new Point(70, 245);
        itemTransform31.rotation = 0.05f;
        itemTransform31.scale = 0.5f;
        item31.addTransform(itemTransform31);

        // freesix5's two columns of 0.8 transforms at x 75 and 225, y 75, 150, 225.
        LayoutItem item32 = ItemFactory.create(compose43Items, item31, "freesixframe_rect_5");
        ItemTransform itemTransform32 = new ItemTransform();
        itemTransform32.position = new Point(75, 75);
        itemTransform32.visible = true;
        itemTransform32.rotation = 0.1f;
        itemTransform32.scale = 0.8f;

        itemTransform32 = TransformFactory.create(item32, itemTransform32);
        itemTransform32.visible = true;
        itemTransform32.position = new Point(75, 150);
        itemTransform32.rotation = -0.15f;
        itemTransform32.scale = 0.8f;

        itemTransform32 = TransformFactory.create(item32, itemTransform32);
        itemTransform32.visible = true;
        itemTransform32.position = new Point(75, 225);
        itemTransform32.rotation = 0.12f;
        itemTransform32.scale = 0.8f;

        itemTransform32 = TransformFactory.create(item32, itemTransform32);
        itemTransform32.visible = true;
        itemTransform32.position = new Point(225, 75);
        itemTransform32.rotation = -0.1f;
        itemTransform32.scale = 0.8f;

        itemTransform32 = TransformFactory.create(item32, itemTransform32);
        itemTransform32.visible = true;
        itemTransform32.position = new Point(225, 150);
        itemTransform32.rotation = 0.1f;
        itemTransform32.scale = 0.8f;

        itemTransform32 = TransformFactory.create(item32, itemTransform32);
        itemTransform32.visible = true;
        itemTransform32.position = new Point(225, 225);
        itemTransform32.rotation = 0.1f;
        itemTransform32.scale = 0.8f;
        item32.addTransform(itemTransform32);

        // freesix6's values: two 1.0 transforms at x = 107, and a 0.5 column at x = 236.
        LayoutItem item33 = ItemFactory.create(compose43Items, item32, "freesixframe_rect_6");
        ItemTransform itemTransform33 = new ItemTransform();
        itemTransform33.position = new Point(107, 76);
        itemTransform33.visible = true;
        itemTransform33.rotation = -0.05f;
        itemTransform33.scale = 1.0f;

        itemTransform33 = TransformFactory.create(item33, itemTransform33);
        itemTransform33.visible = true;
        itemTransform33.position = new Point(107, 230);
        itemTransform33.rotation = -0.05f;
        itemTransform33.scale = 1.0f;

        itemTransform33 = TransformFactory.create(item33, itemTransform33);
        itemTransform33.visible = true;
        itemTransform33.position = new Point(236, 46);
        itemTransform33.rotation = -0.1f;
        itemTransform33.scale = 0.5f;

        itemTransform33 = TransformFactory.create(item33, itemTransform33);
        itemTransform33.visible = true;
        itemTransform33.position = new Point(236, 110);
        itemTransform33.rotation = -0.1f;
        itemTransform33.scale = 0.5f;

        itemTransform33 = TransformFactory.create(item33, itemTransform33);
        itemTransform33.visible = true;
        itemTransform33.position = new Point(236, 180);
        itemTransform33.rotation = 0.05f;
        itemTransform33.scale = 0.5f;

        itemTransform33 = TransformFactory.create(item33, itemTransform33);
        itemTransform33.visible = true;
        itemTransform33.position = new Point(236, 245);
        itemTransform33.rotation = 0.05f;
        itemTransform33.scale = 0.5f;
        item33.addTransform(itemTransform33);

        // freeseven1's seven 0.6 transforms in rows of two, three and two at y 46, 138 and 240.
        LayoutItem item34 = ItemFactory.create(compose43Items, item33, "freesevenframe_rect_1");
        ItemTransform itemTransform34 = new ItemTransform();
        itemTransform34.position = new Point(92, 46);
        itemTransform34.visible = true;
        itemTransform34.rotation = 0.2f;
        itemTransform34.scale = 0.6f;

        itemTransform34 = TransformFactory.create(item34, itemTransform34);
        itemTransform34.visible = true;
        itemTransform34.position = new Point(214, 46);
        itemTransform34.rotation = 0.0f;
        itemTransform34.scale = 0.6f;

        itemTransform34 = TransformFactory.create(item34, itemTransform34);
        itemTransform34.visible = true;
        itemTransform34.position = new Point(61, 138);
        itemTransform34.rotation = -0.1f;
        itemTransform34.scale = 0.6f;

        itemTransform34 = TransformFactory.create(item34, itemTransform34);
        itemTransform34.visible = true;
        itemTransform34.position = new Point(153, 138);
        itemTransform34.rotation = 0.0f;
        itemTransform34.scale = 0.6f;

        itemTransform34 = TransformFactory.create(item34, itemTransform34);
        itemTransform34.visible = true;
        itemTransform34.position = new Point(245, 138);
        itemTransform34.rotation = 0.0f;
        itemTransform34.scale = 0.6f;

        itemTransform34 = TransformFactory.create(item34, itemTransform34);
        itemTransform34.visible = true;
        itemTransform34.position = new Point(92, 240);
        itemTransform34.rotation = 0.1f;
        itemTransform34.scale = 0.6f;

        itemTransform34 = TransformFactory.create(item34, itemTransform34);
        itemTransform34.visible = true;
        itemTransform34.position = new Point(200, 240);
        itemTransform34.rotation = 0.0f;
        itemTransform34.scale = 0.6f;
        item34.addTransform(itemTransform34);

        // freeseven2's values: a 0.9 centre transform between 0.6 rows at y 50 and 250.
        LayoutItem item35 = ItemFactory.create(compose43Items, item34, "freesevenframe_rect_2");
        ItemTransform itemTransform35 = new ItemTransform();
        itemTransform35.position = new Point(153, 153);
        itemTransform35.visible = true;
        itemTransform35.rotation = 0.0f;
        itemTransform35.scale = 0.9f;

        itemTransform35 = TransformFactory.create(item35, itemTransform35);
        itemTransform35.visible = true;
        itemTransform35.position = new Point(60, 50);
        itemTransform35.rotation = -0.1f;
        itemTransform35.scale = 0.6f;

        itemTransform35 = TransformFactory.create(item35, itemTransform35);
        itemTransform35.visible = true;
        itemTransform35.position = new Point(153, 50);
        itemTransform35.rotation = 0.0f;
        itemTransform35.scale = 0.6f;

        itemTransform35 = TransformFactory.create(item35, itemTransform35);
        itemTransform35.visible = true;
        itemTransform35.position = new Point(240, 50);
        itemTransform35.rotation = 0.1f;
        itemTransform35.scale = 0.6f;

        itemTransform35 = TransformFactory.create(item35, itemTransform35);
        itemTransform35.visible = true;
        itemTransform35.position = new Point(60, 250);
        itemTransform35.rotation = -0.1f;
        itemTransform35.scale = 0.6f;

        itemTransform35 = TransformFactory.create(item35, itemTransform35);
        itemTransform35.visible = true;
        itemTransform35.position = new Point(153, 250);
        itemTransform35.rotation = 0.1f;
        itemTransform35.scale = 0.6f;

        itemTransform35 = TransformFactory.create(item35, itemTransform35);
        itemTransform35.visible = true;
        itemTransform35.position = new Point(240, 250);
        itemTransform35.rotation = 0.0f;
        itemTransform35.scale = 0.6f;
        item35.addTransform(itemTransform35);

        // freeseven3's values: 1.2 at the centre, 0.4 ones at (50, 153) and (250, 153), and 0.6
        // ones near the corners tilted 0.2 either way.
        LayoutItem item36 = ItemFactory.create(compose43Items, item35, "freesevenframe_rect_3");
        ItemTransform itemTransform36 = new ItemTransform();
        itemTransform36.position = new Point(153, 153);
        itemTransform36.visible = true;
        itemTransform36.rotation = 0.0f;
        itemTransform36.scale = 1.2f;

        itemTransform36 = TransformFactory.create(item36, itemTransform36);
        itemTransform36.visible = true;
        itemTransform36.position = new Point(50, 153);
        itemTransform36.rotation = 0.0f;
        itemTransform36.scale = 0.4f;

        itemTransform36 = TransformFactory.create(item36, itemTransform36);
        itemTransform36.visible = true;
        itemTransform36.position = new Point(250, 153);
        itemTransform36.rotation = 0.0f;
        itemTransform36.scale = 0.4f;

        itemTransform36 = TransformFactory.create(item36, itemTransform36);
        itemTransform36.visible = true;
        itemTransform36.position = new Point(65, 55);
        itemTransform36.rotation = -0.2f;
        itemTransform36.scale = 0.6f;

        itemTransform36 = TransformFactory.create(item36, itemTransform36);
        itemTransform36.visible = true;
        itemTransform36.position = new Point(240, 55);
        itemTransform36.rotation = 0.2f;
        itemTransform36.scale = 0.6f;

        itemTransform36 = TransformFactory.create(item36, itemTransform36);
        itemTransform36.visible = true;
        itemTransform36.position = new Point(65, 245);
        itemTransform36.rotation = 0.2f;
        itemTransform36.scale = 0.6f;

        itemTransform36 = TransformFactory.create(item36, itemTransform36);
        itemTransform36.visible = true;
        itemTransform36.position = new Point(240, 245);
        itemTransform36.rotation = -0.2f;
        itemTransform36.scale = 0.6f;
        item36.addTransform(itemTransform36);

        // freeseven4's untilted values: 0.8 transforms on the left at x 95, 80, 95, and 0.6 ones
        // on the right alternating x 230 and 199.
        LayoutItem item37 = ItemFactory.create(compose43Items, item36, "freesevenframe_rect_4");
        ItemTransform itemTransform37 = new ItemTransform();
        itemTransform37.position = new Point(95, 61);
        itemTransform37.visible = true;
        itemTransform37.rotation = 0.0f;
        itemTransform37.scale = 0.8f;

        itemTransform37 = TransformFactory.create(item37, itemTransform37);
        itemTransform37.visible = true;
        itemTransform37.position = new Point(80, 153);
        itemTransform37.rotation = 0.0f;
        itemTransform37.scale = 0.8f;

        itemTransform37 = TransformFactory.create(item37, itemTransform37);
        itemTransform37.visible = true;
        itemTransform37.position = new Point(95, 230);
        itemTransform37.rotation = 0.0f;
        itemTransform37.scale = 0.8f;

        itemTransform37 = TransformFactory.create(item37, itemTransform37);
        itemTransform37.visible = true;
        itemTransform37.position = new Point(230, 46);
        itemTransform37.rotation = 0.0f;
        itemTransform37.scale = 0.6f;

        itemTransform37 = TransformFactory.create(item37, itemTransform37);
        itemTransform37.visible = true;
        itemTransform37.position = new Point(199, 107);
        itemTransform37.rotation = 0.0f;
        itemTransform37.scale = 0.6f;

        itemTransform37 = TransformFactory.create(item37, itemTransform37);
        itemTransform37.visible = true;
        itemTransform37.position = new Point(230, 168);
        itemTransform37.rotation = 0.0f;
        itemTransform37.scale = 0.6f;

        itemTransform37 = TransformFactory.create(item37, itemTransform37);
        itemTransform37.visible = true;
        itemTransform37.position = new Point(199, 240);
        itemTransform37.rotation = 0.0f;
        itemTransform37.scale = 0.6f;
        item37.addTransform(itemTransform37);

        // freeseven5's values: four 0.5 transforms at x = 70 spaced 61 apart in y, and three 0.7
        // ones at x = 199.
        LayoutItem item38 = ItemFactory.create(compose43Items, item37, "freesevenframe_rect_5");
        ItemTransform itemTransform38 = new ItemTransform();
        itemTransform38.position = new Point(70, 61);
        itemTransform38.visible = true;
        itemTransform38.rotation = -0.2f;
        itemTransform38.scale = 0.5f;

        itemTransform38 = TransformFactory.create(item38, itemTransform38);
        itemTransform38.visible = true;
        itemTransform38.position = new Point(70, 122);
        itemTransform38.rotation = 0.2f;
        itemTransform38.scale = 0.5f;

        itemTransform38 = TransformFactory.create(item38, itemTransform38);
        itemTransform38.visible = true;
        itemTransform38.position = new Point(70, 183);
        itemTransform38.rotation = -0.2f;
        itemTransform38.scale = 0.5f;

        itemTransform38 = TransformFactory.create(item38, itemTransform38);
        itemTransform38.visible = true;
        itemTransform38.position = new Point(70, 244);
        itemTransform38.rotation = 0.2f;
        itemTransform38.scale = 0.5f;

        itemTransform38 = TransformFactory.create(item38, itemTransform38);
        itemTransform38.visible = true;
        itemTransform38.position = new Point(199, 61);
        itemTransform38.rotation = 0.1f;
        itemTransform38.scale = 0.7f;

        itemTransform38 = TransformFactory.create(item38, itemTransform38);
        itemTransform38.visible = true;
        itemTransform38.position = new Point(199, 153);
        itemTransform38.rotation = 0.0f;
        itemTransform38.scale = 0.7f;

        itemTransform38 = TransformFactory.create(item38, itemTransform38);
        itemTransform38.visible = true;
        itemTransform38.position = new Point(199, 244);
        itemTransform38.rotation = -0.1f;
        itemTransform38.scale = 0.7f;
        item38.addTransform(itemTransform38);

        // freeseven6's values: a 1.1 transform at (100, 90), two 0.5 ones at x = 230, and the
        // fanned 0.6 row at y = 224 with tilts from -0.3 to 0.3.
        LayoutItem item39 = ItemFactory.create(compose43Items, item38, "freenineframe_rect_6");
        ItemTransform itemTransform39 = new ItemTransform();
        itemTransform39.position = new Point(100, 90);
        itemTransform39.visible = true;
        itemTransform39.rotation = 0.0f;
        itemTransform39.scale = 1.1f;

        itemTransform39 = TransformFactory.create(item39, itemTransform39);
        itemTransform39.visible = true;
        itemTransform39.position = new Point(230, 45);
        itemTransform39.rotation = 0.0f;
        itemTransform39.scale = 0.5f;

        itemTransform39 = TransformFactory.create(item39, itemTransform39);
        itemTransform39.visible = true;
        itemTransform39.position = new Point(230, 130);
        itemTransform39.rotation = 0.0f;
        itemTransform39.scale = 0.5f;

        itemTransform39 = TransformFactory.create(item39, itemTransform39);
        itemTransform39.visible = true;
        itemTransform39.position = new Point(50, 224);
        itemTransform39.rotation = -0.3f;
        itemTransform39.scale = 0.6f;

        itemTransform39 = TransformFactory.create(item39, itemTransform39);
        itemTransform39.visible = true;
        itemTransform39.position = new Point(120, 224);
        itemTransform39.rotation = -0.1f;
        itemTransform39.scale = 0.6f;

        itemTransform39 = TransformFactory.create(item39, itemTransform39);
        itemTransform39.visible = true;
        itemTransform39.position = new Point(180, 224);
        itemTransform39.rotation = 0.1f;
        itemTransform39.scale = 0.6f;

        itemTransform39 = TransformFactory.create(item39, itemTransform39);
        itemTransform39.visible = true;
        itemTransform39.position = new Point(240, 224);
        itemTransform39.rotation = 0.3f;
        itemTransform39.scale = 0.6f;
        item39.addTransform(itemTransform39);

        // freeeight1's values: four 0.8 transforms at x 92 and 214, y 61 and 235, and a 0.4 row at
        // y = 153. Seven create calls chain the eight transforms.
        LayoutItem item40 = ItemFactory.create(compose43Items, item39, "freeeightframe_rect_1");
        ItemTransform itemTransform40 = new ItemTransform();
        itemTransform40.position = new Point(92, 61);
        itemTransform40.visible = true;
        itemTransform40.rotation = 0.0f;
        itemTransform40.scale = 0.8f;

        itemTransform40 = TransformFactory.create(item40, itemTransform40);
        itemTransform40.visible = true;
        itemTransform40.position = new Point(214, 61);
        itemTransform40.rotation = 0.0f;
        itemTransform40.scale = 0.8f;

        itemTransform40 = TransformFactory.create(item40, itemTransform40);
        itemTransform40.visible = true;
        itemTransform40.position = new Point(92, 235);
        itemTransform40.rotation = -0.1f;
        itemTransform40.scale = 0.8f;

        itemTransform40 = TransformFactory.create(item40, itemTransform40);
        itemTransform40.visible = true;
        itemTransform40.position = new Point(214, 235);
        itemTransform40.rotation = 0.1f;
        itemTransform40.scale = 0.8f;

        itemTransform40 = TransformFactory.create(item40, itemTransform40);
        itemTransform40.visible = true;
        itemTransform40.position = new Point(61, 153);
        itemTransform40.rotation = 0.0f;
        itemTransform40.scale = 0.4f;

        itemTransform40 = TransformFactory.create(item40, itemTransform40);
        itemTransform40.visible = true;
        itemTransform40.position = new Point(122, 153);
        itemTransform40.rotation = 0.05f;
        itemTransform40.scale = 0.4f;

        itemTransform40 = TransformFactory.create(item40, itemTransform40);
        itemTransform40.visible = true;
        itemTransform40.position = new Point(183, 153);
        itemTransform40.rotation = -0.05f;
        itemTransform40.scale = 0.4f;

        itemTransform40 = TransformFactory.create(item40, itemTransform40);
        itemTransform40.visible = true;
        itemTransform40.position = new Point(245, 153);
        itemTransform40.rotation = 0.0f;
        itemTransform40.scale = 0.4f;
        item40.addTransform(itemTransform40);

        // freeeight2's values: 1.0 at (107, 76), two tilted 0.4 ones at x = 245, a 0.4 row at y =
        // 183, and a 0.6 pair at y = 260.
        LayoutItem item41 = ItemFactory.create(compose43Items, item40, "freeeightframe_rect_2");
        ItemTransform itemTransform41 = new ItemTransform();
        itemTransform41.position = new Point(107, 76);
        itemTransform41.visible = true;
        itemTransform41.rotation = 0.0f;
        itemTransform41.scale = 1.0f;

        itemTransform41 = TransformFactory.create(item41, itemTransform41);
        itemTransform41.visible = true;
        itemTransform41.position = new Point(245, 47);
        itemTransform41.rotation = 0.2f;
        itemTransform41.scale = 0.4f;

        itemTransform41 = TransformFactory.create(item41, itemTransform41);
        itemTransform41.visible = true;
        itemTransform41.position = new Point(245, 110);
        itemTransform41.rotation = -0.2f;
        itemTransform41.scale = 0.4f;

        itemTransform41 = TransformFactory.create(item41, itemTransform41);
        itemTransform41.visible = true;
        itemTransform41.position = new Point(61, 183);
        itemTransform41.rotation = 0.0f;
        itemTransform41.scale = 0.4f;

        itemTransform41 = TransformFactory.create(item41, itemTransform41);
        itemTransform41.visible = true;
        itemTransform41.position = new Point(153, 183);
        itemTransform41.rotation = 0.0f;
        itemTransform41.scale = 0.4f;

        itemTransform41 = TransformFactory.create(item41, itemTransform41);
        itemTransform41.visible = true;
        itemTransform41.position = new Point(245, 183);
        itemTransform41.rotation = 0.0f;
        itemTransform41.scale = 0.4f;

        itemTransform41 = TransformFactory.create(item41, itemTransform41);
        itemTransform41.visible = true;
        itemTransform41.position = new Point(76, 260);
        itemTransform41.rotation = -0.1f;
        itemTransform41.scale = 0.6f;

        itemTransform41 = TransformFactory.create(item41, itemTransform41);
        itemTransform41.visible = true;
        itemTransform41.position = new Point(230, 260);
        itemTransform41.rotation = 0.1f;
        itemTransform41.scale = 0.6f;
        item41.addTransform(itemTransform41);

        // freeeight3's eight untilted 0.6 transforms in staggered rows at y 46, 107, 199 and 260.
        LayoutItem item42 = ItemFactory.create(compose43Items, item41, "freeeightframe_rect_3");
        ItemTransform itemTransform42 = new ItemTransform();
        itemTransform42.position = new Point(107, 46);
        itemTransform42.visible = true;
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;

        itemTransform42 = TransformFactory.create(item42, itemTransform42);
        itemTransform42.visible = true;
        itemTransform42.position = new Point(230, 46);
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;

        itemTransform42 = TransformFactory.create(item42, itemTransform42);
        itemTransform42.visible = true;
        itemTransform42.position = new Point(76, 107);
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;

        itemTransform42 = TransformFactory.create(item42, itemTransform42);
        itemTransform42.visible = true;
        itemTransform42.position = new Point(199, 107);
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;

        itemTransform42 = TransformFactory.create(item42, itemTransform42);
        itemTransform42.visible = true;
        itemTransform42.position = new Point(107, 199);
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;

        itemTransform42 = TransformFactory.create(item42, itemTransform42);
        itemTransform42.visible = true;
        itemTransform42.position = new Point(230, 199);
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;

        itemTransform42 = TransformFactory.create(item42, itemTransform42);
        itemTransform42.visible = true;
        itemTransform42.position = new Point(76, 260);
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;

        itemTransform42 = TransformFactory.create(item42, itemTransform42);
        itemTransform42.visible = true;
        itemTransform42.position = new Point(230, 260);
        itemTransform42.rotation = 0.0f;
        itemTransform42.scale = 0.6f;
        item42.addTransform(itemTransform42);

        // freeeight4's values: 0.8 columns at x 60 and 240, plus two 0.8 transforms at x = 153, y
        // 100 and 200.
        LayoutItem item43 = ItemFactory.create(compose43Items, item42, "freeeightframe_rect_4");
        ItemTransform itemTransform43 = new ItemTransform();
        itemTransform43.position = new Point(60, 75);
        itemTransform43.visible = true;
        itemTransform43.rotation = 0.1f;
        itemTransform43.scale = 0.8f;

        itemTransform43 = TransformFactory.create(item43, itemTransform43);
        itemTransform43.visible = true;
        itemTransform43.position = new Point(60, 150);
        itemTransform43.rotation = -0.15f;
        itemTransform43.scale = 0.8f;

        itemTransform43 = TransformFactory.create(item43, itemTransform43);
        itemTransform43.visible = true;
        itemTransform43.position = new Point(60, 225);
        itemTransform43.rotation = 0.12f;
        itemTransform43.scale = 0.8f;

        itemTransform43 = TransformFactory.create(item43, itemTransform43);
        itemTransform43.visible = true;
        itemTransform43.position = new Point(240, 75);
        itemTransform43.rotation = -0.1f;
        itemTransform43.scale = 0.8f;

        itemTransform43 = TransformFactory.create(item43, itemTransform43);
        itemTransform43.visible = true;
        itemTransform43.position = new Point(240, 150);
        itemTransform43.rotation = 0.1f;
        itemTransform43.scale = 0.8f;

        itemTransform43 = TransformFactory.create(item43, itemTransform43);
        itemTransform43.visible = true;
        itemTransform43.position = new Point(240, 225);
        itemTransform43.rotation = 0.1f;
        itemTransform43.scale = 0.8f;

        itemTransform43 = TransformFactory.create(item43, itemTransform43);
        itemTransform43.visible = true;
        itemTransform43.position = new Point(153, 100);
        itemTransform43.rotation = 0.0f;
        itemTransform43.scale = 0.8f;

        itemTransform43 = TransformFactory.create(item43, itemTransform43);
        itemTransform43.visible = true;
        itemTransform43.position = new Point(153, 200);
        itemTransform43.rotation = 0.0f;
        itemTransform43.scale = 0.8f;
        item43.addTransform(itemTransform43);

        // freeeight5's values: a 0.9 centre transform, a top row at y = 50 scaled 0.4, 0.5, 0.5,
        // 0.4, and a 0.6 row at y = 250.
        LayoutItem item44 = ItemFactory.create(compose43Items, item43, "freesevenframe_rect_5");
        ItemTransform itemTransform44 = new ItemTransform();
        itemTransform44.position = new Point(153, 153);
        itemTransform44.visible = true;
        itemTransform44.rotation = 0.0f;
        itemTransform44.scale = 0.9f;

        itemTransform44 = TransformFactory.create(item44, itemTransform44);
        itemTransform44.visible = true;
        itemTransform44.position = new Point(50, 50);
        itemTransform44.rotation = -0.1f;
        itemTransform44.scale = 0.4f;

        itemTransform44 = TransformFactory.create(item44, itemTransform44);
        itemTransform44.visible = true;
        itemTransform44.position = new Point(120, 50);
        itemTransform44.rotation = -0.1f;
        itemTransform44.scale = 0.5f;

        itemTransform44 = TransformFactory.create(item44, itemTransform44);
        itemTransform44.visible = true;
        itemTransform44.position = new Point(180, 50);
        itemTransform44.rotation = 0.0f;
        itemTransform44.scale = 0.5f;

        itemTransform44 = TransformFactory.create(item44, itemTransform44);
        itemTransform44.visible = true;
        itemTransform44.position = new Point(250, 50);
        itemTransform44.rotation = 0.1f;
        itemTransform44.scale = 0.4f;

        itemTransform44 = TransformFactory.create(item44, itemTransform44);
        itemTransform44.visible = true;
        itemTransform44.position = new Point(60, 250);
        itemTransform44.rotation = -0.1f;
        itemTransform44.scale = 0.6f;

        itemTransform44 = TransformFactory.create(item44, itemTransform44);
        itemTransform44.visible = true;
        itemTransform44.position = new Point(153, 250);
        itemTransform44.rotation = 0.1f;
        itemTransform44.scale = 0.6f;

        itemTransform44 = TransformFactory.create(item44, itemTransform44);
        itemTransform44.visible = true;
        itemTransform44.position = new Point(240, 250);
        itemTransform44.rotation = 0.0f;
        itemTransform44.scale = 0.6f;
        item44.addTransform(itemTransform44);

        // freeeight6's values: 1.0 at (200, 76), the tilted 0.6 pair at x = 70, the bottom pair at
        // y = 260, and then the 0.4 row at y = 183.
        LayoutItem item45 = ItemFactory.create(compose43Items, item44, "freeeightframe_rect_6");
        ItemTransform itemTransform45 = new ItemTransform();
        itemTransform45.position = new Point(200, 76);
        itemTransform45.visible = true;
        itemTransform45.rotation = 0.0f;
        itemTransform45.scale = 1.0f;

        itemTransform45 = TransformFactory.create(item45, itemTransform45);
        itemTransform45.visible = true;
        itemTransform45.position = new Point(70, 47);
        itemTransform45.rotation = 0.2f;
        itemTransform45.scale = 0.6f;

        itemTransform45 = TransformFactory.create(item45, itemTransform45);
        itemTransform45.visible = true;
        itemTransform45.position = new Point(70, 110);
        itemTransform45.rotation = -0.2f;
        itemTransform45.scale = 0.6f;

        itemTransform45 = TransformFactory.create(item45, itemTransform45);
        itemTransform45.visible = true;
        itemTransform45.position = new Point(76, 260);
        itemTransform45.rotation = -0.1f;
        itemTransform45.scale = 0.6f;

        itemTransform45 = TransformFactory.create(item45, itemTransform45);
        itemTransform45.visible = true;
        itemTransform45.position = new Point(230, 260);
        itemTransform45.rotation = 0.1f;
        itemTransform45.scale = 0.6f;

        itemTransform45 = TransformFactory.create(item45, itemTransform45);
        itemTransform45.visible = true;
        itemTransform45.position = new Point(61, 183);
        itemTransform45.rotation = 0.0f;
        itemTransform45.scale = 0.4f;

        itemTransform45 = TransformFactory.create(item45, itemTransform45);
        itemTransform45.visible = true;
        itemTransform45.position = new Point(153, 183);
        itemTransform45.rotation = 0.0f;
        itemTransform45.scale = 0.4f;

        itemTransform45 = TransformFactory.create(item45, itemTransform45);
        itemTransform45.visible = true;
        itemTransform45.position = new Point(245, 183);
        itemTransform45.rotation = 0.0f;
        itemTransform45.scale = 0.4f;
        item45.addTransform(itemTransform45);

        // freenine1's values: a 0.9 centre transform, 0.5 ones at x 55 and 245 on y = 153, and 0.6
        // rows at y 46 and 245. Eight create calls chain the nine transforms.
        LayoutItem item46 = ItemFactory.create(compose43Items, item45, "freenineframe_rect_1");
        ItemTransform itemTransform46 = new ItemTransform();
        itemTransform46.position = new Point(153, 153);
        itemTransform46.visible = true;
        itemTransform46.rotation = 0.0f;
        itemTransform46.scale = 0.9f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(55, 153);
        itemTransform46.rotation = 0.15f;
        itemTransform46.scale = 0.5f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(245, 153);
        itemTransform46.rotation = -0.05f;
        itemTransform46.scale = 0.5f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(60, 46);
        itemTransform46.rotation = 0.1f;
        itemTransform46.scale = 0.6f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(153, 46);
        itemTransform46.rotation = -0.05f;
        itemTransform46.scale = 0.6f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(245, 46);
        itemTransform46.rotation = -0.1f;
        itemTransform46.scale = 0.6f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(60, 245);
        itemTransform46.rotation = -0.2f;
        itemTransform46.scale = 0.6f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(153, 245);
        itemTransform46.rotation = 0.0f;
        itemTransform46.scale = 0.6f;

        itemTransform46 = TransformFactory.create(item46, itemTransform46);
        itemTransform46.visible = true;
        itemTransform46.position = new Point(245, 245);
        itemTransform46.rotation = 0.1f;
        itemTransform46.scale = 0.6f;
        item46.addTransform(itemTransform46);

        // freenine2's values: a 1.1 centre transform and eight untilted 0.5 ones, four at the top
        // and four at the bottom listed from right to left.
        LayoutItem item47 = ItemFactory.create(compose43Items, item46, "freenineframe_rect_2");
        ItemTransform itemTransform47 = new ItemTransform();
        itemTransform47.position = new Point(153, 153);
        itemTransform47.visible = true;
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 1.1f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(45, 40);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(110, 35);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(178, 40);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(250, 35);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(250, 250);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(183, 264);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(120, 262);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;

        itemTransform47 = TransformFactory.create(item47, itemTransform47);
        itemTransform47.visible = true;
        itemTransform47.position = new Point(52, 260);
        itemTransform47.rotation = 0.0f;
        itemTransform47.scale = 0.5f;
        item47.addTransform(itemTransform47);

        // freenine3's values: two 0.8 transforms at x = 72, a 2 by 2 block of 0.6 ones at x 168
        // and 260, and a 0.6 row at y = 235.
        LayoutItem item48 = ItemFactory.create(compose43Items, item47, "freenineframe_rect_3");
        ItemTransform itemTransform48 = new ItemTransform();
        itemTransform48.position = new Point(72, 62);
        itemTransform48.visible = true;
        itemTransform48.rotation = 0.0f;
        itemTransform48.scale = 0.8f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(72, 160);
        itemTransform48.rotation = 0.0f;
        itemTransform48.scale = 0.8f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(168, 55);
        itemTransform48.rotation = 0.0f;
        itemTransform48.scale = 0.6f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(260, 55);
        itemTransform48.rotation = 0.0f;
        itemTransform48.scale = 0.6f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(168, 140);
        itemTransform48.rotation = 0.0f;
        itemTransform48.scale = 0.6f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(260, 140);
        itemTransform48.rotation = 0.0f;
        itemTransform48.scale = 0.6f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(61, 235);
        itemTransform48.rotation = -0.2f;
        itemTransform48.scale = 0.6f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(153, 235);
        itemTransform48.rotation = 0.0f;
        itemTransform48.scale = 0.6f;

        itemTransform48 = TransformFactory.create(item48, itemTransform48);
        itemTransform48.visible = true;
        itemTransform48.position = new Point(245, 235);
        itemTransform48.rotation = 0.2f;
        itemTransform48.scale = 0.6f;
        item48.addTransform(itemTransform48);

        // freenine4's values: 1.0 at (80, 90), a 0.5 block at x 183 and 255, and the fanned 0.6
        // row at y = 224.
        LayoutItem item49 = ItemFactory.create(compose43Items, item48, "freenineframe_rect_4");
        ItemTransform itemTransform49 = new ItemTransform();
        itemTransform49.position = new Point(80, 90);
        itemTransform49.visible = true;
        itemTransform49.rotation = 0.0f;
        itemTransform49.scale = 1.0f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(183, 45);
        itemTransform49.rotation = 0.0f;
        itemTransform49.scale = 0.5f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(255, 45);
        itemTransform49.rotation = 0.0f;
        itemTransform49.scale = 0.5f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(183, 130);
        itemTransform49.rotation = 0.0f;
        itemTransform49.scale = 0.5f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(255, 130);
        itemTransform49.rotation = 0.0f;
        itemTransform49.scale = 0.5f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(50, 224);
        itemTransform49.rotation = -0.3f;
        itemTransform49.scale = 0.6f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(120, 224);
        itemTransform49.rotation = -0.1f;
        itemTransform49.scale = 0.6f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(180, 224);
        itemTransform49.rotation = 0.1f;
        itemTransform49.scale = 0.6f;

        itemTransform49 = TransformFactory.create(item49, itemTransform49);
        itemTransform49.visible = true;
        itemTransform49.position = new Point(240, 224);
        itemTransform49.rotation = 0.3f;
        itemTransform49.scale = 0.6f;
        item49.addTransform(itemTransform49);

        // freenine5's untilted values: 1.0 at (115, 91), two 0.5 ones at x = 234, and two 0.5 rows
        // at y 183 and 244.
        LayoutItem item50 = ItemFactory.create(compose43Items, item49, "freenineframe_rect_5");
        ItemTransform itemTransform50 = new ItemTransform();
        itemTransform50.position = new Point(115, 91);
        itemTransform50.visible = true;
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 1.0f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(234, 61);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(234, 122);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(71, 183);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(153, 183);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(234, 183);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(71, 244);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(153, 244);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;

        itemTransform50 = TransformFactory.create(item50, itemTransform50);
        itemTransform50.visible = true;
        itemTransform50.position = new Point(234, 244);
        itemTransform50.rotation = 0.0f;
        itemTransform50.scale = 0.5f;
        item50.addTransform(itemTransform50);

        // freenine6's values: 1.0 at (226, 216), a 0.5 block at x 51 and 123, and the fanned 0.6
        // row at y = 82.
        LayoutItem item51 = ItemFactory.create(compose43Items, item50, "freenineframe_6");
        ItemTransform itemTransform51 = new ItemTransform();
        itemTransform51.position = new Point(226, 216);
        itemTransform51.visible = true;
        itemTransform51.rotation = 0.0f;
        itemTransform51.scale = 1.0f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(123, 261);
        itemTransform51.rotation = 0.0f;
        itemTransform51.scale = 0.5f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(51, 261);
        itemTransform51.rotation = 0.0f;
        itemTransform51.scale = 0.5f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(123, 176);
        itemTransform51.rotation = 0.0f;
        itemTransform51.scale = 0.5f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(51, 176);
        itemTransform51.rotation = 0.0f;
        itemTransform51.scale = 0.5f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(50, 82);
        itemTransform51.rotation = -0.3f;
        itemTransform51.scale = 0.6f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(120, 82);
        itemTransform51.rotation = -0.1f;
        itemTransform51.scale = 0.6f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(180, 82);
        itemTransform51.rotation = 0.1f;
        itemTransform51.scale = 0.6f;

        itemTransform51 = TransformFactory.create(item51, itemTransform51);
        itemTransform51.visible = true;
        itemTransform51.position = new Point(240, 82);
        itemTransform51.rotation = 0.3f;
        itemTransform51.scale = 0.6f;
        item51.addTransform(itemTransform51);

        // item51 is the only entry never handed to ItemFactory.create as a previous item, so it is
        // added here. This also leaves the list non-empty, so getItems does not build it again.
        compose43Items.add(item51);
    }
}
