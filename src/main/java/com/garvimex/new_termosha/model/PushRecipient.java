package com.garvimex.new_termosha.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_garvimex_new_termosha_model_PushRecipientRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored Realm record of a push recipient.
 */
public class PushRecipient extends RealmObject implements com_garvimex_new_termosha_model_PushRecipientRealmProxyInterface {
    /**
     * Primary key: every stored recipient needs its own id.
     */
    @PrimaryKey
    public long id;
    public String name;
    public String fbId;

    public PushRecipient() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context is injected before the name is set, so a managed proxy receives the write.
     */
    public PushRecipient(String name) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(name);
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

    public String getFbId() {
        return realmGet$fbId();
    }

    public void setFbId(String fbId) {
        realmSet$fbId(fbId);
    }

    @Override
    public String realmGet$fbId() {
        return fbId;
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
    public void realmSet$fbId(String fbId) {
        this.fbId = fbId;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
