/*
 * Lists record entries with name, size, a chosen icon and a thumbnail or file-type icon. The
 * chosen state is kept as the string "true" or "false" on each item, not a boolean. A tap flips
 * that string, redraws the list, and then calls the host's callback with the row position. For the
 * thumbnail, lower-case png, jpg and mp4 paths load the file itself through Glide. Every other
 * path goes to setTubiao, which picks a fixed icon by extension.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.RecordDataBean;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class DetailsAd extends BaseAdapter<RecordDataBean> {
    /**
     * Must be set through setOnItemClick before any row is tapped, since the click handler calls
     * it without a null check.
     */
    private OnItemClick onItemClick;
    public DetailsAd(Context context, List<RecordDataBean> datas, int resId) {
        super(context, datas, resId);
    }

    @Override
    public void convert(Context context, RecyclerView.ViewHolder viewHolder, final RecordDataBean item, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.setText(R.id.my_name_tv,item.getName());
        holder.setText(R.id.my_size_tv,item.getFileSize());
        // Any value other than exactly "true" counts as not chosen, including "True". A null value
        // throws here.
        if (item.getIsqaunzhong().equals("true")){
            Glide.with(context).load(R.drawable.xaunze_y_icon).into((ImageView) holder.getView(R.id.my_xaunze_iv));
        }else {
            Glide.with(context).load(R.drawable.xaunze_no_icon).into((ImageView) holder.getView(R.id.my_xaunze_iv));
        }

        // The match is case-sensitive. A path ending in "PNG" is not loaded as a picture and gets
        // setTubiao's PNG icon instead.
        if (WenjianjiaUtil.getFormatName(item.getPath()).equals("png")
                ||WenjianjiaUtil.getFormatName(item.getPath()).equals("jpg")
                ||WenjianjiaUtil.getFormatName(item.getPath()).equals("mp4") ){
            Glide.with(context).load(new File(item.getPath())).into((ImageView) holder.getView(R.id.my_tubiao_iv));
        }else {
            setTubiao(context,holder.getView(R.id.my_tubiao_iv),item.getPath());
        }


        // The flag is flipped and the list redrawn before the callback runs, so the host reads the
        // new value.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "true" turns into "false". Any other string becomes "true".
                if (item.getIsqaunzhong().equals("true")){
                    item.setIsqaunzhong("false");
                }else {
                    item.setIsqaunzhong("true");
                }
                DetailsAd.this.notifyDataSetChanged();
                onItemClick.onClick(v,position);

            }
        });

    }

    public interface OnItemClick {
        void onClick(View view, int position);
    }
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }

    /**
     * Maps a path's extension to a fixed icon. Only the all-lower and all-upper spellings listed
     * are matched, so "Doc" falls to the default icon.
     */
    public void setTubiao(Context context,ImageView tbiv,String path){

        switch (WenjianjiaUtil.getFormatName(path)) {
            // Each case pairs the lower and upper spelling of one extension with one icon.
            case "doc":
            case "DOC":
                Glide.with(context).load(R.drawable.t_icon_9).into(tbiv);
                break;

            case "xls":
            case "XLS":
                Glide.with(context).load(R.drawable.t_icon_1).into(tbiv);
                break;

            case "txt":
            case "TXT":
                Glide.with(context).load(R.drawable.t_icon_2).into(tbiv);
                break;


            case "ttf":
            case "TTF":
                Glide.with(context).load(R.drawable.t_icon_3).into(tbiv);
                break;

            case "svg":
            case "SVG":
                Glide.with(context).load(R.drawable.t_icon_4).into(tbiv);
                break;

            case "psd":
            case "PSD":
                Glide.with(context).load(R.drawable.t_icon_5).into(tbiv);
                break;

            case "ppt":
            case "PPT":
                Glide.with(context).load(R.drawable.t_icon_6).into(tbiv);
                break;

            case "html":
            case "HTML":
                Glide.with(context).load(R.drawable.t_icon_7).into(tbiv);
                break;

            case "eps":
            case "EPS":
                Glide.with(context).load(R.drawable.t_icon_8).into(tbiv);
                break;

            case "pdf":
            case "PDF":
                Glide.with(context).load(R.drawable.t_icon_10).into(tbiv);
                break;

            case "csv":
            case "CSV":
                Glide.with(context).load(R.drawable.t_icon_11).into(tbiv);
                break;

            case "com":
            case "COM":
                Glide.with(context).load(R.drawable.t_icon_12).into(tbiv);
                break;

            case "aac":
            case "AAC":
                Glide.with(context).load(R.drawable.t_icon_13).into(tbiv);
                break;

            case "ape":
            case "APE":
                Glide.with(context).load(R.drawable.t_icon_14).into(tbiv);
                break;

            case "flac":
            case "FLAC":
                Glide.with(context).load(R.drawable.t_icon_15).into(tbiv);
                break;

            case "mp3":
            case "MP3":
                Glide.with(context).load(R.drawable.t_icon_16).into(tbiv);
                break;

            case "m4r":
            case "M4R":
                Glide.with(context).load(R.drawable.t_icon_17).into(tbiv);
                break;

            case "ogg":
            case "OGG":
                Glide.with(context).load(R.drawable.t_icon_18).into(tbiv);
                break;

            case "wav":
            case "WAV":
                Glide.with(context).load(R.drawable.t_icon_19).into(tbiv);
                break;

            case "wma":
            case "WMA":
                Glide.with(context).load(R.drawable.t_icon_20).into(tbiv);
                break;

            case "ai":
            case "AI":
                Glide.with(context).load(R.drawable.t_icon_21).into(tbiv);
                break;

            // Uses the same icon as the file and app lists' fallback.
            case "apk":
            case "APK":
                Glide.with(context).load(R.drawable.t_icon_22).into(tbiv);
                break;

            case "avi":
            case "AVI":
                Glide.with(context).load(R.drawable.t_icon_23).into(tbiv);
                break;

            case "gif":
            case "GIF":
                Glide.with(context).load(R.drawable.t_icon_24).into(tbiv);
                break;

            // Reached from convert only for "JPG", since convert loads lower-case jpg files
            // itself. The same holds for the mp4 and png cases below.
            case "jpg":
            case "JPG":
                Glide.with(context).load(R.drawable.t_icon_25).into(tbiv);
                break;

            case "mp4":
            case "MP4":
                Glide.with(context).load(R.drawable.t_icon_26).into(tbiv);
                break;

            case "png":
            case "PNG":
                Glide.with(context).load(R.drawable.t_icon_27).into(tbiv);
                break;

            // Any unlisted extension gets t_icon_0.
            default:
                Glide.with(context).load(R.drawable.t_icon_0).into(tbiv);
                break;
        }
    }


}
