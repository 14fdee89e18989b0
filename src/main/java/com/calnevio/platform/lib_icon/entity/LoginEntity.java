package com.calnevio.platform.lib_icon.entity;

/**
 * Login result: the user and, for a consultant, the certification form.
 */
public class LoginEntity {
    private UserInfo userInfo;
    private ConsultantInfoEntity consultantInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ConsultantInfoEntity getConsultantInfo() {
        return consultantInfo;
    }
}
