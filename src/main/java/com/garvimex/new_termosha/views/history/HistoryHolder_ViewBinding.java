/*
 * Finds the date and temp text views in a row view and stores them in a HistoryHolder; unbind
 * clears them again. If either view is missing from the row layout, binding fails at bind time.
 */
package com.garvimex.new_termosha.views.history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class HistoryHolder_ViewBinding implements Unbinder {
  private HistoryHolder target;

  @UiThread
  public HistoryHolder_ViewBinding(HistoryHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.temp = null;
  }
}
