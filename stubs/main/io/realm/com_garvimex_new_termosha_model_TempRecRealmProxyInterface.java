/*
 * Stand-in for the interface that Realm's annotation processor generates for model.TempRec:
 * the accessors its managed proxy overrides.
 */
package io.realm;

public interface com_garvimex_new_termosha_model_TempRecRealmProxyInterface {

    java.util.Date realmGet$date();

    void realmSet$date(java.util.Date value);

    long realmGet$id();

    void realmSet$id(long value);

    float realmGet$temp();

    void realmSet$temp(float value);

    long realmGet$userId();

    void realmSet$userId(long value);
}
