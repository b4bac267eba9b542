/*
 * Holds one gallery picture's path, folder, file name, orientation, selection flag and date added.
 * Pictures are ordered by a sort mode that `compareTo` reads from preferences through the
 * instance's context, copied field by field, and sent between components as a Parcel. The parcel
 * carries five fields in a fixed order, so its writer and reading constructor must change
 * together.
 */
package com.soltara.gallery.model;

import app.util.PrefsHelper;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class PhotoModel implements Cloneable, Parcelable, Comparable<PhotoModel> {

    public String imagePath = "";
    public String folderName = "";
    public String pictureName = "";
    /**
     * Starts true and is not written to the parcel, so every object rebuilt from a parcel comes
     * back selected.
     */
    public boolean selected = true;
    public String orientation = "";
    public long dateAdded = 0;

    /**
     * Read only by compareTo to look up the sort mode; the parcel and copy() leave it out.
     */
    public Context context;

    public PhotoModel(Context context) {
        this.context = context;
    }

    @Override
    public int compareTo(PhotoModel en) {
        // A null argument compares as equal instead of throwing.
        if (en == null) {
            return 0;
        }

        // The mode is read on every comparison, so a sort always follows the setting as it stands
        // at that moment.
        int type = PrefsHelper.readInt(context, "photoEditor.KEY_SORT_BY");
        switch (type) {
            case 0:
                // Operands are swapped to put the newest first: this 200 and other 100 gives
                // compare(100, 200), which is negative, so this sorts earlier.
                return Long.compare(en.dateAdded, this.dateAdded);
            case 2:
                // If either name is null the pair compares equal. String.compareTo goes by char
                // code, so "Zoo" sorts before "apple".
                if (this.pictureName != null && en.pictureName != null) {
                    return this.pictureName.compareTo(en.pictureName);
                } else {
                    return 0;
                }
            case 3:
                if (this.pictureName != null && en.pictureName != null) {
                    // Reversed operands give descending name order.
                    return en.pictureName.compareTo(this.pictureName);
                } else {
                    return 0;
                }
            default:
                // Mode 1 and any unknown value sort oldest first.
                return Long.compare(this.dateAdded, en.dateAdded);
        }
    }

    public PhotoModel copy() {
        // The no-argument constructor leaves context null on the copy.
        PhotoModel model = new PhotoModel();
        model.imagePath = imagePath;
        model.folderName = folderName;
        model.pictureName = pictureName;
        model.selected = selected;
        model.orientation = orientation;
        model.dateAdded = dateAdded;

        return model;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("[folderName: ").append(folderName);
        sb.append(", pictureName: ").append(pictureName);
        sb.append(", imgPath: ").append(imagePath);
        sb.append(", orientation: ").append(orientation);
        sb.append("]");

        return sb.toString();
    }

    public static final Parcelable.Creator<PhotoModel> CREATOR = new Parcelable.Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(imagePath);
        dest.writeString(folderName);
        dest.writeString(pictureName);
        dest.writeString(orientation);
        dest.writeLong(dateAdded);
    }

    public PhotoModel() {
    }

    public PhotoModel(Parcel in) {
        imagePath = in.readString();
        folderName = in.readString();
        pictureName = in.readString();
        orientation = in.readString();
        dateAdded = in.readLong();
    }
}
