/*
 * Attaches the required qr_code ImageView to a QrDialog, and on unbind nulls it again. A second
 * unbind throws.
 */
package com.garvimex.new_termosha.views.push;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvimex.new_termosha.R;

public class QrDialog_ViewBinding implements Unbinder {
  private QrDialog target;

  public QrDialog_ViewBinding(QrDialog target, View source) {
    this.target = target;

    target.qr_code = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qr_code'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr_code = null;
  }
}
