/*
 * Home activity base that, right after its parent's onCreate, calls a no-argument method named by
 * AdConfig.homeExecMethod, or executeShow when that is empty. The method is found by reflection,
 * searching this class and then its superclasses, so a subclass can override the named step or add
 * a new one. The three layout hooks throw AbstractMethodError and are left to subclasses.
 */
package com.jalrazo.bbb.bs;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalrazo.bbb.bb.core.AdConfig;
import com.jalrazo.bbb.sl.SLHomeActivity;

import java.lang.reflect.Method;

public class BHomeActivity extends SLHomeActivity
{

    /**
     * Searches declared methods of any visibility from cls upward, stopping before Object, and
     * returns null when none matches. For DHomeActivity and "executeShow", the override in
     * DHomeActivity is found first.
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

    private void homeExec()
    {
        // A null or empty setting falls back to "executeShow".
        String methodName = !TextUtils.isEmpty(AdConfig.homeExecMethod) ? AdConfig.homeExecMethod : "executeShow";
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
                // Exceptions from the invoked method arrive wrapped by reflection and are only
                // printed.
                ex.printStackTrace();
            }
        }
        else
        {
            // When no method matches the name, executeShow runs directly, so an unknown setting
            // still runs the default step.
            this.executeShow();
        }
    }

    public void executeShow(){}

    /**
     * Empty, so naming it in the config turns the home step into a no-op.
     */
    public void executeShowNone(){}

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		homeExec();
    }

    protected void initView()
    {
        throw new AbstractMethodError();
    }

    protected void setDatalogic()
    {
        throw new AbstractMethodError();
    }

    protected int setLayout()
    {
        throw new AbstractMethodError();
    }
}
