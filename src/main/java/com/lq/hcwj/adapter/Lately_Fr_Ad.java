/*
 * Binds each LatelyBean group on the recent-files page: title, time, total size with file count,
 * an expand arrow, a select-all mark, and a nested vertical RecyclerView of the group's files
 * driven by Lately_Fr_Ad_xc_Ad. A collapsed group shows at most its first three files through a
 * subList view, and an expanded group shows all of them. Tapping the expand area flips iszhankai
 * and redraws. Tapping the select-all mark sets quanxaun and every child's isIsxXuanze to one
 * value and broadcasts "my_xuanze_in" with type 1. The dot icon opens a popup whose hide button
 * removes the group. All state sits in the beans of the shared list, and each redraw builds new
 * child adapters from it.
 */
package com.lq.hcwj.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.bean.LatelyBean;
import com.lq.hcwj.util.RxToast;
import com.lq.hcwj.util.recyclerViewAdapter.BaseAdapter;
import com.lq.hcwj.util.recyclerViewAdapter.BaseViewHolder;

import java.util.List;

/**
 * 最近页面主页面的适配器
 */
public class Lately_Fr_Ad extends BaseAdapter<LatelyBean> {
    /**
     * Same list object the base adapter displays, so the removal in showPop changes what the list
     * shows after notifyDataSetChanged.
     */
    private List<LatelyBean> mDatas;
    /**
     * Overwritten on each bind; after a pass it refers to the nested list of the row bound last.
     */
    private RecyclerView myXianshiliebRv;

    /**
     * Recreated on every bind, so after a pass it is the adapter of the most recently bound row.
     */
    private Lately_Fr_Ad_xc_Ad latelyFrAdXcAd;//嵌套列表适配器

