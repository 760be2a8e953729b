/*
 * Shows a row of string titles and highlights one of them, the one at index mIndex, with a visible
 * underline view and color2. The other titles get color4 and a hidden underline. A tap on a title
 * only forwards the position to the registered callback and redraws. The highlight moves only when
 * the caller then calls setQiehuan or setQiehuan1.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lq.hcwj.R;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class MyTitleAdapter extends BaseAdapter<String> {

    private OnItemClick onItemClick;
    /**
     * Index of the highlighted title. It starts at 0, so the first title is highlighted until it
     * is changed.
     */
    private int mIndex=0;

    public MyTitleAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, String bean, final int position) {
        BaseViewHolder myViewHolder = (BaseViewHolder) holder;
        myViewHolder.setText(R.id.my_name_tv,bean);
        if (mIndex==position){
            myViewHolder.getView(R.id.my_xiahua_view).setVisibility(View.VISIBLE);
            myViewHolder.setTextColor(R.id.my_name_tv,mContext.getResources().getColor(R.color.color2));
        }else {
            myViewHolder.getView(R.id.my_xiahua_view).setVisibility(View.GONE);
            myViewHolder.setTextColor(R.id.my_name_tv,mContext.getResources().getColor(R.color.color4));
        }
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the redraw. If it calls setQiehuan, the new mIndex is
                // already set when the list redraws.
                onItemClick.onClick(view, position);
                notifyDataSetChanged();
            }
        });

    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onClick(View v, int position);
    }

    /**
     * Toggles the highlight. For example, with mIndex 0, setQiehuan(2) gives 2, and calling
     * setQiehuan(2) again returns it to 0.
     */
    public void setQiehuan(int position){
        if (mIndex==position){
            mIndex=0;
        }else {
            mIndex=position;
        }
        notifyDataSetChanged();
    }
    /**
     * Keeps the highlight only if it already sits at position, and otherwise resets it to 0. For
     * example, with mIndex 2, setQiehuan1(2) keeps 2 and setQiehuan1(1) gives 0.
     */
    public void setQiehuan1(int position){
        if (mIndex==position){
            mIndex=position;
        }else {
            mIndex=0;
        }
        notifyDataSetChanged();
    }
}
