package com.lib.collageview.helpers.svg;

import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Slot geometry of one frame, read from its SVG: the drawing size (viewBox) and one SVG path per
 * photo slot, in document order (slot 0 first).
 */
public class SVGItem implements Parcelable {
    public float width;
    public float height;
    public final List<String> slots = new ArrayList<>();

    public SVGItem(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public int getSlotCount() {
        return slots.size();
    }

    /**
     * The slot's outline in SVG units (0..width, 0..height).
     */
    public Path getSlotPath(int index) {
        return PathParser.createPathFromPathData(slots.get(index));
    }

    public SVGItem(Parcel in) {
        width = in.readFloat();
        height = in.readFloat();
        in.readStringList(slots);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeStringList(slots);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SVGItem> CREATOR = new Creator<SVGItem>() {
        @Override
        public SVGItem createFromParcel(Parcel in) {
            return new SVGItem(in);
        }

        @Override
        public SVGItem[] newArray(int size) {
            return new SVGItem[size];
        }
    };
}