    public Lately_Fr_Ad(Context mContext, List<LatelyBean> datas, int mLayoutId) {
        super(mContext, datas, mLayoutId);
        this.mDatas = datas;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, LatelyBean latelyBen, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;//基类对象赋值
        baseViewHolder.setText(R.id.my_title_tv, mDatas.get(position).getTitle());
        baseViewHolder.setText(R.id.my_shijian_tv, mDatas.get(position).getShijian());
        // String concatenation: if getZongdaxiao() yields 12MB and the group holds 5 files, the
        // text reads "12MB/5文件".
        baseViewHolder.setText(R.id.my_wenjaindx_tv, mDatas.get(position).getZongdaxiao() + "/" + mDatas.get(position).getmList().size() + "文件");
        myXianshiliebRv = baseViewHolder.getView(R.id.my_xianshilieb_rv);
        //是否展开  进行图标的改变
        if (mDatas.get(position).isIszhankai()) {
            // Expanded groups show the up arrow with "关闭"; collapsed ones show the down arrow with
            // "查看全部".
            Glide.with(mContext).load(R.drawable.shangla_icon).into((ImageView) baseViewHolder.getView(R.id.my_jiantou_iv));
            baseViewHolder.setText(R.id.my_tishi_tv, "关闭");
        } else {
            Glide.with(mContext).load(R.drawable.xaila_icon).into((ImageView) baseViewHolder.getView(R.id.my_jiantou_iv));
            baseViewHolder.setText(R.id.my_tishi_tv, "查看全部");
        }
        //是否全选
        if (mDatas.get(position).isQuanxaun()) {
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        } else {
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into((ImageView) baseViewHolder.getView(R.id.my_xaunze_iv));
        }

        //小视图列表，未展开时最多显示3个
        if (mDatas.get(position).isIszhankai()) {
            // Expanded: the child adapter gets the group's full file list.
            latelyFrAdXcAd = new Lately_Fr_Ad_xc_Ad(mContext, mDatas.get(position).getmList(), R.layout.latelyfradxcad);
        } else {
            // Collapsed with 7 files gives subList(0, 3), the first three; with 2 files the whole
            // list is used, since subList(0, 3) would throw IndexOutOfBoundsException on fewer
            // than three. The subList is a view, so child toggles change the same bean objects.
            if (mDatas.get(position).getmList().size() >= 3) {
                latelyFrAdXcAd = new Lately_Fr_Ad_xc_Ad(mContext, mDatas.get(position).getmList().subList(0, 3), R.layout.latelyfradxcad);
            } else {
                latelyFrAdXcAd = new Lately_Fr_Ad_xc_Ad(mContext, mDatas.get(position).getmList(), R.layout.latelyfradxcad);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // With nested scrolling off, the inner list does not scroll on its own and the outer list
        // handles the gesture.
        myXianshiliebRv.setNestedScrollingEnabled(false);
        myXianshiliebRv.setNestedScrollingEnabled(false);
        myXianshiliebRv.setHasFixedSize(true);
        myXianshiliebRv.setLayoutManager(manager);
        myXianshiliebRv.setAdapter(latelyFrAdXcAd);
        // Expand area toggles iszhankai for this group.
        baseViewHolder.getView(R.id.my_ckqb_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatas.get(position).isIszhankai()) {
                    Glide.with(mContext).load(R.drawable.shangla_icon).into((ImageView) baseViewHolder.getView(R.id.my_jiantou_iv));
                    mDatas.get(position).setIszhankai(false);
                } else {
                    Glide.with(mContext).load(R.drawable.xaila_icon).into((ImageView) baseViewHolder.getView(R.id.my_jiantou_iv));
                    mDatas.get(position).setIszhankai(true);
                }
                // The redraw rebinds the row, which picks the arrow, label and child slice from
                // the new flag.
                notifyDataSetChanged();
            }
        });
        baseViewHolder.getView(R.id.my_shudain_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored next to the dot icon; position tells the hide button which
                // group to remove.
                showPop(mContext, baseViewHolder.getView(R.id.my_shudain_iv), position);
            }
        });
        //点击全选
        baseViewHolder.getView(R.id.my_xaunze_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all toggle: each child gets the same value, so the group mark and its
                // files agree.
                if (mDatas.get(position).isQuanxaun()) {
                    mDatas.get(position).setQuanxaun(false);
                    for (int i = 0; i < mDatas.get(position).getmList().size(); i++) {
                        mDatas.get(position).getmList().get(i).setIsxXuanze(false);
                    }
                } else {
                    mDatas.get(position).setQuanxaun(true);
                    for (int i = 0; i < mDatas.get(position).getmList().size(); i++) {
                        mDatas.get(position).getmList().get(i).setIsxXuanze(true);
                    }
                }
                // Type 1 is also sent by the nested adapter when a single file is toggled.
                Intent intent = new Intent("my_xuanze_in");
                intent.putExtra("type", 1);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                notifyDataSetChanged();
                // Also redraws the child adapter stored in the field, which the next parent bind
                // replaces with a new one anyway.
                latelyFrAdXcAd.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a new PopupWindow on each call; nothing keeps it once it is dismissed.
     */
    private void showPop(Context context, ImageView tu, int position) {
        PopupWindow mPopupWindow;
        mPopupWindow = new PopupWindow(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_add, null);
        mPopupWindow.setContentView(view);
        ImageView yincangIv = mPopupWindow.getContentView().findViewById(R.id.my_yincang_iv);

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);


        // A background drawable is set so that, with outside touch enabled, a tap outside
        // dismisses the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置好参数之后再show
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        // Focusable so the popup takes input and the back key closes it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        //获取控件的位置信息
        int popupWidth = tu.getMeasuredWidth();    //  获取测量后的宽度
        int popupHeight = tu.getMeasuredHeight();  //获取测量后的高度
        // Popup placement: with the icon at screen (900, 400) and 60 by 60 px, x = 900 - 60 - 180
        // = 660 and y = 400 + 30 - 30 + 20 = 420, putting the popup to the left of the icon.
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标
        tu.getLocationOnScreen(location);
        //在控件左侧显示
        mPopupWindow.showAtLocation(tu, Gravity.NO_GRAVITY, (location[0] - popupWidth) - 180,
                location[1] + tu.getHeight() / 2 - popupHeight / 2 + 20 );

        // Hide removes the group at the captured position from the shared list, then redraws.
        yincangIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDatas.remove(position);
                notifyDataSetChanged();
                // Confirms the removal to the user.
                RxToast.normal("隐藏成功");
                mPopupWindow.dismiss();
            }
        });
    }
}
