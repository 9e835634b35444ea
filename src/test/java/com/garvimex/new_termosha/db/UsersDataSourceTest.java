/*
 * Exercises UsersDataSource on Realm under Robolectric: profiles, temperature readings, push
 * recipients, push messages and notes. Realm is initialised before each test. Most calls are
 * wrapped in open() and close() as the app does, while the push, profile-list and some reading
 * queries are called without them. The tests pin how keys are allocated after deletions, which
 * readings are hidden, the newest-first orders, and that stored data outlives a second init.
 */
package com.garvimex.new_termosha.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvimex.new_termosha.items.NoteItem;
import com.garvimex.new_termosha.model.ListItem;
import com.garvimex.new_termosha.model.PushMessage;
import com.garvimex.new_termosha.model.PushRecipient;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UsersDataSourceTest {

    private final UsersDataSource mDataSource = new UsersDataSource();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
    }

    private User user(String name, String age) {
        User user = new User();
        user.setName(name);
        user.setAge(age);
        return user;
    }

    /** As the activity saves a profile: open, save, close. */
    private long saveUser(String name) {
        mDataSource.open();
        long id = mDataSource.saveUser(user(name, "5"));
        mDataSource.close();
        return id;
    }

    private List<String> names(List<User> users) {
        List<String> names = new ArrayList<>();
        for (User u : users) {
            // Id and name go into one string per profile, so a single assertion checks both keys
            // and order.
            names.add(u.getId() + ":" + u.getName());
        }
        return names;
    }

    @Test
    public void profilesAreSavedUpdatedDeletedAndNewKeysFollowTheLargest() {
        // Keys start at 0 and rise by one for each saved profile.
        assertEquals(0, saveUser("Аня"));
        assertEquals(1, saveUser("Боря"));
        long vera = saveUser("Вера");

        User edited = user("Вера Петровна", "7");
        edited.setId(vera);
        mDataSource.open();
        mDataSource.updateUser(edited);
        mDataSource.close();

        mDataSource.open();
        // The profile to remove is a fresh object with no id set, not the one that was saved.
        mDataSource.removeUser(user("Аня", "5"));
        mDataSource.close();

        // After key 0 is removed, two profiles remain and the largest key is 2, so the new key is
        // 2 + 1 = 3; a key taken from the count of 2 would clash with Вера.
        assertEquals(3, saveUser("Гоша"));
        List<User> users = mDataSource.getListAllUsersHistory();
        // Profiles come back in ascending key order, and the update changed Вера's name without
        // giving her a new key.
        assertEquals("[1:Боря, 2:Вера Петровна, 3:Гоша]", names(users).toString());
        assertEquals("7", users.get(1).getAge());
    }

    @Test
    public void readingsArePerProfileNewestFirstWithoutZeroesAndInTheDateRange() throws Exception {
        User anna = user("Аня", "5");
        anna.setId(saveUser("Аня"));
        User boris = user("Боря", "6");
        boris.setId(saveUser("Боря"));
        // The zero in the middle checks that a 0 reading is stored but hidden from the per-profile
        // list.
        float[] temps = {36.6f, 0f, 38.2f};
        for (float t : temps) {
            mDataSource.open();
            mDataSource.saveTemperature(0, t, anna);
            mDataSource.close();
            // A short pause gives each saved reading a distinct time, so the newest-first order is
            // fixed.
            Thread.sleep(5);
        }
        mDataSource.open();
        mDataSource.saveTemperature(0, 37.1f, boris);
        mDataSource.close();

        mDataSource.open();
        // Three readings were saved for Аня; dropping the zero leaves 2, and 38.2, saved last,
        // comes first.
        List<ListItem> annas = mDataSource.getTemperatureRecordsByUser(anna.getId());
        mDataSource.close();
        assertEquals(2, annas.size());
        assertEquals(38.2f, ((TempRec) annas.get(0)).getTemp(), 0.001f);
        assertEquals(36.6f, ((TempRec) annas.get(1)).getTemp(), 0.001f);

        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        String today = format.format(new Date());
        // Tomorrow is now plus 86,400,000 ms (24 hours), in the same dd.MM.yyyy form the range
        // query takes.
        String tomorrow = format.format(new Date(System.currentTimeMillis() + 86400000L));
        // The date-range query returns all 3 readings, including the zero.
        assertEquals(3, mDataSource.getTemperatureRecordsByUser(anna, today, tomorrow).size());
        // A range long before today matches nothing.
        assertEquals(0, mDataSource.getTemperatureRecordsByUser(anna, "01.01.2000", "31.12.2000").size());
        // Боря's single reading is kept apart from Аня's.
        assertEquals(1, mDataSource.getTemperatureRecordsByUser2(boris.getId()).size());
    }

    @Test
    public void pushRecipientsKeepTheirKeysAndMessagesComeNewestFirst() {
        mDataSource.savePushRecipient("token-a", "мама");
        mDataSource.savePushRecipient("token-b", "папа");
        // Deleting key 0 leaves token-b at key 1, so the next recipient gets 1 + 1 = 2; a key
        // taken from the count would be 1 and clash.
        mDataSource.deletePushRecipient(0);
        mDataSource.savePushRecipient("token-c", "бабушка");
        List<PushRecipient> recipients = mDataSource.getPushRecipientList();
        assertEquals(2, recipients.size());
        assertEquals("token-b", recipients.get(0).getFbId());
        assertEquals(2, recipients.get(1).getId());
        assertEquals("бабушка", recipients.get(1).getName());

        // Аня's message is saved first, so newest-first puts Боря at index 0.
        mDataSource.savePushMessage("Аня", "01.02.2026", "36.6");
        mDataSource.savePushMessage("Боря", "02.02.2026", "38.1");
        List<PushMessage> messages = mDataSource.getPushMessageList();
        assertEquals("Боря", messages.get(0).getName());
        assertEquals("38.1", messages.get(0).getTemp());
        assertEquals("Аня", messages.get(1).getName());
    }

    @Test
    public void notesAreSavedEditedListedPerProfileAndRemoved() {
        User anna = user("Аня", "5");
        anna.setId(saveUser("Аня"));
        User boris = user("Боря", "6");
        boris.setId(saveUser("Боря"));

        NoteItem note = new NoteItem();
        note.setText("Дали жаропонижающее");
        note.setDate(new Date(1000L));
        note.setColor(0xFFFF0000);
        mDataSource.open();
        // Аня's note carries a colour; Боря's note, below, has no colour set.
        mDataSource.saveNote(anna, note);
        mDataSource.close();
        NoteItem other = new NoteItem();
        other.setText("Другой");
        other.setDate(new Date(2000L));
        mDataSource.open();
        mDataSource.saveNote(boris, other);
        mDataSource.close();

        note.setText("Дали жаропонижающее, спит");
        mDataSource.open();
        // Saving the same object again updates the stored note: the list still holds one note,
        // with the new text and the original colour and time.
        mDataSource.saveNote(anna, note);
        mDataSource.close();

        mDataSource.open();
        List<NoteItem> notes = mDataSource.getNotes(anna);
        mDataSource.close();
        assertEquals(1, notes.size());
        assertEquals("Дали жаропонижающее, спит", notes.get(0).getText());
        assertEquals(0xFFFF0000, notes.get(0).getColor());
        assertEquals(new Date(1000L), notes.get(0).getDate());

        mDataSource.open();
        // removeNote returns the number of notes removed, here 1.
        assertEquals(1, mDataSource.removeNote(note.getId()));
        mDataSource.close();
        mDataSource.open();
        assertTrue(mDataSource.getNotes(anna).isEmpty());
        // Removing Аня's note leaves Боря's untouched.
        assertEquals(1, mDataSource.getNotes(boris).size());
        mDataSource.close();
    }

    @Test
    public void dataSurvivesANewInit() {
        saveUser("Аня");
        mDataSource.savePushRecipient("token-a", "мама");

        // A second init must not wipe stored profiles or recipients.
        Realm.init(RuntimeEnvironment.getApplication());

        assertEquals("[0:Аня]", names(mDataSource.getListAllUsersHistory()).toString());
        assertEquals("token-a", mDataSource.getPushRecipientList().get(0).getFbId());
    }
}
