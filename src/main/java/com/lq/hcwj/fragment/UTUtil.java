/*
 * Sets click listeners that find and call a method by name on a target object when the view is
 * clicked.
 */
package com.lq.hcwj.fragment;

import android.view.View;

import java.lang.reflect.Method;

public class UTUtil {
    public static void setOnClickListener(final View view, final Object target, final String methodName) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Method method = UTUtil.xxFindMethod(target.getClass(), methodName);
                    method.setAccessible(true);
                    // Any failure to find or call the method is printed and the click is then
                    // ignored.
                    method.invoke(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only methods with no parameters match. If B extends A, and A extends Object, and the method
     * is declared in A, then B misses, B's superclass A is not Object, so the search recurses and
     * finds it in A. Object's own methods are never searched.
     */
    public static Method xxFindMethod(Class cls, String name) {
        Method method = null;
        try {
            method = cls.getDeclaredMethod(name);
        } catch (Exception e) {
            // not declared here; the superclasses are searched below
        }
        return (method != null || cls.getSuperclass() == Object.class) ? method : xxFindMethod(cls.getSuperclass(), name);
    }
}
