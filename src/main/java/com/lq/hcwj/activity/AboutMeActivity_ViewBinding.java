/*
 * Connects AboutMeActivity's annotated fields and its back view to views found under a root view,
 * and unbind undoes this. The constructor has to run after the layout is set, because every lookup
 * is required and fails if its id is absent.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View viewGoback;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    target.bar_wrapper = Utils.findRequiredViewAsType(source, R.id.bar_wrapper, "field 'bar_wrapper'", LinearLayout.class);
    target.tit_con = Utils.findRequiredViewAsType(source, R.id.tit_con, "field 'tit_con'", TextView.class);
    target._txt_app_name = Utils.findRequiredViewAsType(source, R.id._txt_app_name, "field '_txt_app_name'", TextView.class);
    target._tv_version = Utils.findRequiredViewAsType(source, R.id._tv_version, "field '_tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback, "method 'clickAction'");
    viewGoback = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls clickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_wrapper = null;
    target.tit_con = null;
    target._txt_app_name = null;
    target._tv_version = null;

    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
