/*
 * Part of the Realm stand-in (see Realm): the objects of every stored class, the last committed
 * state and its file, written as JSON with one object of fields per stored object.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    final ReentrantLock lock = new ReentrantLock();
    private final File mFile;
    private final Map<Class<?>, List<Object>> mObjects = new LinkedHashMap<>();
    private String mCommitted = "{}";

    RealmStore(File file) {
        mFile = file;
        try {
            if (file.exists()) {
                mCommitted = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        rollback();
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> objects(Class<E> clazz) {
        return (List<E>) mObjects.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /**
     * Makes the present objects the committed state and writes them to the file.
     */
    synchronized void commit() {
        try {
            // The file holds JSON text, not Realm's own database format, so a file written by the
            // real Realm cannot be read here, nor the reverse.
            JSONObject all = new JSONObject();
            for (Map.Entry<Class<?>, List<Object>> entry : mObjects.entrySet()) {
                JSONArray rows = new JSONArray();
                for (Object object : entry.getValue()) {
                    JSONObject row = new JSONObject();
                    for (Field field : fields(entry.getKey())) {
                        Object value = field.get(object);
                        row.put(field.getName(), value instanceof Date ? ((Date) value).getTime() : value);
                    }
                    rows.put(row);
                }
                all.put(entry.getKey().getName(), rows);
            }
            mCommitted = all.toString();
            Files.write(mFile.toPath(), mCommitted.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | IllegalAccessException | IOException e) {
            throw new IllegalStateException("Cannot write " + mFile, e);
        }
    }

    /**
     * Rebuilds the objects of the last commit.
     */
    synchronized void rollback() {
        mObjects.clear();
        try {
            JSONObject all = new JSONObject(mCommitted);
            for (Iterator<String> names = all.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<?> clazz = Class.forName(name);
                List<Object> objects = objects((Class<Object>) clazz);
                JSONArray rows = all.getJSONArray(name);
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    Object object = newObject(clazz);
                    for (Field field : fields(clazz)) {
                        set(object, field, row.isNull(field.getName()) ? null : row.get(field.getName()));
                    }
                    objects.add(object);
                }
            }
        } catch (JSONException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + mFile, e);
        }
    }

    static <E> E newObject(Class<E> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz, e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        E copy = newObject((Class<E>) object.getClass());
        try {
            for (Field field : fields(object.getClass())) {
                // The copy is shallow: linked objects and lists are shared, whereas Realm's
                // copyFromRealm also copies the linked RealmObjects.
                field.set(copy, field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz + " has no primary key");
    }

    /**
     * Matches only a field of the object itself; a dotted link path, which Realm accepts in
     * queries, finds no field here and throws.
     */
    static Object get(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) {
                try {
                    return field.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass());
    }

    /**
     * Sets a field from a stored value: numbers are converted to the field's type, dates come as
     * milliseconds.
     */
    static void set(Object object, Field field, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) {
                value = n.longValue();
            } else if (type == int.class || type == Integer.class) {
                value = n.intValue();
            } else if (type == float.class || type == Float.class) {
                value = n.floatValue();
            } else if (type == double.class || type == Double.class) {
                value = n.doubleValue();
            } else if (type == Date.class) {
                value = new Date(n.longValue());
            }
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stored fields: those of the model class and its superclasses below RealmObject.
     */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
