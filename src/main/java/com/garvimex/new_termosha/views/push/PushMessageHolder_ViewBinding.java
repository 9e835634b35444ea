/*
 * Finds the three required TextViews of a PushMessageHolder row and stores them in its fields.
 * unbind nulls those fields and may run only once.
 */
package com.garvimex.new_termosha.views.push;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class PushMessageHolder_ViewBinding implements Unbinder {
  private PushMessageHolder target;

  public PushMessageHolder_ViewBinding(PushMessageHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.temp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'temp'", TextView.class);
  }

  @Override
  public void unbind() {
    PushMessageHolder target = this.target;
    // A cleared target means unbind has already run, so a repeated call fails here and leaves the
    // fields untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.temp = null;
  }
}
