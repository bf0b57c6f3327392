package com.baidu.gamesdk;

/**
 * Stand-in for the game SDK's answer to a call.
 */
public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
