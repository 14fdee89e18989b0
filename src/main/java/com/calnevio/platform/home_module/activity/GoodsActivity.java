/*
 * Hosts the goods fragment supplied by JumpUtils in the fl_container slot under the "with goods"
 * title. Its confirm button opens order confirmation without passing a bundle.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.GOODS_ACTIVITY)
public class GoodsActivity extends BasicActivity {
    @BindView(R2.id.confirmTv)
    TextView confirmTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.with_goods);

        // replace swaps out whatever fragment is already in fl_container, so rerunning this code
        // does not stack fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, JumpUtils.getGoddsFragment()).commit();
        // Passes null instead of an order bundle, unlike the course screen, which builds its order
        // data itself.
        NoFastClickUtils.clicks(confirmTv, view -> JumpUtils.jumpToOrderConfirmActivity(null));
    }
}
