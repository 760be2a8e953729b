package com.jalrazo.bbb.xx.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The SDK's file provider as the manifest registers it hands out content links of the app's files. */
@RunWith(RobolectricTestRunner.class)
public class HkSdkPiecesTest {

    @Test
    public void fileProviderHandsOutLinks() {
        Context app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getFilesDir(), "dl/ad.apk");
        assertEquals("content://com.lq.hcwj.TTFileProvider/files/dl/ad.apk",
                FileProvider.getUriForFile(app, "com.lq.hcwj.TTFileProvider", apk).toString());
    }
}
