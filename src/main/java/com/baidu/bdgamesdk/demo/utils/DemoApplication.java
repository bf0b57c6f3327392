/*
 * Initializes the Baidu game SDK for the application when the process starts, before any activity
 * is created.
 */
package com.baidu.bdgamesdk.demo.utils;

import android.app.Application;

import com.baidu.gamesdk.BDGameSDK;

public class DemoApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		// 进行初始化
		BDGameSDK.initApplication(this);
	}
}
