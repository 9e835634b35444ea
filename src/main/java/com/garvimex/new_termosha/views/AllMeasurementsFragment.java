/*
 * Shows one year's temperature records and notes in a single list with day headers, plus a
 * calendar that scrolls the list to the chosen day. Data comes from the hosting HistoryActivity2,
 * which must also implement OnFragmentInteractionListener. mDataset is shared with the adapter. It
 * is built as records plus notes sorted by date, and then TimeItem headers are inserted at the
 * positions kept in mTimeHeaders, which the calendar lookup reads. Notes are added and edited
 * through NoteDialog results, read in NoteReadDialog on tap, and deleted through a long-press
 * action mode; each change rebuilds the headers.
 */
package com.garvimex.new_termosha.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.bluetooth.gatt.Logger;
import com.garvimex.new_termosha.items.NoteItem;
import com.garvimex.new_termosha.model.ListItem;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.TimeItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class AllMeasurementsFragment extends Fragment implements OnDateSelectedListener, MeasuresAdapter.NoteItemListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public List<ListItem> mDataset;
    public RecyclerView mRecyclerView;
    private OnFragmentInteractionListener mListener;
    private MaterialCalendarView mMaterialCalendarView;
    /**
     * Maps each header's final list position to its TimeItem; the LinkedHashMap keeps keys in
     * ascending insertion order.
     */
    private Map<Integer, ListItem> mTimeHeaders;
    private DialogFragment mNoteDialog;
    /**
     * Request codes that tell the two dialogs' results apart in onActivityResult.
     */
    private static final int REQUEST_NOTE = 1;
    private static final int REQUEST_READABLE_DIALOG = 2;

    private Toolbar mToolbar;

    private String mParam1;
    private String mParam2;

    public AllMeasurementsFragment() {
    }

    @SuppressWarnings("unused")
    public static AllMeasurementsFragment newInstance() {
        AllMeasurementsFragment fragment = new AllMeasurementsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // newInstance sets no arguments, so both params stay null unless a caller supplies a
        // bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_measurements, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /**
     * Order matters: the stored notes are sorted in among the records before the day headers are
     * computed, so each gets its own day's header.
     */
    private void init(View view) {
        mRecyclerView = view.findViewById(R.id.recycler);
        mDataset = new ArrayList<>();

        String defaultYear = currentYear();

        // The host must be HistoryActivity2, or this cast throws.
        List<TempRec> dataSet = ((HistoryActivity2) getActivity()).getTemperatureRecords(defaultYear);
        List<TempRec> temperatureRecordsForCurrentYear = new ArrayList<>();

        // Records go in first; addNotesFromDB then sorts the notes in among them.
        mDataset.addAll(dataSet);
        addNotesFromDB();

        addTimeHeaders();

        // The adapter holds this same list, so later edits to mDataset show after
        // notifyDataSetChanged.
        RecyclerView.Adapter adapter = new MeasuresAdapter(getContext(), mDataset,
                R.layout.recycler_item_tmp_record, R.layout.recycler_holder_header, R.layout.recycler_item_note, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mMaterialCalendarView = view.findViewById(R.id.calendarView);
        mMaterialCalendarView.setOnDateChangedListener(this);
        mMaterialCalendarView.setTopbarVisible(false);
        mToolbar = view.findViewById(R.id.toolbar);
        ((HistoryActivity2) getActivity()).setSupportActionBar(mToolbar);

        Logger.d("notes");
    }

    /**
     * Создает заголовки дней и помещает их внутрь массива
     */
    private void addTimeHeaders() {

        // Each key is computed as if the earlier headers were already inserted: headers so far
        // plus i. Records at i=0 and 1 on day 10 and at i=2 on day 11 give keys 0 and 3, so the
        // list becomes [H10, r, r, H11, r].
        mTimeHeaders = new LinkedHashMap<>();
        Calendar lastDay = null;
        for (int i = 0; i < mDataset.size(); i++) {

            ListItem item = mDataset.get(i);

            //если тип записи — замер или заметка
            if (item.getListItemType() == ListItem.TYPE_TEMPERATURE_RECORD
                    || item.getListItemType() == ListItem.TYPE_NOTE) {
                //если это первая запись или отличается от предыдущего дня,
                // помещаем заголовок в коллекцию
                Calendar cal = Calendar.getInstance();
                cal.setTime(item.getDate());

                int day = cal.get(Calendar.DAY_OF_YEAR);
                int lastD = 0;

                if (lastDay != null) lastD = lastDay.get(Calendar.DAY_OF_YEAR);

                // A header is added only for an item later than the last header's date and on a
                // different day of the year, which relies on the list being sorted.
                if ((lastDay == null) || ((item.getDate().after(lastDay.getTime())) && (day != lastD))) {
                    TimeItem timeItem = new TimeItem();
                    timeItem.mDate = item.getDate();
                    mTimeHeaders.put(mTimeHeaders.size() + i, timeItem);
                    lastDay = cal;
                }
            }
        }

        //помещаем коллекцию внутрь массива
        for (Map.Entry<Integer, ListItem> entry : mTimeHeaders.entrySet()) {
            // Keys ascend, and each key already counts the headers before it, so inserting them in
            // order puts each header exactly in place.
            mDataset.add(entry.getKey(), entry.getValue());
        }
    }

    private void addHeaders() {
    }

    /**
     * Every item needs a non-null date, or the comparator fails.
     */
    private void sortDataset() {
        // Stable, so a day header stays before the item of the same date it was made for.
        Collections.sort(mDataset, (a, b) -> a.getDate().compareTo(b.getDate()));
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

        Calendar cal = date.getCalendar();

        // Matches on day of year only; the year is ignored.
        int pos = findPositionByDate(cal.get(Calendar.DAY_OF_YEAR));

        Logger.d("date selected");

        if (pos != -1) {
            // Scrolling with offset 0 puts the day's header at the top of the list.
            mRecyclerView.scrollToPosition(pos);

            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).
                    scrollToPositionWithOffset(pos, 0);
        }
    }

    /**
     * Returns the position of the latest header dated at or before the given date, or -1 if there
     * is none.
     */
    private int findPositionByDay(Date date) {

        Map.Entry<Integer, ListItem> lastEntry = null;

        for (Map.Entry<Integer, ListItem> startEntry : mTimeHeaders.entrySet()) {

            int i = startEntry.getKey();

            TimeItem currentStart = (TimeItem) startEntry.getValue();

            if (date.compareTo(currentStart.mDate) >= 0) {
                if (lastEntry == null) {
                    lastEntry = startEntry;
                } else {
                    TimeItem lastStart = (TimeItem) lastEntry.getValue();

                    if (currentStart.mDate.after(lastStart.mDate)) {
                        lastEntry = startEntry;
                    }
                }
            }
        }

        return lastEntry != null ? lastEntry.getKey() : -1;
    }

    /**
     * Picks the header with the largest day of year not above d. With headers on days 10 and 15,
     * choosing day 13 gives the day-10 header, and choosing day 5 gives -1, so nothing scrolls.
     */
    private int findPositionByDate(int d) {

        Map.Entry<Integer, ListItem> best = null;

        for (Map.Entry<Integer, ListItem> startEntry : mTimeHeaders.entrySet()) {

            int i = startEntry.getKey();

            TimeItem currentStart = (TimeItem) startEntry.getValue();

            Calendar cal = Calendar.getInstance();
            cal.setTime(currentStart.mDate);

            int day = cal.get(Calendar.DAY_OF_YEAR);

            if (day - d <= 0) {//дошли

                if (best == null) {
                    best = startEntry;
                } else {

                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(((TimeItem) best.getValue()).mDate);

                    int day2 = cal2.get(Calendar.DAY_OF_YEAR);

                    if (day > day2) {
                        best = startEntry;
                    }
                }
            }
        }

        return best != null ? best.getKey() : -1;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.top_bar_all_meas, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only add_note acts, but every item is reported as handled.
        switch (item.getItemId()) {
            case R.id.add_note:
                      openNoteDialog();
                break;
        }

        return true;
    }

    private void openNoteDialog() {
        mNoteDialog = new NoteDialog();
        // With this fragment as target, the dialog's result arrives in onActivityResult under
        // REQUEST_NOTE.
        mNoteDialog.setTargetFragment(this, REQUEST_NOTE);
        mNoteDialog.show(getParentFragmentManager(), "add_note_dlg");
    }

    private void openNoteDialogForEditing(NoteItem item){
        mNoteDialog = new NoteDialog();
        mNoteDialog.setTargetFragment(this, REQUEST_NOTE);

        Bundle bundle = new Bundle();
        bundle.putParcelable("note_item", item);
        mNoteDialog.setArguments(bundle);

        mNoteDialog.show(getParentFragmentManager(), "add_note_dlg");
    }

    private void openReadableNoteDialog(int position){

        Bundle bundle = new Bundle();
        // The cast needs a NoteItem at this position; onTap passes the tapped item's position.
        bundle.putParcelable("note_item", (NoteItem) mDataset.get(position));

        DialogFragment noteFragment = new NoteReadDialog();
        noteFragment.setTargetFragment(this, REQUEST_READABLE_DIALOG);
        noteFragment.setArguments(bundle);
        noteFragment.show(getParentFragmentManager(), "add_readable_note_dlg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){

            if (requestCode == REQUEST_NOTE){

                // Text and date are both required, and the date is read as epoch milliseconds.
                if (data != null && data.hasExtra("note_text") && data.hasExtra("note_date")){
                    String text = data.getStringExtra("note_text");
                    long date = data.getLongExtra("note_date", 0);
                    NoteItem item = new NoteItem();
                    item.setText(text);
                    item.setDate(new Date(date));
                    // The color is set only when the dialog sends one.
                    if (data.hasExtra("note_color"))
                        item.setColor(data.getIntExtra("note_color", 0));
                    // An edited note keeps its id, so saving overwrites it.
                    item.setId(data.getIntExtra("note_id", 0));

                    // The list is rebuilt before the note is saved. getNotes therefore still holds
                    // any old copy, which addNoteItem skips by id.
                    addNoteItem(item);
                    ((HistoryActivity2) getActivity()).saveNoteItem(item);
                }
                Logger.d("rgrgrgr");

            }
        } else if(resultCode == NoteReadDialog.RESULT_EDIT){

            //запрос на редактирование заметки из диалога чтения
            if (requestCode == REQUEST_READABLE_DIALOG && data != null && data.hasExtra("note_item")){
                openNoteDialogForEditing((NoteItem) (data.getParcelableExtra("note_item")));
            }

        }

    }

    /** The year whose readings the list and its calendar show. */
    private static String currentYear() {
        // The current year as decimal digits, matching the key that getTemperatureRecords takes.
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    private void addNoteItem(NoteItem item){

        List<TempRec> dataset = ((HistoryActivity2) getActivity()).getTemperatureRecords(currentYear());

        // Clearing first lets addTimeHeaders start from a list with no old headers. Afterwards
        // mDataset holds the records, the stored notes but an edited one's old text, and this note.
        mDataset.clear();
        mDataset.addAll(dataset);
        for (NoteItem note : ((HistoryActivity2) getActivity()).getNotes()) {
            if (note.getId() != item.getId()) {
                mDataset.add(note);
            }
        }
        mDataset.add(item);

        // Sorting must come before addTimeHeaders, whose positions assume date order.
        sortDataset();

        addTimeHeaders();

        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sorts the records and notes together by date.
     */
    private void addNotesFromDB(){
        List<NoteItem> notes = ((HistoryActivity2) getActivity()).getNotes();

        mDataset.addAll(notes);
        sortDataset();
    }

    @Override
    public void onLongPressed(final int position) {
        // position is the long-pressed item's index, headers included.
        mRecyclerView.startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.note_toolbar, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returns false because the menu is left unchanged.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                switch (item.getItemId()){
                    case R.id.delete:
                            ((HistoryActivity2) getActivity()).removeNote(((NoteItem) mDataset.get(position)).getId());
                         // The note is removed from storage by id and then from the list, which
                         // assumes a NoteItem sits at position.
                         mDataset.remove(position);
                        // The day headers are made again, so that they match the items left.
                        for (Iterator<ListItem> it = mDataset.iterator(); it.hasNext(); ) {
                            if (it.next() instanceof TimeItem) it.remove();
                        }
                        addTimeHeaders();
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                        mode.finish();
                        // Returns false after finishing the mode.
                        return false;
                }
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Refreshes the list when the action mode closes, whether or not anything was
                // deleted.
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onTap(int position) {
        // A tap opens the read-only dialog for that item.
        openReadableNoteDialog(position);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
