/*
 * Checks what WelcomeActivity sends to Unity by running scripts through UnityHostExample.play and
 * reading the lines the UnityPlayer stub logs under the Unity tag. Sign-in state is read back from
 * the BDGameSDK stub's static uid and token. Every play starts with OnInitial(true), so a test's
 * later messages start at index 1.
 */
package com.baidu.bdgamesdk.demo.activity;

import static com.baidu.bdgamesdk.demo.activity.UnityHostExample.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.baidu.bdgamesdk.demo.utils.DemoApplication;
import com.baidu.bdgamesdk.demo.utils.Utils;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting.Orientation;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	/**
	 * Strips the GlobalObjects. prefix, so a logged GlobalObjects.OnInitial(true) compares as
	 * OnInitial(true); the list holds the whole test's messages in log order.
	 */
	private static List<String> unity() {
		return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg.replace("GlobalObjects.", "")).toList();
	}

	/**
	 * Built from the stub's current uid and token, so it matches only the latest sign-in and must
	 * be called after play.
	 */
	private static String login() {
		return "OnLogin({\"userId\":\"" + BDGameSDK.getLoginUid() + "\",\"token\":\"" + BDGameSDK.getLoginAccessToken() + "\"})";
	}

	@Test
	@Config(qualifiers = "land")
	public void startInitialisesTheSdkInLandscape() {
		WelcomeActivity activity = play("");
		assertTrue(activity.getApplication() instanceof DemoApplication);
		assertEquals(List.of("OnInitial(true)"), unity());
		assertEquals(Orientation.LANDSCAPE, Utils.getOrientation(activity));
	}

	@Test
	public void orientationIsPortraitOtherwise() {
		assertEquals(Orientation.PORTRAIT, Utils.getOrientation(play("")));
	}

	@Test
	public void announcementOpensADialog() {
		play("announcement");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void loginSendsTheAccount() {
		play("login; tap 登录 alice");
		assertEquals(List.of("OnInitial(true)", login()), unity());
		assertEquals("alice", BDGameSDK.getLoginUid());
	}

	@Test
	public void cancelledOrEmptyLoginSendsNothing() {
		play("login; tap 取消");
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		play("login; tap 登录");
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		// Each play builds a new activity that sends its own OnInitial(true), so the two messages
		// are those two and neither is an OnLogin.
		assertEquals(2, unity().size());
	}

	@Test
	public void changeAccountSendsTheNewAccount() {
		play("login; tap 登录 alice; tap 切换账号; tap 登录 bob");
		// Index 0 is OnInitial(true) and 1 is alice's login; the account change adds SwitchUser(1)
		// at 2 and bob's login at 3.
		assertEquals(List.of("SwitchUser(1)", login()), unity().subList(2, 4));
		assertEquals("bob", BDGameSDK.getLoginUid());
	}

	@Test
	public void sessionInvalidSendsTheNewToken() {
		play("login; tap 登录 alice; tap 会话失效");
		assertEquals(List.of("SwitchUser(1)", login()), unity().subList(2, 4));
		// The session button gives the stub a new token, so the rebuilt login differs from the one
		// sent at index 1.
		assertNotEquals(login(), unity().get(1));
	}

	@Test
	public void switchAccountTellsUnityToLogOut() {
		play("switch");
		assertEquals("OnLogout(1)", unity().get(1));
	}

	@Test
	public void logoutEndsTheSession() {
		play("login; tap 登录 alice; logout");
		assertNull(BDGameSDK.getLoginUid());
	}

	@Test
	public void exitOpensOneDialogPerRequest() {
		WelcomeActivity activity = play("");
		activity.unityCallExit();
		activity.unityCallExit();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void unpaidOrderSendsNothingAndCentsAreWhole() {
		play("pay A1 Gem 600");
		assertEquals(1, unity().size());
		// The stub answers every pay with -31, so only OnInitial(true) is logged; the price must
		// be a whole number of cents, since 6.00 makes play throw.
		assertThrows(NumberFormatException.class, () -> play("pay A1 Gem 6.00"));
	}

	@Test
	@Config(shadows = PaidSDK.class)
	public void paidOrderSendsPayResult() {
		play("pay A1 Gem 600");
		assertEquals("OnPayResult(1)", unity().get(1));
	}

	/**
	 * Swaps the stub's pay for an answer with result code 0, which gives the OnPayResult(1)
	 * checked above.
	 */
	@Implements(BDGameSDK.class)
	public static class PaidSDK {
		@Implementation
		protected static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
			response.onResponse(0, "paid", order);
		}
	}
}
