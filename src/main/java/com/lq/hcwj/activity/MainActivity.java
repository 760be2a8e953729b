/*
 * Runs the home screen: a horizontal title strip and a seven-page ViewPager kept in step, where
 * each page or title change sends a local "my_xuanze_in" broadcast with type 1001 to 1007. The
 * same action is received by mXuanzeReceiver, which also handles types 101, 102 and 103 to show or
 * reset the bottom selection panel from the list held in UniteApplication. Sending checks storage
 * permission, writes the selected list as JSON to a file and opens QRCodeActivity with its
 * location; for app entries each APK is copied first on a worker thread. A locked navigation
 * drawer holds cache, about, policy, feedback, logout and push-toggle entries.
 */
package com.lq.hcwj.activity;

import aaa.aaa.bbb.permission.PermissionUtil;
import aaa.aaa.bbb.step.StepUtil;
import aaa.aaa.bbb.um.UMExec;
import aaa.aaa.bbb.ut.UTUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrazo.bbb.dm.DHomeActivity;
import com.hk.ad.AdManager;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.adapter.MyTitleAdapter;
import com.lq.hcwj.base.ProhibitViewPager;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.fb.FeedBackActivity;
import com.lq.hcwj.util.ConvertUtils;
import com.lq.hcwj.util.DataCleanManager;
import com.lq.hcwj.util.FileUtil;
import com.lq.hcwj.util.HKTools;
import com.lq.hcwj.util.LollipopFixedWebView;
import com.lq.hcwj.util.MyFragmentPagerAdapter;
import com.lq.hcwj.util.PerfectClickListener;
import com.lq.hcwj.util.RxToast;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.dialog.ExitAdDialog;
import com.lq.hcwj.util.dialog.LoadingDailog;
import com.lq.hcwj.util.recyclerViewAdapter.SpacesItemDecoration;
import com.lq.hcwj.xyp.XypUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import shell.eventbus.EventBus;
import shell.eventbus.Subscriber;

public class MainActivity extends DHomeActivity {

