/*
 * Splash activity base that runs a configurable step after content is set or added. Each
 * setContentView overload and addContentView first delegates to the parent. It then calls a
 * no-argument method named by AdConfig.splashInsertMethod, or insertXx when that is empty, found
 * by reflection through the class chain. The step runs once per content call, after the view is
 * attached, so it can search the new hierarchy.
 */
package com.jalrazo.bbb.bs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.sl.SLSplashActivity;

import java.lang.reflect.Method;

public class BSplashActivity extends SLSplashActivity {

    /**
     * Same upward search as the home base: declared methods of any visibility, from the runtime
     * class up to but not including Object, returning null when none matches.
     */
    private Method getDeclaredMethod(Class cls, String methodName)
    {
        Method method = null;

        try
        {
            method = cls.getDeclaredMethod(methodName);
        }
        catch(Exception ex)
        {

        }

        if(method == null && cls.getSuperclass() != Object.class)
        {
            return getDeclaredMethod(cls.getSuperclass(), methodName);
        }
        else
        {
            return method;
        }
    }

    private void insertXxExec() {
        // A null or empty setting falls back to "insertXx".
        String methodName = !TextUtils.isEmpty(AdConfig.splashInsertMethod) ? AdConfig.splashInsertMethod : "insertXx";
        Method method = getDeclaredMethod(getClass(), methodName);
        if(method != null)
        {
            try
            {
                method.setAccessible(true);
                method.invoke(this);
            }
            catch(Exception ex)
            {
                // Errors inside the step are printed and not rethrown, so the content call still
                // returns normally.
                ex.printStackTrace();
            }
        }
        else
        {
            // When no method matches, insertXx runs directly.
            this.insertXx();
        }
    }

    public void insertXx(){}

    public void insertXxNone(){}


    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        // Runs after super, so the content just set is already in the window when the step
        // searches it.
        insertXxExec();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        insertXxExec();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        insertXxExec();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params)
    {
        super.addContentView(view, params);
        insertXxExec();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty here; DXmlSplashActivity overrides it to hide the ad container and run the configured
     * next method.
     */
    public void onNextMethod() {
    }


}
