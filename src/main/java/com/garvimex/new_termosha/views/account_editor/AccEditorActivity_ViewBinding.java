/*
 * Connects AccEditorActivity to its layout. The constructor looks up four text fields by id and
 * writes them into the activity. It then attaches a click listener to each of six buttons, and
 * every listener forwards to the activity's onClick. Each button view is also kept in a field so
 * unbind can detach its listener. A missing view, or one of the wrong type, throws with the field
 * or method name in the message. unbind works once; a second call throws.
 */
package com.garvimex.new_termosha.views.account_editor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class AccEditorActivity_ViewBinding implements Unbinder {
  private AccEditorActivity target;

  /**
   * Button views are kept only so unbind can remove their listeners and drop them.
   */
  private View view2131230874;

  private View view2131230784;

  private View view2131230854;

  private View view2131230825;

  private View view2131230783;

  private View view2131230876;

  public AccEditorActivity_ViewBinding(AccEditorActivity target) {
    // With no source view given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccEditorActivity_ViewBinding(final AccEditorActivity target, View source) {
    this.target = target;

    View view;
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", TextView.class);
    target.profNum = Utils.findRequiredViewAsType(source, R.id.prof_num, "field 'profNum'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", EditText.class);
    view = Utils.findRequiredView(source, R.id.left, "method 'onClick'");
    view2131230874 = view;
    // Debouncing listeners ignore repeat clicks that arrive in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "method 'onClick'");
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create, "method 'onClick'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "method 'onClick'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccEditorActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields read as null.
    target.user = null;
    target.profNum = null;
    target.name = null;
    target.age = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // activity reachable.
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
  }
}
