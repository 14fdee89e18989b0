/*
 * Registered with ARouter under MINE_MY_EVALUATE; shows the generic container layout titled with
 * the comments string and adds the evaluation fragment from JumpUtils into fl_container.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.calnevio.platform.mine_module.R;
import com.velvivio.base.activity.BasicActivity;

/**
 * My reviews: the user's comments (EvaluationFragment) under the screen's title.
 */
@Route(path = RouteUtils.MINE_MY_EVALUATE)
public class MyEvaluateActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must provide fl_container for the fragment to be placed.
        setContentView(R.layout.activity_customer_layout);
        setTitleText(R.string.my_comments);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, JumpUtils.getEvaluationFragment()).commit();
    }
}
