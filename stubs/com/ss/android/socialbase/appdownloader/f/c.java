// Stand-in for the download SDK's reader of its stored setting values: the stand-in keeps its settings plain, so a value is handed back as it is.
package com.ss.android.socialbase.appdownloader.f;

public class c {
    public static String a(String value, String key) {
        return value;
    }
}
