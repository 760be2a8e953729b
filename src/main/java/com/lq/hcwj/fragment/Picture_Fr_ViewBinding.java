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

/**
 * Binds the picture fragment's views by id. Any missing or wrongly typed view throws here.
 */
public class Picture_Fr_ViewBinding implements Unbinder {
    private Picture_Fr target;

    private View view7f0800ad;

    private View view7f0800f3;

    private View view7f0800f6;

    public Picture_Fr_ViewBinding(Picture_Fr target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.my_all_tv, "field 'myAllTv' and method 'onViewClicked'");
        target.myAllTv = Utils.castView(view, R.id.my_all_tv, "field 'myAllTv'", TextView.class);
        // Each clickable view is kept so unbind() can detach its listener.
        view7f0800ad = view;
        // All three clickable views go to the same onViewClicked, which receives the clicked view.
        // The debouncing listener drops a repeat click that arrives before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
        target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
        view7f0800f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myPictureRv = Utils.findRequiredViewAsType(source, R.id.my_picture_rv, "field 'myPictureRv'", RecyclerView.class);
        target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.my_xiangce_tv, "field 'myXiangceTv' and method 'onViewClicked'");
        target.myXiangceTv = Utils.castView(view, R.id.my_xiangce_tv, "field 'myXiangceTv'", TextView.class);
        view7f0800f6 = view;
        // Tapping the album counter text also goes through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myXiangceRv = Utils.findRequiredViewAsType(source, R.id.my_xiangce_rv, "field 'myXiangceRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Picture_Fr target = this.target;
        // Bindings can be cleared only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myAllTv = null;
        target.myView1 = null;
        target.myXaunzeIv = null;
        target.myPictureRv = null;
        target.myNoDataRl = null;
        target.myXiangceTv = null;
        target.myXiangceRv = null;

        // Each listener is removed so the views stop referencing the fragment.
        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
        view7f0800f3.setOnClickListener(null);
        view7f0800f3 = null;
        view7f0800f6.setOnClickListener(null);
        view7f0800f6 = null;
    }
}
