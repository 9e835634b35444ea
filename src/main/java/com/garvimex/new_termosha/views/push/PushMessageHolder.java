/*
 * Shows one PushMessage row by copying its name, date and temperature text into three TextViews
 * that ButterKnife binds when the holder is built.
 */
package com.garvimex.new_termosha.views.push;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.base.RecyclerItemHolder;
import com.garvimex.new_termosha.model.PushMessage;

public class PushMessageHolder extends RecyclerItemHolder<PushMessage> {

    @BindView(R.id.name) TextView name;
    @BindView(R.id.date) TextView date;
    @BindView(R.id.temp) TextView temp;

    public PushMessageHolder(View rootView) {
        super(rootView);
        // Binding in the constructor means the three TextViews exist before the first initViews
        // call.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void initViews(PushMessage data) {
        super.initViews(data);
        name.setText(data.getName());
        date.setText(data.getDate());
        temp.setText(data.getTemp());

    }
}
