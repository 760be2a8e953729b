/*
 * Wraps the runtime permission request of com.yanzhenjie.permission in the same fluent chain:
 * with(context), runtime(), permission(...), then onGranted/onDenied and start(). runtime()
 * returns the same object, so only permission() builds the library request. Request adapts each
 * Action of this package into the library's callback by method reference.
 */
package aaa.aaa.bbb.permission;

import android.content.Context;

import com.yanzhenjie.permission.runtime.PermissionRequest;

import java.util.List;

/**
 * Runtime permission requests, handed on to com.yanzhenjie.permission.AndPermission with this
 * package's own Actions passed through.
 */
public class AndPermission {
    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public AndPermission runtime() {
        return this;
    }

    /**
     * Each call builds a fresh library request from the stored context.
     */
    public Request permission(String... permissions) {
        return new Request(com.yanzhenjie.permission.AndPermission.with(context).runtime().permission(permissions));
    }

    public static class Request {
        private final PermissionRequest request;

        Request(PermissionRequest request) {
            this.request = request;
        }

        public Request onGranted(Action<List<String>> action) {
            request.onGranted(action::onAction);
            return this;
        }

        public Request onDenied(Action<List<String>> action) {
            request.onDenied(action::onAction);
            return this;
        }

        public void start() {
            request.start();
        }
    }
}
