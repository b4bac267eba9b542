package com.soltara.cyrevio.bean;

/**
 * One hot-frame category of json/hot_frames.json: its id (config_type), name, the number of
 * 1-photo frames (size_1) and 2-photo frames (size_2), its priority and the server sub-path of its
 * frames. Sorting puts the larger priority first, as FrameModel does with picture_priority.
 */
public class CategoryItem implements Comparable<CategoryItem> {
    public int id;
    public String name;
    public int count;
    public int extraCount;
    public int priority;
    public String path;

    public CategoryItem(int id, String name, int count, int extraCount, int priority, String path) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.extraCount = extraCount;
        this.priority = priority;
        this.path = path;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    /** Frames with 1 photo. */
    public int getCount() { return count; }
    /** Frames with 2 photos. */
    public int getExtraCount() { return extraCount; }
    public String getPath() { return path; }

    @Override
    public int compareTo(CategoryItem o) {
        return Integer.compare(o.priority, this.priority);
    }
}
