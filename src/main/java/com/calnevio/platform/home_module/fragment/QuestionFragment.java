/*
 * Shows a list of questions. The question_key flag chooses the source: the user's collected
 * questions, the user's own questions, a keyword search, or the general list. afterSetContentView
 * reads flag and searchKey, hides the ask button for four flags and makes the first request, and
 * onResume refreshes again on every resume. requestData picks the loader and sets questionType,
 * which getQuestionList then sends together with page, searchKey and filter. EventBus handlers
 * replace the filter, switch into search mode, or reload after a question is removed from
 * collections.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.QuestionAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.question.QuestionApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.QuestionListEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.entity.event.SearchEvent;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 问题列表
 */
@Route(path = RouteUtils.CONSUMER_QUESTION)
public class QuestionFragment extends BasicRecyclerViewFragment<QuestionListEntity.ListBean> {
    /**
     * Null when there are no arguments. Every comparison wraps it in StringUtils.toString, so a
     * null flag falls to the general list.
     */
    private String flag;
    private String searchKey;
    /**
     * Set by requestData to "my" for the user's own questions and to "" for search. The general
     * branch keeps the last value, which is initially null.
     */
    private String questionType;
    /**
     * Empty until a FilterEvent replaces it. Only getQuestionList sends it.
     */
    private Map<String, Object> filter = new HashMap<String, Object>();
    /**
     * Ask button bound from the layout returned by getLayoutId.
     */
    @BindView(R2.id.toQuiz)
    TextView toQuiz;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_layout;
    }


    @Override
    public View getLoadSirView() {
        return getRecyclerView();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new QuestionAdapter(getContext(), mData, flag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads through onRefreshData, in addition to the request made in
        // afterSetContentView.
        onRefreshData();
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            flag = getArguments().getString("question_key", "");
            searchKey = getArguments().getString("search_content", "");
        }
        // The ask button is hidden for question_consultant, search_question, user_ask_question and
        // user_collect_question. Its click handler below is attached in either case.
        if (StringUtils.toString(flag).equals("question_consultant") || StringUtils.toString(flag).equals("search_question") ||
                StringUtils.toString(flag).equals("user_ask_question") || StringUtils.toString(flag).equals("user_collect_question")) {
            toQuiz.setVisibility(View.GONE);
        }
        // Clicks go through NoFastClickUtils and open the ask-question screen via JumpUtils.
        NoFastClickUtils.clicks(toQuiz, v -> {
            JumpUtils.jumpToAskQuestionsActivity();
        });
        requestData();
    }


    @Override
    protected void requestData() {
        // Requests run only while the fragment is not hidden or its user-visible hint is set.
        if (!isHidden() || getUserVisibleHint()) {
            if (StringUtils.toString(flag).equals("user_collect_question")) {//我的收藏
                getMyCollectionQuestion();
            } else if (StringUtils.toString(flag).equals("user_ask_question")) {//我的提问
                // questionType "my" is sent for the user's own questions.
                questionType = "my";
                getQuestionList();
            } else if (StringUtils.toString(flag).equals("search_question")) {
                // Search clears questionType and sends a request only when the keyword is
                // non-empty. With an empty keyword the list is left as it is.
                questionType = "";
                if (!StringUtils.isEmpty(searchKey))
                    getQuestionList();
            } else {
                // Any other flag, including question_consultant or no flag at all, loads the
                // general list with whatever questionType currently holds.
                getQuestionList();
            }
        }
    }

    /**
     * 分页问题列表
     */
    private void getQuestionList() {
        // The dialog is shown on every call, including refreshes and resumes. completeLoading
        // follows on both success and failure.
        showProgressDialog();
        QuestionApi.getQuestionList(getCurrentPage(), questionType, searchKey, filter)
                .compose(QuestionApi.getInstance().applySchedulers(new BaseObserver<QuestionListEntity>() {
                    @Override
                    public void onSuccess(QuestionListEntity baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }


    /**
     * 我收藏的问题
     */
    private void getMyCollectionQuestion() {
        showProgressDialog();
        // Collected questions are requested with no page, type, key or filter.
        UserCenterApi.getMyCollectionQuestion()
                .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<QuestionListEntity>() {
                    @Override
                    public void onSuccess(QuestionListEntity baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }


    /**
     * 筛选事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(FilterEvent event) {
        // Only these two flags update the filter; flag itself is not changed.
        if (event != null && (event.getFlag().equals("study_question_and_answer") ||
                event.getFlag().equals("question_consultant"))) {
            filter = event.getFilter();
            onRefreshData();
        }
    }

    /**
     * 搜索事件处理
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (event != null && event.getFlag().equals("search_question")) {
            // Switches the fragment to search mode. Later requestData calls take the
            // search_question branch with the new keyword.
            flag = event.getFlag();
            searchKey = event.getKeyword();
            onRefreshData();
        }
    }

    /**
     * 取消收藏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        // Reloads only when the removed collection item is a question.
        if (event != null && event.getType().equals("question")) {
            onRefreshData();
        }
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // After the base retry handling, the list is reloaded through onRefreshData.
        onRefreshData();
    }
}
