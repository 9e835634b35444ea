/*
 * Copies four fields from a User so they can travel in an Intent or Bundle, and rebuilds them from
 * a Parcel through CREATOR.
 */
package com.garvimex.new_termosha.views.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvimex.new_termosha.model.User;

/**
 * A user's profile as an Intent extra.
 */
public class ParcelableUser implements Parcelable {

    public String name;
    public String age;
    public long id;
    public String photo;

    public ParcelableUser(User user) {
        name = user.getName();
        age = user.getAge();
        id = user.getId();
        photo = user.getPhoto();
    }

    /**
     * Must read in exactly the order writeToParcel writes (name, age, id, photo); reordering
     * either side shifts every later value.
     */
    private ParcelableUser(Parcel in) {
        name = in.readString();
        age = in.readString();
        id = in.readLong();
        photo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(age);
        dest.writeLong(id);
        dest.writeString(photo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name to unparcel the object; newArray serves typed
     * arrays.
     */
    public static final Creator<ParcelableUser> CREATOR = new Creator<ParcelableUser>() {
        @Override
        public ParcelableUser createFromParcel(Parcel in) {
            return new ParcelableUser(in);
        }

        @Override
        public ParcelableUser[] newArray(int size) {
            return new ParcelableUser[size];
        }
    };
}
