/*
 * RecyclerView adapter for one mixed list of day headers, temperature readings and notes.
 * getItemViewType returns each item's own list type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the item back to TimeItem, TempRec or NoteItem to
 * fill the views. The list passed in is kept as the same reference, so the caller owns it and must
 * notify the adapter after changing it. Taps and long presses on notes reach the NoteItemListener
 * as adapter positions, and the listener decides what a position means.
 */
package com.garvimex.new_termosha.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.bluetooth.gatt.Logger;
import com.garvimex.new_termosha.items.NoteItem;
import com.garvimex.new_termosha.model.ListItem;
import com.garvimex.new_termosha.model.TempRec;
import com.garvimex.new_termosha.model.TimeItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class MeasuresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * May be null; the note holders check for it before each call.
     */
    public NoteItemListener mNoteItemListener;

    private List<ListItem> mDataset;
    /**
     * Readings show day, month, year, hours and minutes, using the default locale and time zone;
     * headers use the day only.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
    private SimpleDateFormat mHeaderFormat = new SimpleDateFormat("dd.MM.yyyy");

    public MeasuresAdapter(Context context,
                           List<ListItem> entries,
                           int year,
                           int month,
                           int day,
                           NoteItemListener noteItemListener) {
        this.mDataset = entries;
        this.mInflater = LayoutInflater.from(context);
        mNoteItemListener = noteItemListener;
    }


    @Override
    public int getItemViewType(int position) {
        // Each item reports one of the three ListItem type constants, and creation and binding
        // both switch on that value.
        return mDataset.get(position).getListItemType();
    }

    /**
     * Inner rather than static because its handlers read the adapter's mNoteItemListener.
     */
    public class NoteHolder extends RecyclerView.ViewHolder {
        public TextView tvText;
        public ImageView ivCheck;

        public NoteHolder(View itemView) {
            super(itemView);

            tvText = itemView.findViewById(R.id.tvText);
            ivCheck = itemView.findViewById(R.id.ivCheck);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.d("note clicked");
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Without a listener the long press is still consumed, but no check mark is
                    // shown.
                    if (mNoteItemListener == null) {
                        return true;
                    }

                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or a layout is pending; that value is passed on as it is.
                    int pos = getAdapterPosition();

                    // The mark lasts only until the holder is rebound, because binding a note sets
                    // it back to GONE.
                    ivCheck.setVisibility(View.VISIBLE);

                    mNoteItemListener.onLongPressed(pos);

                    return true;
                }
            });

            // Taps report the position to onTap when a listener is set; with no listener nothing
            // is reported.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mNoteItemListener != null) {
                        int pos = getAdapterPosition();

                        mNoteItemListener.onTap(pos);
                    }
                }
            });
        }
    }

    public static class MeasureHolder extends RecyclerView.ViewHolder {
        public TextView tvTemperature;
        public TextView tvDate;

        public MeasureHolder(View itemView) {
            super(itemView);

            tvTemperature = itemView.findViewById(R.id.tvTemperature);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;

        public HeaderHolder(View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Time header
            case ListItem.TYPE_TIME_LABEL:
                // Inflating with the parent and false applies the parent's layout params and
                // leaves attaching the view to RecyclerView.
                return new HeaderHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.recycler_holder_header, parent, false));

            // Temperature measure
            case ListItem.TYPE_TEMPERATURE_RECORD:
                return new MeasureHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.recycler_item_tmp_record, parent, false));

            // Note
            case ListItem.TYPE_NOTE:
                return new NoteHolder(LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.recycler_item_note, parent, false));

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            // Time header
            case ListItem.TYPE_TIME_LABEL:
                TimeItem header = (TimeItem) mDataset.get(position);
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // Headers show only the day, month and year.
                headerHolder.tvTime.setText(mHeaderFormat.format(header.mDate));

                break;

            // Temperature measure
            case ListItem.TYPE_TEMPERATURE_RECORD:
                TempRec tmpRec = (TempRec) mDataset.get(position);

                String date = mSimpleDateFormat.format(tmpRec.getDate());

                MeasureHolder measureHolder = (MeasureHolder) holder;
                // The temperature is shown in its default string form followed by " °C", e.g.
                // "36.6 °C".
                measureHolder.tvTemperature.setText(tmpRec.getTemp() + " °C");
                measureHolder.tvDate.setText(date);
                break;

            // Note
            case ListItem.TYPE_NOTE:
                NoteItem noteItem = (NoteItem) mDataset.get(position);

                NoteHolder noteHolder = (NoteHolder) holder;

                noteHolder.tvText.setText(noteItem.getText());

                // Each note shows its own stored colour behind the text.
                noteHolder.tvText.setBackgroundColor(noteItem.getColor());

                // Hides the check mark so a recycled holder does not keep one from an earlier long
                // press.
                noteHolder.ivCheck.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Both methods receive adapter positions taken from getAdapterPosition on the note's holder.
     */
    public interface NoteItemListener {
        void onLongPressed(int position);
        void onTap(int position);
    }
}
