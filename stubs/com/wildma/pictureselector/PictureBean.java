/*
 * Stand-in for PictureSelector's PictureBean (com.wildma.pictureselector, not served): the picked
 * picture, returned as the Parcelable extra "picture_result" by PictureSelectActivity.
 */
package com.wildma.pictureselector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the Uri; the library's bean also gives a file path and a flag telling whether the
 * picture was cropped.
 */
public class PictureBean implements Parcelable {
    private final Uri uri;

    public PictureBean(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean((Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
