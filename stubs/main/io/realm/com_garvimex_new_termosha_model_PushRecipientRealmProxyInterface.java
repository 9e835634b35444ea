/*
 * Stand-in for the interface that Realm's annotation processor generates for model.PushRecipient:
 * the accessors its managed proxy overrides.
 */
package io.realm;

public interface com_garvimex_new_termosha_model_PushRecipientRealmProxyInterface {

    String realmGet$fbId();

    void realmSet$fbId(String value);

    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);
}
