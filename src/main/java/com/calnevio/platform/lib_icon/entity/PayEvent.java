package com.calnevio.platform.lib_icon.entity;

/**
 * Payment outcome posted on EventBus: msgWhat names the channel (900 Alipay, 800 WeChat, 1000 Stripe), errorCode its result.
 */
public class PayEvent {
    private int msgWhat;
    private int errorCode;
    private String errorMsg;

    public int getMsgWhat() {
        return msgWhat;
    }

    public void setMsgWhat(int msgWhat) {
        this.msgWhat = msgWhat;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg == null ? "" : errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
