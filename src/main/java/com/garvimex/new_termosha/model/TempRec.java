/*
 * Realm-stored temperature reading for one user, linked by userId and dated, that also appears as
 * a temperature-record row in a ListItem list. The id primary key has no setter and is assigned
 * through its public field.
 */
package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class TempRec extends RealmObject implements ListItem {

    @PrimaryKey
    public long id;
    public long userId;
    public Date date;
    public float temp;

    public TempRec() {
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    @Override
    public int getListItemType() {
        return TYPE_TEMPERATURE_RECORD;
    }
}
