/*
 * Shows document files grouped into sections. Each WordBean is one header row with a date label
 * and item count, an expand arrow, a group checkmark, and a nested vertical list of its DataBean
 * items. isxianshi and quanxuan rewrite flags on the shared beans and redraw everything. Every
 * bind builds a fresh Word_Fr_Ad_xs_Ad over the same DataBean list, so taps in the nested list and
 * quanxuan change the same objects.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.WordBean;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Word_Fr_Ad extends BaseAdapter<WordBean> {

    /**
     * The same list instance passed to BaseAdapter, kept so the toggles can reach groups by index.
     */
    private List<WordBean> mDatas;
    private OnItemClick onItemClick1;
    private OnItemClick onItemClick2;

    /**
     * These fields hold only the most recently bound row's nested list and adapter, because each
     * convert call overwrites them.
     */
    private RecyclerView myXainshiRv;
    private Word_Fr_Ad_xs_Ad wordFrAdXsAd;
    public Word_Fr_Ad(Context context, List<WordBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mDatas = mDatas;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, final WordBean bean, final int position) {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        // Example: a group holding 2 files renders its date followed by two spaces and (2).
        viewHolder.setText(R.id.my_riqi_name_tv,mDatas.get(position).getFileDate_added()+"  (" +mDatas.get(position).getDataBean().size() +")");

        myXainshiRv= viewHolder.getView(R.id.my_xainshi_rv);
        // An open group shows its list with xaila_icon; a closed one hides it with GONE and shows
        // shangla_icon.
        if (mDatas.get(position).isIsxainshi()){
            myXainshiRv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.xaila_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }else {
            myXainshiRv.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.shangla_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }

        if (mDatas.get(position).isXuanze()){
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) viewHolder.getView(R.id.my_da_xuanze_iv));
        }else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) viewHolder.getView(R.id.my_da_xuanze_iv));
        }


        // Both listeners must be set before the first tap; they receive only the position, and the
        // host has to call isxianshi or quanxuan to change state.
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
        // A new nested adapter is built on every bind, even when the list is hidden, and it
        // rereads each DataBean's flag.
        wordFrAdXsAd=new Word_Fr_Ad_xs_Ad(mContext,mDatas.get(position).getDataBean(),R.layout.wordfradxsad);
        LinearLayoutManager line=new LinearLayoutManager(mContext);
        line.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is turned off so the outer list does all scrolling.
        myXainshiRv.setNestedScrollingEnabled(false);
        myXainshiRv.setNestedScrollingEnabled(false);
        myXainshiRv.setHasFixedSize(true);
        myXainshiRv.setLayoutManager(line);
        myXainshiRv.setAdapter(wordFrAdXsAd);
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
     * Sets group i's expanded flag and redraws; i must index an existing group.
     */
    public void isxianshi(int i,boolean isxs){
        mDatas.get(i).setIsxainshi(isxs);
        notifyDataSetChanged();
    }

    /**
     * Sets group i's flag and copies it to every child, so the nested list next shows all items
     * checked or all unchecked. Toggling one child later does not change the group flag.
     */
    public void quanxuan(int i,boolean xuanze){
        mDatas.get(i).setXuanze(xuanze);
        for (int j=0;j<mDatas.get(i).getDataBean().size();j++){
            mDatas.get(i).getDataBean().get(j).setIsxXuanze(xuanze);
        }
        notifyDataSetChanged();
    }

}
