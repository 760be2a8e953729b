/*
 * Home screen activity built on BaseActivity, whose onCreate only calls the parent, while the
 * setLayout, initView and setDatalogic hooks each throw AbstractMethodError when invoked.
 */
package com.jalrazo.bbb.sl;

import android.os.Bundle;

import com.lq.hcwj.base.BaseActivity;

/**
 * 主界面
 */
public class SLHomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected int setLayout() {
		throw new AbstractMethodError();
	}

	protected void initView() {
		throw new AbstractMethodError();
	}

	protected void setDatalogic() {
		throw new AbstractMethodError();
	}
}
