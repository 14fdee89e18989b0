/*
 * Collects a profile from an external sign-in provider through setters only: the auth type, name,
 * gender, avatar URL and the provider's openid and unionid. This class neither reads back nor
 * checks any of them.
 */
package com.calnevio.platform.lib_icon.entity;

/**
 * Profile of a third-party sign-in.
 */
public class ThirdLoginInfo {
    private String authType;
    private String name;
    private String gender;
    private String iconurl;
    private String openid;
    private String unionid;

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
