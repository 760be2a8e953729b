/*
 * Detail screen for a list of files passed in as JSON. It shows the files in a RecyclerView and
 * keeps a count and the button styling in step with the current selection. On send, it writes the
 * selected entries as JSON to a file and opens QRCodeActivity with that file's location. Selection
 * lives on each RecordDataBean as the string "true" or "false". getXianshi turns these flags into
 * the XuanZhongBean list mList and shares that list with UniteApplication.
 */
package com.lq.hcwj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.google.gson.reflect.TypeToken;
import com.lq.hcwj.R;
import com.lq.hcwj.UniteApplication;
import com.lq.hcwj.adapter.DetailsAd;
import com.lq.hcwj.base.BaseActivity;
import com.lq.hcwj.bean.RecordDataBean;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.WenjianjiaUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.my_fanhui_iv)
    ImageView myFanhuiIv;
    @BindView(R.id.my_xaunze_iv)
    ImageView myXaunzeIv;
    @BindView(R.id.my_lishi_rv)
    RecyclerView myLishiRv;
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
    private List<RecordDataBean> recordDataBeans;
    /**
     * Records whether the last select-all tap selected or cleared every record; changes made to
     * single items do not update it.
     */
    private boolean isQuan=false;
    private DetailsAd detailsAd;
    private List<XuanZhongBean> mList = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        initStatusBar(this, false, true);
        Gson gson = new Gson();
        recordDataBeans = new ArrayList<>();
        // The launching intent must carry extras holding a "duixiangstr" JSON array. With no
        // extras, getExtras() returns null and this line throws. A missing string makes Gson
        // return null, leaving the list null for later size() calls.
        String detailsStr = getIntent().getExtras().getString("duixiangstr");
        // The adapter is given this same list instance.
        recordDataBeans = gson.fromJson(detailsStr, new TypeToken<List<RecordDataBean>>(){}.getType());
        detailsAd = new DetailsAd(this, recordDataBeans, R.layout.detailsad);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myLishiRv.setLayoutManager(linearLayoutManager);
        myLishiRv.setAdapter(detailsAd);
        // Any item click recomputes the selection summary from the records' flags.
        detailsAd.setOnItemClick(new DetailsAd.OnItemClick() {
            @Override
            public void onClick(View v, int i) {
                getXianshi();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the BindView fields and attaches the click handlers through
        // DetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void setDatalogic() {

    }


    @OnClick({R.id.my_fanhui_iv, R.id.my_xaunze_iv, R.id.my_xzfasong_iv, R.id.my_quixao_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_fanhui_iv:
                finish();
                break;
            case R.id.my_xaunze_iv:
                // Select-all toggle: if the last tap selected everything, every flag becomes
                // "false"; otherwise every flag becomes "true". The icon then shows which state
                // applies, the adapter redraws, and the summary is recomputed.
                if (isQuan){
                    isQuan=false;
                    for (int i=0;i<recordDataBeans.size();i++){
                        recordDataBeans.get(i).setIsqaunzhong("false");
                    }
                    Glide.with(this).load(R.drawable.xaunze_no_icon).into(myXaunzeIv);
                }else{
                    isQuan=true;
                    for (int i=0;i<recordDataBeans.size();i++){
                        recordDataBeans.get(i).setIsqaunzhong("true");
                    }
                    Glide.with(this).load(R.drawable.xaunze_y_icon).into(myXaunzeIv);
                }
                detailsAd.notifyDataSetChanged();
                getXianshi();

                break;
            case R.id.my_xzfasong_iv:
                // mList is empty until getXianshi has run once. Sending before that writes "[]".
                Gson gson=new Gson();
                // The selection is written under a fixed file name, wjmc, in the json path.
                // QRCodeActivity receives only that path and name, not the data itself.
                String paths=WenjianjiaUtil.getPathName("json");
                String fileNames="wjmc";
                String detailsstr=gson.toJson(mList);
                WenjianjiaUtil.saveToSDCard(paths,fileNames, detailsstr);
                // 立即发送
                Intent intent = new Intent(this, QRCodeActivity.class);
                intent.putExtra("paths",paths);
                intent.putExtra("fileNames",fileNames);
                startActivity(intent);


                break;
            case R.id.my_quixao_iv:
                finish();
                break;
        }
    }
    /**
     * Rebuilds mList as a new list with one entry per record whose flag equals "true", copying its
     * name, path and size and setting the type to 文件. It then updates the count, colors and icons.
     * For example, 5 records with 2 flagged give a count of "2", color2 and color6, and the _y
     * icons; with none flagged, the count is "0", both texts use color4, and the _no icons are
     * shown.
     */
    public void getXianshi(){
        mList=new ArrayList<>();
        for (int i=0;i<recordDataBeans.size();i++){
            // equals is called on the flag itself, so every record needs a non-null flag.
            if (recordDataBeans.get(i).getIsqaunzhong().equals("true")){
                XuanZhongBean xuanZhongBean=new XuanZhongBean();
                xuanZhongBean.setName(recordDataBeans.get(i).getName());
                xuanZhongBean.setPath(recordDataBeans.get(i).getPath());
                xuanZhongBean.setSize(recordDataBeans.get(i).getFileSize());
                xuanZhongBean.setType("文件");
                // After each add, the application is handed this new mList. If no record is
                // selected, no call is made and the application keeps the list from an earlier
                // call.
                mList.add(xuanZhongBean);
                ((UniteApplication) getApplicationContext()).setmDataList(mList);
            }
        }

        if (mList.size()==0){
            myXzsizeTv.setText("0");
            myXzsizeTv.setTextColor(getResources().getColor(R.color.color4));
            myXztitleTv.setTextColor(getResources().getColor(R.color.color4));
            Glide.with(this).load(R.drawable.fasong_no_icon).into(myXzfasongIv);
            Glide.with(this).load(R.drawable.quixao_no_icon).into(myQuixaoIv);
        }else{
            myXzsizeTv.setText(mList.size()+"");
            myXzsizeTv.setTextColor(getResources().getColor(R.color.color2));
            myXztitleTv.setTextColor(getResources().getColor(R.color.color6));
            Glide.with(this).load(R.drawable.fasong_y_icon).into(myXzfasongIv);
            Glide.with(this).load(R.drawable.quixao_y_icon).into(myQuixaoIv);
        }
    }

}
