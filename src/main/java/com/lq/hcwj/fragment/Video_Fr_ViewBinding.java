/*
 * Binds a Video_Fr's views to its fields and makes my_xaunze_iv call the fragment's onViewClicked
 * when clicked. The constructor runs first, against the inflated layout. unbind later clears these
 * references and may be called once.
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

public class Video_Fr_ViewBinding implements Unbinder {
    private Video_Fr target;

    /**
     * Holds the clickable view on its own so unbind can reach it after the fragment's copy is
     * nulled.
     */
    private View viewMyXaunzeIv;

    public Video_Fr_ViewBinding(Video_Fr target, View source) {
        this.target = target;

        target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", TextView.class);
        View view;
        // A missing id throws here, and castView also rejects a view that is not an ImageView.
        view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
        target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
        viewMyXaunzeIv = view;
        // Debouncing drops a second click that comes before the first has been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myVideoRv = Utils.findRequiredViewAsType(source, R.id.my_video_rv, "field 'myVideoRv'", RecyclerView.class);
        target.myAllTv = Utils.findRequiredViewAsType(source, R.id.my_all_tv, "field 'myAllTv'", TextView.class);
        target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Video_Fr target = this.target;
        // The first unbind nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myView1 = null;
        target.myXaunzeIv = null;
        target.myVideoRv = null;
        target.myAllTv = null;
        target.myNoDataRl = null;

        // The listener's anonymous class keeps the fragment, so it is removed here.
        viewMyXaunzeIv.setOnClickListener(null);
        viewMyXaunzeIv = null;
    }
}
