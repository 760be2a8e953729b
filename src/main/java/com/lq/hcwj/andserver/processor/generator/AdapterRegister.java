package com.lq.hcwj.andserver.processor.generator;

import android.content.Context;

import com.lq.hcwj.controller.FileControllerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

/** AndServer loads this class because of the asset file "com.lq.hcwj.andserver". */
public class AdapterRegister implements OnRegister {

    @Override
    public void onRegister(Context context, String group, Register register) {
        register.addAdapter(new FileControllerAdapter());
    }
}
