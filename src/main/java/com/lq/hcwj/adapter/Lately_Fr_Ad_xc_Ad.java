/*
 * Binds each file entry of a recent-files group: name, size, check mark, and either a thumbnail
 * loaded from the file (type 1) or an icon chosen from the extension. Tapping an entry flips its
 * isIsxXuanze flag, sends "my_xuanze_in" with type 1 and redraws this nested list. The parent
 * adapter creates a new instance on each bind and may pass a subList view, so flag changes land on
 * the same bean objects the parent reads for select-all.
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
import com.lq.hcwj.bean.LatelyBean;
import com.lq.hcwj.util.MyLogUtils;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * 最近页面嵌套适配器
 */
public class Lately_Fr_Ad_xc_Ad extends BaseAdapter<LatelyBean.DedaBena> {


    /**
     * Set only through isQuanxaun; every bind reads it.
     */
    private boolean flag = false;//是否全选的存储变量

    private List<LatelyBean.DedaBena> mDatas;

    public Lately_Fr_Ad_xc_Ad(Context mContext, List<LatelyBean.DedaBena> datas, int mLayoutId) {
        super(mContext, datas, mLayoutId);
        this.mDatas = datas;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, LatelyBean.DedaBena dedaBena, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.setText(R.id.my_name_tv, mDatas.get(position).getFileName());
        baseViewHolder.setText(R.id.my_daxiao_tv, mDatas.get(position).getFileSize());

        // Loads a mark from flag first; the next block loads into the same view afterwards, and
        // Glide replaces the earlier request on that target, so the entry's own flag decides what
        // shows.
        if (flag) {
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        } else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        }

        if (mDatas.get(position).isIsxXuanze()) {
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        } else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        }

        // 1 表示图片，直接显示缩略图
        if (mDatas.get(position).getType() == 1) {
            // Type 1 loads the file itself as a thumbnail. Visibility is set in both branches so a
            // recycled view never shows both image views.
            baseViewHolder.getView(R.id.my_tupian_iv).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.my_tubiao_iv).setVisibility(View.GONE);
            Glide.with(mContext).load(new File(mDatas.get(position).getFilePath())).into((ImageView) baseViewHolder.getView(R.id.my_tupian_iv));
        } else {
            baseViewHolder.getView(R.id.my_tupian_iv).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.my_tubiao_iv).setVisibility(View.VISIBLE);
            // Other types get a static icon from the path's extension.
            setTubiao(mContext, baseViewHolder.getView(R.id.my_tubiao_iv), mDatas.get(position).getFilePath());
        }


        baseViewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtils.e("是否选中     " + mDatas.get(position).isIsxXuanze());
                if (mDatas.get(position).isIsxXuanze()) {
                    mDatas.get(position).setIsxXuanze(false);
                } else {
                    mDatas.get(position).setIsxXuanze(true);
                }
                // Same action and type as the parent's select-all, so one receiver handles both.
                Intent intent = new Intent("my_xuanze_in");
                intent.putExtra("type", 1);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                // Redraws only this nested list; the parent's select-all mark is not changed here.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores b in flag and redraws so every entry rebinds.
     */
    public void isQuanxaun(boolean b) {
        MyLogUtils.e("kkkkkkkkkk     " + b);
        flag = b;
        notifyDataSetChanged();
    }


    /**
     * A shorter map than the download page's: image and media extensions such as jpg or mp3 are
     * not listed and get the default icon. Matching is case-sensitive in the same way.
     */
    public void setTubiao(Context mContext, ImageView tubiao, String path) {
        String formatName = WenjianjiaUtil.getFormatName(path);
        switch (formatName) {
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
            case "apk":
            case "APK":
                Glide.with(mContext).load(R.drawable.t_icon_22).into(tubiao);
                break;
            default:
                Glide.with(mContext).load(R.drawable.t_icon_0).into(tubiao);
                break;
        }
    }
}
