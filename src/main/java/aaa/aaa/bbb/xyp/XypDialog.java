/*
 * Shows a full-screen, non-cancelable privacy consent dialog whose layout is found by name and
 * whose views are found by framework ids. onCreate sizes the window and inflates the layout, and
 * onViewCreated turns two bracketed titles in the text into links that open XypWebActivity with
 * flag "0" or "1". The first button records consent by storing false under "LuckyPrivacy" in
 * default SharedPreferences, which XypUtil reads to skip the dialog later, and then calls okMethod
 * on target. The second button only dismisses and calls cancelMethod.
 */
package aaa.aaa.bbb.xyp;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Method;

public class XypDialog extends Dialog {
    /**
     * This key must match the literal in XypUtil: true or absent means the dialog is shown, and
     * false means consent was given.
     */
    private final String key = "LuckyPrivacy";
    private final Object target;
    private final String okMethod;
    private final String cancelMethod;

    public XypDialog(Context context, Object target, String okMethod, String cancelMethod) {
        // With this theme and setCancelable(false), the back key does not close the dialog, so
        // only the two buttons do.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setCancelable(false);
        this.target = target;
        this.okMethod = okMethod;
        this.cancelMethod = cancelMethod;
    }

    public static Method findMethod(Class clazz, String methodName) {
        Method m = null;
        try {
            m = clazz.getDeclaredMethod(methodName);
        } catch (Exception e) {
        }
        if (m == null && clazz.getSuperclass() != Object.class)
            return findMethod(clazz.getSuperclass(), methodName);
        return m;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(false);

        Window window = getWindow();

        View rootView = window.getDecorView();
        // Clearing the decor padding lets the MATCH_PARENT size reach the screen edges.
        rootView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        View view = onCreateView();

        setContentView(view);

        onViewCreated(view);
    }


    public View onCreateView() {
        // If the layout is missing, getIdentifier returns 0 and inflating it throws.
        int layoutID = getContext().getResources().getIdentifier("sss_xy_privacy_dialog", "layout", getContext().getPackageName());
        return View.inflate(getContext(), layoutID, null);

    }


    public void onViewCreated(View view) {
        // The layout must contain a TextView with android.R.id.text1 and clickable views with
        // button1 and button2.
        TextView tv = view.findViewById(android.R.id.text1);
        String sourceText = tv.getText().toString();

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(sourceText);

        // The text must contain both titles; otherwise indexOf returns -1 and setSpan rejects the
        // range.
        int position1 = sourceText.indexOf("《用户协议》");

        int position2 = sourceText.indexOf("《隐私政策》");

        ClickableSpan what1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XypWebActivity.start(getContext(), "0");
            }
        };

        ClickableSpan what2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                XypWebActivity.start(getContext(), "1");
            }
        };

        // 6 is the length of each bracketed title, brackets included, so each span covers exactly
        // one title.
        builder.setSpan(what1, position1, position1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(what2, position2, position2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        tv.setText(builder);

        View btn1 = view.findViewById(android.R.id.button1);
        View btn2 = view.findViewById(android.R.id.button2);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
                // commit writes synchronously, so the flag is stored before dismiss and before the
                // callback runs.
                sp.edit().putBoolean(key, false).commit();

                dismiss();

                // A null target or an empty name skips the callback, and lookup or invoke failures
                // are only printed.
                if (target != null && !TextUtils.isEmpty(okMethod)) {
                    try {
                        Method m = findMethod(target.getClass(), okMethod);
                        m.setAccessible(true);
                        m.invoke(target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Cancelling leaves the flag unchanged, so the dialog appears again on the next
        // showPrivacyDialog.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

                if (target != null && !TextUtils.isEmpty(cancelMethod)) {
                    try {
                        Method m = findMethod(target.getClass(), cancelMethod);
                        m.setAccessible(true);
                        m.invoke(target);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


}
