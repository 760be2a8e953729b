/*
 * Binds RecordActivity's back icon, history list and empty-state panel from a root view. Only the
 * back icon gets a debouncing click listener, which calls onViewClicked. unbind nulls the three
 * fields and removes that listener, and it throws if called twice.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  /**
   * Kept so the listener can be removed in unbind even after the activity's field is nulled.
   */
  private View viewMyFanhuiIv;

  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the decor view as the search root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_fanhui_iv, "field 'myFanhuiIv' and method 'onViewClicked'");
    target.myFanhuiIv = Utils.castView(view, R.id.my_fanhui_iv, "field 'myFanhuiIv'", ImageView.class);
    viewMyFanhuiIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myLishiRv = Utils.findRequiredViewAsType(source, R.id.my_lishi_rv, "field 'myLishiRv'", RecyclerView.class);
    target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanhuiIv = null;
    target.myLishiRv = null;
    target.myNoDataRl = null;

    viewMyFanhuiIv.setOnClickListener(null);
    viewMyFanhuiIv = null;
  }
}
