// Stand-in for the share SDK's MyBroadcastReceiver (base of the app's ShareReceiver): the SDK's own handling is not rebuilt, the broadcast is only logged.
package com.fc.share.ap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("ShareReceiver", "received " + intent.getAction());
    }
}
