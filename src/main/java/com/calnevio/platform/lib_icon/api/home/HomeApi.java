package com.calnevio.platform.lib_icon.api.home;

import com.calnevio.platform.lib_icon.api.CommonNetworkApi;

/**
 * Facade of the home area; callers use only its schedulers (applySchedulers).
 */
public class HomeApi extends CommonNetworkApi {

    private static volatile HomeApi instance;

    public static HomeApi getInstance() {
        if (instance == null) {
            synchronized (HomeApi.class) {
                if (instance == null) {
                    instance = new HomeApi();
                }
            }
        }
        return instance;
    }
}
