/*
 * Shows video files grouped into sections. Each VideoBean is one header row with a date label and
 * item count, an expand arrow, a group checkmark, and a nested three-column grid of its DataBean
 * items. isxianshi and quanxuan rewrite flags on the shared beans and redraw everything. Every
 * bind builds a fresh Video_Fr_Ad_xs_Ad over the same DataBean list, so grid taps and quanxuan
 * change the same objects.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.VideoBean;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Video_Fr_Ad extends BaseAdapter<VideoBean> {

    /**
     * The same list instance passed to BaseAdapter, kept here so the toggles can reach groups by
     * index.
     */
    private List<VideoBean> mDatas;
    private OnItemClick onItemClick1;
    private OnItemClick onItemClick2;

    /**
     * These two fields hold only the grid and adapter of the most recently bound row, because each
     * convert call overwrites them.
     */
    private RecyclerView myxiaoVideoRv;
    private Video_Fr_Ad_xs_Ad videoFrAdXsAd;


    public Video_Fr_Ad(Context context, List<VideoBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;

    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, final VideoBean bean, final int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // Example: a group with 4 videos renders its date followed by two spaces and (4).
        viewHolder.setText(R.id.my_riqi_name_tv,mDatas.get(position).getFileDate_added()+"  (" +mDatas.get(position).getDataBean().size() +")");

        myxiaoVideoRv= viewHolder.getView(R.id.my_xainshi_rv);
        // isxainshi decides whether the grid is open: VISIBLE with xaila_icon, otherwise GONE with
        // shangla_icon.
        if (mDatas.get(position).isIsxainshi()){
            myxiaoVideoRv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.xaila_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }else {
            myxiaoVideoRv.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.shangla_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }

        if (mDatas.get(position).isXuanze()){
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) viewHolder.getView(R.id.my_da_xuanze_iv));
        }else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) viewHolder.getView(R.id.my_da_xuanze_iv));
        }


        // Taps on the header and on the group check only report the position. Both listeners must
        // be set before the first tap, and the host has to call isxianshi or quanxuan for any
        // state to change.
        viewHolder.getView(R.id.my_hengtiao_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick1.onClick(view,position);
            }
        });
        viewHolder.getView(R.id.my_da_xuanze_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick2.onClick(view,position);
            }
        });
        // A new child adapter is created on every bind, even when the grid is hidden, and it reads
        // isIsxXuanze from each DataBean afresh.
        videoFrAdXsAd=new Video_Fr_Ad_xs_Ad(mContext,mDatas.get(position).getDataBean(),R.layout.videofradxsad);
        GridLayoutManager grid=new GridLayoutManager(mContext,3);

        grid.setOrientation(GridLayoutManager.VERTICAL);
        // Nested scrolling is turned off so that the outer list does all scrolling.
        myxiaoVideoRv.setNestedScrollingEnabled(false);
        myxiaoVideoRv.setNestedScrollingEnabled(false);
        myxiaoVideoRv.setHasFixedSize(true);
        myxiaoVideoRv.setLayoutManager(grid);
        myxiaoVideoRv.setAdapter(videoFrAdXsAd);
    }
    public interface OnItemClick{
        public void onClick(View view, int position);
    }
    public void setOnItemXianshiClick(OnItemClick onItemClick){
        this.onItemClick1 =onItemClick;
    }
    public void setOnQuanxaunClick(OnItemClick onItemClick){
        this.onItemClick2 =onItemClick;
    }

    /**
     * Sets the expanded flag of group i and redraws; i must be a valid index into mDatas.
     */
    public void isxianshi(int i,boolean isxs){
        mDatas.get(i).setIsxainshi(isxs);
        notifyDataSetChanged();
    }

    /**
     * Sets the flag of group i and copies the same value onto every child, so the next grid bind
     * shows all items checked or all unchecked. Toggling a single child afterward does not touch
     * the group flag.
     */
    public void quanxuan(int i,boolean xuanze){
        mDatas.get(i).setXuanze(xuanze);
        for (int j=0;j<mDatas.get(i).getDataBean().size();j++){
            mDatas.get(i).getDataBean().get(j).setIsxXuanze(xuanze);
        }
        notifyDataSetChanged();
    }

}
