/*
 * Shows two switchable four-column grids: installed non-system apps, and APK files returned by
 * FileManager for type 1. An empty-state panel replaces the visible grid when its list has no
 * items. The tab labels and the select-all icon share one click handler, and isAnzhuang records
 * which tab is active, which decides the list the icon toggles. Each tab switch or toggle
 * broadcasts action my_xuanze_in with type 201 or 202. This fragment's own receiver answers by
 * copying the checked items into UniteApplication and rebroadcasting 103, 101 or 102. The receiver
 * is registered in initView and removed in onDestroy.
 */
package com.lq.hcwj.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.adapter.Apk_N_Fr_Ad;
import com.lq.hcwj.adapter.Apk_Y_Fr_Ad;
import com.lq.hcwj.base.BaseFragment;
import com.lq.hcwj.bean.AppInfo;
import com.lq.hcwj.bean.FileBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.ConvertUtils;
import com.lq.hcwj.util.FileManager;
import com.lq.hcwj.util.recyclerViewAdapter.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页应用FRAGMENT
 */
public class Application_Fr extends BaseFragment {
    /**
     * Active tab: true for installed apps, false for packages; read by initData and by the
     * select-all icon handler.
     */
    private boolean isAnzhuang=true;
    /**
     * Select-all state of the installed list, flipped by yianzhuang and reset to false on
     * switching to that tab or on type 1002.
     */
    private boolean isquanbuy=false;
    /**
     * Select-all state of the package list, driven the same way by weianzhuang.
     */
    private boolean isquanbun=false;
    @BindView(R.id.my_yianzhuang_tv)
    TextView myYianzhuangTv;
    @BindView(R.id.my_weianzhuang_tv)
    TextView myWeianzhuangTv;
    @BindView(R.id.my_view_1)
    TextView myView1;
    @BindView(R.id.my_xaunze_iv)
    ImageView myXaunzeIv;
    @BindView(R.id.my_no_data_rl)
    RelativeLayout myNoDataRl;
    @BindView(R.id.my_yianz_rv)
    RecyclerView myYianzRv;
    @BindView(R.id.my_weianz_rv)
    RecyclerView myWeianzRv;
    private Apk_Y_Fr_Ad apkYFrAd;
    private  Apk_N_Fr_Ad apkNFrAd;
    /**
     * Reassigned in initData, so after loading these fields point at the lists returned by getYApp
     * and getFilesByType rather than the ones passed to the adapter constructors.
     */
    private List<AppInfo> mYAppInfos;
    private List<FileBean> fileBean;
    private LocalBroadcastManager localBroadcastManager;
    @Override
    protected int setLayout() {
        return R.layout.application_fr;
    }

