/*
 * Inflates the note layout, fills it from the optional "note_item" argument and, on OK, packs the
 * text, a time and the chosen colour into an Intent. It hands that Intent straight to the target
 * fragment's onActivityResult and closes. Colours and radio buttons are paired only by array
 * position, both when prefilling and when reading the choice back.
 */
package com.garvimex.new_termosha.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.items.NoteItem;

import java.util.Date;

/**
 * Writes a new note, or edits the one given as "note_item": its text and colour. OK returns
 * note_text, note_date, note_color (and note_id for an edited note) to the target fragment with
 * RESULT_OK.
 */
public class NoteDialog extends DialogFragment {

    /**
     * Parallel to COLORS: both arrays must keep the same length and order, since index i in one is
     * used to find index i in the other.
     */
    private static final int[] COLOR_BUTTONS = {R.id.radioTransparent, R.id.radioRed, R.id.radioGreen,
            R.id.radioBlue, R.id.radioYellow, R.id.radioPurple};
    private static final int[] COLORS = {0x00000000, 0xFFFFCDD2, 0xFFC8E6C9, 0xFFBBDEFB, 0xFFFFF9C4, 0xFFE1BEE7};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_note, container, false);
        final EditText text = view.findViewById(R.id.etNote);
        final RadioGroup colors = view.findViewById(R.id.colorsRadioGroup);
        // Arguments may be absent or lack the key; either way the dialog writes a new note.
        final NoteItem edited = getArguments() != null ? (NoteItem) getArguments().getParcelable("note_item") : null;
        // Checked before matching, so a new note, or an edited one whose colour is not in COLORS,
        // starts on the first button.
        colors.check(COLOR_BUTTONS[0]);
        if (edited != null) {
            text.setText(edited.getText());
            for (int i = 0; i < COLORS.length; i++) {
                if (COLORS[i] == edited.getColor()) {
                    colors.check(COLOR_BUTTONS[i]);
                }
            }
        }
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnOK).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("note_text", text.getText().toString());
            // An edited note keeps its original time; a new one gets the current time in
            // milliseconds.
            data.putExtra("note_date", edited != null ? edited.getDate().getTime() : new Date().getTime());
            for (int i = 0; i < COLOR_BUTTONS.length; i++) {
                if (COLOR_BUTTONS[i] == colors.getCheckedRadioButtonId()) {
                    data.putExtra("note_color", COLORS[i]);
                }
            }
            if (edited != null) {
                data.putExtra("note_id", edited.getId());
            }
            // Whoever shows the dialog must have set a target fragment; the result goes straight
            // to it, not through the activity.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
            dismiss();
        });
        return view;
    }
}
