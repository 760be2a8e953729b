/*
 * Binds each Download row of the download page list: file name, size, a file-type icon chosen from
 * the extension of the path, and a selected or unselected check mark. Tapping a row flips that
 * bean's isIsxXuanze flag, sends a local broadcast with action "my_xuanze_in" and extra "type" 4,
 * then redraws the whole list. Selection lives only in the Download objects of the list given to
 * the constructor, which is kept by reference, so whoever holds those objects sees every change.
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
import com.lq.hcwj.bean.Download;
import com.lq.hcwj.util.MyLogUtils;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

/**
 * 下载页面的适配器
 */
public class Dowload_Fr_Ad extends BaseAdapter<Download> {

    /**
     * Same list reference handed to the base adapter; convert reads each row from it by position
     * instead of using the bound item argument.
     */
    private List<Download> mDatas;

    public Dowload_Fr_Ad(Context mContext, List<Download> datas, int mLayoutId) {
        super(mContext, datas, mLayoutId);
        this.mDatas = datas;
    }

    /**
     * Runs on every bind, so the click listener is attached again each time and captures this
     * call's position.
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, Download download, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setText(R.id.my_name_tv, mDatas.get(position).getFileName());
        baseViewHolder.setText(R.id.my_size_tv, mDatas.get(position).getFileSize());

        // setTubiao picks the icon from the extension of the stored file path, not from the
        // displayed name.
        setTubiao(mContext, baseViewHolder.getView(R.id.my_tubiao_iv), mDatas.get(position).getFilePath());
        // Both branches load an image, so a recycled view never keeps the previous row's check
        // mark.
        if (mDatas.get(position).isIsxXuanze()) {
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        } else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        }
        baseViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtils.e("是否选中     " + mDatas.get(position).isIsxXuanze());
                // Plain toggle: a selected item becomes unselected and the other way round.
                if (mDatas.get(position).isIsxXuanze()) {
                    mDatas.get(position).setIsxXuanze(false);
                } else {
                    mDatas.get(position).setIsxXuanze(true);
                }
                // Other components can listen for this action; type 4 marks a change from this
                // page, while the recent-files adapters send type 1.
                Intent intent = new Intent("my_xuanze_in");
                intent.putExtra("type", 4);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                // Full redraw so the tapped row rebinds and its check mark follows the new flag.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Maps an extension to an icon by exact string match, so only all-lowercase or all-uppercase
     * spellings hit a case; for example "Jpg" falls to the default icon. A null result from
     * getFormatName would throw NullPointerException at the switch.
     */
    public void setTubiao(Context mContext, ImageView tubiao, String path) {
        String formatName = WenjianjiaUtil.getFormatName(path);
        switch (formatName) {
            case "jpg":
            case "JPG":
                Glide.with(mContext).load(R.drawable.t_icon_25).into(tubiao);
                break;
            case "PSD":
            case "psd":
                Glide.with(mContext).load(R.drawable.t_icon_5).into(tubiao);
                break;
            case "eps":
            case "EPS":
                Glide.with(mContext).load(R.drawable.t_icon_8).into(tubiao);
                break;
            case "PDF":
            case "pdf":
                Glide.with(mContext).load(R.drawable.t_icon_10).into(tubiao);
                break;
            case "svg":
            case "SVG":
                Glide.with(mContext).load(R.drawable.t_icon_4).into(tubiao);
                break;
            case "png":
            case "PNG":
                Glide.with(mContext).load(R.drawable.t_icon_27).into(tubiao);
                break;
            case "gif":
            case "GIF":
                Glide.with(mContext).load(R.drawable.t_icon_24).into(tubiao);
                break;
            case "avi":
            case "AVI":
                Glide.with(mContext).load(R.drawable.t_icon_23).into(tubiao);
                break;
            case "mp4":
            case "MP4":
                Glide.with(mContext).load(R.drawable.t_icon_26).into(tubiao);
                break;
            case "WAV":
            case "wav":
                Glide.with(mContext).load(R.drawable.t_icon_19).into(tubiao);
                break;
            case "mp3":
            case "MP3":
                Glide.with(mContext).load(R.drawable.t_icon_16).into(tubiao);
                break;
            case "ape":
            case "APE":
                Glide.with(mContext).load(R.drawable.t_icon_14).into(tubiao);
                break;
            case "WMA":
            case "wma":
                Glide.with(mContext).load(R.drawable.t_icon_20).into(tubiao);
                break;
            case "AAC":
            case "aac":
                Glide.with(mContext).load(R.drawable.t_icon_13).into(tubiao);
                break;
            case "ogg":
            case "OGG":
                Glide.with(mContext).load(R.drawable.t_icon_18).into(tubiao);
                break;
            case "FLAC":
            case "flac":
                Glide.with(mContext).load(R.drawable.t_icon_15).into(tubiao);
                break;
            case "m4r":
            case "M4R":
                Glide.with(mContext).load(R.drawable.t_icon_17).into(tubiao);
                break;
            case "doc":
            case "DOC":
                Glide.with(mContext).load(R.drawable.t_icon_9).into(tubiao);
                break;
            case "xls":
            case "XLS":
                Glide.with(mContext).load(R.drawable.t_icon_1).into(tubiao);
                break;
            case "txt":
            case "TXT":
                Glide.with(mContext).load(R.drawable.t_icon_2).into(tubiao);
                break;
            case "TTF":
            case "ttf":
                Glide.with(mContext).load(R.drawable.t_icon_3).into(tubiao);
                break;
            case "PPT":
            case "ppt":
                Glide.with(mContext).load(R.drawable.t_icon_6).into(tubiao);
                break;
            case "HTML":
            case "html":
                Glide.with(mContext).load(R.drawable.t_icon_7).into(tubiao);
                break;
            case "COM":
            case "com":
                Glide.with(mContext).load(R.drawable.t_icon_12).into(tubiao);
                break;
            case "CSV":
            case "csv":
                Glide.with(mContext).load(R.drawable.t_icon_11).into(tubiao);
                break;
            case "ai":
            case "AI":
                Glide.with(mContext).load(R.drawable.t_icon_21).into(tubiao);
                break;
            case "apk":
            case "APK":
                Glide.with(mContext).load(R.drawable.t_icon_22).into(tubiao);
                break;
            // Any extension not listed above gets the generic icon.
            default:
                Glide.with(mContext).load(R.drawable.t_icon_0).into(tubiao);
                break;
        }
    }

}
