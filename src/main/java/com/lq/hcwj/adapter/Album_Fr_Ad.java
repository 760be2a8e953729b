/*
 * Lists album groups, each with a header row and a nested three-column grid of its pictures. Each
 * header shows its date label and picture count, and icons for two flags, expanded and chosen.
 * Taps on the header row and on the choose icon go to two callbacks the host sets. The host then
 * calls isxianshi or quanxuan to change the flags, and both redraw every row. quanxuan also copies
 * the group's choice onto every picture in it, which is the state the nested grid adapter reads
 * and toggles.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.AlbumBean;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Album_Fr_Ad extends BaseAdapter<AlbumBean> {
    /**
     * The same list the base adapter holds, so changes made through it show on the next refresh.
     */
    private List<AlbumBean> mDatas;
    private OnItemClick onItemClick1,onItemClick2;
    /**
     * Overwritten on every bind, so after a scroll it refers only to the row bound most recently.
     */
    private RecyclerView myXainshiRv;
    private Album_Fr_Ad_xs_Ad albumFrAdXsAd;

    public Album_Fr_Ad(Context context, List<AlbumBean> datas, int resId) {
        super(context, datas, resId);
        this.mDatas = datas;
    }

    @Override
    public void convert(Context context, RecyclerView.ViewHolder viewHolder, final AlbumBean item, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // A group holding 3 pictures gets its date string followed by two spaces and "(3)".
        holder.setText(R.id.my_riqi_name_tv, mDatas.get(position).getFileDate_added()+"  ("+mDatas.get(position).getDataBean().size()+")");
        myXainshiRv = holder.getView(R.id.my_xainshi_rv);

        // The expanded flag shows or hides the nested grid and swaps the arrow icon.
        if (mDatas.get(position).isIsxainshi()){
            myXainshiRv.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.xaila_icon).into((ImageView) holder.getView(R.id.my_xaunze_iv));
        }else {
            myXainshiRv.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.shangla_icon).into((ImageView) holder.getView(R.id.my_xaunze_iv));
        }
        if (mDatas.get(position).isXuanze()){
            Glide.with(context).load(R.drawable.xaunze_y_icon).into((ImageView) holder.getView(R.id.my_da_xuanze_iv));
        }else {
            Glide.with(context).load(R.drawable.xaunze_no_icon).into((ImageView) holder.getView(R.id.my_da_xuanze_iv));
        }
        // onItemClick1 must be set through setOnItemXianshiClick before a tap, or the tap throws a
        // NullPointerException. The position is the one captured at bind time.
        holder.getView(R.id.my_hengtiao_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick1.onClick(v,position);

            }
        });

        // onItemClick2 comes from setOnQuanxaunClick and has the same set-before-tap rule.
        holder.getView(R.id.my_da_xuanze_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick2.onClick(v,position);
            }
        });




        // Builds a new child adapter on each bind over the group's own picture list. Picture
        // toggles in the grid therefore change the same objects quanxuan sets.
        albumFrAdXsAd = new Album_Fr_Ad_xs_Ad(context,mDatas.get(position).getDataBean(), R.layout.albumfradxsad);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The grid sits inside this list, so its own nested scrolling is turned off.
        myXainshiRv.setNestedScrollingEnabled(false);
        myXainshiRv.setNestedScrollingEnabled(false);
        myXainshiRv.setHasFixedSize(true);
        myXainshiRv.setLayoutManager(gridLayoutManager);
        myXainshiRv.setAdapter(albumFrAdXsAd);
    }




    public interface OnItemClick {
        void onClick(View view, int position);
    }

    public void setOnItemXianshiClick(OnItemClick onItemClick){
        this.onItemClick1 = onItemClick;
    }
    public void setOnQuanxaunClick(OnItemClick onItemClick){
        this.onItemClick2 = onItemClick;
    }

    /**
     * Changes only the flag on the group's item, then redraws every row rather than just that one.
     */
    public void isxianshi(int position,boolean isxianshi){
        mDatas.get(position).setIsxainshi(isxianshi);
        notifyDataSetChanged();
    }
    /**
     * Choosing or clearing a group sets each of its pictures to the same value. For example,
     * quanxuan(0, true) on a group of 4 marks all 4 pictures chosen.
     */
    public void quanxuan(int position,boolean isxuanze){
        mDatas.get(position).setXuanze(isxuanze);
        for (int i=0; i< mDatas.get(position).getDataBean().size(); i++){
            mDatas.get(position).getDataBean().get(i).setIsxXuanze(isxuanze);
        }
        notifyDataSetChanged();
    }


}
