/*
 * Exercises the app's Android screens as a user reaches them from the game. Each test stores
 * profiles, readings or notes in Realm before start(), taps or long-presses something on the
 * game's screen through mDriver, and then inspects the activity this started. opened() turns the
 * recorded start request into a live activity built from the same intent. layout() gives a view a
 * fixed 800x1200 frame, so list rows and chart sizes exist before they are read.
 */
package com.garvimex.new_termosha.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.db.UsersDataSource;
import com.garvimex.new_termosha.items.NoteItem;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.User;
import com.garvimex.new_termosha.views.about.AboutActivity;
import com.garvimex.new_termosha.views.history.HistoryActivity;
import com.garvimex.new_termosha.views.stats.StatisticActivity;
import com.github.mikephil.charting.charts.BarChart;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScreensTest extends GameTest {

    /** A reading at a day of this year (or of the year before), stored as a measurement stores it. */
    private static void storeReading(long userId, int yearsBack, int month, int day, float temp) {
        // Calendar months are 0-based, so month 0 is January and 11 is December, and the time is
        // 10:00:00 of that day; for example, (1, 5, 1) gives 1 June of last year.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR) - yearsBack, month, day, 10, 0, 0);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Ids continue from the highest stored id, starting at 0 on an empty table, because
        // createObject takes the primary key and each id must be new.
        TempRec last = realm.where(TempRec.class).sort("id", io.realm.Sort.DESCENDING).findFirst();
        TempRec rec = realm.createObject(TempRec.class, last == null ? 0 : last.id + 1);
        rec.setUserId(userId);
        rec.setDate(c.getTime());
        rec.setTemp(temp);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Idling the main looper first lets the tap's pending work run, so the start request gets
     * recorded; if nothing was started, getNextStartedActivity() yields null and the next line
     * fails.
     */
    private <T extends Activity> T opened(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView binds its visible rows only once it is measured and laid out; before that,
     * getChildAt() returns null.
     */
    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 1200);
    }

    @Test
    public void historyPagesThroughTheProfilesReadings() {
        // Anna is removed again before start(), so the history is expected to open on Боря with
        // his two readings, and Anna's reading must not appear.
        long anna = storeUser("Аня", "5");
        long boris = storeUser("Боря", "7");
        long vera = storeUser("Вера", "3");
        storeReading(anna, 0, 0, 10, 36.6f);
        storeReading(boris, 0, 0, 11, 37.5f);
        storeReading(boris, 0, 0, 12, 36.9f);
        storeReading(vera, 0, 0, 13, 38.1f);
        UsersDataSource dataSource = new UsersDataSource();
        dataSource.removeUserById(anna);
        start();

        mDriver.tap(showing("splash/history.png"));
        HistoryActivity history = opened(HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        assertEquals("Боря", ((TextView) history.findViewById(R.id.user)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        // The right arrow moves on to Вера, and the list swaps to her single reading.
        history.findViewById(R.id.right).performClick();
        assertEquals("Вера", ((TextView) history.findViewById(R.id.user)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void statisticsCountTheYearsIllnessesForEachProfile() {
        // February 3 and 4 (38.0, 37.6), ended by 36.6, make one illness of 2 days, and 31
        // December makes another of 1 day, giving 2 illnesses and 3 days; last June's reading
        // falls outside this year.
        long anna = storeUser("Аня", "5");
        storeReading(anna, 0, 1, 3, 38.0f);
        storeReading(anna, 0, 1, 4, 37.6f);
        storeReading(anna, 0, 1, 5, 36.6f);
        storeReading(anna, 0, 11, 31, 37.9f);
        storeReading(anna, 1, 5, 1, 37.5f);
        start();

        mDriver.tap(showing("splash/statistic.png"));
        StatisticActivity statistic = opened(StatisticActivity.class);
        RecyclerView list = statistic.findViewById(R.id.recycler);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("Аня", text(row, R.id.name));
        assertEquals("2", text(row, R.id.num_disease));
        assertEquals("3", text(row, R.id.all_days));
    }

    @Test
    public void theChartShowsTheYearsFeverDaysAndATapZoomsToTheIllness() throws Exception {
        // An illness on 10 and 11 March, ended by a normal reading on the 12th.
        long anna = storeUser("Аня", "5");
        storeReading(anna, 0, 2, 10, 38.2f);
        storeReading(anna, 0, 2, 11, 37.4f);
        storeReading(anna, 0, 2, 12, 36.6f);
        start();

        // Long-pressing the profile's label and then tapping "График" should open the chart
        // screen, as opened() checks.
        mDriver.longPress(label("Аня"));
        mDriver.tap(label("График"));
        HistoryActivity2 chartScreen = opened(HistoryActivity2.class);
        BarChart chart = chartScreen.findViewById(R.id.chart);
        layout(chart);
        assertTrue(chart.isFullyZoomedOut());
        // The tap's x assumes the plot starts 90 px in and spans the chart's width less 100, one
        // slot per day; with width 800, a 365-day year and 10 March as day 69, x = 90 + 68 / 365 *
        // 700 ≈ 220.4.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, 2);
        c.set(Calendar.DAY_OF_MONTH, 10);
        int day = c.get(Calendar.DAY_OF_YEAR);
        int days = c.getActualMaximum(Calendar.DAY_OF_YEAR);
        float x = 90 + (day - 1f) / days * (chart.getWidth() - 100);
        long now = android.os.SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 300, 0));
        // Being zoomed in to fewer than 10 x units shows that the tap landed on the illness.
        assertFalse(chart.isFullyZoomedOut());
        assertTrue(chart.getVisibleXRange() < 10);
    }

    @Test
    public void notesAreAddedReadEditedAndDeleted() throws Exception {
        long anna = storeUser("Аня", "5");
        User user = new User();
        user.setId(anna);
        UsersDataSource dataSource = new UsersDataSource();
        // Stores today's reading of 36.6 for Anna; the data source is opened around each call and
        // closed after it.
        dataSource.open();
        dataSource.saveTemperature(0, 36.6f, user);
        dataSource.close();
        // Dating the note yesterday puts it under a different day header than the reading.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        NoteItem cough = new NoteItem();
        cough.setDate(yesterday.getTime());
        cough.setText("Кашель");
        dataSource.open();
        dataSource.saveNote(user, cough);
        dataSource.close();
        start();
        mDriver.longPress(label("Аня"));
        mDriver.tap(label("График"));
        HistoryActivity2 screen = opened(HistoryActivity2.class);

        // Selecting the all-measures item swaps the container's fragment, and idling commits that
        // transaction before findFragmentById reads it.
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.navigation_all_measures));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment notes = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(notes instanceof AllMeasurementsFragment);
        // today's reading and the stored note, each under its own day's header
        RecyclerView list = notes.getView().findViewById(R.id.recycler);
        layout(list);
        // Each row is read by the view it holds: a day header by tvTime, a note by tvText, a
        // reading by tvTemperature; the expected list puts yesterday before today.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, row.findViewById(R.id.tvTime) != null ? R.id.tvTime
                    : row.findViewById(R.id.tvText) != null ? R.id.tvText : R.id.tvTemperature));
        }
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy");
        assertEquals(List.of(day.format(yesterday.getTime()), "Кашель", day.format(new Date()), "36.6 °C"), rows);

        // The add-note item opens the dialog tagged add_note_dlg, and OK stores a second note,
        // which getNotes lists after Кашель.
        notes.onOptionsItemSelected(new RoboMenuItem(R.id.add_note));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add_note_dlg");
        ((EditText) dialog.getView().findViewById(R.id.etNote)).setText("Жаропонижающее");
        dialog.getView().findViewById(R.id.radioRed).performClick();
        dialog.getView().findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<NoteItem> stored = notes(anna);
        assertEquals("Жаропонижающее", stored.get(1).getText());

        // read it, then edit it from the reading dialog
        layout(list);
        // The loop keeps the last row that has tvText, which is the note just added, since today's
        // rows follow Кашель.
        View noteRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvText) != null) {
                noteRow = list.getChildAt(i);
            }
        }
        noteRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment read = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add_readable_note_dlg");
        assertEquals("Жаропонижающее", text(read.getView(), R.id.tvNote));
        // Edit reopens add_note_dlg; the count staying at 2 shows that saving replaces the note
        // rather than adding one.
        read.getView().findViewById(R.id.btnEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment edit = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("add_note_dlg");
        ((EditText) edit.getView().findViewById(R.id.etNote)).setText("Жаропонижающее, спит");
        edit.getView().findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stored = notes(anna);
        assertEquals(2, stored.size());
        assertEquals("Жаропонижающее, спит", stored.get(1).getText());

        // a long press offers to delete it
        layout(list);
        // Rows are looked up again after a fresh layout, because the list rebinds after the edit.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvText) != null) {
                noteRow = list.getChildAt(i);
            }
        }
        // The long click starts an action mode, reached through the delegate's private mActionMode
        // field so its delete action can run; a renamed field makes getDeclaredField throw.
        noteRow.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.lang.reflect.Field modeField = screen.getDelegate().getClass().getDeclaredField("mActionMode");
        modeField.setAccessible(true);
        androidx.appcompat.view.ActionMode mode = (androidx.appcompat.view.ActionMode) modeField.get(screen.getDelegate());
        mode.getMenu().performIdentifierAction(R.id.delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Кашель", notes(anna).get(0).getText());
        assertEquals(1, notes(anna).size());
    }

    private static List<NoteItem> notes(long userId) {
        User user = new User();
        user.setId(userId);
        UsersDataSource dataSource = new UsersDataSource();
        dataSource.open();
        List<NoteItem> notes = dataSource.getNotes(user);
        dataSource.close();
        return notes;
    }

    @Test
    public void aboutShowsItsSections() {
        start();
        mDriver.tap(showing("splash/about.png"));
        AboutActivity about = opened(AboutActivity.class);
        // Both section headers must match their string resources, found anywhere in the window's
        // view tree.
        assertEquals(about.getString(R.string.about_about_header), text(about.getWindow().getDecorView(), R.id.about_header));
        assertEquals(about.getString(R.string.about_turn_off), text(about.getWindow().getDecorView(), R.id.turn_off));
    }
}
