/*
 * Wraps JPush alias and tag operations as static calls. Each public method passes its own fixed
 * sequence number, 1 to 8, so a result can be matched to its request type. Results arrive through
 * the receiver callbacks, which only defer to the superclass. setTags, addTags and deleteTags drop
 * invalid tags with filterValidTags before sending them.
 */
package com.calnevio.platform.lib_icon.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Set;

/**
 * <p>
 * Describe：极光推送操作工具类
 */
public class JPushutils extends JPushMessageReceiver {
    public static final String PROJECTNAME = "jiguang";

    /**
     * Sequence 1 marks alias setting; deleteAlias and getAlias use 2 and 3.
     */
    public static void setAlias(Context context, String uid) {
        setJpushAlias(context, 1, uid);
    }

    public static void deleteAlias(Context context) {
        deleteJpushAlias(context, 2);
    }

    public static void getAlias(Context context) {
        getJpushAlias(context, 3);
    }

    /**
     * Filters before the call, so tags that fail filterValidTags are never sent.
     */
    public static void setTags(Context context, Set<String> tags) {
        tags = JPushInterface.filterValidTags(tags);
        setJpushTags(context, 4, tags);
    }

    /**
     * Passes tags unfiltered; the filtering happens inside addJpushTags instead.
     */
    public static void addTags(Context context, Set<String> tags) {
        addJpushTags(context, 5, tags);
    }

    public static void deleteTags(Context context, Set<String> tags) {
        tags = JPushInterface.filterValidTags(tags);
        deleteJpushTags(context, 6, tags);
    }

    /**
     * Sequence 7 clears every tag and needs no tag set.
     */
    public static void cleanTags(Context context) {
        cleanJpushTags(context, 7);
    }

    public static void getAllTags(Context context) {
        getAllJpushTags(context, 8);
    }

    private static void setJpushAlias(Context context, int sequence, String alias) {
        JPushInterface.setAlias(context, sequence, alias);
    }

    private static void deleteJpushAlias(Context context, int sequence) {
        JPushInterface.deleteAlias(context, sequence);
    }

    private static void getJpushAlias(Context context, int sequence) {
        JPushInterface.getAlias(context, sequence);
    }

    private static void setJpushTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.setTags(context, sequence, tags);
    }

    /**
     * This helper filters the tags itself, unlike the set and delete helpers, which expect already
     * filtered input.
     */
    private static void addJpushTags(Context context, int sequence, Set<String> tags) {
        tags = JPushInterface.filterValidTags(tags);
        JPushInterface.addTags(context, sequence, tags);
    }

    private static void deleteJpushTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.deleteTags(context, sequence, tags);
    }

    private static void cleanJpushTags(Context context, int sequence) {
        JPushInterface.cleanTags(context, sequence);
    }

    private static void getAllJpushTags(Context context, int sequence) {
        JPushInterface.getAllTags(context, sequence);
    }

    /**
     * Receives the outcome of alias operations with the JPush message. It adds no handling beyond
     * the superclass.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * Tag operation outcomes arrive here and are only passed to the superclass.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }
}
