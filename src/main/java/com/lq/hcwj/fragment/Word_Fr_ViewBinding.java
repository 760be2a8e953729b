/*
 * Stores the Word_Fr layout's views in the fragment's fields and sends my_xaunze_iv clicks to
 * onViewClicked. Construct it once the layout is inflated. unbind releases the references and the
 * listener, and a second call throws.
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

public class Word_Fr_ViewBinding implements Unbinder {
    private Word_Fr target;

    /**
     * Separate from the fragment's field so the listener can still be removed once that field is
     * null.
     */
    private View viewMyXaunzeIv;

    public Word_Fr_ViewBinding(Word_Fr target, View source) {
        this.target = target;

        target.myAllTv = Utils.findRequiredViewAsType(source, R.id.my_all_tv, "field 'myAllTv'", TextView.class);
        target.myView1 = Utils.findRequiredViewAsType(source, R.id.my_view_1, "field 'myView1'", TextView.class);
        View view;
        // Throws when source lacks my_xaunze_iv, and castView throws again if the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.my_xaunze_iv, "field 'myXaunzeIv' and method 'onViewClicked'");
        target.myXaunzeIv = Utils.castView(view, R.id.my_xaunze_iv, "field 'myXaunzeIv'", ImageView.class);
        viewMyXaunzeIv = view;
        // The debouncing listener drops clicks that overlap one still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myWordRv = Utils.findRequiredViewAsType(source, R.id.my_word_rv, "field 'myWordRv'", RecyclerView.class);
        target.myNoDataRl = Utils.findRequiredViewAsType(source, R.id.my_no_data_rl, "field 'myNoDataRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Word_Fr target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.myAllTv = null;
        target.myView1 = null;
        target.myXaunzeIv = null;
        target.myWordRv = null;
        target.myNoDataRl = null;

        // Detached because the listener captures the fragment and would otherwise keep it
        // reachable through the view.
        viewMyXaunzeIv.setOnClickListener(null);
        viewMyXaunzeIv = null;
    }
}
