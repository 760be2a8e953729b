// Stand-in for the download SDK's settings holder: the stand-in has no download service settings.
package com.ss.android.downloadlib.addownload;

import org.json.JSONObject;

public class j {
    public static JSONObject i() {
        return new JSONObject();
    }
}
