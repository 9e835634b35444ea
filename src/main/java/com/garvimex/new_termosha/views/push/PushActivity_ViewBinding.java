/*
 * Connects the views of PushActivity's layout to the activity's fields and sends their events to
 * its onClick, onLongClick and onCheckedChanged methods. Each constructor looks every id up under
 * one root view. Utils.findRequiredView and findRequiredViewAsType throw if an id is missing or
 * its view has the wrong type, so the layout must contain all of them. Every view that gets a
 * listener is also kept in a private field, so unbind can detach that listener later. unbind
 * clears the activity's fields and these listeners, and a second call throws
 * IllegalStateException.
 */
package com.garvimex.new_termosha.views.push;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class PushActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as released, which is why a second unbind
   * throws.
   */
  private PushActivity target;

  /**
   * Each of these twelve fields holds one view that was given a listener, so unbind can remove
   * that listener without searching for the view again.
   */
  private View view7f0900fc;

  private View view7f09020d;

  private View view7f090092;

  private View view7f090084;

  private View view7f090048;

  private View view7f090074;

  private View view7f090073;

  private View view7f090061;

  private View view7f0901bd;

  private View view7f0901bf;

  private View view7f0901c0;

  private View view7f0901c5;

  public PushActivity_ViewBinding(PushActivity target) {
    // Uses the decor view as the root, so the whole window is searched. The activity must already
    // have set its content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PushActivity_ViewBinding(final PushActivity target, View source) {
    this.target = target;

    View view;
    // The text argument only names the field in the exception message when the lookup fails.
    target.llSettings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'llSettings'", LinearLayout.class);
    target.llArchive = Utils.findRequiredViewAsType(source, R.id.archive, "field 'llArchive'", LinearLayout.class);
    target.fbID = Utils.findRequiredViewAsType(source, R.id.fb_id, "field 'fbID'", TextView.class);
    target.edMsg = Utils.findRequiredViewAsType(source, R.id.ed_test, "field 'edMsg'", EditText.class);
    // A view that is both a field and a click source is found once, cast for the field, kept for
    // unbind, and then wired.
    view = Utils.findRequiredView(source, R.id.image_changer, "field 'imageChanger' and method 'onClick'");
    target.imageChanger = Utils.castView(view, R.id.image_changer, "field 'imageChanger'", ImageView.class);
    view7f0900fc = view;
    // Rapid repeated clicks are filtered before doClick runs, so a double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every click binding in this class calls this one target.onClick, so the activity must
        // tell the buttons apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_changer, "field 'textChanger' and method 'onClick'");
    target.textChanger = Utils.castView(view, R.id.text_changer, "field 'textChanger'", TextView.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.recyclerId = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'recyclerId'", RecyclerView.class);
    target.recyclerPush = Utils.findRequiredViewAsType(source, R.id.recycler_push, "field 'recyclerPush'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.copy_from_clipboard, "field 'cpyFromClip' and method 'onClick'");
    target.cpyFromClip = Utils.castView(view, R.id.copy_from_clipboard, "field 'cpyFromClip'", ImageView.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_from_gallery, "field 'chooseFromGallery' and method 'onClick'");
    target.chooseFromGallery = Utils.castView(view, R.id.choose_from_gallery, "field 'chooseFromGallery'", Button.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.or, "field 'tvOr'", TextView.class);
    target.help3 = Utils.findRequiredViewAsType(source, R.id.help3, "field 'help3'", TextView.class);
    // Check changes are not debounced. Android also calls this listener when setChecked changes
    // the state from code, so onCheckedChanged runs for those changes too.
    view = Utils.findRequiredView(source, R.id.cb_qr, "field 'cbQr' and method 'onCheckedChanged'");
    target.cbQr = Utils.castView(view, R.id.cb_qr, "field 'cbQr'", CheckBox.class);
    view7f090074 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_id, "field 'cbId' and method 'onCheckedChanged'");
    target.cbId = Utils.castView(view, R.id.cb_id, "field 'cbId'", CheckBox.class);
    view7f090073 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(button, isChecked);
      }
    });
    // back, send, share_with_id, share_with_qr and show_qr have no activity field. They are looked
    // up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_with_id, "method 'onClick' and method 'onLongClick'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // share_with_id takes both a click and a long press. If onLongClick returns true, Android
    // treats the press as consumed and does not also deliver a click on release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onLongClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_with_qr, "method 'onClick'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_qr, "method 'onClick'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    PushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind must not touch them.
    target.llSettings = null;
    target.llArchive = null;
    target.fbID = null;
    target.edMsg = null;
    target.imageChanger = null;
    target.textChanger = null;
    target.edId = null;
    target.edName = null;
    target.imgQr = null;
    target.recyclerId = null;
    target.recyclerPush = null;
    target.cpyFromClip = null;
    target.chooseFromGallery = null;
    target.add = null;
    target.tvOr = null;
    target.help3 = null;
    target.cbQr = null;
    target.cbId = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    ((CompoundButton) view7f090074).setOnCheckedChangeListener(null);
    view7f090074 = null;
    ((CompoundButton) view7f090073).setOnCheckedChangeListener(null);
    view7f090073 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
    // This view had two listeners attached, so both must be cleared.
    view7f0901bf.setOnClickListener(null);
    view7f0901bf.setOnLongClickListener(null);
    view7f0901bf = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
  }
}
