// Stand-in for the download SDK's download service interface: a task goes through a bound service.
package com.ss.android.downloadlib.a.b;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface c {
    String DESCRIPTOR = "com.ss.android.downloadlib.a.b.c";

    void a(b task, d callback) throws RemoteException;

    abstract class a {
        /** The service's interface when it runs in this process; a service in another process cannot be reached by the stand-in. */
        public static c a(IBinder binder) {
            final IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof c) {
                return (c) local;
            }
            return new c() {
                @Override
                public void a(b task, d callback) throws RemoteException {
                    throw new RemoteException("download service in another process");
                }
            };
        }
    }
}
