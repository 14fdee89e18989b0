/*
 * Gives BaseListResponse its row type, ListBean, which describes one question in a list: author
 * image, title, category, when it was asked, counts and two per-user flags.
 */
package com.calnevio.platform.lib_icon.entity;

import com.velvivio.network.beans.BaseListResponse;

/**
 * One page of questions.
 */
public class QuestionListEntity extends BaseListResponse<QuestionListEntity.ListBean> {

    /**
     * Counts and dates are strings; the day and time of asking are separate fields, and a caller
     * must parse counts before incrementing them.
     */
    public static class ListBean {
        private String id;
        private String avatar;
        private String questionName;
        private String questionCategoryName;
        private String askQuestionDay;
        private String askQuestionTime;
        private String answerCount;
        private String showGiveCount;
        /**
         * collectionQuestion is an int that reads 0 when absent, while userGiveExist is a boolean
         * that reads false; the two flags use different types, so they are checked differently.
         */
        private int collectionQuestion;
        private boolean userGiveExist;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getQuestionName() {
            return questionName == null ? "" : questionName;
        }

        public String getQuestionCategoryName() {
            return questionCategoryName == null ? "" : questionCategoryName;
        }

        public String getAskQuestionDay() {
            return askQuestionDay == null ? "" : askQuestionDay;
        }

        public String getAskQuestionTime() {
            return askQuestionTime == null ? "" : askQuestionTime;
        }

        public String getAnswerCount() {
            return answerCount == null ? "" : answerCount;
        }

        public String getShowGiveCount() {
            return showGiveCount == null ? "" : showGiveCount;
        }

        public int getCollectionQuestion() {
            return collectionQuestion;
        }

        public boolean isUserGiveExist() {
            return userGiveExist;
        }
    }
}
