/*
 * Realm-stored message with a unique numeric id and three text fields: name, date and temperature.
 * The date and temperature are kept as strings, so nothing here parses or orders them by value.
 * Realm needs the public no-argument constructor.
 */
package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PushMessage extends RealmObject {

    @PrimaryKey
    public long id;
    public String name;
    public String date;
    public String temp;

    public PushMessage() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }
}
