/*
 * Table row that inflates table_row_statistic into itself and shows one StatisticsModel: name,
 * frequency, average duration and absolute number as text, plus a dynamics icon.
 */
package com.garvimex.new_termosha.views.stats;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.garvimex.new_termosha.R;

public class StatisticRow extends TableRow {
    private TextView tvName;
    private TextView tvFrequency;
    private TextView tvAvgDuration;
    private TextView tvAbsNumber;
    private ImageView ivDynamics;

    public StatisticRow(Context context) {
        super(context);
        LayoutInflater inflater  =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this row, so the findViewById
        // calls below can find them.
        inflater.inflate(R.layout.table_row_statistic, this, true);

        tvName = findViewById(R.id.tvName);
        tvFrequency = findViewById(R.id.tvFrequency);
        tvAvgDuration = findViewById(R.id.tvAvgDuration);
        tvAbsNumber = findViewById(R.id.tvAbsNumber);
        ivDynamics = findViewById(R.id.ivDynamics);
    }

    /**
     * Only NEGATIVE_DYNAMIC and POSITIVE_DYNAMIC set an image; any other value leaves ivDynamics
     * as the layout defines it.
     */
    public void setData(StatisticsModel model) {
        tvName.setText(model.name);
        tvFrequency.setText(String.valueOf(model.frequency));
        tvAvgDuration.setText(String.valueOf(model.avgDuration));
        tvAbsNumber.setText(String.valueOf(model.absNumber));
        if (model.dynamics == StatisticsModel.NEGATIVE_DYNAMIC) {
            ivDynamics.setImageResource(R.drawable.dynamics_negative);
        } else if (model.dynamics == StatisticsModel.POSITIVE_DYNAMIC) {
            ivDynamics.setImageResource(R.drawable.dynamics_positive);
        }
    }
}
