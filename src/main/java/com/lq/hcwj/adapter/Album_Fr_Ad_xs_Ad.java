/*
 * Shows one album group's pictures as thumbnails, each with a chosen or not-chosen badge. A tap
 * flips that picture's chosen flag on the shared data object and sends a local broadcast. The
 * broadcast uses action "my_xuanze_in" and type 60 so a listener can react to the change. Then
 * every cell is redrawn.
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
import com.lq.hcwj.bean.AlbumBean;
import com.lq.hcwj.util.MyLogUtils;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class Album_Fr_Ad_xs_Ad extends BaseAdapter<AlbumBean.DataBean> {
    private List<AlbumBean.DataBean> mxDatas;

    /**
     * Holds only the badge of the cell bound last. The click handler reads the data list, not this
     * field.
     */
    private ImageView my_xaunze_iv;

    public Album_Fr_Ad_xs_Ad(Context context, List<AlbumBean.DataBean> datas, int resId) {
        super(context, datas, resId);
        this.mxDatas = datas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder viewHolder, AlbumBean.DataBean item, final int position) {
        // Loads the thumbnail straight from the file path stored on the item.
        Glide.with(mContext).load(new File(mxDatas.get(position).getFilePath())).into((ImageView) ((BaseViewHolder) viewHolder).getView(R.id.my_xianshi_iv));
        my_xaunze_iv = ((BaseViewHolder) viewHolder).getView(R.id.my_xaunze_iv);
        if (mxDatas.get(position).isIsxXuanze()) {
            Glide.with(mContext).load(R.drawable.tu_y_icon).into(my_xaunze_iv);
        } else {
            Glide.with(mContext).load(R.drawable.tu_n_icon).into(my_xaunze_iv);
        }


        ((BaseViewHolder) viewHolder).mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtils.e("是否选中     " + mxDatas.get(position).isIsxXuanze());
                // Flips the flag on the shared object, the same one the parent adapter's quanxuan
                // sets. The group's own chosen flag is left as it was.
                if (mxDatas.get(position).isIsxXuanze()) {
                    mxDatas.get(position).setIsxXuanze(false);
                } else {
                    mxDatas.get(position).setIsxXuanze(true);
                }

                // Sent after the flag changes, so a receiver reading the data sees the new value.
                Intent intent = new Intent("my_xuanze_in");
                intent.putExtra("type", 60);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                notifyDataSetChanged();
            }
        });


    }


}
