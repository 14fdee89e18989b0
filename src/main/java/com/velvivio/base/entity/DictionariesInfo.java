/*
 * Both fields are set once by the constructor and never change, and nothing checks them for null.
 */
package com.velvivio.base.entity;

/**
 * A key with its display text.
 */
public class DictionariesInfo {

    private final String key;
    private final String value;

    public DictionariesInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
