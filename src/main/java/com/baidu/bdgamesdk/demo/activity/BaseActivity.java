package com.baidu.bdgamesdk.demo.activity;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The activity that Unity runs and calls into.
 */
public class BaseActivity extends UnityPlayerActivity {
}
