/*
 * Holds a flag and a search keyword as an event payload, and each getter returns "" in place of
 * null.
 */
package com.calnevio.platform.lib_icon.entity.event;

/**
 * <p>
 * Describe：搜索界面的操作，发送事件用到
 */
public class SearchEvent {

    private String flag;
    private String keyword;

    //搜索，可同时发送对应标志，在界面刷新中使用
    public SearchEvent(String flag, String keyword) {
        this.flag = flag;
        this.keyword = keyword;
    }


    public String getFlag() {
        return flag == null ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
