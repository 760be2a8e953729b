/*
 * Binds one image per grid cell: it loads the image file from its path as the thumbnail and shows
 * tu_y_icon or tu_n_icon according to the entry's IsxXuanze flag. Tapping a cell flips that flag,
 * sends a local broadcast with action "my_xuanze_in" and extra type 6, and redraws so the icon
 * follows the flag.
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
import com.lq.hcwj.bean.PictureBean;
import com.lq.hcwj.util.MyLogUtils;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class Picture_Fr_Ad_xs_Ad extends BaseAdapter<PictureBean.DataBean> {
    private List<PictureBean.DataBean> mxDatas;
    /**
     * Reassigned on every bind, so it only refers to the most recently bound cell's icon view.
     */
    private ImageView my_xaunze_iv;

    public Picture_Fr_Ad_xs_Ad(Context context, List<PictureBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.mxDatas = list;
    }


    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, PictureBean.DataBean bean, final int position) {
        // Glide loads the thumbnail straight from the file at the entry's path.
        Glide.with(mContext).load(new File(mxDatas.get(position).getFilePath())).into((ImageView) ((BaseViewHolder) holder).getView(R.id.my_xianshi_iv));
        BaseViewHolder myViewHolder = (BaseViewHolder) holder;
        my_xaunze_iv = myViewHolder.getView(R.id.my_xaunze_iv);
        if (mxDatas.get(position).isIsxXuanze()) {
            Glide.with(mContext).load(R.drawable.tu_y_icon).into(my_xaunze_iv);
        } else {
            Glide.with(mContext).load(R.drawable.tu_n_icon).into(my_xaunze_iv);
        }

        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLogUtils.e("是否选中     " + mxDatas.get(position).isIsxXuanze());
                // Flips the flag at the captured position. For example, true becomes false.
                if (mxDatas.get(position).isIsxXuanze()) {
                    mxDatas.get(position).setIsxXuanze(false);
                } else {
                    mxDatas.get(position).setIsxXuanze(true);
                }
                Intent intent = new Intent("my_xuanze_in");
                // The type value 6 separates picture selections from the music adapter's 7 on the
                // same action.
                intent.putExtra("type", 6);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                notifyDataSetChanged();
            }
        });

    }

}
