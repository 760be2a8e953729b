/*
 * Wires DetailsActivity's annotated views to the views under a root view. Each of the four image
 * buttons gets a debounced click listener that forwards to onViewClicked; the remaining views are
 * only looked up and cast. unbind reverses this by clearing the fields and the four listeners.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * The four click targets are kept here only so that unbind can detach their listeners.
   */
  private View viewMyFanhuiIv;

  private View viewMyXaunzeIv;

  private View viewMyXzfasongIv;

  private View viewMyQuixaoIv;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // When no root is given, the lookup searches the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing, and castView throws if the view is not an
    // ImageView, so the layout and the field types must match.
    view = Utils.findRequiredView(source, R.id.my_fanhui_iv, "field 'myFanhuiIv' and method 'onViewClicked'");
    target.myFanhuiIv = Utils.castView(view, R.id.my_fanhui_iv, "field 'myFanhuiIv'", ImageView.class);
    viewMyFanhuiIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed through so that onViewClicked can switch on its id; all
        // four buttons share that one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
    target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
    viewMyXaunzeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler; they are only found and cast to their declared types.
    target.myLishiRv = Utils.findRequiredViewAsType(source, R.id.my_lishi_rv, "field 'myLishiRv'", RecyclerView.class);
    target.myXzsizeTv = Utils.findRequiredViewAsType(source, R.id.my_xzsize_tv, "field 'myXzsizeTv'", TextView.class);
    target.myXztitleTv = Utils.findRequiredViewAsType(source, R.id.my_xztitle_tv, "field 'myXztitleTv'", TextView.class);
    target.myView2 = Utils.findRequiredViewAsType(source, R.id.my_view_2, "field 'myView2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_xzfasong_iv, "field 'myXzfasongIv' and method 'onViewClicked'");
    target.myXzfasongIv = Utils.castView(view, R.id.my_xzfasong_iv, "field 'myXzfasongIv'", ImageView.class);
    viewMyXzfasongIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_quixao_iv, "field 'myQuixaoIv' and method 'onViewClicked'");
    target.myQuixaoIv = Utils.castView(view, R.id.my_quixao_iv, "field 'myQuixaoIv'", ImageView.class);
    viewMyQuixaoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myXuanzhongxianshiRl = Utils.findRequiredViewAsType(source, R.id.my_xuanzhongxianshi_rl, "field 'myXuanzhongxianshiRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFanhuiIv = null;
    target.myXaunzeIv = null;
    target.myLishiRv = null;
    target.myXzsizeTv = null;
    target.myXztitleTv = null;
    target.myView2 = null;
    target.myXzfasongIv = null;
    target.myQuixaoIv = null;
    target.myXuanzhongxianshiRl = null;

    // Removing the listeners drops the captured target, so these views no longer reference the
    // activity.
    viewMyFanhuiIv.setOnClickListener(null);
    viewMyFanhuiIv = null;
    viewMyXaunzeIv.setOnClickListener(null);
    viewMyXaunzeIv = null;
    viewMyXzfasongIv.setOnClickListener(null);
    viewMyXzfasongIv = null;
    viewMyQuixaoIv.setOnClickListener(null);
    viewMyQuixaoIv = null;
  }
}
