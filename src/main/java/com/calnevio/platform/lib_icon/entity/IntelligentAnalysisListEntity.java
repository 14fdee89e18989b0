/*
 * Gives BaseListResponse its row type, ListBean, which holds one analysis: id, name, image URL,
 * subject title and a presence flag.
 */
package com.calnevio.platform.lib_icon.entity;

import com.velvivio.network.beans.BaseListResponse;

/**
 * One page of intelligent analyses (measurements).
 */
public class IntelligentAnalysisListEntity extends BaseListResponse<IntelligentAnalysisListEntity.ListBean> {

    /**
     * Static, so rows can be created without an outer page object.
     */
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

        /**
         * An int flag; a missing value reads as 0, and the class gives no meaning to other values.
         */
        public int getMeasurementExist() {
            return measurementExist;
        }
    }
}
