/*
 * Shows the stored history records in a vertical list, or an empty-state panel when there are
 * none. initView loads the RecordBean rows through the DAO once and hands that same list to
 * Record_Ad. Tapping an item opens DetailsActivity with that record's data string, and the back
 * icon finishes the screen.
 */
package com.lq.hcwj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lq.hcwj.R;
import com.lq.hcwj.adapter.Record_Ad;
import com.lq.hcwj.base.BaseActivity;
import com.lq.hcwj.bean.RecordBean;
import com.lq.hcwj.util.db.BaseDaoFactory;
import com.lq.hcwj.util.db.BaseDaoNewImpl;
import com.lq.hcwj.util.db.IBaseDao;

import java.util.List;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.my_fanhui_iv)
    ImageView myFanhuiIv;
    @BindView(R.id.my_lishi_rv)
    RecyclerView myLishiRv;
    @BindView(R.id.my_no_data_rl)
    RelativeLayout myNoDataRl;
    private IBaseDao mIBaseDao;
    private List<RecordBean> mListData;
    private Record_Ad recordAd;

    @Override
    protected int setLayout() {
        return R.layout.activity_record;
    }

    @Override
    protected void setDatalogic() {

    }

    @Override
    protected void initView() {
        initStatusBar(this, false, true);
        // DAO typed to RecordBean on the BaseDaoNewImpl implementation; the query below goes
        // through it.
        mIBaseDao = BaseDaoFactory.getOurInstance().getBaseDao(BaseDaoNewImpl.class, RecordBean.class);
        RecordBean recordBean = new RecordBean();
        // An empty RecordBean is passed as the query example with the other three arguments null.
        // The size of the result decides which view is shown.
        mListData = mIBaseDao.query(recordBean, null, null, null);
        // Exactly one of the two views ends up visible: zero records hides the list and shows the
        // no-data layout, while one or more records does the reverse.
        if (mListData.size() == 0) {
            myLishiRv.setVisibility(View.GONE);
            myNoDataRl.setVisibility(View.VISIBLE);
        } else {
            myLishiRv.setVisibility(View.VISIBLE);
            myNoDataRl.setVisibility(View.GONE);
        }
        // The adapter gets the same list object as mListData, so a clicked position indexes the
        // same record that the row displays.
        recordAd = new Record_Ad(RecordActivity.this, mListData, R.layout.recordad);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecordActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myLishiRv.setLayoutManager(linearLayoutManager);
        myLishiRv.setAdapter(recordAd);
        recordAd.setOnItemClick(new Record_Ad.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                Intent intent = new Intent(RecordActivity.this, DetailsActivity.class);
                Bundle bundle = new Bundle();
                // The receiving screen must read the same key, duixiangstr, or the record is not
                // passed on.
                bundle.putString("duixiangstr", mListData.get(position).getDataBean());
                intent.putExtras(bundle);
                RecordActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.my_fanhui_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_fanhui_iv:
                RecordActivity.this.finish();
                break;
        }
    }
}
