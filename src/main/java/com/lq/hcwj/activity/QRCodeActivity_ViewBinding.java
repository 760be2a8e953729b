/*
 * Binds QRCodeActivity's hint text, QR image and close icon from a root view. It attaches a
 * debouncing click listener to the close icon that calls onViewClicked. unbind clears the fields
 * and that listener, and it throws if called a second time.
 */
package com.lq.hcwj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lq.hcwj.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own field has been nulled.
   */
  private View viewMyGuanbiIv;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.myTishiyuTv = Utils.findRequiredViewAsType(source, R.id.my_tishiyu_tv, "field 'myTishiyuTv'", TextView.class);
    target.myErweimaIv = Utils.findRequiredViewAsType(source, R.id.my_erweima_iv, "field 'myErweimaIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_guanbi_iv, "field 'myGuanbiIv' and method 'onViewClicked'");
    target.myGuanbiIv = Utils.castView(view, R.id.my_guanbi_iv, "field 'myGuanbiIv'", ImageView.class);
    viewMyGuanbiIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTishiyuTv = null;
    target.myErweimaIv = null;
    target.myGuanbiIv = null;

    viewMyGuanbiIv.setOnClickListener(null);
    viewMyGuanbiIv = null;
  }
}
