package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garvimex_new_termosha_model_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored Realm record of a user; age is kept as text, not as a number.
 */
public class User extends RealmObject implements com_garvimex_new_termosha_model_UserRealmProxyInterface {

    /**
     * Primary key: every stored user needs its own id.
     */
    @PrimaryKey
    public long id;
    public String name;
    public String age;
    public String photo;
    public int position;

    /**
     * A managed Realm proxy subclass must receive its object context here before any field is read
     * or written.
     */
    public User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors go through realmGet$ and realmSet$ so a managed proxy's overrides are used instead
     * of the plain fields.
     */
    public String getAge() {
        return realmGet$age();
    }

    public void setAge(String age) {
        realmSet$age(age);
    }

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

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    @Override
    public String realmGet$age() {
        return age;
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
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$age(String age) {
        this.age = age;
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
    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }
}
