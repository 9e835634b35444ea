/*
 * Row holder for the history list. HistoryActivity passes its constructor to the list adapter, and
 * initViews writes one TempRec's date and temperature into the bound views.
 */
package com.garvimex.new_termosha.views.history;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.base.RecyclerItemHolder;
import com.garvimex.new_termosha.model.TempRec;

import java.text.SimpleDateFormat;

@SuppressLint("SimpleDateFormat")
class HistoryHolder extends RecyclerItemHolder<TempRec> {

    @BindView(R.id.date) TextView date;
    @BindView(R.id.temp) TextView temp;

    /**
     * Pattern gives day.month.year then hours:minutes on a 24-hour clock.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    public HistoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void initViews(TempRec data) {
        super.initViews(data);
        date.setText(mSimpleDateFormat.format(data.getDate()));
        // Float.toString gives the shortest form that reads back as the same float, so 36.6f shows
        // as "36.6 °C".
        temp.setText(Float.toString(data.getTemp()) + " °C");
    }
}
