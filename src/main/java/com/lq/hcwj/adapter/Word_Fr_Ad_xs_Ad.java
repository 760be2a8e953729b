/*
 * Fills one group's nested list with document rows, each showing a file name, a size and a type
 * icon chosen by format name, plus a checkmark from the item's isIsxXuanze flag. A tap flips that
 * flag on the shared DataBean, sends a local broadcast with action my_xuanze_in and extra type 5,
 * and redraws the list. setTubiao here knows fewer formats than the one in SearchAd, so media and
 * image files fall to the generic icon.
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
import com.lq.hcwj.bean.WordBean;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Word_Fr_Ad_xs_Ad extends BaseAdapter<WordBean.DataBean> {

    /**
     * The same list object as the parent WordBean's getDataBean(), so changes made here and by
     * Word_Fr_Ad.quanxuan land on the same beans.
     */
    private List<WordBean.DataBean> mxDatas;

    public Word_Fr_Ad_xs_Ad(Context context, List<WordBean.DataBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.mxDatas = mDatas;
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, WordBean.DataBean bean, final int position) {
        // Every row uses a static icon, with no file preview, unlike SearchAd.
        final BaseViewHolder viewHolder= (BaseViewHolder) holder;
        viewHolder.setText(R.id.my_name_tv,mxDatas.get(position).getFileName());
        viewHolder.setText(R.id.my_size_tv,mxDatas.get(position).getFileSize());
        setTubiao(mContext,viewHolder.getView(R.id.my_tubiao_iv),mxDatas.get(position).getFilePath());

        // The checkmark is read from the bean on each bind, so recycled row views always show the
        // current item's state.
        if (mxDatas.get(position).isIsxXuanze()){
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }

        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored flag; the parent's group flag is left as it is.
                if (mxDatas.get(position).isIsxXuanze()){
                    mxDatas.get(position).setIsxXuanze(false);
                }else {
                    mxDatas.get(position).setIsxXuanze(true);
                }
                // The action matches the one used by Video_Fr_Ad_xs_Ad; the type value 5 is what
                // sets the two senders apart for a receiver.
                Intent intent=new Intent("my_xuanze_in");
                intent.putExtra("type",5);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                // Redraws only this nested list, not the parent, so the group checkmark is not
                // refreshed here.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Maps the format name from WenjianjiaUtil.getFormatName to an icon. Only the all-lowercase or
     * all-uppercase spellings listed below match.
     */
    public void setTubiao(Context mContext, ImageView imageView, String path){
        switch (WenjianjiaUtil.getFormatName(path)) {

            case "xls":
            case "XLS":
                Glide.with(mContext).load(R.drawable.t_icon_1).into(imageView);
                break;
            case "txt":
            case "TXT":
                Glide.with(mContext).load(R.drawable.t_icon_2).into(imageView);
                break;
            case "ttf":
            case "TTF":
                Glide.with(mContext).load(R.drawable.t_icon_3).into(imageView);
                break;
            case "svg":
            case "SVG":
                Glide.with(mContext).load(R.drawable.t_icon_4).into(imageView);
                break;
            case "psd":
            case "PSD":
                Glide.with(mContext).load(R.drawable.t_icon_5).into(imageView);
                break;
            case "ppt":
            case "PPT":
                Glide.with(mContext).load(R.drawable.t_icon_6).into(imageView);
                break;

            case "html":
            case "HTML":
                Glide.with(mContext).load(R.drawable.t_icon_7).into(imageView);
                break;
            case "eps":
            case "EPS":
                Glide.with(mContext).load(R.drawable.t_icon_8).into(imageView);
                break;
            case "doc":
            case "DOC":
                Glide.with(mContext).load(R.drawable.t_icon_9).into(imageView);
                break;
            case "pdf":
            case "PDF":
                Glide.with(mContext).load(R.drawable.t_icon_10).into(imageView);
                break;
            case "csv":
            case "CSV":
                Glide.with(mContext).load(R.drawable.t_icon_11).into(imageView);
                break;
            case "com":
            case "COM":
                Glide.with(mContext).load(R.drawable.t_icon_12).into(imageView);
                break;


            // Every other format name gets t_icon_0, including the audio, video and image types
            // that SearchAd gives their own icons, such as mp3 or png, and any mixed-case spelling
            // such as Doc.
            default:
                Glide.with(mContext).load(R.drawable.t_icon_0).into(imageView);
                break;
        }
    }
}
