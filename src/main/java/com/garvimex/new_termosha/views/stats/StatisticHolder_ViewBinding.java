/*
 * Fills StatisticHolder's five view fields from the item view by id, and throws if an id is
 * missing or the view has the wrong type. unbind releases the fields once: it nulls its target
 * first, so a second call throws IllegalStateException, then clears each field.
 */
package com.garvimex.new_termosha.views.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class StatisticHolder_ViewBinding implements Unbinder {
  private StatisticHolder target;

  public StatisticHolder_ViewBinding(StatisticHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.numDisease = Utils.findRequiredViewAsType(source, R.id.num_disease, "field 'numDisease'", TextView.class);
    target.averageDays = Utils.findRequiredViewAsType(source, R.id.average_days, "field 'averageDays'", TextView.class);
    target.allDays = Utils.findRequiredViewAsType(source, R.id.all_days, "field 'allDays'", TextView.class);
    // The dynamics view must be an ImageView; the other four must be TextViews.
    target.dynamics = Utils.findRequiredViewAsType(source, R.id.dynamics, "field 'dynamics'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatisticHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.numDisease = null;
    target.averageDays = null;
    target.allDays = null;
    target.dynamics = null;
  }
}
