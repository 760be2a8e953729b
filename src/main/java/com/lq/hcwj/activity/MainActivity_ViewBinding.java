/*
 * Wires MainActivity's views and click handlers from a root view, then tears them down again. The
 * constructor looks up each view by resource id and stores it in the activity's field. For
 * clickable views it also keeps the View in a private field and attaches a debouncing listener
 * that forwards to onViewClicked, onViewClicked1 or cleanys. unbind may run only once after
 * construction: it nulls the activity's fields, removes every listener it attached through the
 * kept references, and drops those references.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.lq.hcwj.R;
import com.lq.hcwj.base.ProhibitViewPager;
import com.lq.hcwj.util.LollipopFixedWebView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can clear the listener set on this view; the same holds for the other
   * private View fields below.
   */
  private View viewMyCaidanIv;

  private View viewMyJiluIv;

  private View viewMySaomiaoIv;

  private View viewMySousuoIv;

  private View viewMyFasongIv;

  private View viewMyJiehsouIv;

  private View viewMyXzfasongIv;

  private View viewMyQuixaoIv;

  private View viewHidesm;

  private View viewZcWrapperX;

  /**
   * hidesm2 has no matching field in MainActivity, so this reference is the only handle on it and
   * is used to remove its listener.
   */
  private View viewHidesm2;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException naming the field or method from its
   * description string when the id is missing, so every id here must exist in the layout under
   * source.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Views that are both a field and a click target are found once, cast separately, and
    // remembered in a private field so the same instance can be detached later.
    view = Utils.findRequiredView(source, R.id.my_caidan_iv, "field 'myCaidanIv' and method 'onViewClicked'");
    target.myCaidanIv = Utils.castView(view, R.id.my_caidan_iv, "field 'myCaidanIv'", ImageView.class);
    viewMyCaidanIv = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the clicked view
    // to the activity, which tells the icon buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jilu_iv, "field 'myJiluIv' and method 'onViewClicked'");
    target.myJiluIv = Utils.castView(view, R.id.my_jilu_iv, "field 'myJiluIv'", ImageView.class);
    viewMyJiluIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_saomiao_iv, "field 'mySaomiaoIv' and method 'onViewClicked'");
    target.mySaomiaoIv = Utils.castView(view, R.id.my_saomiao_iv, "field 'mySaomiaoIv'", ImageView.class);
    viewMySaomiaoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sousuo_iv, "field 'mySousuoIv' and method 'onViewClicked'");
    target.mySousuoIv = Utils.castView(view, R.id.my_sousuo_iv, "field 'mySousuoIv'", ImageView.class);
    viewMySousuoIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings get no listener and so need no private View reference.
    target.myTitleRv = Utils.findRequiredViewAsType(source, R.id.my_title_rv, "field 'myTitleRv'", RecyclerView.class);
    target.myLiebiaoVp = Utils.findRequiredViewAsType(source, R.id.my_liebiao_vp, "field 'myLiebiaoVp'", ProhibitViewPager.class);
    view = Utils.findRequiredView(source, R.id.my_fasong_iv, "field 'myFasongIv' and method 'onViewClicked'");
    target.myFasongIv = Utils.castView(view, R.id.my_fasong_iv, "field 'myFasongIv'", ImageView.class);
    viewMyFasongIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jiehsou_iv, "field 'myJiehsouIv' and method 'onViewClicked'");
    target.myJiehsouIv = Utils.castView(view, R.id.my_jiehsou_iv, "field 'myJiehsouIv'", ImageView.class);
    viewMyJiehsouIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myDaanniuRl = Utils.findRequiredViewAsType(source, R.id.my_daanniu_rl, "field 'myDaanniuRl'", RelativeLayout.class);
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
    target.webView = Utils.findRequiredViewAsType(source, R.id.wbview, "field 'webView'", LollipopFixedWebView.class);
    // hidesm and hidesm2 both route to onViewClicked1, a handler separate from the one used by the
    // icon buttons.
    view = Utils.findRequiredView(source, R.id.hidesm, "field 'hidesm' and method 'onViewClicked1'");
    target.hidesm = Utils.castView(view, R.id.hidesm, "field 'hidesm'", Button.class);
    viewHidesm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_wrapper_x, "field 'zc_wrapper_x' and method 'cleanys'");
    target.zc_wrapper_x = Utils.castView(view, R.id.zc_wrapper_x, "field 'zc_wrapper_x'", LinearLayout.class);
    viewZcWrapperX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // cleanys takes no argument, so the clicked view is discarded here.
        target.cleanys();
      }
    });
    // Bound for its click only; nothing is stored on the activity for this id.
    view = Utils.findRequiredView(source, R.id.hidesm2, "method 'onViewClicked1'");
    viewHidesm2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that touches these fields sees null.
    target.navView = null;
    target.drawerLayout = null;
    target.myCaidanIv = null;
    target.myJiluIv = null;
    target.mySaomiaoIv = null;
    target.mySousuoIv = null;
    target.myTitleRv = null;
    target.myLiebiaoVp = null;
    target.myFasongIv = null;
    target.myJiehsouIv = null;
    target.myDaanniuRl = null;
    target.myXzsizeTv = null;
    target.myXztitleTv = null;
    target.myView2 = null;
    target.myXzfasongIv = null;
    target.myQuixaoIv = null;
    target.myXuanzhongxianshiRl = null;
    target.webView = null;
    target.hidesm = null;
    target.zc_wrapper_x = null;

    // Listeners are removed through the kept references because the activity's fields were just
    // nulled; this also drops each listener's hold on the activity.
    viewMyCaidanIv.setOnClickListener(null);
    viewMyCaidanIv = null;
    viewMyJiluIv.setOnClickListener(null);
    viewMyJiluIv = null;
    viewMySaomiaoIv.setOnClickListener(null);
    viewMySaomiaoIv = null;
    viewMySousuoIv.setOnClickListener(null);
    viewMySousuoIv = null;
    viewMyFasongIv.setOnClickListener(null);
    viewMyFasongIv = null;
    viewMyJiehsouIv.setOnClickListener(null);
    viewMyJiehsouIv = null;
    viewMyXzfasongIv.setOnClickListener(null);
    viewMyXzfasongIv = null;
    viewMyQuixaoIv.setOnClickListener(null);
    viewMyQuixaoIv = null;
    viewHidesm.setOnClickListener(null);
    viewHidesm = null;
    viewZcWrapperX.setOnClickListener(null);
    viewZcWrapperX = null;
    viewHidesm2.setOnClickListener(null);
    viewHidesm2 = null;
  }
}
