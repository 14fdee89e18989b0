package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * One page of answers to a question.
 */
public class QuestionAnswerEntity {
    private List<ListBean> list;
    private boolean isLastPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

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
