/*
 * Application object that sets up the toast helper and ad configuration at startup. It keeps two
 * selection lists that screens share through getApplicationContext(). A static flag is set back to
 * true whenever the app goes to the background; other code can clear it through setFlag or the
 * public field.
 */
package com.lq.hcwj;

import com.hk.ad.AdApplication;
import com.hk.ad.AdManager;
import com.lq.hcwj.bean.XuanZhongBean;
import com.lq.hcwj.util.AppFrontBackHelper;
import com.lq.hcwj.util.RxToast;

import java.util.ArrayList;
import java.util.List;

public class UniteApplication extends AdApplication {

    /**
     * The setters store the caller's list itself, not a copy, so the caller's later changes to
     * that list show up through the getters.
     */
    private List<XuanZhongBean> mDataList =new ArrayList<>();
    private List<XuanZhongBean> mList =new ArrayList<>();
    public static boolean flag =true;
    private int activityNumber;
    public List<XuanZhongBean> getmList() {
        return mList;
    }
    public void setmList(List<XuanZhongBean> mList) {
        this.mList = mList;
    }
    public static boolean isFlag() {
        return flag;
    }
    public static void setFlag(boolean flag) {
        UniteApplication.flag = flag;
    }
    public List<XuanZhongBean> getmDataList() {
        return mDataList;
    }
    public void setmDataList(List<XuanZhongBean> mDataList) {
        this.mDataList = mDataList;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        RxToast.setContext(this);
        // the ad backend (HTTPConfig) gives this app's ad settings; with no answer the ads stay off
        AdManager.getInstance().initNetADID(getPackageName());


        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {

            }

            @Override
            public void onBack() {
                flag = true;
            }
        });
    }
}
