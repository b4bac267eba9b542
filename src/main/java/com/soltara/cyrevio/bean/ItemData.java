/*
 * Holds one list entry (a title, name, content Uri, position index, timestamp and checked flag)
 * and passes it between components as a Parcelable. The parcel constructor reads the fields in the
 * same order that writeToParcel writes them: title, name, uri, index, timestamp, checked.
 */
package com.soltara.cyrevio.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ItemData implements Parcelable {
    public String title = null;
    public String name = null;
    public Uri uri;
    public int index = 0;
    public long timestamp = 0;
    public boolean checked;

    /**
     * Leaves title, name and uri null, index and timestamp 0 and checked false until they are set.
     */
    public ItemData(){
    }

    public ItemData(String title, String name, Uri uri, int index, long timestamp, boolean checked){
        this.title = title;
        this.name = name;
        this.uri = uri;
        this.index = index;
        this.timestamp = timestamp;
        this.checked = checked;
    }

    public ItemData(Parcel in) {
        title = in.readString();
        name = in.readString();
        // Uri is itself Parcelable, so it is written with writeParcelable and read back with the
        // Uri class loader.
        uri = in.readParcelable(Uri.class.getClassLoader());
        index = in.readInt();
        timestamp = in.readLong();
        checked = in.readByte() != 0;
    }

    public static final Creator<ItemData> CREATOR = new Creator<ItemData>() {
        @Override
        public ItemData createFromParcel(Parcel in) {
            return new ItemData(in);
        }

        @Override
        public ItemData[] newArray(int size) {
            return new ItemData[size];
        }
    };

    public String getName() { return name; }

    public long getTimestamp() {
        return timestamp;
    }

    public int getIndex() { return index; }

    public String getTitle() { return title; }

    public Uri getUri() { return uri; }

    public boolean isChecked() {
        return checked;
    }

    public void setName(String name){ this.name = name; }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setIndex(int index) { this.index = index; }

    public void setTitle(String title) { this.title = title; }

    public void setUri(Uri uri) { this.uri = uri; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeInt(index);
        dest.writeLong(timestamp);
        // The checked flag becomes one byte, 1 or 0, decoded as != 0 on the way back.
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
