/*
 * Binds ScanActivity's ZXingView scanner and back icon from a root view, routing back-icon clicks
 * through a debouncing listener to onViewClicked. unbind clears both fields and the listener, and
 * a second call throws.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lq.hcwj.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View viewMyFanhuiIv;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // If the layout has no zxingview id, this throws when binding rather than failing later.
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.my_fanhui_iv, "field 'myFanhuiIv' and method 'onViewClicked'");
    target.myFanhuiIv = Utils.castView(view, R.id.my_fanhui_iv, "field 'myFanhuiIv'", ImageView.class);
    viewMyFanhuiIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.myFanhuiIv = null;

    // The listener is removed through the kept reference because target.myFanhuiIv is already
    // null.
    viewMyFanhuiIv.setOnClickListener(null);
    viewMyFanhuiIv = null;
  }
}
