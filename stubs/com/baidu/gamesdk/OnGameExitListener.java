package com.baidu.gamesdk;

/**
 * Stand-in for the game SDK's exit confirmation.
 */
public interface OnGameExitListener {
	void onGameExit();
}
