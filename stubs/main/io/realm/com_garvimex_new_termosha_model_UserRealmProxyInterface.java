/*
 * Stand-in for the interface that Realm's annotation processor generates for model.User:
 * the accessors its managed proxy overrides.
 */
package io.realm;

public interface com_garvimex_new_termosha_model_UserRealmProxyInterface {

    String realmGet$age();

    void realmSet$age(String value);

    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$photo();

    void realmSet$photo(String value);

    int realmGet$position();

    void realmSet$position(int value);
}
