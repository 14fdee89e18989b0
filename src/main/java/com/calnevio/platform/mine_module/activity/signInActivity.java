package com.calnevio.platform.mine_module.activity;

import com.velvivio.base.activity.BasicActivity;

/**
 * Placeholder so that MineFragment compiles on branch f; helper G writes the real sign-in screen.
 */
public class signInActivity extends BasicActivity {
}
