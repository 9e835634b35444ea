package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garvimex_new_termosha_model_PushMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored Realm record; date and temp are kept as text, not as Date or float.
 */
public class PushMessage extends RealmObject implements com_garvimex_new_termosha_model_PushMessageRealmProxyInterface {

    /**
     * Primary key: every stored message needs its own id.
     */
    @PrimaryKey
    public long id;
    public String name;
    public String date;
    public String temp;

    /**
     * A managed Realm proxy subclass must receive its object context here before any field is read
     * or written.
     */
    public PushMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors go through realmGet$ and realmSet$ so a managed proxy's overrides are used instead
     * of the plain fields.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getTemp() {
        return realmGet$temp();
    }

    public void setTemp(String temp) {
        realmSet$temp(temp);
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$temp() {
        return temp;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$temp(String temp) {
        this.temp = temp;
    }
}
