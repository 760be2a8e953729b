/*
 * Finds the two required views, the RecyclerView and the no-data layout, in the inflated source
 * view and assigns them to Lately_Fr's fields. A missing id fails with the quoted field
 * description. unbind clears both fields and throws if it is called a second time.
 */
package com.lq.hcwj.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class Lately_Fr_ViewBinding implements Unbinder {
  private Lately_Fr target;

  @UiThread
  public Lately_Fr_ViewBinding(Lately_Fr target, View source) {
    this.target = target;

    target.myZuijinRe = Utils.findRequiredViewAsType(source, R.id.my_zuijin_re, "field 'myZuijinRe'", RecyclerView.class);
    target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lately_Fr target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myZuijinRe = null;
    target.myNoDataRl = null;
  }
}
