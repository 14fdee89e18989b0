/*
 * Displays customer-service content by fetching an entry from the common API and showing its page
 * in a web fragment. afterSetContentView sets the title and starts the request. Only a successful,
 * non-null response reaches initFragment, which places the fragment in fl_container.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.AgreementDetailEntity;
import com.calnevio.platform.mine_module.R;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.base.fragment.WebFragment;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_MY_CUSTOMER)
public class MyCustomerActivity extends BasicActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_layout);
    }


    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.my_customer_service);
        getH5Content();
    }


    /***
     * @descp 获取富文本内容
     */
    private void getH5Content() {
        // The request is keyed by the string 1, and its result arrives in the observer below.
        CommonApi.getH5Content("1").compose(CommonApi.getInstance().applySchedulers(new BaseObserver<AgreementDetailEntity>() {
            @Override
            public void onSuccess(AgreementDetailEntity data, String... infos) {
                if (data != null)
                    initFragment(data.getContentInfoUrl());
            }

            // Failures are ignored, so the container stays empty and nothing is shown to the user.
            @Override
            public void onFailure(String code, String msg) {
            }
        }));

    }

    /**
     * Only reached from onSuccess, so the page appears once the request has returned a URL.
     */
    private void initFragment(String url) {
        // replace, not add: a WebFragment restored into fl_container gives way to the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, WebFragment.getInstance(url)).commit();

    }
}
