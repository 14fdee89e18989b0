/*
 * Shows one question's detail and its paged answer list, and lets the user praise, collect, answer
 * or reply. The question id and an entry flag come from the intent; the flag picks which of two
 * bottom views is shown. Detail, browse record and answers are loaded on setup, and answers are
 * reloaded from page 1 on resume, on pull-to-refresh and when the answer dialog closes. Every
 * request is skipped when id is empty, except the browse record. Praise and collect only act once
 * a detail has arrived, and each refetches the detail on success to redraw counts and icons.
 */
package com.calnevio.platform.project_module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.question.QuestionApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.dialog.AnswerDialog;
import com.calnevio.platform.lib_icon.entity.QuestionAnswerEntity;
import com.calnevio.platform.lib_icon.entity.QuestionListEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.entity.event.SelectPhotoEvent;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.R2;
import com.calnevio.platform.project_module.adapter.QADetailsAdapter;
import com.velvivio.base.activity.BaseActivity;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.base.listener.OnItemClickListener;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.TASK_QUESTIONS_DETAIL_ACTIVITY)
public class QADetailActivity extends BasicActivity implements OnItemClickListener, AnswerDialog.CallBack {

    //咨询人
    @BindView(R2.id.consumer_view)
    View consumerView;
    @BindView(R2.id.consultant_view)
    View consultantView;
    @BindView(R2.id.consumer_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv)
    RecyclerView rv;

