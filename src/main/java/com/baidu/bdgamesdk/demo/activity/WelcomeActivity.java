/*
 * Connects a Unity game to the Baidu game SDK. onCreate initializes the SDK, and the public
 * unityCall methods start login, logout, exit, payment and announcements. Results go back to Unity
 * only through UnityPlayer.UnitySendMessage to the GlobalObjects object, under OnInitial, OnLogin,
 * SwitchUser, OnLogout and OnPayResult. A successful login registers the account-switch and
 * session-invalid listeners and shows the float view, so those listeners exist only after the
 * first successful login.
 */
package com.baidu.bdgamesdk.demo.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.bdgamesdk.demo.utils.Utils;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.net.ReqTask;
import com.unity3d.player.UnityPlayer;

public class WelcomeActivity extends BaseActivity {
	/**
	 * Gate for exit(), which shows the exit dialog only while this is 0 or below and then
	 * increments it; unityCallExit resets it to 0.
	 */
	int exitCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("BD","1");
		// Unity learns that the SDK is ready only from the OnInitial message sent on success; a
		// failed init is only logged, so Unity receives nothing.
		initBDGameSDK();
	}

	public void unityCallSdkAnnouncementInfo(){
		Log.v("BD","公告");
		// The delegate ignores its results string and only opens the SDK announcement with this
		// activity as context.
		ReqTask announcementTask = new ReqTask(new ReqTask.Delegate() {
		    @Override
		    public void execute(String results) {
		    	BDGameSDK.getAnnouncementInfo(WelcomeActivity.this);
		    }
		}, null, null);
		announcementTask.execute();
	}
	/**
	 * 初始化百度SDK
	 */
	private void initBDGameSDK() {
		// 实例化BDGameSDKSetting，并进行参数设置
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// 填入平台分配的应用ID与AppKey
		mBDGameSDKSetting.setAppID(0);
		mBDGameSDKSetting.setAppKey("YOUR_APP_KEY");
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(Utils.getOrientation(this));
		Log.v("BD","2");
		// 初始化接口调用，返回参数IResponse
		BDGameSDK.init(this, mBDGameSDKSetting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {

				// Only code 0 counts as success; every other code takes the failure branch.
				switch (resultCode) {
				case 0:
					Log.v("BD","3");
					UnityPlayer.UnitySendMessage("GlobalObjects","OnInitial","true");
					break;
				default:
					Log.v("BD","启动失败");
					break;
				}
			}

		});
		
	}
	
	public void unityCallSdkLogin(){
		login();
	}
	
	public void unityCallLogout(){
		BDGameSDK.logout();
	}
	
	public void unityCallExit(){
		// Resetting here lets each new exit request show the dialog again, even if an earlier
		// request already showed it.
		exitCount = 0;
		ReqTask exitTask = new ReqTask(new ReqTask.Delegate() {
		    @Override
		    public void execute(String results) {
		    	exit();
		    }
		}, null, null);
		exitTask.execute();
	}
	// 调用退出对话框
	private void exit() {
		if(exitCount<=0){
			exitCount++;
			BDGameSDK.gameExit(WelcomeActivity.this, new OnGameExitListener() {

			    @Override
			    public void onGameExit() {
			        Log.d("BD","调用退出");
			      // Runs from the SDK exit listener and terminates the whole process with status
			      // 0.
			      System.exit(0);
			    }
			});	
		}

	}
	
	public void unityCallSdkSwitchAccount(){
      // Calls no SDK method; it only sends OnLogout "1" to Unity.
      UnityPlayer.UnitySendMessage("GlobalObjects","OnLogout","1");
	}
	
	/**
	 * 游戏里购买某物品，在SDK支付统一调用
	 * @param orderID 订单号
	 * @param goodName 商品名字
	 * @param price 价格
	 */
	public void unityCallSdkFixedPay(String orderID,String goodName, String price){
		Log.d("BDFORPAY","1");
		pay(orderID,goodName,price);
	}

	
	/**
	 * 调用登录接口，显示登录框
	 */
	private void login() {
		BDGameSDK.login(new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				Log.d("login", "this resultCode is " + resultCode);
				String hint = "";
				switch (resultCode) {
				case 0:
					hint = "登录成功";
			        // For example, uid 123 and token abc give {"userId":"123","token":"abc"}.
			        String LoginResult = "{\"userId\":\""+BDGameSDK.getLoginUid()+"\""+",\"token\":\""+BDGameSDK.getLoginAccessToken()+"\"}";
			        UnityPlayer.UnitySendMessage("GlobalObjects","OnLogin",LoginResult);
					// Runs on every successful login, so the listeners are registered again each
					// time.
					setSuspendWindowChangeAccountListener();
					setSessionInvalidListener();
					BDGameSDK.showFloatView(WelcomeActivity.this);
					break;
				// -20 is a cancel. All other non-zero codes are reported as a failure, and a toast
				// appears in every case.
				case -20:
					hint = "取消登录";
					break;
				default:
					hint = "登录失败";
					break;
				}
				Log.d("BD", hint);
				Toast.makeText(getApplicationContext(), hint,
						Toast.LENGTH_LONG).show();
			}
		});

	}
	
	/**
	 * 设置切换账号的监听，如果不设置，账号改变的时候，调用者不能收到通知
	 */
	private void setSuspendWindowChangeAccountListener() {
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {

				// SwitchUser is sent for every result code, before the code is checked. Only code
				// 0 then sends OnLogin with the new uid and token.
				UnityPlayer.UnitySendMessage("GlobalObjects","SwitchUser","1");
				switch (resultCode) {
				case 0:
		            String LoginResult = "{\"userId\":\""+BDGameSDK.getLoginUid()+"\""+",\"token\":\""+BDGameSDK.getLoginAccessToken()+"\"}";
		            UnityPlayer.UnitySendMessage("GlobalObjects","OnLogin",LoginResult);
					break;
				case -21:
					Log.d("BD","登录失败");
					break;
				default:
					break;
				}
			}
		});

	}
	
	/**
	 * 
	 * 会话失效的监听，如果不设置，在会话失效的时候，调用者不能收到通知
	 */
	private void setSessionInvalidListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only code 0 is handled. Unity gets SwitchUser and then the current uid and
				// token, and other codes are ignored.
				if (resultCode == 0) {
					UnityPlayer.UnitySendMessage("GlobalObjects","SwitchUser","1");
					UnityPlayer.UnitySendMessage("GlobalObjects","OnLogin","{\"userId\":\""+BDGameSDK.getLoginUid()+"\",\"token\":\""+BDGameSDK.getLoginAccessToken()+"\"}");
				}

				
			}

		});

	}

	/**
	 * 发起支付
	 */
	private void pay(String orderID,String goodName, String price) {
		Log.d("BDFORPAY","1");
		PayOrderInfo payOrderInfo = buildOrderInfo(orderID,goodName,price);
		if (payOrderInfo == null) {
			Log.d("BDFORPAY","payOrderInfo is null");

			return;
		}
		Log.d("BDFORPAY","2");
		// Only code 0 sends OnPayResult "1" to Unity. For -30 (cancel), -31 (failure) and -32
		// (submitted, result unknown), only a log is written, so Unity gets no message.
		BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					PayOrderInfo extraData) {
				String resultStr = "";
				switch (resultCode) {

				case -32:
					resultStr = "订单已经提交，支付结果未知";
					break;
				case -31:
					resultStr = "支付失败："+resultDesc;
					break;
				case -30:
					resultStr = "取消支付";
					break;
				case 0:
					resultStr = "支付成功:"+resultDesc;
					UnityPlayer.UnitySendMessage("GlobalObjects","OnPayResult","1");
					break;
				default:
					break;
				}
				Log.d("BD",resultStr);
			}
		});
		

	}

	/**
	 * 客户端这边需要构造订单PayOrderInfo
	 */
	private PayOrderInfo buildOrderInfo(String orderID,String goodName, String price) {
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(orderID); /* 游戏方自定义的订单号 */
		payOrderInfo.setProductName(goodName);
		// price must be a whole number of cents as a decimal string, for example "600".
		// Long.parseLong throws NumberFormatException for "6.00" or null, and the exception leaves
		// pay.
		payOrderInfo.setTotalPriceCent(Long.parseLong(price)); /* 以分为单位 */
		payOrderInfo.setRatio(1); /* 设置比例 */
		payOrderInfo.setExtInfo(""); /* 扩展信息 */

		return payOrderInfo;
	}


	
}
