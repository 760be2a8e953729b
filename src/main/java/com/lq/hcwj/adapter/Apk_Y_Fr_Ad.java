/*
 * Lists apps with name, version text and icon, and a check mark shown when the app is chosen. A
 * tap flips the item's chosen flag. It then sends a local broadcast with action "my_xuanze_in" and
 * type 201, and redraws every row.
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
import com.lq.hcwj.bean.AppInfo;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Apk_Y_Fr_Ad extends BaseAdapter<AppInfo> {

    public Apk_Y_Fr_Ad(Context context, List<AppInfo> datas, int resId) {
        super(context, datas, resId);
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder viewHolder, final AppInfo item, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.setText(R.id.my_name_tv, item.getAppName());
        // A failure while setting the version text is only logged, so the icon and check mark
        // still bind.
        try {
            holder.setText(R.id.my_daxiao_tv, item.getAppVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Apps with no icon fall back to the t_icon_22 picture.
        if (item.getAppIcon() != null) {
            Glide.with(mContext).load(item.getAppIcon()).into((ImageView) holder.getView(R.id.my_icon_iv));
        } else {
            Glide.with(mContext).load(R.drawable.t_icon_22).into((ImageView) holder.getView(R.id.my_icon_iv));
        }
        // INVISIBLE keeps the check mark's space, so row layout stays steady either way.
        if (item.isIsxXuanze()) {
            holder.getView(R.id.my_xaunze_iv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.my_xaunze_iv).setVisibility(View.INVISIBLE);
        }

        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the AppInfo object, so the choice stays with the app even when
                // the row is reused.
                if (item.isIsxXuanze()) {
                    item.setIsxXuanze(false);
                } else {
                    item.setIsxXuanze(true);
                }

                // Type 201 marks the broadcast as coming from this list.
                Intent intent = new Intent("my_xuanze_in");
                intent.putExtra("type", 201);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                notifyDataSetChanged();
            }
        });
    }

}
