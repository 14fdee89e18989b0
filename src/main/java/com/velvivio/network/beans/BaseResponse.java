package com.velvivio.network.beans;

import java.util.Arrays;
import java.util.List;

/**
 * Envelope of every backend answer: a result code, a message, the payload and whether the app
 * should toast the message.
 */
public class BaseResponse<T> {

    /**
     * Codes that carry a usable answer: 00000 is success; A0107-A0110 and A0112 are login results
     * (disabled account, certification states, phone not bound) that the callers handle in onSuccess.
     */
    private static final List<String> OK_CODES = Arrays.asList("00000", "A0107", "A0108", "A0109", "A0110", "A0112");

    private String code;
    private String msg;
    private T data;
    private boolean popToastFlag;

    public boolean isOk() {
        return OK_CODES.contains(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isPopToastFlag() {
        return popToastFlag;
    }
}
