/*
 * Shows a full-screen consent dialog that cannot be cancelled. Its text carries two tappable
 * agreement titles that open an in-app web page, and its two buttons each run a no-argument method
 * on a caller-supplied object, found by name through reflection. onCreate sizes the window,
 * inflates a layout looked up by name, then hands the view to onViewCreated for wiring. Accepting
 * stores false under the "LuckyPrivacy" default preference, which XypUtil reads to skip the dialog
 * later. Declining leaves that flag alone, so the dialog is shown again next time.
 */
package com.lq.hcwj.xyp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Method;

public class XypDialog extends Dialog {
    private final Object target;
    private final String okMethod;
    private final String cancelMethod;
    private final String key = "LuckyPrivacy";

    /**
     * Because the dialog is made non-cancellable, the back key does not close it; only the two
     * buttons dismiss it.
     */
    public XypDialog(Context context, Object target, String okMethod, String cancelMethod) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setCancelable(false);
        this.target = target;
        this.okMethod = okMethod;
        this.cancelMethod = cancelMethod;
    }


    /**
     * Looks in cls, then in each superclass below Object, for a declared no-argument method with
     * this name, so private and inherited methods are both found. Lookup failures are swallowed,
     * and null means no match; the callers then throw on setAccessible and log the error in their
     * catch blocks.
     */
    public static Method findMethod(Class cls, String name) {
        Method method = null;
        try {
            method = cls.getDeclaredMethod(name);
        } catch (Exception ignored) {
        }
        if (method != null) return method;
        if (cls.getSuperclass() != Object.class) return findMethod(cls.getSuperclass(), name);
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);

        Window w = getWindow();

        // Clearing the decor padding removes the theme's inset, so together with MATCH_PARENT the
        // content fills the screen.
        w.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        w.setGravity(Gravity.CENTER);

        // The translucent status bar flag only exists from KitKat onward.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The content view must be set before onViewCreated looks up its children.
        View contentView = onCreateView();
        setContentView(contentView);
        onViewCreated(contentView);
    }


    public View onCreateView() {
        // The layout is resolved by name at runtime rather than through R, so the host app must
        // provide a layout with exactly this name.
        int id = getContext().getResources().getIdentifier("sss_xy_privacy_dialog", "layout", getContext().getPackageName());
        return View.inflate(getContext(), id, null);
    }

    public void onViewCreated(View contentView) {
        TextView textView = contentView.findViewById(android.R.id.text1);
        String text = textView.getText().toString();
        SpannableStringBuilder str = new SpannableStringBuilder();
        str.append(text);
        // Both bracketed titles must appear in the layout text. Each is six characters long
        // including its brackets, which is the fixed span length used below.
        int clickBtnIndex1 = text.indexOf("《用户协议》");
        int clickBtnIndex2 = text.indexOf("《隐私政策》");

        // Flag "0" opens the user agreement page in XypWebActivity; any other flag, such as "1"
        // below, opens the privacy policy page.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XypWebActivity.start(getContext(), "0");
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XypWebActivity.start(getContext(), "1");
            }
        };

        str.setSpan(clickableSpan1, clickBtnIndex1, clickBtnIndex1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(clickableSpan2, clickBtnIndex2, clickBtnIndex2 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(str);

        // button1 accepts and button2 declines; both are looked up by platform ids that the
        // inflated layout must use.
        View button1 = contentView.findViewById(android.R.id.button1);
        View button2 = contentView.findViewById(android.R.id.button2);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit() writes synchronously, so the accepted flag is saved before the dialog
                // closes and the callback runs.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean(key, false).commit();
                dismiss();

                if (target != null && !TextUtils.isEmpty(okMethod)) {
                    try {
                        Method method = XypDialog.findMethod(target.getClass(), okMethod);
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining runs the cancel method without touching the stored flag.
                dismiss();

                if (target != null && !TextUtils.isEmpty(cancelMethod)) {
                    try {
                        Method method = XypDialog.findMethod(target.getClass(), cancelMethod);
                        method.setAccessible(true);
                        method.invoke(target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
