/*
 * Keeps users, temperature records, notes, push recipients and push messages in Realm, and hands
 * callers copies detached from the database. Ids are assigned by hand as one more than the largest
 * stored id. open gets the default Realm and begins a write transaction. Methods that call open
 * themselves also commit where they write, and then close. Most of the others use the realm field
 * as the caller left it, so open must already have been called; when they write they commit but
 * leave the Realm open, and the caller must close it.
 */
package com.garvimex.new_termosha.db;

import com.badlogic.gdx.utils.Array;
import com.garvimex.new_termosha.items.NoteItem;
import com.garvimex.new_termosha.model.ListItem;
import com.garvimex.new_termosha.model.PushMessage;
import com.garvimex.new_termosha.model.PushRecipient;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class UsersDataSource {

    /**
     * Parses the start and end of the ranged temperature query to whole days.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");

    /**
     * Set by each open; methods that don't call open use whatever Realm the last open left here.
     */
    private Realm realm;

    private static UsersDataSource instance;

    public static UsersDataSource getInstance() {
        if (instance == null) {
            instance = new UsersDataSource();
        }
        return instance;
    }

    /**
     * The next id is one more than the largest stored one: with users 1 and 2 stored, the new user
     * gets id 3, even after user 0 was deleted.
     */
    public long getLastID() {
        User last = realm.where(User.class).sort("id", Sort.DESCENDING).findFirst();
        if (last != null) {
            return last.getId() + 1;
        } else {
            return 0;
        }
    }

    /**
     * Same rule as getLastID, for temperature records: an empty table gives 0.
     */
    public long getLastTempID() {
        TempRec last = realm.where(TempRec.class).sort("id", Sort.DESCENDING).findFirst();
        if (last != null) {
            return last.id + 1;
        } else {
            return 0;
        }
    }

    /**
     * Each call takes a Realm reference that close must release, and starts a write transaction
     * that has to be committed before another one can begin on this thread.
     */
    public void open() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
    }

    public void savePushRecipient(String fbId, String name) {
        open();
        PushRecipient last = realm.where(PushRecipient.class).sort("id", Sort.DESCENDING).findFirst();
        // The new id is one more than the largest, so ids grow as rows are added.
        PushRecipient pushRecipient = realm.createObject(PushRecipient.class, last != null ? last.getId() + 1 : 0);
        pushRecipient.setFbId(fbId);
        pushRecipient.setName(name);
        realm.commitTransaction();
        close();
    }

    public void deletePushRecipient(long id) {
        open();
        realm.where(PushRecipient.class).equalTo("id", id).findFirst().deleteFromRealm();
        realm.commitTransaction();
        close();
    }

    public List<PushRecipient> getPushRecipientList() {
        open();
        // copyFromRealm returns detached objects that stay readable after close.
        List<PushRecipient> list = realm.copyFromRealm(realm.where(PushRecipient.class).findAll());
        close();
        return list;
    }

    public void savePushMessage(String name, String date, String temp) {
        open();
        PushMessage last = realm.where(PushMessage.class).sort("id", Sort.DESCENDING).findFirst();
        // The new id is one more than the largest, so ids grow as rows are added. getPushMessageList
        // relies on this to sort newest first.
        PushMessage pushMessage = realm.createObject(PushMessage.class, last != null ? last.getId() + 1 : 0);
        pushMessage.setName(name);
        pushMessage.setDate(date);
        pushMessage.setTemp(temp);
        realm.commitTransaction();
        close();
    }

    public List<PushMessage> getPushMessageList() {
        open();
        List<PushMessage> list = realm.copyFromRealm(realm.where(PushMessage.class).sort("id", Sort.DESCENDING).findAll());
        close();
        return list;
    }

    public void close() {
        realm.close();
    }

    /**
     * Needs open first; commits the caller's transaction but leaves the Realm open, so the id can
     * still be read after the commit.
     */
    public long saveUser(User user) {
        User realmUser = realm.createObject(User.class, getLastID());
        realmUser.setAge(user.getAge());
        realmUser.setName(user.getName());
        realmUser.setPhoto(user.getPhoto());
        realm.commitTransaction();
        return realmUser.getId();
    }

    public long createUser(User u) {
        open();
        User us = realm.createObject(User.class, getLastID());
        us.setAge(u.getAge());
        us.setName(u.getName());
        us.setPhoto(u.getPhoto());
        realm.commitTransaction();
        // Read while the Realm is open: a stored object can't be read once it is closed.
        long id = us.getId();
        close();
        return id;
    }

    /**
     * Reads through the Realm opened earlier and wraps the detached copies in a libGDX Array.
     */
    public Array<User> getAllUsers() {
        Array<User> list = new Array<>();
        for (User user : realm.copyFromRealm(realm.where(User.class).findAll())) {
            list.add(user);
        }
        return list;
    }

    public List<User> getListAllUsers() {
        realm.beginTransaction();
        return realm.copyFromRealm(realm.where(User.class).findAll());
    }

    public List<User> getListAllUsersHistory() {
        open();
        List<User> allUsers = realm.copyFromRealm(realm.where(User.class).findAll());
        close();
        return allUsers;
    }

    /**
     * Copies age, name and photo onto the stored user with the same id; position is not copied.
     */
    public void updateUser(User user) {
        User realmUser = realm.where(User.class).equalTo("id", user.getId()).findFirst();
        realmUser.setAge(user.getAge());
        realmUser.setName(user.getName());
        realmUser.setPhoto(user.getPhoto());
        realm.commitTransaction();
    }

    public void removeUser(User user) {
        realm.where(User.class).equalTo("id", user.getId()).findFirst().deleteFromRealm();
        realm.commitTransaction();
    }

    public void removeUserById(long id) {
        open();
        realm.where(User.class).equalTo("id", id).findFirst().deleteFromRealm();
        realm.commitTransaction();
        close();
    }

    /**
     * Keeps one record per user, with the user's id as the record id: the first call creates it,
     * and later calls overwrite its date with now and its temperature with the new value.
     */
    public void saveTemperature(User user, float data) {
        TempRec tRec = realm.where(TempRec.class).equalTo("id", user.getId()).findFirst();
        if (tRec == null) {
            tRec = realm.createObject(TempRec.class, user.getId());
        }
        tRec.setUserId(user.getId());
        tRec.setDate(new Date());
        tRec.setTemp(data);
        realm.commitTransaction();
    }

    @Deprecated
    public void saveTemperature(User user, TempRec temperatureRecord) {
        TempRec r = realm.where(TempRec.class).equalTo("id", user.getId()).findFirst();
        r.setUserId(user.getId());
        r.setDate(temperatureRecord.getDate());
        r.setTemp(temperatureRecord.getTemp());
        realm.commitTransaction();
    }

    public long saveMeasurement(User user) {
        return 0L;
    }

    /**
     * Adds a new record on each call under the next temperature id, dated now.
     */
    public void saveTemperature(long recId, float temp, User user) {
        TempRec r = realm.createObject(TempRec.class, getLastTempID());
        r.setUserId(user.getId());
        r.setDate(new Date());
        r.setTemp(temp);
        realm.commitTransaction();
    }

    /**
     * Both strings parse to midnight at the start of their day and between includes both ends, so
     * a reading taken at noon on the end day falls outside the range.
     */
    public List<TempRec> getTemperatureRecordsByUser(User user, String dateStart, String dateEnd) {
        open();
        List<TempRec> list = new ArrayList<>();
        try {
            return realm.copyFromRealm(realm.where(TempRec.class).equalTo("userId", user.getId())
                    .between("date", mSimpleDateFormat.parse(dateStart), mSimpleDateFormat.parse(dateEnd))
                    .findAll());
        } catch (Exception e) {
            // A string not in dd.MM.yyyy form makes parse throw, and the empty list is returned
            // instead.
            e.printStackTrace();
            return list;
        } finally {
            // Runs after the result has been copied, so the returned objects stay readable.
            close();
        }
    }

    /**
     * Needs open first. Returns the records newest first without those at zero or below: from
     * 37.1, 0.0 and 36.6 only 37.1 and 36.6 are kept, still in that order.
     */
    public List<ListItem> getTemperatureRecordsByUser(long userId) {
        List<TempRec> temps = realm.copyFromRealm(
                realm.where(TempRec.class).equalTo("userId", userId)
                        .sort("date", Sort.DESCENDING).findAll());
        List<ListItem> normTemps = new ArrayList<>();
        for(TempRec t: temps) {
            if(t.getTemp() > 0.0f) {
                normTemps.add(t);
            }
        }
        return normTemps;
    }

    /**
     * Same query without the temperature filter; opens and closes the Realm itself.
     */
    public List<TempRec> getTemperatureRecordsByUser2(long userId) {
        open();
        List<TempRec> l = realm.copyFromRealm(
                realm.where(TempRec.class).equalTo("userId", userId)
                        .sort("date", Sort.DESCENDING)
                        .findAll());
        close();
        return l;
    }

    public List<NoteItem> getNotes(User user) {
        // Needs open first; returns copies of the notes whose userId matches the user.
        return realm.copyFromRealm(realm.where(NoteItem.class).equalTo("userId", user.getId()).findAll());
    }

    private String getFormattedDate(Date date) {
        // Two-digit year, a literal T, then 24-hour time.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy'T'HH:mm:ss");
        return format.format(date);
    }

    /**
     * Returns the number of notes removed: 1, or 0 when no note has this id.
     */
    public int removeNote(int id) {
        // The int id is widened to long for the query.
        NoteItem note = realm.where(NoteItem.class).equalTo("id", (long) id).findFirst();
        if (note == null) {
            return 0;
        }
        // Commits only after a note is actually deleted.
        note.deleteFromRealm();
        realm.commitTransaction();
        return 1;
    }

    /**
     * Stores a new note (id 0) under the next id, which it is given, or overwrites the stored
     * note with its id.
     */
    public void saveNote(User user, NoteItem newNote) {
        NoteItem note = realm.where(NoteItem.class).equalTo("id", (long) newNote.getId()).findFirst();
        if (note == null) {
            NoteItem last = realm.where(NoteItem.class).sort("id", Sort.DESCENDING).findFirst();
            // Ids start at 1 when no notes exist, so a note with id 0 never matches the lookup
            // above.
            note = realm.createObject(NoteItem.class, last != null ? last.getId() + 1 : 1);
            // Writes the assigned id back so the caller's object now refers to the stored note.
            newNote.setId(note.getId());
        }
        // The owner always comes from the user argument, not from newNote.
        note.setUserId(user.getId());
        note.setDate(newNote.getDate());
        note.setColor(newNote.getColor());
        note.setText(newNote.getText());
        realm.commitTransaction();
    }
}