    @Override
    protected void initView(View view) {
        // Registering first makes the receiver live before any click can send 201 or 202.
        activebroadcastReceiver();
        //已安装应用
        mYAppInfos=new ArrayList<AppInfo>();
        //未安装应用
        fileBean=new ArrayList<FileBean>();

        final HashMap<String, Integer> yianzDecorations = new HashMap<String, Integer>();
        // Spacing for SpacesItemDecoration: 20dp top and left, 14dp right and none at the bottom,
        // converted to pixels by ConvertUtils.
        yianzDecorations.put("top_decoration", ConvertUtils.dip2px(getContext(),20));
        yianzDecorations.put("bottom_decoration", ConvertUtils.dip2px(getContext(),0));
        yianzDecorations.put("left_decoration", ConvertUtils.dip2px(getContext(),20));
        yianzDecorations.put("right_decoration", ConvertUtils.dip2px(getContext(),14));

        myYianzRv.addItemDecoration(new SpacesItemDecoration(yianzDecorations));
        apkYFrAd=new Apk_Y_Fr_Ad(getContext(),mYAppInfos,R.layout.myappinfosy);
        // Four items per row, scrolling vertically.
        final GridLayoutManager yianzLayoutManager=new GridLayoutManager(getContext(),4);
        yianzLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myYianzRv.setLayoutManager(yianzLayoutManager);
        myYianzRv.setAdapter(apkYFrAd);

        //未安装应用
        final HashMap<String, Integer> weianzDecorations = new HashMap<String, Integer>();
        // The package grid repeats the same spacing and column count with its own map, adapter and
        // row layout.
        weianzDecorations.put("top_decoration", ConvertUtils.dip2px(getContext(),20));
        weianzDecorations.put("bottom_decoration", ConvertUtils.dip2px(getContext(),0));
        weianzDecorations.put("left_decoration", ConvertUtils.dip2px(getContext(),20));
        weianzDecorations.put("right_decoration", ConvertUtils.dip2px(getContext(),14));
        myWeianzRv.addItemDecoration(new SpacesItemDecoration(weianzDecorations));
        apkNFrAd=new Apk_N_Fr_Ad(getContext(),fileBean,R.layout.myappinfosn);
        final GridLayoutManager weianzLayoutManager=new GridLayoutManager(getContext(),4);
        weianzLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myWeianzRv.setLayoutManager(weianzLayoutManager);
        myWeianzRv.setAdapter(apkNFrAd);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {
        //加载已安装应用和安装包，在主线程更新列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread only posts to the UI thread, so the package scan and the file
                // query both run on the main thread, where the view updates below must happen.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The fields are assigned before addMore so the counts, the visibility
                        // checks and later selection loops all work on the loaded lists.
                        mYAppInfos=getYApp();
                        fileBean= FileManager.getInstance(getContext()).getFilesByType(1);
                        apkYFrAd.addMore(mYAppInfos);
                        apkNFrAd.addMore(fileBean);
                        // Tab labels show the list sizes; for example, three packages give 安装包（3）.
                        myWeianzhuangTv.setText("安装包（"+fileBean.size()+"）");
                        myYianzhuangTv.setText("已安装（"+mYAppInfos.size()+"）");
                        // Only the active tab's list decides what is visible: when it is empty the
                        // no-data panel shows and both grids hide, otherwise only that tab's grid
                        // shows.
                        if (isAnzhuang==true){
                            if (mYAppInfos.size()==0){
                               myNoDataRl.setVisibility(View.VISIBLE);
                               myYianzRv.setVisibility(View.GONE);
                               myWeianzRv.setVisibility(View.GONE);
                            }else {
                                myNoDataRl.setVisibility(View.GONE);
                                myYianzRv.setVisibility(View.VISIBLE);
                                myWeianzRv.setVisibility(View.GONE);
                            }
                        }else{
                            if (fileBean.size()==0){
                                myNoDataRl.setVisibility(View.VISIBLE);
                                myYianzRv.setVisibility(View.GONE);
                                myWeianzRv.setVisibility(View.GONE);
                            }else{
                                myNoDataRl.setVisibility(View.GONE);
                                myYianzRv.setVisibility(View.GONE);
                                myWeianzRv.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Builds one unselected AppInfo per installed package whose FLAG_SYSTEM bit is clear, and
     * rescans PackageManager on every call. For example, flags 0x1 AND FLAG_SYSTEM (1) is nonzero,
     * so that package is skipped.
     */
    public List<AppInfo> getYApp(){
        List<AppInfo>list=new ArrayList<>();
        //获取已安装的非系统应用
        final PackageManager pm = getActivity().getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppInfo tmpInfo = new AppInfo();
                tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(getActivity().getPackageManager()).toString());
                tmpInfo.setAppPackageName(packageInfo.packageName);
                tmpInfo.setAppVersion(packageInfo.versionName);
                // Concatenating with "" turns the int into text, so 42 becomes "42".
                tmpInfo.setAppVersionCode(packageInfo.versionCode + "");
                tmpInfo.setAppIcon(packageInfo.applicationInfo.loadIcon(getActivity().getPackageManager()));
                tmpInfo.setIsquanxuan(false);
                tmpInfo.setIsxXuanze(false);
                list.add(tmpInfo);
            }
        }
        return list;
    }
    /**
     * Handles the two tab labels and the select-all icon; the listeners are attached by
     * Application_Fr_ViewBinding.
     */
    @OnClick({R.id.my_yianzhuang_tv, R.id.my_weianzhuang_tv, R.id.my_xaunze_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_yianzhuang_tv:
                // Switching to the installed tab clears every selection in that list and resets
                // the icon, so select-all always starts off after a switch.
                isAnzhuang=true;
                // color2 highlights the chosen label and color4 dims the other.
                myYianzhuangTv.setTextColor(getActivity().getResources().getColor(R.color.color2));
                myWeianzhuangTv.setTextColor(getActivity().getResources().getColor(R.color.color4));
                // These two visibility calls are overridden by the size check that follows.
                myYianzRv.setVisibility(View.VISIBLE);
                myWeianzRv.setVisibility(View.GONE);
                if (mYAppInfos.size()==0){
                    myNoDataRl.setVisibility(View.VISIBLE);
                    myYianzRv.setVisibility(View.GONE);
                    myWeianzRv.setVisibility(View.GONE);
                }else {
                    myNoDataRl.setVisibility(View.GONE);
                    myYianzRv.setVisibility(View.VISIBLE);
                    myWeianzRv.setVisibility(View.GONE);
                }
                // Flags are cleared before the 201 broadcast, so the receiver's pass finds nothing
                // selected and sends 102.
                isquanbuy=false;
                for (int i=0;i<mYAppInfos.size();i++){
                    mYAppInfos.get(i).setIsxXuanze(isquanbuy);
                    mYAppInfos.get(i).setIsquanxuan(isquanbuy);
                }
                //修改全选图标
                Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
                // Type 201 asks this fragment's receiver to recount the selected installed apps;
                // notifyDataSetChanged then redraws the cleared checkboxes.
                Intent yianzhuangIntent=new Intent("my_xuanze_in");
                yianzhuangIntent.putExtra("type", 201);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(yianzhuangIntent);
                apkYFrAd.notifyDataSetChanged();
                break;
            case R.id.my_weianzhuang_tv:
                // Mirror of the installed case for the package tab, using isquanbun, fileBean,
                // apkNFrAd and type 202.
                isAnzhuang=false;
                myYianzhuangTv.setTextColor(getActivity().getResources().getColor(R.color.color4));
                myWeianzhuangTv.setTextColor(getActivity().getResources().getColor(R.color.color2));
                myYianzRv.setVisibility(View.GONE);
                myWeianzRv.setVisibility(View.VISIBLE);
                if (fileBean.size()==0){
                    myNoDataRl.setVisibility(View.VISIBLE);
                    myYianzRv.setVisibility(View.GONE);
                    myWeianzRv.setVisibility(View.GONE);
                }else{
                    myNoDataRl.setVisibility(View.GONE);
                    myYianzRv.setVisibility(View.GONE);
                    myWeianzRv.setVisibility(View.VISIBLE);
                }
                isquanbun=false;
                for (int i=0;i<fileBean.size();i++){
                    fileBean.get(i).setIsxXuanze(isquanbun);
                    fileBean.get(i).setIsquanxuan(isquanbun);
                }
                //修改全选图标
                Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
                Intent weianzhuangIntent=new Intent("my_xuanze_in");
                weianzhuangIntent.putExtra("type", 202);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(weianzhuangIntent);
                apkNFrAd.notifyDataSetChanged();
                break;
            case R.id.my_xaunze_iv:
                // The icon toggles select-all only for the active tab; the other list keeps its
                // flags.
                if (isAnzhuang==true){
                    yianzhuang();
                }else{
                    weianzhuang();
                }
                break;
        }
    }

    /**
     * Flips isquanbuy, writes the new value to both flags of every installed item, swaps the icon
     * between xaunze_y_icon and xaunze_no_icon, then broadcasts 201 so the receiver recomputes the
     * shared selection. Starting from false with three apps, all three become selected and the
     * receiver sends 103.
     */
    public void yianzhuang(){
        if (isquanbuy==true){
            isquanbuy=false;
            for (int i=0;i<mYAppInfos.size();i++){
                mYAppInfos.get(i).setIsxXuanze(isquanbuy);
                mYAppInfos.get(i).setIsquanxuan(isquanbuy);
            }
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
        }else{
            isquanbuy=true;
            for (int i=0;i<mYAppInfos.size();i++){
                mYAppInfos.get(i).setIsxXuanze(isquanbuy);
                mYAppInfos.get(i).setIsquanxuan(isquanbuy);
            }
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into(myXaunzeIv);
        }
        Intent intent=new Intent("my_xuanze_in");
        intent.putExtra("type", 201);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        apkYFrAd.notifyDataSetChanged();
    }
    /**
     * Same toggle for the package list using isquanbun, fileBean and type 202; starting from true,
     * every package is cleared and the receiver answers 102.
     */
    public void weianzhuang(){
        if (isquanbun==true){
            isquanbun=false;
            for (int i=0;i<fileBean.size();i++){
                fileBean.get(i).setIsxXuanze(isquanbun);
                fileBean.get(i).setIsquanxuan(isquanbun);
            }
            Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
        }else{
            isquanbun=true;
            for (int i=0;i<fileBean.size();i++){
                fileBean.get(i).setIsxXuanze(isquanbun);
                fileBean.get(i).setIsquanxuan(isquanbun);
            }
            Glide.with(mContext).load(R.drawable.xaunze_y_icon).into(myXaunzeIv);
        }
        Intent intent=new Intent("my_xuanze_in");
        intent.putExtra("type", 202);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        apkNFrAd.notifyDataSetChanged();
    }
    private void activebroadcastReceiver() {
        // Uses the activity's LocalBroadcastManager, on which this fragment both sends and
        // receives my_xuanze_in.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("my_xuanze_in");
        localBroadcastManager.registerReceiver(mXuanzeReceiver, intentFilter);

    }

    /**
     * Acts only on types 201, 202 and 1002; the 101, 102 and 103 broadcasts it sends share the
     * action but match none of its branches, so they do not loop back here.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The -1 default keeps an intent without a type from matching any branch.
            final int type = intent.getIntExtra("type", -1);
            if (type==201) {
                //传递已安装应用
                final List<XuanZhongBean>listapk=new ArrayList<>();
                for (int i=0;i<mYAppInfos.size();i++){
                    if (mYAppInfos.get(i).isxXuanze==true){
                        XuanZhongBean xuanZhongBean=new XuanZhongBean();
                        xuanZhongBean.setName(mYAppInfos.get(i).getAppName());
                        xuanZhongBean.setPath(mYAppInfos.get(i).getAppPackageName());
                        xuanZhongBean.setSize(mYAppInfos.get(i).getAppName());
                        xuanZhongBean.setType("安装包");
                        listapk.add(xuanZhongBean);
                        ((UniteApplication)getActivity().getApplicationContext()).setmDataList(listapk);
                    }
                }
                // 103 announces selected installed apps, and 102 announces an empty selection.
                if (listapk.size()>0){
                    Intent in=new Intent("my_xuanze_in");
                    in.putExtra("type",103);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(in);
                }else{
                    Intent in=new Intent("my_xuanze_in");
                    in.putExtra("type",102);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(in);
                }
            }
            if (type==202) {
                //传递未安装apk
                final List<XuanZhongBean>listapk=new ArrayList<>();
                // Same collection over fileBean, using name, path and file size; a non-empty
                // result is announced as 101.
                for (int i=0;i<fileBean.size();i++){
                    if (fileBean.get(i).isIsxXuanze()==true){
                        XuanZhongBean xuanZhongBean=new XuanZhongBean();
                       xuanZhongBean.setName(fileBean.get(i).getName());
                        xuanZhongBean.setPath(fileBean.get(i).getPath());
                        xuanZhongBean.setSize(fileBean.get(i).getFileSize());
                        xuanZhongBean.setType("安装包");
                        listapk.add(xuanZhongBean);
                        ((UniteApplication)getActivity().getApplicationContext()).setmDataList(listapk);
                    }
                }
                if (listapk.size()>0){
                    Intent in=new Intent("my_xuanze_in");
                    in.putExtra("type",101);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(in);
                }else{
                    Intent in=new Intent("my_xuanze_in");
                    in.putExtra("type",102);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(in);
                }
            }
            // On type 1002 it announces an empty selection with 102, clears both select-all states
            // and every item flag in both lists, resets the icon and redraws both grids.
            if (type==1002){
                Intent in=new Intent("my_xuanze_in");
                in.putExtra("type",102);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(in);
                isquanbuy=false;
                isquanbun=false;
                for (int i=0;i<mYAppInfos.size();i++){
                    mYAppInfos.get(i).setIsxXuanze(isquanbuy);
                    mYAppInfos.get(i).setIsquanxuan(isquanbuy);
                }
                for (int i=0;i<fileBean.size();i++){
                    fileBean.get(i).setIsxXuanze(isquanbun);
                    fileBean.get(i).setIsquanxuan(isquanbun);
                }
                //修改全选图标
                Glide.with(mContext).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
                apkYFrAd.notifyDataSetChanged();
                apkNFrAd.notifyDataSetChanged();
            }
        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered by activebroadcastReceiver, which also set
        // localBroadcastManager.
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }

}
