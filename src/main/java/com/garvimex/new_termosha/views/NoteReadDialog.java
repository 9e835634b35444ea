/*
 * Shows a stored note's text on its own colour, read-only; OK only closes, while Edit returns the
 * same NoteItem under "note_item" to the target fragment.
 */
package com.garvimex.new_termosha.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.items.NoteItem;

/**
 * Shows the note given as "note_item"; its edit button hands the note back to the target fragment
 * with result code 100.
 */
public class NoteReadDialog extends DialogFragment {

    /**
     * Differs from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so the target can tell an edit
     * request from other results.
     */
    public static final int RESULT_EDIT = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_readable_note, container, false);
        // Unlike NoteDialog, there is no null check here, so the "note_item" argument is required.
        final NoteItem note = getArguments().getParcelable("note_item");
        TextView text = view.findViewById(R.id.tvNote);
        text.setText(note.getText());
        text.setBackgroundColor(note.getColor());
        view.findViewById(R.id.btnOK).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btnEdit).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("note_item", note);
            getTargetFragment().onActivityResult(getTargetRequestCode(), RESULT_EDIT, data);
            dismiss();
        });
        return view;
    }
}
