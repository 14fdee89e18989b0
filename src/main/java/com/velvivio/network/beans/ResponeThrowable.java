package com.velvivio.network.beans;

/**
 * A failed request: the backend's result code, or an HTTP or local failure, with the message to show.
 */
public class ResponeThrowable extends Exception {

    public String code;
    public String message;

    public ResponeThrowable(String code) {
        this.code = code;
    }

    public ResponeThrowable(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
