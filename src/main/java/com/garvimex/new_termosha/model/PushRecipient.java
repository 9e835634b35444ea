/*
 * Realm-stored recipient with a unique numeric id, a display name and an fbId string. The
 * name-only constructor leaves id at 0, which is the same key as any other recipient made that
 * way, and leaves fbId null.
 */
package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PushRecipient extends RealmObject {
    @PrimaryKey
    public long id;
    public String name;
    public String fbId;

    public PushRecipient() {
    }

    public PushRecipient(String name) {
        this.name = name;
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

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }
}
