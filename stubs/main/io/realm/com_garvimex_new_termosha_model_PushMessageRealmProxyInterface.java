/*
 * Stand-in for the interface that Realm's annotation processor generates for model.PushMessage:
 * the accessors its managed proxy overrides.
 */
package io.realm;

public interface com_garvimex_new_termosha_model_PushMessageRealmProxyInterface {

    String realmGet$date();

    void realmSet$date(String value);

    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$temp();

    void realmSet$temp(String value);
}
