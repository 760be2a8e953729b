/*
 * Adapts a list of MusicBean groups into rows, each showing the group's date label with its child
 * count, an expand icon, a group select icon and a nested vertical RecyclerView of the group's
 * DataBean children. Taps on the header strip and on the select icon are passed to two callbacks,
 * which carry the row position. isxianshi and quanxuan change flags on the same list objects, and
 * the nested adapter reads those objects too. Both methods then refresh the whole list so that
 * convert redraws every row from the flags.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.MusicBean;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Music_Fr_Ad extends BaseAdapter<MusicBean> {
    /**
     * Receives taps on the header strip. It must be set through setOnItemXianshiClick before any
     * tap, because the listener calls it directly.
     */
    private OnItemClick onItemClick1;
    /**
     * Receives taps on the group select icon. It must be set through setOnQuanxaunClick before any
     * tap.
     */
    private OnItemClick onItemClick2;
    private List<MusicBean> mDatas;
    /**
     * This field and the next are overwritten on every bind, so they only refer to the row bound
     * most recently.
     */
    private Music_Fr_Ad_xs_Ad musicFrAdXsAd;
    private RecyclerView myXainshiRv;

    public Music_Fr_Ad(Context context, List<MusicBean> list, int layoutId) {
        super(context, list, layoutId);
        this.mDatas = list;
    }


    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, MusicBean musicBean, final int position) {

        BaseViewHolder myViewHolder = (BaseViewHolder) holder;
        // For a group whose DataBean list has 3 entries, the label reads the date-added string
        // followed by "  (3)".
        myViewHolder.setText(R.id.my_riqi_name_tv, mDatas.get(position).getFileDate_added() + "  (" + mDatas.get(position).getDataBean().size() + ")");
        myXainshiRv = myViewHolder.getView(R.id.my_xainshi_rv);
        //展示状态
        if (mDatas.get(position).isIsxainshi()) {
            myXainshiRv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.xaila_icon).into((ImageView) myViewHolder.getView(R.id.my_xaunze_iv));

        } else {
            myXainshiRv.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.shangla_icon).into((ImageView) myViewHolder.getView(R.id.my_xaunze_iv));
        }
        //选中状态
        if (mDatas.get(position).isXuanze()) {
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) myViewHolder.getView(R.id.my_da_xuanze_iv));
        } else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) myViewHolder.getView(R.id.my_da_xuanze_iv));
        }
        // The position is captured when the row is bound, so the callback receives that index.
        myViewHolder.getView(R.id.my_hengtiao_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick1.onClick(view, position);
            }
        });
        myViewHolder.getView(R.id.my_da_xuanze_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick2.onClick(view, position);
            }
        });
        // A new nested adapter is built on every bind over the group's own child list, so child
        // flags toggled there and flags set by quanxuan live on the same objects.
        musicFrAdXsAd = new Music_Fr_Ad_xs_Ad(mContext, mDatas.get(position).getDataBean(), R.layout.musicfradxsad);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myXainshiRv.setNestedScrollingEnabled(false);
        myXainshiRv.setNestedScrollingEnabled(false);
        // Children are drawn one per row in a vertical list.
        myXainshiRv.setHasFixedSize(true);
        myXainshiRv.setLayoutManager(linearLayoutManager);
        myXainshiRv.setAdapter(musicFrAdXsAd);

    }

    public void setOnItemXianshiClick(OnItemClick onItemClick1) {
        this.onItemClick1 = onItemClick1;
    }

    public void setOnQuanxaunClick(OnItemClick onItemClick2) {
        this.onItemClick2 = onItemClick2;
    }

    public interface OnItemClick {
        void onClick(View v, int position);
    }

    /**
     * Sets the show flag of one group and redraws the whole list. convert then shows or hides that
     * group's nested list.
     */
    public void isxianshi(int position, boolean isxianshi) {
        mDatas.get(position).setIsxainshi(isxianshi);
        notifyDataSetChanged();
    }

    /**
     * Sets the group flag and gives every child the same IsxXuanze value, so the nested rows
     * redraw matching it. For a group with no children, only the group flag changes.
     */
    public void quanxuan(int position, boolean xuanze) {
        mDatas.get(position).setXuanze(xuanze);
        for (int i = 0; i < mDatas.get(position).getDataBean().size(); i++) {
            mDatas.get(position).getDataBean().get(i).setIsxXuanze(xuanze);
        }
        notifyDataSetChanged();
    }
}
