package com.calnevio.platform.lib_icon.entity;

import java.util.List;

/**
 * One page of intelligent analyses (measurements).
 */
public class IntelligentAnalysisListEntity {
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
        private String measurementName;
        private String measurementImageUrl;
        private String measurementSubjectTitle;
        private int measurementExist;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMeasurementName() {
            return measurementName == null ? "" : measurementName;
        }

        public String getMeasurementImageUrl() {
            return measurementImageUrl == null ? "" : measurementImageUrl;
        }

        public String getMeasurementSubjectTitle() {
            return measurementSubjectTitle == null ? "" : measurementSubjectTitle;
        }

        public int getMeasurementExist() {
            return measurementExist;
        }
    }
}
