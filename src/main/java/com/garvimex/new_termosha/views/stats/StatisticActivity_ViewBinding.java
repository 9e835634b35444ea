/*
 * Connects StatisticActivity to its layout. The constructor finds the recycler and year selector
 * by id and stores them in the activity. It also attaches click listeners to delete, create and
 * back, each forwarding to the activity's onClick. Each clicked view is kept in a field so unbind
 * can remove its listener. unbind clears the fields and listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.garvimex.new_termosha.views.stats;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class StatisticActivity_ViewBinding implements Unbinder {
  private StatisticActivity target;

  private View view2131296418;

  private View view2131296404;

  private View view2131296353;

  public StatisticActivity_ViewBinding(StatisticActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StatisticActivity_ViewBinding(final StatisticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in the error message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.yearSLCT = Utils.findRequiredViewAsType(source, R.id.year_selector, "field 'yearSLCT'", YearSelector.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view2131296418 = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the click on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes any repeated unbind fail at the check
    // above.
    this.target = null;

    target.recycler = null;
    target.yearSLCT = null;

    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
  }
}
