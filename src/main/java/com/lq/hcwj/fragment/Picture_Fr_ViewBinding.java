/*
 * Fills a Picture_Fr's view fields from the inflated source view and connects three clickable
 * views (my_all_tv, my_xaunze_iv and my_xiangce_tv) to the same onViewClicked method. Because one
 * handler serves all three, the fragment must tell them apart by the view it is passed. unbind
 * clears every field and listener and works only once.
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

public class Picture_Fr_ViewBinding implements Unbinder {
    private Picture_Fr target;

    /**
     * This field and the two below keep each clickable view, so unbind can detach its listener
     * after the fragment's fields are nulled.
     */
    private View viewMyAllTv;

    private View viewMyXaunzeIv;

    private View viewMyXiangceTv;

    public Picture_Fr_ViewBinding(Picture_Fr target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source, so a layout without any of
        // these views fails here rather than later on a null field.
        view = Utils.findRequiredView(source, R.id.my_all_tv, "field 'myAllTv' and method 'onViewClicked'");
        target.myAllTv = Utils.castView(view, R.id.my_all_tv, "field 'myAllTv'", TextView.class);
        viewMyAllTv = view;
        // Passing p0 through lets onViewClicked switch on the clicked view's id. The debouncing
        // base class drops a repeat click made before the earlier one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
        target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
        viewMyXaunzeIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields get no listener, so unbind only nulls them.
        target.myPictureRv = Utils.findRequiredViewAsType(source, R.id.my_picture_rv, "field 'myPictureRv'", RecyclerView.class);
        target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
        // my_xiangce_tv is bound after the picture list and the empty-state layout. Only the
        // lookup order changes, because each lookup is separate.
        view = Utils.findRequiredView(source, R.id.my_xiangce_tv, "field 'myXiangceTv' and method 'onViewClicked'");
        target.myXiangceTv = Utils.castView(view, R.id.my_xiangce_tv, "field 'myXiangceTv'", TextView.class);
        viewMyXiangceTv = view;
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
        // target is set to null before anything else, so a second unbind throws here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myAllTv = null;
        target.myView1 = null;
        target.myXaunzeIv = null;
        target.myPictureRv = null;
        target.myNoDataRl = null;
        target.myXiangceTv = null;
        target.myXiangceRv = null;

        // Each listener captures the fragment, so all three are removed so that the views no
        // longer refer to it.
        viewMyAllTv.setOnClickListener(null);
        viewMyAllTv = null;
        viewMyXaunzeIv.setOnClickListener(null);
        viewMyXaunzeIv = null;
        viewMyXiangceTv.setOnClickListener(null);
        viewMyXiangceTv = null;
    }
}
