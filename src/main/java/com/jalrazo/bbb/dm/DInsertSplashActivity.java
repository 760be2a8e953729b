/*
 * Adds the layout named aaa_activity_launcher_ad as a full-screen overlay after each content call.
 * Each setContentView overload and addContentView delegates to the parent first, then inflates and
 * adds a new copy. The overlay is added through super.addContentView, which skips this class's
 * override, so adding it cannot recurse.
 */
package com.jalrazo.bbb.dm;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class DInsertSplashActivity extends DXmlSplashActivity {

    public void _addSplashLayout1() {
        // The layout is found by name at run time; Resources.getIdentifier returns 0 when no such
        // layout exists.
        View layout1 = View.inflate(this, getIdentifier("aaa_activity_launcher_ad", "layout"), null);
        super.addContentView(layout1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        _addSplashLayout1();
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        _addSplashLayout1();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        _addSplashLayout1();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params)
    {
        super.addContentView(view, params);
        _addSplashLayout1();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Converts dp to pixels with the display density and truncates; for example, 10 dp at density
     * 2.0 gives 20.
     */
    public int _dip(float dpValue)
    {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * Looks up a resource id by name and type in this app's own package.
     */
    public int getIdentifier(String identifier, String defType)
    {
        return getResources().getIdentifier(identifier, defType, this.getPackageName());
    }
}
