package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * One page of questions.
 */
public class QuestionListEntity {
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
        private String avatar;
        private String questionName;
        private String questionCategoryName;
        private String askQuestionDay;
        private String askQuestionTime;
        private String answerCount;
        private String showGiveCount;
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