    @BindView(R.id.hidesm)
    Button hidesm;
    /**
     * Supplies the pages of myLiebiaoVp; the page index must line up with titleDataStr and the
     * 1001 to 1007 types.
     */
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    @BindView(R.id.my_jiehsou_iv)
    ImageView myJiehsouIv;
    @BindView(R.id.my_sousuo_iv)
    ImageView mySousuoIv;
    @BindView(R.id.my_saomiao_iv)
    ImageView mySaomiaoIv;
    @BindView(R.id.my_fasong_iv)
    ImageView myFasongIv;
    @BindView(R.id.my_xzfasong_iv)
    ImageView myXzfasongIv;
    @BindView(R.id.my_quixao_iv)
    ImageView myQuixaoIv;
    @BindView(R.id.my_jilu_iv)
    ImageView myJiluIv;
    @BindView(R.id.my_caidan_iv)
    ImageView myCaidanIv;
    /**
     * Highlights the current title; a swipe moves it with setQiehuan and a tap with setQiehuan1.
     */
    private MyTitleAdapter titleAdapter;
    @BindView(R.id.my_title_rv)
    RecyclerView myTitleRv;
    @BindView(R.id.nav_view)
    NavigationView navView;
    /**
     * Cache-size label in the drawer header, found in initDrawerLayout; it is set to "0k" after
     * clearing rather than measured again.
     */
    private TextView myTextTv;
    /**
     * Filled from titleDataStr in the same order, so index i is page i and broadcast type 1001 +
     * i.
     */
    private List<String> titleData;
    @BindView(R.id.my_liebiao_vp)
    ProhibitViewPager myLiebiaoVp;
    @BindView(R.id.zc_wrapper_x)
    LinearLayout zc_wrapper_x;
    @BindView(R.id.my_xzsize_tv)
    TextView myXzsizeTv;
    @BindView(R.id.my_xuanzhongxianshi_rl)
    RelativeLayout myXuanzhongxianshiRl;
    @BindView(R.id.my_daanniu_rl)
    RelativeLayout myDaanniuRl;
    @BindView(R.id.my_xztitle_tv)
    TextView myXztitleTv;
    @BindView(R.id.my_view_2)
    LinearLayout myView2;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.wbview)
    LollipopFixedWebView webView;
    /**
     * Chosen by the last selection broadcast: 101 sets true and 103 sets false. When false,
     * gotofasong222 treats each entry's path as a package name and copies that app's APK before
     * sending. Starts true.
     */
    private boolean iszhengFile = true;
    //分类标题
    private String[] titleDataStr = new String[]{"最近", "应用", "视频", "下载", "文档", "图片", "音乐"};

    private boolean flag = true;
    /**
     * Kept so onDestroy unregisters mXuanzeReceiver from the same manager that registered it.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * The selected items, taken from UniteApplication on broadcast 101 or 103 and replaced by an
     * empty list on 102; gotofasong222 reads it, so one of those broadcasts must have set it
     * first.
     */
    List<XuanZhongBean> fasongmlist;
    /**
     * Built on the worker thread in the APK path; holds only the entries whose package lookup and
     * copy succeeded.
     */
    List<XuanZhongBean> fasongmlistapk;
    /**
     * Created in initView as non-cancelable, so it cannot be dismissed by the user while APKs are
     * copied.
     */
    LoadingDailog loadingDailog;
    private LoadingDailog.Builder loadBuilder;

    /**
     * Nothing to load here; all setup happens in initView.
     */
    @Override
    protected void setDatalogic() {

    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    /**
     * Handles the drawer header rows. The body is posted to drawerLayout with a zero delay, so it
     * runs on a later turn of the main thread's message loop and not inside the click callback.
     */
    private PerfectClickListener listener = new PerfectClickListener() {
        @Override
        protected void onNoDoubleClick(final View v) {
            drawerLayout.postDelayed(() -> {
                Intent intent;
                switch (v.getId()) {
                    case R.id.my_rl_2:
                        //清除缓存
                        DataCleanManager.clearAllCache(MainActivity.this);
                        myTextTv.setText("0k");
                        RxToast.normal("缓存已清理");
                        break;
                    case R.id.my_rl_3:
                        RxToast.normal("已是最新版本");
                        break;
                    case R.id.my_rl_4:
                        intent = new Intent(MainActivity.this, AboutMeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.my_rl_5:
                        // Any exception from starting XyActivity is swallowed, so a failed launch
                        // leaves the drawer as it was.
                        try {
                            intent = new Intent(MainActivity.this, XyActivity.class);
                            intent.putExtra("id",1);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.my_rl_6:
                        try {
                            intent = new Intent(MainActivity.this, XyActivity.class);
                            intent.putExtra("id",2);
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.my_rl_7:
                        intent = new Intent(MainActivity.this, UserFeedbackActivity.class);
                        startActivity(intent);
                        break;
                }
            }, 0);
        }
    };

    /**
     * Target of my_rl_5, named by string in initHeaderActions; it differs from yhxy only in the
     * flag string passed, "1" here and "0" there.
     */
    private void yszc() {
        XypUtil.showPrivacyActivityFlag(MainActivity.this,"1");
    }

    private void yhxy() {
        XypUtil.showPrivacyActivityFlag(MainActivity.this,"0");
    }

    /**
     * Target of my_rl_7, named by string in initHeaderActions.
     */
    private void fbfb() {
        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
    }

    /**
     * Must run after navView.inflateHeaderView, because header 0 is the view inflated there. The
     * targets are given only as name strings, so the compiler does not check them; renaming
     * logout, yszc, yhxy or fbfb means updating these strings.
     */
    private void initHeaderActions() {
        View v = navView.getHeaderView(0);
        initPushToggle(v);
        UTUtil.setOnClickListener(v.findViewById(R.id.my_rl_1), this, "logout");
        UTUtil.setOnClickListener(
                v.findViewById(R.id.my_rl_5),
                this,
                "yszc");
        UTUtil.setOnClickListener(
                v.findViewById(R.id.my_rl_6),
                this,
                "yhxy");
        UTUtil.setOnClickListener(
                v.findViewById(R.id.my_rl_7),
                this,
                "fbfb");
    }

    /**
     * Reads "push_kg" from the "xx22" preferences with a default of true, so a fresh install shows
     * the toggle on. Each change is stored with commit, which writes synchronously on the main
     * thread before the listener returns.
     */
    private void initPushToggle(View v) {
        boolean b = getSharedPreferences("xx22", MODE_PRIVATE).getBoolean("push_kg", true);
        ToggleButton t = v.findViewById(android.R.id.checkbox);
        t.setChecked(b);
        t.setOnCheckedChangeListener(
                (buttonView, isChecked) ->
                        getSharedPreferences("xx22", MODE_PRIVATE).edit().putBoolean("push_kg", isChecked).commit()
        );
    }


    /**
     * Returns a dialog listener that calls a no-argument method on obj by name through reflection.
     * setAccessible lets it reach private methods. If no method is found, or the call throws, the
     * exception is caught and printed, and the click does nothing else.
     */
    public static DialogInterface.OnClickListener getOnDialogClickListener(final Object obj, final String methodName) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Method method = xxFindMethod(obj.getClass(), methodName);
                    method.setAccessible(true);
                    method.invoke(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // getDeclaredMethod sees only methods declared on that exact class with no parameters,
            // of any visibility. If the lookup fails, the search moves one superclass up and stops
            // before Object. For example, a name declared only in DHomeActivity is found after one
            // step when searching from MainActivity.
            public Method xxFindMethod(Class cls, String name) {
                Method method = null;
                try {
                    method = cls.getDeclaredMethod(name);
                } catch (Exception e) {
                }
                if (method == null) {
                    //找不到,则父类中找
                    if (cls.getSuperclass() != Object.class) {
                        return xxFindMethod(cls.getSuperclass(), name);
                    }
                }
                return method;
            }
        };
    }

    /**
     * When storage access is already granted, this goes straight to gotofasong222 and skips
     * gotofasong000, so no "event.hasPermission" post happens on that path.
     */
    public void gotofasong() {
        if (PermissionUtil.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE:1")) {
            gotofasong222();
        } else {
            gotofasong111();
        }
    }

    public void gotofasong111() {
        // The last two arguments name methods of this activity as strings, so gotofasong000 and
        // emptyMethod must keep those names and stay public.
        StepUtil.exec(this,
                "android.permission.WRITE_EXTERNAL_STORAGE:1",
                "手机存储：用于读取传输更改手机本地文件",
                this,
                "gotofasong000",
                "emptyMethod"
        );
    }

    /**
     * Same split as gotofasong: already granted goes straight to gotofsBtn222, otherwise StepUtil
     * runs and then gotofsBtn000.
     */
    public void gotofsBtn() {
        if (PermissionUtil.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE:1")) {
            gotofsBtn222();
        } else {
            gotofsBtn111();
        }
    }

    public void gotofsBtn111() {
        StepUtil.exec(this,
                "android.permission.WRITE_EXTERNAL_STORAGE:1",
                "手机存储：用于读取传输更改手机本地文件",
                this,
                "gotofsBtn000",
                "emptyMethod"
        );
    }

    /**
     * Unlike the other entry points there is no hasPermission pre-check; storage and camera are
     * requested together, with the explanation texts in the same comma-separated order as the
     * permissions.
     */
    public void gotosaomiao() {
        StepUtil.exec(this,
                "android.permission.WRITE_EXTERNAL_STORAGE:1,android.permission.CAMERA:1",
                "手机存储：用于读取传输更改手机本地文件,相机权限：用于扫描二维码功能",
                this,
                "gotosaomiao222",
                "emptyMethod"
        );
    }

    public void showYssm() {
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void gotosaomiao222() {
        startActivity(new Intent(this, ScanActivity.class));
    }

    /**
     * The step to run is named by string, so stepOne must keep its name.
     */
    public void postDelayed() {
        UTUtil.postDelayed("100", this, "stepOne");
    }

    /**
     * The string payload is ignored; any post with this tag starts the storage step, and its
     * success target is hasPermission.
     */
    @Subscriber(tag = "event.checkPermission")
    public void postEventBus(String s) {
        stepOne();
    }

    public void emptyMethod() {
    }

    /**
     * Names hasPermission and emptyMethod as strings for StepUtil, like the other permission entry
     * points.
     */
    public void stepOne() {
        StepUtil.exec(this,
                "android.permission.WRITE_EXTERNAL_STORAGE:1",
                "手机存储：用于读取传输更改手机本地文件",
                this,
                "hasPermission",
                "emptyMethod"
        );
    }

    /**
     * Posts the string "event.hasPermission" with the same value as both arguments. It is reached
     * from gotofsBtn000, from gotofasong000 and as stepOne's named target.
     */
    public void hasPermission() {
        EventBus.getDefault().post("event.hasPermission", "event.hasPermission");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reached only through StepUtil after the storage step; unlike the already-granted path, it
     * also posts "event.hasPermission".
     */
    public void gotofsBtn000() {
        gotofsBtn222();
        hasPermission();
    }

    /**
     * Swaps the large button bar for the selection panel; the my_quixao_iv click swaps them back.
     */
    public void gotofsBtn222() {
        myDaanniuRl.setVisibility(View.GONE);
        myXuanzhongxianshiRl.setVisibility(View.VISIBLE);
    }

    public void gotofasong000() {
        gotofasong222();
        hasPermission();
    }

    /**
     * Clearing UniteApplication.flag means that coming back from QRCodeActivity does not show the
     * reward video in onRestart unless the flag is set true again before then.
     */
    public void gotofasong222() {
        UniteApplication.flag = false;
        if (iszhengFile) {
            //将要发送的文件列表保存到本地文件，再通过二维码传输该文件
            Gson gson = new Gson();
            // The JSON is saved as "wjmc" in the "json" folder from getPathName, and the same
            // folder and name are passed as extras so QRCodeActivity can open that file.
            String paths = WenjianjiaUtil.getPathName("json");
            String bjson = gson.toJson(fasongmlist);//保存需要分享的所有文件列表，作为二维码的核心数据
            WenjianjiaUtil.saveToSDCard(paths, "wjmc", bjson);
            Intent intent = new Intent(MainActivity.this, QRCodeActivity.class);
            intent.putExtra("paths", paths);
            intent.putExtra("fileNames", "wjmc");
            startActivity(intent);

        } else {
            // Package lookups and APK copies run off the main thread; showing the loading dialog
            // is posted back with runOnUiThread, because views may only be touched on the UI
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDailog.show();
                        }
                    });
                    fasongmlistapk = new ArrayList<>();
                    for (int i = 0; i < fasongmlist.size(); i++) {
                        XuanZhongBean xuanZhongBean = new XuanZhongBean();
                        try {

                            // In this path the stored path is a package name; sourceDir is that
                            // app's installed APK, which is copied into the "apk" folder as the
                            // entry's name plus ".apk".
                            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(fasongmlist.get(i).getPath(), 0);

                            File files = WenjianjiaUtil.copyFile(applicationInfo.sourceDir, WenjianjiaUtil.getPathName("apk"), fasongmlist.get(i).getName() + ".apk");

                            xuanZhongBean.setType("安装包");
                            xuanZhongBean.setName(fasongmlist.get(i).getName());
                            xuanZhongBean.setPath(files.getAbsolutePath());
                            xuanZhongBean.setSize(FileUtil.getAutoFileOrFilesSize(files.getAbsolutePath()));
                            fasongmlistapk.add(xuanZhongBean);
                        } catch (PackageManager.NameNotFoundException | IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Gson gson = new Gson();
                    String paths = WenjianjiaUtil.getPathName("json");
                    String bjson = gson.toJson(fasongmlistapk);//保存需要分享的所有文件列表，作为二维码的核心数据
                    WenjianjiaUtil.saveToSDCard(paths, "wjmc", bjson);
                    Intent intent = new Intent(MainActivity.this, QRCodeActivity.class);
                    intent.putExtra("paths", paths);
                    intent.putExtra("fileNames", "wjmc");
                    startActivity(intent);
                    loadingDailog.dismiss();
                }
            }).start();
        }

    }

    @Override
    protected void initView() {
        // showYssm has an empty body, so the first launch currently adds nothing here.
        if (HKTools.isFristApp(MainActivity.this)) {
            showYssm();
        }
        loadBuilder = new LoadingDailog.Builder(MainActivity.this).setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();

        initStatusBar(this, false, true);

        // The existence check uses a fixed path under external storage, while the copy target
        // comes from getPathName("layui"). These must name the same folder, or the assets are
        // copied again on every launch. An existing folder is never refreshed.
        if (!WenjianjiaUtil.fileIsExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/mywjhc/layui")) {
            WenjianjiaUtil.copyAssets(this, "layui", WenjianjiaUtil.getPathName("layui"));
        }

        // Registers the receiver before any page or title event can send "my_xuanze_in".
        activebroadcastReceiver();
        initDrawerLayout();
        titleData = new ArrayList<>();
        for (int i = 0; i < titleDataStr.length; i++) {
            titleData.add(titleDataStr[i]);
        }
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        myLiebiaoVp.setAdapter(myFragmentPagerAdapter);

        // A limit of 7 keeps all seven pages alive, so none is destroyed and rebuilt when the user
        // switches pages.
        myLiebiaoVp.setOffscreenPageLimit(7);
        myLiebiaoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mXuanzeReceiver also gets these broadcasts, because it listens for the same
                // action; types 1001 to 1007 match none of its branches. A position outside 0 to 6
                // sends the intent without a "type" extra.
                titleAdapter.setQiehuan(position);
                myTitleRv.smoothScrollToPosition(position);
                Intent intent = new Intent("my_xuanze_in");
                switch (position) {
                    case 0:
                        intent.putExtra("type", 1001);
                        break;
                    case 1:
                        intent.putExtra("type", 1002);
                        break;
                    case 2:
                        intent.putExtra("type", 1003);
                        break;
                    case 3:
                        intent.putExtra("type", 1004);
                        break;
                    case 4:
                        intent.putExtra("type", 1005);
                        break;
                    case 5:
                        intent.putExtra("type", 1006);
                        break;
                    case 6:
                        intent.putExtra("type", 1007);
                        break;
                    default:
                        break;
                }
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //标题间距
        HashMap<String, Integer> decoration = new HashMap<>();
        decoration.put("top_decoration", ConvertUtils.dip2px(this, 0));
        decoration.put("bottom_decoration", ConvertUtils.dip2px(this, 0));
        decoration.put("left_decoration", ConvertUtils.dip2px(this, 14));
        //添加两个分类之间的距离
        decoration.put("right_decoration", ConvertUtils.dip2px(this, 20));
        myTitleRv.addItemDecoration(new SpacesItemDecoration(decoration));

        titleAdapter = new MyTitleAdapter(this, titleData, R.layout.mytitleadapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置横向显示
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myTitleRv.setLayoutManager(linearLayoutManager);
        myTitleRv.setAdapter(titleAdapter);

        titleAdapter.setOnItemClick(new MyTitleAdapter.OnItemClick() {
            @Override
            public void onClick(View v, int position) {
                // setCurrentItem fires onPageSelected when the page actually changes, so tapping a
                // different title sends "my_xuanze_in" twice, once from there and once below;
                // tapping the current title sends it once. Receivers must tolerate repeats.
                titleAdapter.setQiehuan1(position);
                myTitleRv.smoothScrollToPosition(position);
                Intent intent = new Intent("my_xuanze_in");
                switch (position) {
                    case 0:
                        myLiebiaoVp.setCurrentItem(0);
                        intent.putExtra("type", 1001);
                        break;
                    case 1:
                        myLiebiaoVp.setCurrentItem(1);
                        intent.putExtra("type", 1002);
                        break;
                    case 2:
                        myLiebiaoVp.setCurrentItem(2);
                        intent.putExtra("type", 1003);
                        break;
                    case 3:
                        myLiebiaoVp.setCurrentItem(3);
                        intent.putExtra("type", 1004);
                        break;
                    case 4:
                        myLiebiaoVp.setCurrentItem(4);
                        intent.putExtra("type", 1005);
                        break;
                    case 5:
                        myLiebiaoVp.setCurrentItem(5);
                        intent.putExtra("type", 1006);
                        break;
                    case 6:
                        myLiebiaoVp.setCurrentItem(6);
                        intent.putExtra("type", 1007);
                        break;
                    default:
                        break;
                }
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
            }

        });
    }

    /**
     * my_jiehsou_iv and my_saomiao_iv both lead to gotosaomiao; my_fasong_iv only opens the
     * selection panel, and my_xzfasong_iv performs the send.
     */
    @OnClick({R.id.my_jiehsou_iv, R.id.my_sousuo_iv, R.id.my_saomiao_iv, R.id.my_fasong_iv, R.id.my_xzfasong_iv, R.id.my_quixao_iv, R.id.my_jilu_iv, R.id.my_caidan_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_jiehsou_iv:
                //扫描，传输用
                gotosaomiao();
                break;
            case R.id.my_sousuo_iv:
                //搜索
                Intent intent1 = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(intent1);
                break;
            case R.id.my_saomiao_iv:
                gotosaomiao();
                break;
            case R.id.my_fasong_iv:
                gotofsBtn();
                break;
            case R.id.my_xzfasong_iv:
                gotofasong();
                break;
            // Restores the large button bar; the selection list and iszhengFile are left
            // unchanged.
            case R.id.my_quixao_iv:
                myDaanniuRl.setVisibility(View.VISIBLE);
                myXuanzhongxianshiRl.setVisibility(View.GONE);
                break;
            case R.id.my_jilu_iv:
                Intent intent2 = new Intent(MainActivity.this, RecordActivity.class);
                startActivity(intent2);
                //传输记录文件
                break;
            case R.id.my_caidan_iv:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
        }
    }

    /**
     * Both buttons hide zc_wrapper_x and broadcast "my_nianji_xuanze" with type 1; only hidesm
     * also stores isf = 0 in the "motion" preferences, using apply, which writes asynchronously.
     */
    @OnClick({R.id.hidesm, R.id.hidesm2})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.hidesm:
                Intent intent = new Intent("my_nianji_xuanze");
                intent.putExtra("type", 1);

                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
                zc_wrapper_x.setVisibility(View.GONE);
                SharedPreferences sp = getSharedPreferences("motion", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("isf", 0);
                editor.apply();
                break;
            case R.id.hidesm2:
                Intent intent2 = new Intent("my_nianji_xuanze");
                intent2.putExtra("type", 1);
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent2);
                zc_wrapper_x.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * LocalBroadcastManager delivers only within this process; the registration is removed in
     * onDestroy.
     */
    private void activebroadcastReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("my_xuanze_in");
        localBroadcastManager.registerReceiver(mXuanzeReceiver, intentFilter);
    }

    /**
     * Locked closed so a swipe cannot open the drawer; opening it through openDrawer from
     * my_caidan_iv still works under this lock mode.
     */
    private void initDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        navView.inflateHeaderView(R.layout.nav_header_main);
        View headerView = navView.getHeaderView(0);
        myTextTv = headerView.findViewById(R.id.my_text_tv);
        // nextInt(120) gives 0 to 119 kb as an initial label; getTotalCacheSize replaces it, and
        // the random value stays only if that call throws.
        int size = new Random().nextInt(120);
        myTextTv.setText(size + "kb");
        try {
            myTextTv.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only rows 2 to 4 use the shared listener here; rows 1 and 5 to 7 get their handlers in
        // initHeaderActions.
        headerView.findViewById(R.id.my_rl_2).setOnClickListener(listener);
        headerView.findViewById(R.id.my_rl_3).setOnClickListener(listener);
        headerView.findViewById(R.id.my_rl_4).setOnClickListener(listener);
        initHeaderActions();
    }

    /**
     * A missing "type" extra reads as -1 and matches no branch. Types 101 and 103 differ only in
     * the value given to iszhengFile.
     */
    private BroadcastReceiver mXuanzeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int type = intent.getIntExtra("type", -1);
            if (type == 101) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iszhengFile = true;
                        myDaanniuRl.setVisibility(View.GONE);
                        myXuanzhongxianshiRl.setVisibility(View.VISIBLE);

                        //列表展示选择的数量，选择的数据保存在Application中
                        UniteApplication enApplication = (UniteApplication) getApplicationContext();
                        // The count shown is the size of the list returned by UniteApplication at
                        // the moment this broadcast is handled.
                        fasongmlist = enApplication.getmDataList();
                        myXzsizeTv.setText("" + fasongmlist.size());
                        myXzsizeTv.setTextColor(MainActivity.this.getResources().getColor(R.color.color2));
                        myXztitleTv.setTextColor(MainActivity.this.getResources().getColor(R.color.color6));

                        Glide.with(MainActivity.this).load(R.drawable.fasong_y_icon).into(myXzfasongIv);
                        Glide.with(MainActivity.this).load(R.drawable.quixao_y_icon).into(myQuixaoIv);

                    }
                });
            } else if (type == 102) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the selection and greys out the send and cancel icons, but leaves
                        // the panel visible and iszhengFile unchanged.
                        fasongmlist = new ArrayList<>();
                        myXzsizeTv.setText("0");
                        myXzsizeTv.setTextColor(MainActivity.this.getResources().getColor(R.color.color4));
                        myXztitleTv.setTextColor(MainActivity.this.getResources().getColor(R.color.color4));

                        Glide.with(MainActivity.this).load(R.drawable.fasong_no_icon).into(myXzfasongIv);
                        Glide.with(MainActivity.this).load(R.drawable.quixao_no_icon).into(myQuixaoIv);

                    }
                });
            } else if (type == 103) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // False routes the next send through the APK-copy branch of gotofasong222.
                        iszhengFile = false;
                        myDaanniuRl.setVisibility(View.GONE);
                        myXuanzhongxianshiRl.setVisibility(View.VISIBLE);
                        //列表展示选择的数量，选择的数据保存在Application中
                        UniteApplication enApplication = (UniteApplication) getApplicationContext();
                        fasongmlist = enApplication.getmDataList();
                        myXzsizeTv.setText("" + fasongmlist.size());
                        myXzsizeTv.setTextColor(MainActivity.this.getResources().getColor(R.color.color2));
                        myXztitleTv.setTextColor(MainActivity.this.getResources().getColor(R.color.color6));

                        Glide.with(MainActivity.this).load(R.drawable.fasong_y_icon).into(myXzfasongIv);
                        Glide.with(MainActivity.this).load(R.drawable.quixao_y_icon).into(myQuixaoIv);

                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMExec.initUM(this);
        // Fills the @BindView fields and wires the @OnClick methods; no bound view may be used
        // before this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //注销
        localBroadcastManager.unregisterReceiver(mXuanzeReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before the ad is requested, so one setting of the flag shows the
        // reward video at most once.
        if (UniteApplication.flag) {
            UniteApplication.flag = false;
            AdManager.getInstance().showRewardVideoAD(this, 0, new MainAdListener(this));
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the screen by itself; only the dialog's exit
        // callback does.
        new ExitAdDialog(this).setExitListener(new ExitCallback(this)).show();
    }

    /**
     * Target of my_rl_1, named by string in initHeaderActions; it logs the account out and clears
     * the stored privacy flag.
     */
    private void logout() {
        UTUtil.postAccountLogout(this);
        XypUtil.cleanPrivacyFlag(this);
    }

    @OnClick(R.id.my_rl_0)
    public void cleanys(){
    }
}
