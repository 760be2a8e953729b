/*
 * Splash activity whose splash step finds views tagged "xx_splash_layout" and "xx_splash" anywhere
 * under the window's decor view. It hands the second to the parent ad logic along with a delay
 * from AdConfig. When onNextMethod is called, the tagged layout is hidden and a method named by
 * AdConfig.nextMethodName runs by reflection; startHomeActivity is one no-argument method it can
 * name.
 */
package com.jalrazo.bbb.dm;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.xx.XxSplashActivity;

import java.lang.reflect.Method;

public class DXmlSplashActivity extends XxSplashActivity {


    /**
     * Set by insertXx so hideAdContainer can hide it later; it stays null until a view with that
     * tag is found.
     */
    private ViewGroup xxContainer = null;

    @Override
    public void insertXx() {
        // Searching from the decor view covers content added by both setContentView and
        // addContentView.
        ViewGroup content = (ViewGroup) this.getWindow().getDecorView();

        xxContainer = (ViewGroup) this.findXxContainer(content, "xx_splash_layout");
        ViewGroup viewGroup = (ViewGroup) this.findXxContainer(content, "xx_splash");
        // Without an "xx_splash" view nothing is scheduled on this call; insertXx runs after each
        // content call, so a later call can still find it.
        if (viewGroup != null) {
            this.setXxContainer(viewGroup);
            // splashXxDelay must parse as an integer; an empty or non-numeric value throws
            // NumberFormatException.
            this.setXxDelayMillis(Integer.valueOf(AdConfig.splashXxDelay));
            showSplashXxDelayMillis();
        }


    }

    /**
     * Depth-first, pre-order search that returns the first match. Tags are compared with equals,
     * so only a tag equal to the given string matches.
     */
    private final View findXxContainer(ViewGroup vg, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (tag.equals(child.getTag())) {
                return child;
            } else if (child instanceof ViewGroup) {
                View findChild = this.findXxContainer((ViewGroup) child, tag);
                if (findChild != null) {
                    return findChild;
                }
            }
        }
        return null;
    }

    private Method xxFindMethod(Class cls, String methodName)
    {
        Method method = null;

        try {
            method = cls.getDeclaredMethod(methodName);
        } catch(Exception ex) {

        }

        if(method == null && cls.getSuperclass() != Object.class) {
            return this.xxFindMethod(cls.getSuperclass(), methodName);
        } else {
            return method;
        }
    }

    @Override
    public void onNextMethod() {
        //隐藏广告容器
        this.hideAdContainer();
        //执行下一步待执行的方法
        this.execNextMethod();
    }

    /**
     * 通过反射执行配置的下一步方法
     */
    public void execNextMethod() {
        Log.e("TAG", "###xx: method=" + AdConfig.nextMethodName);
        try {
            // A name with no match leaves method null; the exception that follows is caught and
            // printed, so no step runs.
            Method method = this.xxFindMethod(this.getClass(), AdConfig.nextMethodName);
            method.setAccessible(true);
            method.invoke(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //xx结束时，隐藏广告container
    public void hideAdContainer() {
        if (xxContainer != null) {
            xxContainer.setVisibility(View.GONE);
        }
    }

    public void startHomeActivity() {
        Intent intent = new Intent();
        // The target class name comes from AdConfig and is resolved inside this app's package;
        // finish then removes the splash from the back stack.
        intent.setClassName(getPackageName(), AdConfig.homeActivityClass);
        startActivity(intent);
        finish();
    }
}
