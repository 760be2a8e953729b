/*
 * Looks up each view a Music_Fr needs in the inflated source view, stores it in the fragment's
 * fields and sends clicks on my_xaunze_iv to the fragment's onViewClicked. unbind undoes this, so
 * it can run only after the constructor and only once.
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

public class Music_Fr_ViewBinding implements Unbinder {
    private Music_Fr target;

    /**
     * Kept apart from the fragment's field so unbind can still remove the listener after that
     * field is cleared.
     */
    private View viewMyXaunzeIv;

    public Music_Fr_ViewBinding(Music_Fr target, View source) {
        this.target = target;

        target.myAllTv = Utils.findRequiredViewAsType(source, R.id.my_all_tv, "field 'myAllTv'", TextView.class);
        target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", TextView.class);
        View view;
        // If source has no my_xaunze_iv this throws, and castView throws if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
        target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
        viewMyXaunzeIv = view;
        // The debouncing listener ignores a repeat click that arrives before the current one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myMusicRv = Utils.findRequiredViewAsType(source, R.id.my_music_rv, "field 'myMusicRv'", RecyclerView.class);
        target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Music_Fr target = this.target;
        // A second call lands here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myAllTv = null;
        target.myView1 = null;
        target.myXaunzeIv = null;
        target.myMusicRv = null;
        target.myNoDataRl = null;

        // The anonymous listener holds the fragment, so it is detached before the view reference
        // is dropped.
        viewMyXaunzeIv.setOnClickListener(null);
        viewMyXaunzeIv = null;
    }
}
