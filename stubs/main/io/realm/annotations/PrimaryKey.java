/*
 * Stand-in for Realm's io.realm.annotations.PrimaryKey (Realm's engine is Android-native and
 * cannot run on a JVM): marks the field that the stand-in store keys its objects by.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
