// Stand-in for the GDT ad SDK's ad screen; the app looks for this class to know the SDK is present.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
