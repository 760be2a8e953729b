/*
 * Fills one group's grid with video thumbnails, which Glide loads from each item's file path, plus
 * a checkmark taken from the item's isIsxXuanze flag. A tap flips that flag on the shared
 * DataBean, sends a local broadcast with action my_xuanze_in and extra type 3, and redraws the
 * grid.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.VideoBean;
import com.lq.hcwj.util.MyLogUtils;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class Video_Fr_Ad_xs_Ad extends BaseAdapter<VideoBean.DataBean> {
    /**
     * The same list object as the parent's getDataBean(), so flags changed here and by
     * Video_Fr_Ad.quanxuan are the same values.
     */
    private List<VideoBean.DataBean> mxDatas;

    /**
     * Overwritten on every bind, so only the latest row's view is held.
     */
    private ImageView my_xaunze_iv;
    public Video_Fr_Ad_xs_Ad(Context context, List<VideoBean.DataBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mxDatas = mDatas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, VideoBean.DataBean bean, final int position) {
        Glide.with(mContext).load(new File(mxDatas.get(position).getFilePath())).into((ImageView) ((BaseViewHolder) holder).getView(R.id.my_xianshi_iv));
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        my_xaunze_iv= viewHolder.getView(R.id.my_xaunze_iv);

        if (mxDatas.get(position).isIsxXuanze()){
            Glide.with(mContext).load(R.drawable.tu_y_icon).into(my_xaunze_iv);
        }else {
            Glide.with(mContext).load(R.drawable.tu_n_icon).into(my_xaunze_iv);
        }

        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the flag as it was before the flip.
                MyLogUtils.e("是否选中     "+mxDatas.get(position).isIsxXuanze());
                if (mxDatas.get(position).isIsxXuanze()){
                    mxDatas.get(position).setIsxXuanze(false);
                }else {
                    mxDatas.get(position).setIsxXuanze(true);
                }
                // Sent through LocalBroadcastManager, so it reaches only receivers in this app.
                // Type 3 distinguishes this sender from Word_Fr_Ad_xs_Ad, which sends 5.
                Intent intent=new Intent("my_xuanze_in");
                intent.putExtra("type",3);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                     // Redraws the whole grid, not the parent list, so the group checkmark is not
                     // refreshed here.
                     notifyDataSetChanged();
            }
        });

    }


}
