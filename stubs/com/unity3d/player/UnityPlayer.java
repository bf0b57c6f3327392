package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's receiver: logs each message under the tag Unity.
 */
public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String message) {
		// Nothing reaches a GameObject in this stub, unlike Unity, which calls the named method on
		// the named GameObject.
		Log.i("Unity", object + "." + method + "(" + message + ")");
	}
}
