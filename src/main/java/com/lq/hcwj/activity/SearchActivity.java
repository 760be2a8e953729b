/*
 * Searches external storage for files whose names contain a typed keyword, lists them, and lets
 * the user mark entries and send the marked set. The keyboard's search action starts a worker
 * thread that walks the storage tree with searchFileInDir. It turns each match into a SearchBean
 * with size and modification time, then posts back to the UI thread to show either the no-data
 * panel or the list. Item clicks and the mark-all toggle both end in getXianshi, which rebuilds
 * mList from the beans' flags and restyles the counter and action icons. The send button writes
 * mList as JSON and opens QRCodeActivity with that file's location.
 */
package com.lq.hcwj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.adapter.SearchAd;
import com.lq.hcwj.base.BaseActivity;
import com.lq.hcwj.bean.SearchBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.FileUtil;
import com.lq.hcwj.util.RxToast;
import com.lq.hcwj.util.WenjianjiaUtil;
import com.lq.hcwj.util.dialog.LoadingDailog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.my_sousuo_ed)
    EditText mySousuoEd;
    @BindView(R.id.my_quxiaio_tv)
    TextView myQuxiaioTv;
    @BindView(R.id.my_liebiao_rv)
    RecyclerView myLiebiaoRv;
    @BindView(R.id.my_no_data_rl)
    RelativeLayout myNoDataRl;
    @BindView(R.id.my_view_1)
    ImageView myView1;
    @BindView(R.id.my_xzsize_tv)
    TextView myXzsizeTv;
    @BindView(R.id.my_xztitle_tv)
    TextView myXztitleTv;
    @BindView(R.id.my_view_2)
    LinearLayout myView2;
    @BindView(R.id.my_xzfasong_iv)
    ImageView myXzfasongIv;
    @BindView(R.id.my_quixao_iv)
    ImageView myQuixaoIv;
    @BindView(R.id.my_xuanzhongxianshi_rl)
    RelativeLayout myXuanzhongxianshiRl;
    @BindView(R.id.my_view_3)
    RelativeLayout myView3;
    @BindView(R.id.my_xaunze_iv)
    ImageView myXaunzeIv;
    private SearchAd searchAd;
    /**
     * Replaced by a new list on every search rather than cleared; the adapter only sees the new
     * list through setData, and the toggle and getXianshi read whichever list the field holds at
     * that moment.
     */
    private List<SearchBean> searchBeans;
    /**
     * Flipped only by the my_xaunze_iv button; it decides whether the next press marks or unmarks
     * every bean.
     */
    private boolean isQuan = false;
    private LoadingDailog loadingDailog;
    private LoadingDailog.Builder loadBuilder;
    @BindView(R.id.my_view_4)
    RelativeLayout myView4;
    /**
     * Raw matches from the latest search, in the depth-first order searchFileInDir produces.
     */
    private List<File> mFiles;
    /**
     * Rebuilt from scratch by getXianshi each time the marks change; the send button serializes
     * whatever it holds.
     */
    private List<XuanZhongBean> mList;



    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        initStatusBar(this,false,true);
        mFiles = new ArrayList<>();
        searchBeans = new ArrayList<>();
        // The dialog cannot be cancelled by the back key or by touching outside it, so it stays up
        // until the UI-thread callback dismisses it after the worker finishes.
        loadBuilder = new LoadingDailog.Builder(this)
                .setMessage("搜索中...")
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDailog = loadBuilder.create();
        searchAd = new SearchAd(this, searchBeans, R.layout.searchad);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myLiebiaoRv.setLayoutManager(layoutManager);
        myLiebiaoRv.setAdapter(searchAd);
        // The click only triggers a recount; the selection summary is derived again from every
        // bean's flag rather than from the clicked position.
        searchAd.setOnItemClick(new SearchAd.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                getXianshi();
            }
        });
        mySousuoEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed and returns true; any other editor action
                // returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field only shows a toast; no dialog and no thread are started.
                    if (TextUtils.isEmpty(v.getText())) {
                        RxToast.normal("请输入搜索的内容");
                    } else {
                        loadingDailog.show();
                        // The traversal may visit every file on storage, so it runs off the main
                        // thread while the dialog blocks input.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // A fresh list is filled here so the list the adapter is showing
                                // is not changed from this thread; it is swapped in on the UI
                                // thread by setData.
                                searchBeans = new ArrayList<>();
                                // The search starts at the top of external storage, and names are
                                // compared case-insensitively.
                                mFiles = searchFileInDir(Environment.getExternalStorageDirectory(), v.getText().toString());
                                for (int i=0;i<mFiles.size();i++){
                                    SearchBean searchBean = new SearchBean();
                                    searchBean.setIsqaunzhong(false);
                                    searchBean.setName(mFiles.get(i).getName());
                                    searchBean.setPath(mFiles.get(i).getPath());
                                    // If reading size or time throws, the trace is printed and the
                                    // bean is still added, just without those two fields.
                                    try {
                                        File f = new File(mFiles.get(i).getPath());
                                        // The pattern gives year.month.day followed by 24-hour
                                        // hours:minutes:seconds, taken from the file's
                                        // last-modified time.
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
                                        String riqi = dateFormat.format(new Date(f.lastModified()));
                                        searchBean.setFileSize(FileUtil.FormetFileSize(f.length()));
                                        searchBean.setRiqi(riqi);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    searchBeans.add(searchBean);
                                }
                                // Visibility and adapter changes must happen on the main thread,
                                // so the result is handed back here.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // No matches shows the no-data panel and hides both list
                                        // containers; any match reverses that and refreshes the
                                        // adapter.
                                        if (searchBeans.size()==0){
                                            myNoDataRl.setVisibility(View.VISIBLE);
                                            myView3.setVisibility(View.GONE);
                                            myView4.setVisibility(View.GONE);
                                            RxToast.normal("暂未搜索到");
                                        }else {
                                            myView4.setVisibility(View.VISIBLE);
                                            myNoDataRl.setVisibility(View.GONE);
                                            myView3.setVisibility(View.VISIBLE);
                                            searchAd.setData(searchBeans);
                                            searchAd.notifyDataSetChanged();
                                        }
                                        // Dismissed in both branches, so the dialog closes whether
                                        // or not anything was found.
                                        loadingDailog.dismiss();
                                    }
                                });
                            }
                        }).start();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 递归搜索目录中名称包含关键字的文件（不区分大小写）
     *
     * @param file      搜索目录
     * @param key       搜索关键字
     * @return 匹配的文件列表；目录无效时返回null
     */
    public static List<File> searchFileInDir(File file, String key) {
        // Both files and directories are matched by name, and every directory is also searched
        // inside. With key "doc", a folder "Docs" is added and then its contents are scanned, so
        // "Docs/a.doc" follows it in the result.
        if (file == null || !FileUtil.isDir(file))
            return null;

        List<File> files = new ArrayList<File>();
        File[] childs = file.listFiles();
        // An unreadable or empty directory gives an empty list, so a recursive call adds nothing
        // for it.
        if (childs == null || childs.length == 0)
            return files;

        for (File child : childs) {
            if (child.getName().toUpperCase().contains(key.toUpperCase()))//文件名包含关键字
                files.add(child);
            if (child.isDirectory())//是一个文件夹
                files.addAll(searchFileInDir(child, key));
        }
        return files;
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the annotated view fields and the click handler after the base class
        // has run its own creation.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both cancel controls simply close the screen; the toggle and send cases change selection
     * state.
     */
    @OnClick({R.id.my_quixao_iv, R.id.my_quxiaio_tv, R.id.my_xaunze_iv, R.id.my_xzfasong_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_quixao_iv:
                finish();


                break;
            case R.id.my_quxiaio_tv:
                finish();
                break;
            // Every bean is marked or unmarked together, the icon is swapped, the list is redrawn,
            // and getXianshi recounts so the counter matches the new flags.
            case R.id.my_xaunze_iv:
                if (isQuan) {
                    isQuan = false;
                    for (int i=0;i<searchBeans.size();i++){
                        searchBeans.get(i).setIsqaunzhong(false);
                    }
                    Glide.with(this).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
                } else {
                    isQuan = true;
                    for (int i=0;i<searchBeans.size();i++){
                        searchBeans.get(i).setIsqaunzhong(true);
                    }
                    Glide.with(this).load(R.drawable.xaunze_y_icon).into(myXaunzeIv);
                }
                searchAd.notifyDataSetChanged();
                getXianshi();
                break;
            case R.id.my_xzfasong_iv:
                UniteApplication.flag = false;
                Gson gson = new Gson();
                // The JSON is saved under the name "wjmc" in the directory getPathName returns;
                // the same path and name are passed to QRCodeActivity so it can find that file.
                String paths = WenjianjiaUtil.getPathName("json");
                WenjianjiaUtil.saveToSDCard(paths, "wjmc", gson.toJson(mList));
                Intent towwm = new Intent(SearchActivity.this,QRCodeActivity.class);
                towwm.putExtra("paths",paths);
                towwm.putExtra("fileNames","wjmc");
                startActivity(towwm);
                break;
        }
    }


    /**
     * Collects each marked SearchBean into a XuanZhongBean typed "文件", hands the list to the
     * application, and restyles the footer. With 3 of 5 beans marked, mList has 3 entries, the
     * counter shows "3", and the "_y_" icons with color2/color6 are used; with none marked it
     * shows "0" with color4 and the "_no_" icons.
     */
    public void getXianshi() {
        mList = new ArrayList<>();
        for (int i = 0; i < searchBeans.size(); i++) {
            if (searchBeans.get(i).isIsqaunzhong()) {
                XuanZhongBean bean = new XuanZhongBean();
                bean.setName(searchBeans.get(i).getName());
                bean.setPath(searchBeans.get(i).getPath());
                bean.setSize(searchBeans.get(i).getFileSize());
                bean.setType("文件");
                mList.add(bean);
                ((UniteApplication) getApplicationContext()).setmDataList(mList);
            }
        }
        if (mList.size() == 0) {
            myXzsizeTv.setText("0");
            myXzsizeTv.setTextColor(getResources().getColor(R.color.color4));
            myXztitleTv.setTextColor(getResources().getColor(R.color.color4));
            Glide.with(SearchActivity.this).load(R.drawable.fasong_no_icon).into(myXzfasongIv);
            Glide.with(SearchActivity.this).load(R.drawable.quixao_no_icon).into(myQuixaoIv);
        } else {
            myXzsizeTv.setText(mList.size()+"");
            myXzsizeTv.setTextColor(getResources().getColor(R.color.color2));
            myXztitleTv.setTextColor(getResources().getColor(R.color.color6));
            Glide.with(SearchActivity.this).load(R.drawable.fasong_y_icon).into(myXzfasongIv);
            Glide.with(SearchActivity.this).load(R.drawable.quixao_y_icon).into(myQuixaoIv);
        }
    }
}
