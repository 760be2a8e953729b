/*
 * Entry points that build a PermissionStep and start its flow either at once or after a delay
 * given as a decimal string of milliseconds.
 */
package aaa.aaa.bbb.step;

import android.content.Context;

public class StepUtil {
    public static void exec(Context context, String permissions, String permissionsDesc, Object target, String okMethod, String failMethod) {
        PermissionStep step = new PermissionStep(context, permissions, permissionsDesc, target, okMethod, failMethod);
        step.step0();
    }

    /**
     * ms must parse as an int; parsing happens before anything is posted.
     */
    public static void execDelayed(Context context, String permissions, String permissionsDesc, Object target, String okMethod, String failMethod, String ms) {
        PermissionStep step = new PermissionStep(context, permissions, permissionsDesc, target, okMethod, failMethod);
        step.postDelayed(ms);
    }


}