    @BindView(R2.id.iconIv)
    ImageView iconIv;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.tag_tv)
    TextView tagTv;
    @BindView(R2.id.time_tv)
    TextView timeTv;
    @BindView(R2.id.praise_tv)
    TextView praiseTv;
    @BindView(R2.id.collect_tv)
    TextView collectTv;
    @BindView(R2.id.apply_tv)
    TextView applyTv;

    /**
     * 1-based page of answers last requested; setAnswerData reads it to choose between replacing
     * and appending.
     */
    private int pageNum = 1;

    private String id;
    /**
     * Single dialog shared by answers to the question and replies to an answer; dialogIsReply
     * records which kind it was built as.
     */
    private AnswerDialog dialog;
    private boolean dialogIsReply;
    /**
     * Last detail from the server, or null before the first success or when the server returned
     * none.
     */
    private QuestionListEntity.ListBean questionBean;
    private QADetailsAdapter adapter;
    private String flag;//question_consumer 表示咨询人问题列表页面进去的  question_consultant 表示咨询师端问题进去的

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_a_detail_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        rv.setLayoutManager(new LinearLayoutManager(this));

        setTitleText(R.string.q_a_details);
        if (getIntent() != null) {
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
            }
            if (getIntent().hasExtra("question_key")) {
                flag = getIntent().getStringExtra("question_key");
            }
        }
        // When the flag is missing or matches neither value, both views keep the visibility set in
        // the layout. StringUtils.toString is used before equals so a null flag reaches these
        // checks without a direct call on null.
        if (StringUtils.toString(flag).equals("question_consumer")) {
            consumerView.setVisibility(View.VISIBLE);
            consultantView.setVisibility(View.GONE);
        } else if (StringUtils.toString(flag).equals("question_consultant")) {
            consumerView.setVisibility(View.GONE);
            consultantView.setVisibility(View.VISIBLE);
        }
        initListener();
        // Detail, browse record and first answer page are sent together, with no ordering between
        // them. The praise and collect taps read questionBean, which is only filled once getData
        // succeeds; until then they do nothing.
        getData();
        saveBrowseQuestion();//浏览问题
        getQuestionAnswer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so answers written in another screen show up. It
        // reloads from page 1, which replaces the list instead of appending to it.
        pageNum = 1;
        getQuestionAnswer();
    }

    private void initListener() {
        // The apply button and the consultant view open the same dialog for an answer to the
        // question itself, with empty content.
        NoFastClickUtils.clicks(applyTv, v -> {
            showDialog(id, "", false);
        });
        NoFastClickUtils.clicks(consultantView, v -> {
            showDialog(id, "", false);
        });
        NoFastClickUtils.clicks(praiseTv, v -> {
            if (questionBean != null) {
                // Passes whether the user has already praised, so praise() picks cancel or save.
                praise(questionBean.isUserGiveExist());
            }
        });
        NoFastClickUtils.clicks(collectTv, v -> {
            if (questionBean != null) {
                // A value of 1 means collected; any other value counts as not collected and leads
                // to a save.
                collection(questionBean.getCollectionQuestion() == 1);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page; on failure getQuestionAnswer steps pageNum
                // back.
                pageNum++;
                getQuestionAnswer();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getQuestionAnswer();
            }
        });
    }

    private void getData() {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        QuestionApi.questionDetail(id)
                .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<QuestionListEntity.ListBean>() {
                    @Override
                    public void onSuccess(QuestionListEntity.ListBean resp, String... extra) {
                        // Stored before the null check, so a null response also clears the bean
                        // and the praise and collect taps stop acting.
                        questionBean = resp;
                        if (resp != null) {
                            GlideUtil.loadHead(resp.getAvatar(), iconIv);
                            titleTv.setText(resp.getQuestionName());
                            tagTv.setText(resp.getQuestionCategoryName());
                            // The day and the time are joined with a tab, e.g. a day of "Monday"
                            // and a time of "10:30" give "Monday\t10:30".
                            timeTv.setText(resp.getAskQuestionDay() + "\t" + resp.getAskQuestionTime());
                            praiseTv.setText(resp.getShowGiveCount());
                            // The text and the left-hand icon of both buttons are set from the
                            // server's flags, so a refetch after praise or collect redraws them
                            // without local toggling.
                            if (resp.getCollectionQuestion() == 1) {
                                collectTv.setText(getString(R.string.collected));
                                collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection_1, 0, 0, 0);
                            } else {
                                collectTv.setText(getString(R.string.collect));
                                collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection, 0, 0, 0);
                            }
                            if (resp.isUserGiveExist()) {
                                praiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fabulous_1, 0, 0, 0);
                            } else {
                                praiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fabulous, 0, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                    }
                }));
    }

    private void getQuestionAnswer() {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // The progress dialog is hidden again in finishRefresh on both success and failure.
        showProgressDialog();
        QuestionApi.questionAnswer(id, pageNum)
                .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<QuestionAnswerEntity>() {
                    @Override
                    public void onSuccess(QuestionAnswerEntity resp, String... extra) {
                        finishRefresh();
                        // After the last page, load-more is switched off and the footer shows no
                        // more data; any other page switches them back on.
                        if (resp.isLastPage()) {
                            mRefreshLayout.setNoMoreData(true);
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setNoMoreData(false);
                            mRefreshLayout.setEnableLoadMore(true);
                        }
                        // setAnswerData reads pageNum, so it must run after pageNum has been set
                        // for this request.
                        setAnswerData(resp.getList());
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        finishRefresh();
                        // A failed load-more leaves pageNum on the last page shown, so the next
                        // load-more asks for the failed page again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }));
    }

    /**
     * 浏览问题
     */
    private void saveBrowseQuestion() {
        // Sent once per opening, without an id check; the result is ignored on both success and
        // failure.
        QuestionApi.saveBrowseQuestion(id)
                .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object resp, String... extra) {

                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {

                    }
                }));
    }

    /**
     * isPraised is true when the user has already praised. On success the detail is fetched again, so
     * the count and icon come from the server rather than being flipped here.
     */
    private void praise(boolean isPraised) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        if (isPraised) {
            showProgressDialog();
            QuestionApi.cancelGiveQuestion(id)
                    .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object resp, String... extra) {
                            hideProgressDialog();
                            // The detail refetch redraws the count and the icon from the server's
                            // state.
                            getData();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            hideProgressDialog();
                        }
                    }));
        } else {
            QuestionApi.saveGiveQuestion(id)
                    .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object resp, String... extra) {
                            getData();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            hideProgressDialog();
                        }
                    }));
        }
    }

    /**
     * isCollected is true when the question is already collected. Both branches post the same
     * CancelCollectionEvent("question"), so subscribers hear of any change in the collection state
     * of questions.
     */
    private void collection(boolean isCollected) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        if (isCollected) {
            showProgressDialog();
            QuestionApi.cancelCollectionQuestion(id)
                    .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object resp, String... extra) {
                            hideProgressDialog();
                            // Posted before the detail refetch, so other screens are told as soon
                            // as the server accepts the change.
                            EventBus.getDefault().post(new CancelCollectionEvent("question"));
                            getData();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            hideProgressDialog();
                        }
                    }));
        } else {
            showProgressDialog();
            QuestionApi.saveCollectionQuestion(id)
                    .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object resp, String... extra) {
                            hideProgressDialog();
                            EventBus.getDefault().post(new CancelCollectionEvent("question"));
                            getData();
                        }

                        @Override
                        public void onFailure(String errCode, String errMsg) {
                            hideProgressDialog();
                        }
                    }));
        }
    }

    private void setAnswerData(List<QuestionAnswerEntity.ListBean> list) {
        // The first response creates the adapter from its list whatever the page; later ones
        // replace the data on page 1 and append otherwise. E.g. with 10 answers shown, page 2 with
        // 10 more gives 20 rows, and a refresh to page 1 goes back to 10.
        if (adapter == null) {
            adapter = new QADetailsAdapter(this, list);
            adapter.setOnItemClickListener(this);
            rv.setAdapter(adapter);
        } else {
            if (pageNum == 1) {
                adapter.setDataSource(list);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getDataSource().addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * An existing dialog of the same kind is reused as is, so id and beanContent only take effect
     * when a dialog is built. A reply dialog is never reused for an answer to the question, and
     * callers that need a reply to another answer must clear it first.
     */
    private void showDialog(String id, String beanContent, boolean isReply) {
        if (dialog == null || isReply != dialogIsReply) {
            dialog = new AnswerDialog(this, id, beanContent, isReply);
            dialog.setCallBack(this);
            dialogIsReply = isReply;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Ends both the refresh and the load-more animation, since the same request serves both
     * gestures and either may be running.
     */
    private void finishRefresh() {
        hideProgressDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectPhotoEvent event) {
        // Opens the picture selector only for a selected event; the result reaches the dialog only
        // if it is still open when the selection returns.
        if (event != null && event.isSelected()) {
            multiPictureSelector(true, 4, new BaseActivity.MultiPictureSelectedResultListener() {
                @Override
                public void onResult(ArrayList<String> resultList) {
                    if (dialog == null || !dialog.isShowing()) {
                        return;
                    }
                    // Passes the base activity's current selection rather than resultList.
                    dialog.setLoca(getSelectList());
                }
            });
        }
    }

    //回复列表
    @Override
    public void onItemClick(int position, String id) {
        // Clearing the dialog forces a new reply dialog built for the tapped answer. Its id and
        // content come from the adapter item at position, not from the id argument.
        dialog = null;
        showDialog(adapter.getItem(position).getId(), adapter.getItem(position).getAnswerContent(), true);
    }

    @Override
    public void dismissCallBack() {
        // Reloads from page 1 once the dialog closes, so a posted answer or reply appears.
        pageNum = 1;
        getQuestionAnswer();
    }
}
