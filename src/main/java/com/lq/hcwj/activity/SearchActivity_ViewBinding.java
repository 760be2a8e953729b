/*
 * Connects SearchActivity's annotated fields and its click handler to views found by id under one
 * root view. Each lookup is a required lookup, so a missing id or wrong view type fails at
 * construction time. The four clickable views send clicks to onViewClicked through debouncing
 * listeners, and their references are kept so unbind can detach them later. unbind clears every
 * field and listener and refuses a second call.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View quxiaoTvView;
  private View xzfasongIvView;
  private View quixaoIvView;
  private View xaunzeIvView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent; the quoted text names the field or method in
   * that error.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mySousuoEd = Utils.findRequiredViewAsType(source, R.id.my_sousuo_ed, "field 'mySousuoEd'", EditText.class);
    // Clickable views are found and cast in two steps so the uncast view can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.my_quxiaio_tv, "field 'myQuxiaioTv' and method 'onViewClicked'");
    target.myQuxiaioTv = Utils.castView(view, R.id.my_quxiaio_tv, "field 'myQuxiaioTv'", TextView.class);
    quxiaoTvView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap cannot call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myLiebiaoRv = Utils.findRequiredViewAsType(source, R.id.my_liebiao_rv, "field 'myLiebiaoRv'", RecyclerView.class);
    target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
    target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", ImageView.class);
    target.myXzsizeTv = Utils.findRequiredViewAsType(source, R.id.my_xzsize_tv, "field 'myXzsizeTv'", TextView.class);
    target.myXztitleTv = Utils.findRequiredViewAsType(source, R.id.my_xztitle_tv, "field 'myXztitleTv'", TextView.class);
    target.myView2 = Utils.findRequiredViewAsType(source, R.id.my_view_2, "field 'myView2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_xzfasong_iv, "field 'myXzfasongIv' and method 'onViewClicked'");
    target.myXzfasongIv = Utils.castView(view, R.id.my_xzfasong_iv, "field 'myXzfasongIv'", ImageView.class);
    xzfasongIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_quixao_iv, "field 'myQuixaoIv' and method 'onViewClicked'");
    target.myQuixaoIv = Utils.castView(view, R.id.my_quixao_iv, "field 'myQuixaoIv'", ImageView.class);
    quixaoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myXuanzhongxianshiRl = Utils.findRequiredViewAsType(source, R.id.my_xuanzhongxianshi_rl, "field 'myXuanzhongxianshiRl'", RelativeLayout.class);
    target.myView3 = Utils.findRequiredViewAsType(source, R.id.my_view_3, "field 'myView3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
    target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
    xaunzeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myView4 = Utils.findRequiredViewAsType(source, R.id.my_view_4, "field 'myView4'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes any second call throw instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySousuoEd = null;
    target.myQuxiaioTv = null;
    target.myLiebiaoRv = null;
    target.myNoDataRl = null;
    target.myView1 = null;
    target.myXzsizeTv = null;
    target.myXztitleTv = null;
    target.myView2 = null;
    target.myXzfasongIv = null;
    target.myQuixaoIv = null;
    target.myXuanzhongxianshiRl = null;
    target.myView3 = null;
    target.myXaunzeIv = null;
    target.myView4 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    quxiaoTvView.setOnClickListener(null);
    quxiaoTvView = null;
    xzfasongIvView.setOnClickListener(null);
    xzfasongIvView = null;
    quixaoIvView.setOnClickListener(null);
    quixaoIvView = null;
    xaunzeIvView.setOnClickListener(null);
    xaunzeIvView = null;
  }
}
