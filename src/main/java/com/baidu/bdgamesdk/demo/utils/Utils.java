/*
 * Maps the activity's current configuration to the SDK orientation: landscape only for
 * ORIENTATION_LANDSCAPE, and portrait for anything else, including an undefined orientation.
 */
package com.baidu.bdgamesdk.demo.utils;

import android.app.Activity;
import android.content.res.Configuration;

import com.baidu.gamesdk.BDGameSDKSetting;

public class Utils {

	public static BDGameSDKSetting.Orientation getOrientation(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT;
	}
}
