/*
 * Note stored in Realm that can also be passed between Android components as a Parcelable. Through
 * ListItem, notes can sit in the same list as other row types and are told apart by TYPE_NOTE.
 * writeToParcel and CREATOR must handle the fields in exactly the same order: id, userId, date,
 * color, text.
 */
package com.garvimex.new_termosha.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvimex.new_termosha.model.ListItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Stored note of a user, shown in lists as a TYPE_NOTE row. Stored notes are numbered from 1, so a
 * note with id 0 has not been saved yet.
 */
public class NoteItem extends RealmObject implements ListItem, Parcelable {

    /**
     * Realm's primary key, so the id identifies the stored row.
     */
    @PrimaryKey
    public int id;
    public long userId;
    public Date date;
    public int color;
    public String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getListItemType() {
        // Lets list adapters choose the note layout for this row.
        return TYPE_NOTE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeLong(userId);
        // A null date is written as -1, and createFromParcel turns -1 back into null.
        parcel.writeLong(date != null ? date.getTime() : -1);
        parcel.writeInt(color);
        parcel.writeString(text);
    }

    public static final Creator<NoteItem> CREATOR = new Creator<NoteItem>() {
        @Override
        public NoteItem createFromParcel(Parcel parcel) {
            // Built with new, so the copy is an unmanaged object not attached to any Realm.
            NoteItem item = new NoteItem();
            // Fields are read back in the order they were written.
            item.id = parcel.readInt();
            item.userId = parcel.readLong();
            long date = parcel.readLong();
            item.date = date != -1 ? new Date(date) : null;
            item.color = parcel.readInt();
            item.text = parcel.readString();
            return item;
        }

        @Override
        public NoteItem[] newArray(int size) {
            return new NoteItem[size];
        }
    };
}
