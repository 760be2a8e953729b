// Stand-in for the download SDK's callback of a task sent to its download service.
package com.ss.android.downloadlib.a.b;

public interface d {
}
