/*
 * Gives BaseListResponse its row type, ListBean, which carries one answer's id and text, each
 * returned as "" when null.
 */
package com.calnevio.platform.lib_icon.entity;

import com.velvivio.network.beans.BaseListResponse;

/**
 * One page of answers to a question.
 */
public class QuestionAnswerEntity extends BaseListResponse<QuestionAnswerEntity.ListBean> {

    public static class ListBean {
        private String id;
        private String answerContent;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getAnswerContent() {
            return answerContent == null ? "" : answerContent;
        }
    }
}
