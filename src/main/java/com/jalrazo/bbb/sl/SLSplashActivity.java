/*
 * Splash screen activity whose onCreate only calls the AppCompatActivity default and sets no
 * content view.
 */
package com.jalrazo.bbb.sl;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 启动界面
 */
public class SLSplashActivity extends AppCompatActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
