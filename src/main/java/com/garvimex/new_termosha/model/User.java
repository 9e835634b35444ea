/*
 * Realm-stored user profile keyed by a unique numeric id, with a name, age, photo and position.
 * Age and photo are plain strings and position is a plain int. The class checks none of these
 * values, and every field is public, so callers can bypass the setters.
 */
package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class User extends RealmObject {

    @PrimaryKey
    public long id;
    public String name;
    public String age;
    public String photo;
    public int position;

    public User() {
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
