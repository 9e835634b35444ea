package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garvimex_new_termosha_model_TempRecRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Stored temperature reading that also shows in lists as a TYPE_TEMPERATURE_RECORD row.
 */
public class TempRec extends RealmObject implements ListItem, com_garvimex_new_termosha_model_TempRecRealmProxyInterface {

    /**
     * Primary key: every stored reading needs its own id.
     */
    @PrimaryKey
    public long id;
    public long userId;
    public Date date;
    public float temp;

    /**
     * A managed Realm proxy subclass must receive its object context here before any field access.
     */
    public TempRec() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors go through realmGet$ and realmSet$ so a managed proxy's overrides are used instead
     * of the plain fields.
     */
    public long getUserId() {
        return realmGet$userId();
    }

    @Override
    public Date getDate() {
        return realmGet$date();
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public float getTemp() {
        return realmGet$temp();
    }

    public void setTemp(float temp) {
        realmSet$temp(temp);
    }

    @Override
    public int getListItemType() {
        return TYPE_TEMPERATURE_RECORD;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public float realmGet$temp() {
        return temp;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$temp(float temp) {
        this.temp = temp;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }
}
