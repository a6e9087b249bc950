/*
 * Finds the tv_des view under a root view and stores it in the activity's tvDes field, then clears
 * that field on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. unbind works only once; a second call throws because
 * target has already been set to null.
 */
package com.quavivan.daof241.y2904.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivan.daof241.y2904.R;

public class QpdesActivity_ViewBinding implements Unbinder {
  private QpdesActivity target;

  @UiThread
  public QpdesActivity_ViewBinding(QpdesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QpdesActivity_ViewBinding(QpdesActivity target, View source) {
    this.target = target;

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
