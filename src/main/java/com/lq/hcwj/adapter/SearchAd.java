/*
 * Binds search-result rows, each showing a file's name, size and date, a selection checkmark, and
 * either a preview loaded from the file itself or a static icon chosen by its format name.
 * Selection state lives on each SearchBean. A row tap flips its isqaunzhong flag, redraws the
 * whole list with notifyDataSetChanged, then passes the view and position to the OnItemClick
 * listener. setOnItemClick must be called before any row can be tapped, because the click handler
 * invokes the listener directly.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.SearchBean;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

public class SearchAd extends BaseAdapter<SearchBean> {
    /**
     * Receives each row tap after the bean's flag has already been flipped; it stays null until
     * setOnItemClick assigns it.
     */
    private OnItemClick onItemClick;

    public SearchAd(Context context, List<SearchBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    /**
     * Called by BaseAdapter for every bound row, with bean being the item at position, so the
     * bean's getters fill the three text views directly.
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, final SearchBean bean, final int position) {


        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        viewHolder.setText(R.id.my_name_tv,bean.getName());
        viewHolder.setText(R.id.my_size_tv,bean.getFileSize());
        viewHolder.setText(R.id.my_riqi_tv,bean.getRiqi());

        // The checkmark is read from the bean on every bind, so a recycled row view shows the
        // state of the bean now bound to it rather than the one it showed before.
        if (bean.isIsqaunzhong()){
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) viewHolder.getView(R.id.my_xaunze_iv));
        }
        // Only the lowercase format names png, jpg and mp4 get a real preview, which Glide decodes
        // from the file at bean.getPath(). Uppercase names such as PNG go to setTubiao and get a
        // static icon instead.
        if (WenjianjiaUtil.getFormatName(bean.getPath()).equals("png") || WenjianjiaUtil.getFormatName(bean.getPath()).equals("jpg") || WenjianjiaUtil.getFormatName(bean.getPath()).equals("mp4")){
            Glide.with(mContext).load(new File(bean.getPath())).into((ImageView) viewHolder.getView(R.id.my_tubiao_iv));
        }else {
          setTubiao(mContext,viewHolder.getView(R.id.my_tubiao_iv),bean.getPath());
        }
        // The listener is replaced on every bind, so the captured final bean and position always
        // match the row's latest binding.
        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.isIsqaunzhong()){
                    bean.setIsqaunzhong(false);
                }
                else {
                    bean.setIsqaunzhong(true);
                }
                // Every row is redrawn, not just this one, before the listener is told. For
                // example, tapping an unselected row sets isqaunzhong to true first, so the
                // listener already sees the row as selected.
                notifyDataSetChanged();
                onItemClick.onClick(view,position);
            }
        });
    }
    /**
     * Callback for row taps; position is the adapter position captured when the row was bound.
     */
    public interface OnItemClick{
        public void onClick(View view, int position);
    }
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick =onItemClick;
    }

    /**
     * Picks a static icon for path by its format name. Each format matches only in all-lowercase
     * or all-uppercase form, so a mixed-case name such as Pdf falls to the generic t_icon_0.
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
            case "aac":
            case "AAC":
                Glide.with(mContext).load(R.drawable.t_icon_13).into(imageView);
                break;
            case "ape":
            case "APE":
                Glide.with(mContext).load(R.drawable.t_icon_14).into(imageView);
                break;
            case "flac":
            case "FLAC":
                Glide.with(mContext).load(R.drawable.t_icon_15).into(imageView);
                break;
            case "mp3":
            case "MP3":
                Glide.with(mContext).load(R.drawable.t_icon_16).into(imageView);
                break;
            case "m4r":
            case "M4R":
                Glide.with(mContext).load(R.drawable.t_icon_17).into(imageView);
                break;
            case "ogg":
            case "OGG":
                Glide.with(mContext).load(R.drawable.t_icon_18).into(imageView);
                break;
            case "wav":
            case "WAV":
                Glide.with(mContext).load(R.drawable.t_icon_19).into(imageView);
                break;
            case "wma":
            case "WMA":
                Glide.with(mContext).load(R.drawable.t_icon_20).into(imageView);
                break;
            case "ai":
            case "AI":
                Glide.with(mContext).load(R.drawable.t_icon_21).into(imageView);
                break;
            case "apk":
            case "APK":
                Glide.with(mContext).load(R.drawable.t_icon_22).into(imageView);
                break;
            case "avi":
            case "AVI":
                Glide.with(mContext).load(R.drawable.t_icon_23).into(imageView);
                break;
            case "gif":
            case "GIF":
                Glide.with(mContext).load(R.drawable.t_icon_24).into(imageView);
                break;
            // convert reaches these three cases only for uppercase JPG and MP4, and reaches the
            // PNG case below only for uppercase PNG, because it previews the lowercase forms
            // itself. A direct caller of setTubiao gets the icon for either case.
            case "jpg":
            case "JPG":
                Glide.with(mContext).load(R.drawable.t_icon_25).into(imageView);
                break;
            case "mp4":
            case "MP4":
                Glide.with(mContext).load(R.drawable.t_icon_26).into(imageView);
                break;
            case "png":
            case "PNG":
                Glide.with(mContext).load(R.drawable.t_icon_27).into(imageView);
                break;
            // Any format name not listed above, including an unknown one, gets the generic icon.
            default:
                Glide.with(mContext).load(R.drawable.t_icon_0).into(imageView);
                break;
        }
    }

}
