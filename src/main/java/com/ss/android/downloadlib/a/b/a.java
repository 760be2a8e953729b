/*
 * Process-wide singleton that binds to a remote service found by an action string and forwards
 * task/callback pairs to it through the binder interface c. The action, the expected service
 * package and the caller package are read once from j.i() and passed through f.c.a, using the "s"
 * entry as key. The connection callbacks, b() and a(b, d) all lock on c_3. On connect, queued
 * pairs are flushed by c() and every listener in b is notified; on disconnect the binder is
 * cleared and listeners are told.
 */
package com.ss.android.downloadlib.a.b;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.downloadlib.addownload.j;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class a {
    private static volatile a g;

    private a() {

    }

    /**
     * Double-checked locking; g is volatile so other threads see a fully built instance.
     */
    public static a a() {
        if (g == null) {
            synchronized (a.class) {
                if (g == null) {
                    g = new a();
                }
            }
        }

        return g;
    }

    private boolean h = true;
    private boolean autoBind = false;
    private Context appContext;
    private volatile boolean connecting = false;

    // Tasks queued while the remote service is not yet bound
    private final List<Pair<b, d>> pendingTasks = new ArrayList<>();
    public final List<a_2> b = new ArrayList<>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // a(false) clears the connecting flag before the binder is stored and queued tasks are
            // flushed, all under the shared lock.
            synchronized (c_3) {
                a(false);
                a_4 = c.a.a(service);
                c();

                for (a_2 listener: b) {
                    listener.a();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (c_3) {
                a(false);
                a_4 = null;

                for (a_2 listener: b) {
                    listener.b();
                }
            }
        }
    };

    /**
     * Unbinds only when a binder is held, then drops all listeners and queued tasks, so queued
     * callbacks are never delivered.
     */
    public void b() {
        synchronized (c_3) {
            if (a_4 != null) {
                appContext.unbindService(connection);
                a_4 = null;
            }

            b.clear();
            pendingTasks.clear();
        }
    }

    /**
     * Callers must hold c_3 with a_4 non-null, as onServiceConnected does. A RemoteException on
     * one task is logged and the remaining tasks are still sent; the queue is emptied afterwards.
     */
    public void c() {
        for (Pair<b, d> p: pendingTasks) {
            try {
                a_4.a(p.first, p.second);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        pendingTasks.clear();
    }

    /**
     * Returns true when the context is null, when a binder is already held, or while a bind is in
     * progress. Returns false when no matching service is found; otherwise it returns the result
     * of bindService. If no caller package was decoded, the app's own package name is used.
     */
    public boolean a(Context context, boolean autoBind) {
        // Decode the service action, service package and caller package from the settings once
        if (TextUtils.isEmpty(d)) {
            JSONObject object = j.i();
            String key = object.optString("s");
            d = com.ss.android.socialbase.appdownloader.f.c.a(object.optString("q"), key);
            e = com.ss.android.socialbase.appdownloader.f.c.a(object.optString("u"), key);
            f = com.ss.android.socialbase.appdownloader.f.c.a(object.optString("w"), key);
        }

        this.autoBind = autoBind;

        if (context != null) {
            appContext = context.getApplicationContext();
            if (TextUtils.isEmpty(f)) {
                f = appContext.getPackageName();
            }

            if (a_4 == null && !d()) {
                Intent intent = a(context);
                if (intent == null) {
                    return false;
                }
                // BIND_AUTO_CREATE starts the service if needed, and BIND_WAIVE_PRIORITY keeps
                // this binding from raising the priority of the service's process.
                return appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
            }
        }

        return true;
    }

    /**
     * Builds an explicit intent only when exactly one service answers the action and it lives in
     * package e; for example, two matches, or one match from another package, return null.
     */
    public Intent a(Context context) {
        Intent explicitIntent = null;
        Intent implicitIntent = new Intent();
        implicitIntent.setAction(d);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(implicitIntent, 0);
        if (services != null && services.size() == 1) {
            ResolveInfo resolveInfo = services.iterator().next();
            String packageName = resolveInfo.serviceInfo.packageName;
            String className   = resolveInfo.serviceInfo.name;
            if (e.equals(packageName)) {
                ComponentName component = new ComponentName(packageName, className);
                explicitIntent = new Intent(implicitIntent);
                explicitIntent.setComponent(component);
            }
        }

        return explicitIntent;
    }

    private String n = "";
    private static String d = "";
    private static String e = "";
    private static String f = "";

    /**
     * Stamps the caller package on the task and fills an empty task.f from n. When bound, the pair
     * is sent at once. Otherwise it is queued only if a bind is already in progress or a new one
     * can start; since a(appContext, …) returns true while no context is stored, such tasks are
     * queued too. In every other case the task is dropped.
     */
    public void a(b task, d callback) {
        synchronized (c_3) {
            task.e = f;
            if (TextUtils.isEmpty(task.f)) {
                task.f = n;
            }

            if (a_4 != null) {
                try {
                    a_4.a(task, callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (d() || a(appContext, autoBind)) {
                pendingTasks.add(Pair.create(task, callback));
            }
        }
    }

    /**
     * The connecting flag is volatile, so d() can read it outside the lock.
     */
    public void a(boolean connecting) {
        this.connecting = connecting;
    }

    public boolean d() {
        return connecting;
    }

    public c a_4;
    public final Object c_3 = new Object();
    public interface a_2 {
        void a();
        void b();
    }
}
