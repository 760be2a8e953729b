/*
 * Finds Download_Fr's five view fields in the inflated source view and sends clicks on the
 * my_xaunze_iv image to target.onViewClicked; unbind undoes both. Each required lookup fails with
 * the quoted field description when the id is missing or the view has the wrong type.
 */
package com.lq.hcwj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class Download_Fr_ViewBinding implements Unbinder {
  private Download_Fr target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * the target's fields are set to null.
   */
  private View myXaunzeIvView;

  @UiThread
  public Download_Fr_ViewBinding(final Download_Fr target, View source) {
    this.target = target;

    View view;
    target.myAllTv = Utils.findRequiredViewAsType(source, R.id.my_all_tv, "field 'myAllTv'", TextView.class);
    target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
    target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
    myXaunzeIvView = view;
    // DebouncingOnClickListener turns quick repeated clicks into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
    target.myDowloadRv = Utils.findRequiredViewAsType(source, R.id.my_dowload_rv, "field 'myDowloadRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Download_Fr target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAllTv = null;
    target.myView1 = null;
    target.myXaunzeIv = null;
    target.myNoDataRl = null;
    target.myDowloadRv = null;

    myXaunzeIvView.setOnClickListener(null);
    myXaunzeIvView = null;
  }
}
