package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for the game SDK's sign-in, payment, announcement and exit service: plain dialogs.
 * Payment always answers unpaid.
 */
public class BDGameSDK {
	private static Activity activity;
	private static String uid;
	private static String token;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	public static void initApplication(Application application) {
		Log.i("BDGameSDK", "initApplication " + application.getClass().getName());
	}

	/**
	 * The settings are ignored and success is reported at once in this stub, unlike the SDK, which
	 * initializes with the app ID and key.
	 */
	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		BDGameSDK.activity = activity;
		response.onResponse(0, "init", null);
	}

	public static void login(IResponse<Void> response) {
		EditText account = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("请输入账号").setView(account)
				.setPositiveButton("登录", (dialog, which) -> {
					if (account.getText().length() == 0) {
						response.onResponse(-21, "no account", null);
						return;
					}
					uid = account.getText().toString();
					token = UUID.randomUUID().toString();
					response.onResponse(0, "login", null);
				})
				.setNegativeButton("取消", (dialog, which) -> response.onResponse(-20, "cancel", null))
				.show();
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return token;
	}

	public static void logout() {
		uid = null;
		token = null;
		Log.i("BDGameSDK", "logout");
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void showFloatView(Activity activity) {
		Button change = new Button(activity);
		change.setText("切换账号");
		change.setOnClickListener(v -> login(changeAccountListener));
		// Stands for the server ending the session.
		Button invalid = new Button(activity);
		invalid.setText("会话失效");
		invalid.setOnClickListener(v -> {
			token = UUID.randomUUID().toString();
			sessionInvalidListener.onResponse(0, "session", null);
		});
		LinearLayout floatView = new LinearLayout(activity);
		floatView.addView(change);
		floatView.addView(invalid);
		activity.addContentView(floatView, new LinearLayout.LayoutParams(-2, -2));
	}

	public static void getAnnouncementInfo(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("公告").setMessage("暂无公告")
				.setPositiveButton("确定", null).show();
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		new AlertDialog.Builder(activity).setTitle("确认离开游戏？")
				.setPositiveButton("退出", (dialog, which) -> listener.onGameExit())
				.setNegativeButton("取消", null).show();
	}

	/**
	 * Nothing is shown and nothing is paid here: the order always comes back at once with a
	 * nonzero code, unlike the SDK's payment screen.
	 */
	public static void pay(PayOrderInfo payOrderInfo, String notifyUrl, IResponse<PayOrderInfo> response) {
		response.onResponse(-31, "unpaid: " + payOrderInfo, payOrderInfo);
	}
}
