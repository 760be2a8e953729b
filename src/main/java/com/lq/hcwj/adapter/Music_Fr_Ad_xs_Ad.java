/*
 * Binds one music file entry per row: its name, its size, an icon chosen from the file's format,
 * and a selection icon taken from the entry's IsxXuanze flag. Tapping a row flips that flag, sends
 * an in-process local broadcast with action "my_xuanze_in" and extra type 7, and redraws.
 * setTubiao maps the format string returned by WenjianjiaUtil.getFormatName to a drawable and
 * falls back to t_icon_0.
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
import com.lq.hcwj.bean.MusicBean;
import com.lq.hcwj.util.MyLogUtils;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

public class Music_Fr_Ad_xs_Ad extends BaseAdapter<MusicBean.DataBean> {
    /**
     * This holds the same list reference that was passed in. When the parent adapter builds this
     * adapter, that list is a group's DataBean list, so flag changes made here show up on the
     * parent's data.
     */
    private List<MusicBean.DataBean> mxDatas;

    public Music_Fr_Ad_xs_Ad(Context context, List<MusicBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.mxDatas = list;
    }


    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, MusicBean.DataBean bean, final int position) {
        BaseViewHolder myViewHolder = (BaseViewHolder) holder;
        //名称
        myViewHolder.setText(R.id.my_name_tv, mxDatas.get(position).getFileName());
        //大小
        myViewHolder.setText(R.id.my_size_tv, mxDatas.get(position).getFileSize());
        // The format icon is chosen from the file path. See setTubiao for how formats map to
        // icons.
        setTubiao(mContext, myViewHolder.getView(R.id.my_tubiao_iv), mxDatas.get(position).getFilePath());
        //是否选中
        if (mxDatas.get(position).isIsxXuanze()) {
            //选择
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) myViewHolder.getView(R.id.my_xaunze_iv));
        } else {
            //不选择
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) myViewHolder.getView(R.id.my_xaunze_iv));
        }
        // The handler flips the flag at the bound position. For example, a false flag becomes
        // true, and a second tap sets it back to false.
        myViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLogUtils.e("是否选中     " + mxDatas.get(position).isIsxXuanze());
                if (mxDatas.get(position).isIsxXuanze()) {
                    mxDatas.get(position).setIsxXuanze(false);
                } else {
                    mxDatas.get(position).setIsxXuanze(true);
                }
                // The broadcast goes through LocalBroadcastManager, so only receivers registered
                // in this app process get it. The type value 7 tells it apart from the picture
                // adapter, which sends 6 on the same action.
                Intent intent = new Intent("my_xuanze_in");
                intent.putExtra("type", 7);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                // Redraws the rows so the tapped row's selection icon matches its new flag.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Only exact lowercase or exact uppercase spellings match a case. For example, "mp3" and "MP3"
     * both give t_icon_16, but "Mp3" falls through to the default.
     */
    public void setTubiao(Context mContext, ImageView tubiao, String filePath) {
        String formatName = WenjianjiaUtil.getFormatName(filePath);
        switch (formatName) {
            case "aac":
            case "AAC":
                Glide.with(mContext).load(R.drawable.t_icon_13).into(tubiao);
                break;
            case "ape":
            case "APE":
                Glide.with(mContext).load(R.drawable.t_icon_14).into(tubiao);
                break;
            case "flac":
            case "FLAC":
                Glide.with(mContext).load(R.drawable.t_icon_15).into(tubiao);
                break;
            case "mp3":
            case "MP3":
                Glide.with(mContext).load(R.drawable.t_icon_16).into(tubiao);
                break;
            case "m4r":
            case "M4R":
                Glide.with(mContext).load(R.drawable.t_icon_17).into(tubiao);
                break;
            case "ogg":
            case "OGG":
                Glide.with(mContext).load(R.drawable.t_icon_18).into(tubiao);
                break;
            case "wav":
            case "WAV":
                Glide.with(mContext).load(R.drawable.t_icon_19).into(tubiao);
                break;
            case "wma":
            case "WMA":
                Glide.with(mContext).load(R.drawable.t_icon_20).into(tubiao);
                break;
            // Any format not listed here, including an empty string, shows the generic t_icon_0.
            default:
                Glide.with(mContext).load(R.drawable.t_icon_0).into(tubiao);
                break;
        }
    }

}
