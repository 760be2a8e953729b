/*
 * Wraps a row view and keeps a SparseArray of its children by id, so getView walks the view tree
 * only on the first lookup of each id. setText and setTextColor return the holder, so calls can be
 * chained.
 */
package com.lq.hcwj.util.recyclerViewAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds each child view once and keeps it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public View mItemView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.mItemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // Cached views are returned directly. On a miss the row is searched and the result is
        // stored for next time.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong V only fails where the caller uses the view.
        return (V) view;
    }

    /**
     * Throws ClassCastException when the id does not belong to a TextView.
     */
    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }
}
