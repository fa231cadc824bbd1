/*
 * Parcelable wrapper around one int flag so the value can travel in an Intent or Bundle;
 * writeToParcel writes it and CREATOR reads it back in the same single-int format.
 */
package com.gz.yhjy.fuc.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CommonNoTitleActivity 根据 flag 选择要显示的 Fragment
 */
public class TitleEntity implements Parcelable {
    private final int flag;

    public TitleEntity(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flag);
    }

    public static final Creator<TitleEntity> CREATOR = new Creator<TitleEntity>() {
        @Override
        public TitleEntity createFromParcel(Parcel in) {
            return new TitleEntity(in.readInt());
        }

        @Override
        public TitleEntity[] newArray(int size) {
            return new TitleEntity[size];
        }
    };
}
