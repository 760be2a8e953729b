/*
 * Shows RecordBean entries as rows with a title made from the total size and item count, plus a
 * date line. Tapping a row passes its position to a callback set through setOnItemClick.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lq.hcwj.R;
import com.lq.hcwj.bean.RecordBean;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Record_Ad extends BaseAdapter<RecordBean> {

    /**
     * Must be set before the first tap, because the row listener calls it directly.
     */
    private OnItemClick onItemClick;

    public Record_Ad(Context context, List<RecordBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, RecordBean dataBean, final int position) {
        BaseViewHolder myViewHolder = (BaseViewHolder) holder;
        // For a record whose total size is "5MB" and whose count is 3, the title reads "5MB(3项)".
        myViewHolder.setText(R.id.my_title_tv, dataBean.getZongdaxiao() + "(" + dataBean.getShuliang() + "项)");
        myViewHolder.setText(R.id.my_riqi_tv, dataBean.getRiqi());
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound.
                onItemClick.onClick(view,position);
            }
        });

    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }

    public interface OnItemClick {
        void onClick(View v, int position);
    }
}
