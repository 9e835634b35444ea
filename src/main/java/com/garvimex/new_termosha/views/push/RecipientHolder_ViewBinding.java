/*
 * Finds a RecipientHolder row's five required views and stores them in its fields. The yes, no and
 * delete views get debounced click listeners that call the holder's onClick. Each of those three
 * views is also kept in a field so unbind can clear its listener. unbind nulls the fields, removes
 * the listeners and throws if called twice.
 */
package com.garvimex.new_termosha.views.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class RecipientHolder_ViewBinding implements Unbinder {
  private RecipientHolder target;

  /**
   * These three fields hold the views for yes, no and delete, so unbind can remove their click
   * listeners.
   */
  private View view7f090261;

  private View view7f09016e;

  private View view7f0900a2;

  public RecipientHolder_ViewBinding(final RecipientHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.delHeader = Utils.findRequiredViewAsType(source, R.id.delete_header, "field 'delHeader'", TextView.class);
    // Each clickable view is found once, then cast for the holder's field, kept for unbind, and
    // given its listener.
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    view7f090261 = view;
    // Rapid repeated taps are filtered, so one "yes" tap cannot make the holder publish the same
    // id twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onClick, which picks the action from the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onClick'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.delete, "field 'ivDel'", ImageView.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecipientHolder target = this.target;
    // Fails on a second call because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.delHeader = null;
    target.yes = null;
    target.no = null;
    target.ivDel = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so the views no
    // longer keep it reachable.
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
