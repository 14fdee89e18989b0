/*
 * Shows a paged article list whose source depends on the "article_key" argument: consultant lists
 * by type, one consultant's articles, the user's collected articles, a keyword search, or the
 * general list. afterSetContentView reads the arguments into flag, consultantId and searchKey
 * before the first requestData, and requestData picks the request from flag. EventBus events later
 * replace the filter, switch to search with a new keyword, or react to removed collections, and
 * each reloads through onRefreshData. Every loader hands a page of ArticlesEntity rows to the base
 * class's setAdapter.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.adapter.ArticlesAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.activity.ActivityApi;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.ArticleListEntity;
import com.calnevio.platform.lib_icon.entity.ArticlesEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.entity.event.SearchEvent;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_MORE_ARTICLE)
public class MoreArticleFragment extends BasicRecyclerViewFragment<ArticlesEntity> {

    private List<Integer> layouts = new ArrayList<>();
    /**
     * 过滤条件
     */
    private Map<String, Object> filter = new HashMap<>();

    /**
     * Selects both the adapter mode and the request made in requestData. It is replaced by
     * onSearchEvent.
     */
    private String flag;
    private String searchKey;
    private String consultantId;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // Builds a new adapter on each call with flag as it stands then. flag is null until
        // afterSetContentView reads the arguments.
        return new ArticlesAdapter(getContext(), mData, layouts, flag);
    }

    @Override
    public View getLoadSirView() {
        return getRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        layouts.add(R.layout.item_articles_layout_big);
        layouts.add(R.layout.item_articles_layout_small);
        // Keys that are missing default to "", so an empty "article_key" falls through to the
        // general list in requestData.
        if (getArguments() != null) {
            flag = getArguments().getString("article_key", "");
            consultantId = getArguments().getString("consultant_id", "");
            searchKey = getArguments().getString("search_content", "");
        }
        requestData();
    }

    @Override
    protected void requestData() {
        // Skips the request only when the fragment is both hidden and not marked visible to the
        // user.
        if (isHidden() && !getUserVisibleHint()) {
            return;
        }
        // Maps flag to a request. For example, "article_consultant_toAudit" loads the consultant
        // list of type "audit", and "article_consultant_id" loads the articles of consultantId.
        if (StringUtils.toString(flag).equals("article_consultant_platform")) {
            requestConsultantArticle("platform");
        } else if (StringUtils.toString(flag).equals("article_consultant_My")) {
            requestConsultantArticle("publish");
        } else if (StringUtils.toString(flag).equals("article_consultant_toAudit")) {
            requestConsultantArticle("audit");
        } else if (StringUtils.toString(flag).equals("article_consultant_id")) {
            requestConsumerArticle(consultantId);
        } else if (StringUtils.toString(flag).equals("article_collect")) {
            getMyCollectionArticle();
        } else if (StringUtils.toString(flag).equals("search_article")) {
            // A search with an empty keyword sends no request at all.
            if (!StringUtils.isEmpty(searchKey)) {
                requestConsumerArticle(null);
            }
        } else {
            requestConsumerArticle(null);
        }
    }

    private void requestConsumerArticle(String id) {
        showProgressDialog();
        // Sends the current page, the search keyword, the whole filter map and the optional
        // consultant id together.
        ActivityApi.findAllArticlePage(getCurrentPage(), searchKey, filter, id)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<ArticleListEntity>() {
                    @Override
                    public void onSuccess(ArticleListEntity articleListEntity, String... message) {
                        completeLoading();
                        setAdapter(articleListEntity.getList(), articleListEntity.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Unlike the other loaders, a failure here only ends loading and passes no
                        // rows to setAdapter.
                        completeLoading();
                    }
                }));
    }

    private void requestConsultantArticle(String type) {
        showProgressDialog();
        ActivityApi.getConsultantArticle(type, getCurrentPage() + "")
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ArticlesEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ArticlesEntity> baseListResponse, String... message) {
                        completeLoading();
                        if (baseListResponse != null && baseListResponse.getList() != null) {
                            setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                        setAdapter(null, true);
                    }
                }));
    }

    private void getMyCollectionArticle() {
        // No page number is sent for collected articles, and no progress dialog is shown first.
        UserCenterApi.getMyCollectionArticle()
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ArticlesEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ArticlesEntity> baseListResponse, String... message) {
                        completeLoading();
                        if (baseListResponse != null && baseListResponse.getList() != null) {
                            setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                        setAdapter(null, true);
                    }
                }));
    }

    /**
     * 筛选事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent event) {
        if (event != null) {
            // Only these two flags apply here. The received filter replaces the old map as a
            // whole, and the list is loaded again.
            if (event.getFlag().equals("more_from_article") || event.getFlag().equals("study_guide")) {
                filter = event.getFilter();
                onRefreshData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        // Only a search for articles takes this list over.
        if (event != null && event.getFlag().equals("search_article")) {
            // From now on, flag routes requestData to the search branch with this keyword.
            flag = event.getFlag();
            searchKey = event.getKeyword();
            onRefreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent cancelCollectionEvent) {
        if (cancelCollectionEvent == null) {
            return;
        }
        // Only cancelled article collections reload this list.
        if (cancelCollectionEvent.getType().equals("article")) {
            onRefreshData();
        }
    }

    @Override
    public void onRetryBtnClick() {
        // After the base class handles the retry, the list is loaded again through onRefreshData.
        super.onRetryBtnClick();
        onRefreshData();
    }
}
