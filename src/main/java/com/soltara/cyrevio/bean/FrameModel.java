/*
 * Describes one selectable frame layout: its label, image count, icon and preview paths, SVG
 * shape, and pro, free and locked flags. Instances sort with the highest sortOrder first. They
 * pass between Android components as a Parcelable, whose write and read sequences mirror each
 * other field for field. The UI state fields selected, sortOrder and expanded are not written to
 * the parcel, so a copy rebuilt from a parcel gets false, 1 and false.
 */
package com.soltara.cyrevio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lib.collageview.helpers.svg.SVGItem;

public class FrameModel implements Comparable<FrameModel>, Parcelable {

    /**
     * DEFAULT_COUNT and MAX_COUNT are plain constants here; the constructor and setCount store any
     * count as given.
     */
    public static final int DEFAULT_COUNT = 3;
    public static final int MAX_COUNT = 8;
    public static final String FRAME_1 = "1 Frame";
    public static final String FRAME_2 = "2 Frame";
    public static final String FRAME_3 = "3 Frame";
    public static final String FRAME_4 = "4 Frame";
    public static final String FRAME_5 = "5 Frame";
    public static final String FRAME_6 = "6 Frame";
    public static final String FRAME_7 = "7 Frame";
    public static final String FRAME_8 = "8 Frame";

    public String label;
    public int count;
    public String detail;
    public String tag;
    public String iconPath;
    public String previewPath;
    public boolean selected = false;
    /**
     * Ordering key for compareTo; it starts at 1 for every instance and has no setter, so callers
     * assign the field directly.
     */
    public int sortOrder = 1;
    public SVGItem svg;
    public boolean pro;
    public boolean free;
    public boolean locked;

    public boolean expanded = false;

    public FrameModel(String label,
                      String iconPath,
                      String detail,
                      String tag,
                      int count,
                      SVGItem svg,
                      String previewPath,
                      boolean pro,
                      boolean free,
                      boolean locked) {
        this.label = label;
        this.iconPath = iconPath;
        this.detail = detail;
        this.tag = tag;
        this.count = count;
        this.svg = svg;
        this.previewPath = previewPath;
        this.pro = pro;
        this.free = free;
        this.locked = locked;
    }

    public String getLabel() { return label; }
    public int getCount() { return count; }
    public String getDetail() { return detail; }
    public String getTag() { return tag; }
    public SVGItem getSvg() { return svg; }
    public String getPreviewPath() { return previewPath; }
    public String getIconPath() { return iconPath; }
    public boolean isFree() { return free; }
    public boolean isPro() { return this.pro; }
    public boolean isLocked() { return this.locked; }
    public void setFree(boolean value) { free = value; }
    public void setPro(boolean value) { this.pro = value; }
    public void setLocked(boolean value) { this.locked = value; }
    public void setLabel(String value){ this.label = value; }
    public void setCount(int value){ this.count = value; }
    public void setDetail(String value){ this.detail = value; }
    public void setSvg(SVGItem value){ this.svg = value; }
    public void setTag(String value){ this.tag = value; }
    public void setPreviewPath(String value){ this.previewPath = value; }
    public void setIconPath(String value){ this.iconPath = value;}

    /**
     * Sorts in descending order: for this.sortOrder 3 and o.sortOrder 1, Integer.compare(1, 3)
     * gives -1, so this comes first. Equal orders compare as 0 and keep their relative order under
     * a stable sort.
     */
    @Override
    public int compareTo(FrameModel o) {
        return Integer.compare(o.sortOrder, this.sortOrder);
    }

    /**
     * Must read in exactly the order writeToParcel writes: four strings, the count, the SVG, the
     * preview path, then three flag bytes; any reordering shifts every later field.
     */
    public FrameModel(Parcel in) {
        label = in.readString();
        iconPath = in.readString();
        detail = in.readString();
        tag = in.readString();
        count = in.readInt();
        // Uses SVGItem's class loader so the nested parcelable can be rebuilt.
        svg = in.readParcelable(SVGItem.class.getClassLoader());
        previewPath = in.readString();
        pro = in.readByte() != 0;
        free = in.readByte() != 0;
        locked = in.readByte() != 0;
    }

    public static final Creator<FrameModel> CREATOR = new Creator<FrameModel>() {
        @Override
        public FrameModel createFromParcel(Parcel in) {
            return new FrameModel(in);
        }

        @Override
        public FrameModel[] newArray(int size) {
            return new FrameModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as single bytes, 1 for true and 0 for false, which the parcel constructor
     * turns back into booleans with != 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(iconPath);
        dest.writeString(detail);
        dest.writeString(tag);
        dest.writeInt(count);
        dest.writeParcelable(svg, flags);
        dest.writeString(previewPath);
        dest.writeByte((byte) (pro ? 1 : 0));
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
    }

}
