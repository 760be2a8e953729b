/*
 * Binds XyActivity's views to its fields and wires the back control to its goback method. The
 * constructor looks up the bar wrapper, title text and web view under the given root view. It
 * keeps the back view so that unbind can clear the fields and remove the listener later. Unbind
 * must run at most once after binding.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;
import com.lq.hcwj.util.LollipopFixedWebView;

public class XyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the bindings as cleared.
   */
  private XyActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View viewGoback;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole view
   * tree.
   */
  public XyActivity_ViewBinding(XyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XyActivity_ViewBinding(final XyActivity target, View source) {
    this.target = target;

    View view;
    target.bar_wrapper = Utils.findRequiredViewAsType(source, R.id.bar_wrapper, "field 'bar_wrapper'", LinearLayout.class);
    target.tit_txt = Utils.findRequiredViewAsType(source, R.id.tit_con, "field 'tit_txt'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wbview, "field 'webView'", LollipopFixedWebView.class);
    // findRequiredView throws if the id is missing, so layouts without a goback view cannot be
    // bound.
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    viewGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    XyActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar_wrapper = null;
    target.tit_txt = null;
    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
