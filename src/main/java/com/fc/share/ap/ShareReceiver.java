/*
 * Forwards every broadcast it receives unchanged to MyBroadcastReceiver's handling.
 */
package com.fc.share.ap;

import android.content.Context;
import android.content.Intent;

public class ShareReceiver extends MyBroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
  }
}
