/*
 * Drives a WelcomeActivity from a script of semicolon-separated calls, such as "login; tap 登录
 * alice", in place of Unity. play runs each call, drains the main looper, and prints the title and
 * message of any alert dialog still showing; the next tap then targets that dialog instead of the
 * activity window. run reads the script from the unity system property.
 */
package com.baidu.bdgamesdk.demo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: plays Unity's part (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		play(System.getProperty("unity", ""));
	}

	static WelcomeActivity play(String calls) {
		// AsyncTask background work runs inline, so the looper idle after each call also delivers
		// the task's result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		AlertDialog dialog = null;
		for (String call : calls.split(";")) {
			String[] words = call.trim().split(" +");
			switch (words[0]) {
			case "login": activity.unityCallSdkLogin(); break;
			case "logout": activity.unityCallLogout(); break;
			case "switch": activity.unityCallSdkSwitchAccount(); break;
			case "announcement": activity.unityCallSdkAnnouncementInfo(); break;
			case "exit": activity.unityCallExit(); break;
			case "pay": activity.unityCallSdkFixedPay(words[1], words[2], words[3]); break;
			case "tap":
				// An optional third word is typed into the dialog's own view before the click;
				// get(0) throws when no view carries the second word's text.
				if (dialog != null && words.length > 2) {
					((EditText) shadowOf(dialog).getView()).setText(words[2]);
				}
				ArrayList<View> found = new ArrayList<>();
				(dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView().findViewsWithText(found, words[1], View.FIND_VIEWS_WITH_TEXT);
				found.get(0).performClick();
			}
			ShadowLooper.idleMainLooper();
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			// A dialog closed by a tap on one of its buttons no longer counts, so later taps go
			// back to the activity window.
			dialog = latest != null && latest.isShowing() ? latest : null;
			if (dialog != null) {
				System.out.println("[screen] " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
			}
		}
		return activity;
	}
}
