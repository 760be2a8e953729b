/*
 * Connects the fragment's fields to the views under source and routes clicks on the two tab labels
 * and the select-all icon to onViewClicked. unbind reverses both steps. The three clickable views
 * are kept here so unbind can detach their listeners after the target's fields are cleared.
 */
package com.lq.hcwj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class Application_Fr_ViewBinding implements Unbinder {
  private Application_Fr target;

  /**
   * Held only so that unbind can remove these listeners.
   */
  private View yianzhuangTvView;
  private View weianzhuangTvView;
  private View xaunzeIvView;

  public Application_Fr_ViewBinding(final Application_Fr target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.my_yianzhuang_tv, "field 'myYianzhuangTv' and method 'onViewClicked'");
    target.myYianzhuangTv = Utils.castView(view, R.id.my_yianzhuang_tv, "field 'myYianzhuangTv'", TextView.class);
    yianzhuangTvView = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been dispatched,
    // so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_weianzhuang_tv, "field 'myWeianzhuangTv' and method 'onViewClicked'");
    target.myWeianzhuangTv = Utils.castView(view, R.id.my_weianzhuang_tv, "field 'myWeianzhuangTv'", TextView.class);
    weianzhuangTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // myView1 is bound but gets no click listener.
    target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
    target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
    xaunzeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
    target.myYianzRv = Utils.findRequiredViewAsType(source, R.id.my_yianz_rv, "field 'myYianzRv'", RecyclerView.class);
    target.myWeianzRv = Utils.findRequiredViewAsType(source, R.id.my_weianz_rv, "field 'myWeianzRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Application_Fr target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myYianzhuangTv = null;
    target.myWeianzhuangTv = null;
    target.myView1 = null;
    target.myXaunzeIv = null;
    target.myNoDataRl = null;
    target.myYianzRv = null;
    target.myWeianzRv = null;

    // Clearing the listeners stops the views from reaching the fragment after unbinding.
    yianzhuangTvView.setOnClickListener(null);
    yianzhuangTvView = null;
    weianzhuangTvView.setOnClickListener(null);
    weianzhuangTvView = null;
    xaunzeIvView.setOnClickListener(null);
    xaunzeIvView = null;
  }
}
