// Stand-in for the e-paper viewer library: one clip (a cut-out of a page), passed between screens.
package com.android.viewerlib.clips;

import android.os.Parcel;
import android.os.Parcelable;

public class Clips implements Parcelable {

    private final String id, volumeId, title, imageUrl, thumbUrl;

    public Clips(String id, String volumeId, String title, String imageUrl, String thumbUrl) {
        this.id = id;
        this.volumeId = volumeId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
    }

    public String getTitle() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getThumbUrl() { return thumbUrl; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        for (String s : new String[] {id, volumeId, title, imageUrl, thumbUrl}) out.writeString(s);
    }

    public static final Creator<Clips> CREATOR = new Creator<Clips>() {
        public Clips createFromParcel(Parcel in) {
            return new Clips(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        public Clips[] newArray(int size) { return new Clips[size]; }
    };
}
