/*
 * Connects UserFeedbackActivity's six annotated fields to views found by id, and routes clicks on
 * the back icon, cancel text and submit text to onViewClicked. Required lookups throw if an id is
 * missing or the view has the wrong type. The clickable views are also kept so unbind can remove
 * their listeners before it drops every reference.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  private UserFeedbackActivity target;

  private View leftIvView;
  private View quxiaoTvView;
  private View tijiaoTvView;

  /**
   * Uses the window's decor view as the search root for every id.
   */
  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up and then cast separately, so the raw view can be kept in leftIvView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.my_left_iv, "field 'myLeftIv' and method 'onViewClicked'");
    target.myLeftIv = Utils.castView(view, R.id.my_left_iv, "field 'myLeftIv'", ImageView.class);
    leftIvView = view;
    // The debouncing listener ignores rapid repeat taps, so finish or submit is not triggered
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTitleTv = Utils.findRequiredViewAsType(source, R.id.my_title_tv, "field 'myTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_quxiao_tv, "field 'myQuxiaoTv' and method 'onViewClicked'");
    target.myQuxiaoTv = Utils.castView(view, R.id.my_quxiao_tv, "field 'myQuxiaoTv'", TextView.class);
    quxiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tijiao_tv, "field 'myTijiaoTv' and method 'onViewClicked'");
    target.myTijiaoTv = Utils.castView(view, R.id.my_tijiao_tv, "field 'myTijiaoTv'", TextView.class);
    tijiaoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myEd1 = Utils.findRequiredViewAsType(source, R.id.my_ed_1, "field 'myEd1'", EditText.class);
    target.myEd2 = Utils.findRequiredViewAsType(source, R.id.my_ed_2, "field 'myEd2'", EditText.class);
  }

  /**
   * A second unbind throws, because target is nulled on the first call.
   */
  @Override
  public void unbind() {
    UserFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLeftIv = null;
    target.myTitleTv = null;
    target.myQuxiaoTv = null;
    target.myTijiaoTv = null;
    target.myEd1 = null;
    target.myEd2 = null;

    // Listeners are cleared before the view references are dropped, so the views no longer hold
    // the listeners that capture the activity.
    leftIvView.setOnClickListener(null);
    leftIvView = null;
    quxiaoTvView.setOnClickListener(null);
    quxiaoTvView = null;
    tijiaoTvView.setOnClickListener(null);
    tijiaoTvView = null;
  }
}
