package aaa.aaa.bbb.permission;

import android.content.Context;

/**
 * <p>Define a custom dialog prompt when requesting for permission.</p>
 */
public interface Rationale<T> {

    /**
     * Implementations continue or stop the request through the executor's execute or cancel.
     */
    void showRationale(Context context, T data, RequestExecutor executor);
}
