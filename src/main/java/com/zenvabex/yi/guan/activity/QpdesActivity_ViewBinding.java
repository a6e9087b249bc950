/*
 * Binds QpdesActivity's tvDes field to the view with id tv_des and clears it again on unbind. The
 * one-argument constructor searches the activity window's decor view. unbind works once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.zenvabex.yi.guan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvabex.yi.guan.R;

public class QpdesActivity_ViewBinding implements Unbinder {
  private QpdesActivity target;

  @UiThread
  public QpdesActivity_ViewBinding(QpdesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QpdesActivity_ViewBinding(QpdesActivity target, View source) {
    this.target = target;

    // Throws at bind time if tv_des is missing or is not a TextView, naming the field in the
    // message.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QpdesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
  }
}
