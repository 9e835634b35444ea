/*
 * One row of the activity's statistics list. The constructor binds five child views by id, and
 * initViews writes a StatModel's name and three counts as text and picks the dynamics icon.
 */
package com.garvimex.new_termosha.views.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvimex.new_termosha.R;
import com.garvimex.new_termosha.base.RecyclerItemHolder;

class StatisticHolder extends RecyclerItemHolder<StatModel> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.num_disease)
    TextView numDisease;
    @BindView(R.id.average_days)
    TextView averageDays;
    @BindView(R.id.all_days)
    TextView allDays;
    @BindView(R.id.dynamics)
    ImageView dynamics;

    public StatisticHolder(View itemView) {
        super(itemView);
        // Binding in the constructor ensures every view field is set before initViews can run.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void initViews(StatModel t) {
        super.initViews(t);

        name.setText(t.name);
        numDisease.setText(Integer.toString(t.disNum));
        averageDays.setText(Integer.toString(t.averDisDays));
        allDays.setText(Integer.toString(t.allDisDays));
        // Only dynamics == 1 shows the positive icon; 2 or any other value shows the negative one.
        dynamics.setImageDrawable(itemView.getResources().getDrawable(t.dynamics == 1 ? R.drawable.dynamics_positive : R.drawable.dynamics_negative)) ;
    }
}
