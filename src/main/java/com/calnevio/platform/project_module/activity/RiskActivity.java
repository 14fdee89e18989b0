/*
 * Runs a questionnaire one question per page in a pager, with a loaded question list shared
 * between this activity and the pages. completeFlag, taskQuestionType and the project id from the
 * intent choose which of three lists is loaded, and each load replaces the list and builds a new
 * pager adapter. The pages call Scroll to move forward or back and submit at the end, each storing
 * the edited question into the list first. submitData then sends either the checked option ids of
 * radio questions or an item per question, depending on whether projectType is empty.
 */
package com.calnevio.platform.project_module.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.AnswerEntity;
import com.calnevio.platform.lib_icon.entity.QuestionEntity;
import com.calnevio.platform.lib_icon.entity.RiskResultEntity;
import com.calnevio.platform.lib_icon.entity.SubmitItemAnswer;
import com.calnevio.platform.lib_icon.entity.SubmitQuestionAnswer;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.NoScrollViewPager;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.R2;
import com.calnevio.platform.project_module.adapter.RiskPagerAdapter;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.TASK_RISK_ACTIVITY)
public class RiskActivity extends BasicActivity {

    @BindView(R2.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Replaced by the server's list on each load; Scroll and submit write edited questions back
     * into it by index.
     */
    private List<QuestionEntity> questionEntityList = new ArrayList<>();
    /**
     * Filled from the "project_id" extra and used as the project id in every request and in the
     * submitted answers.
     */
    private String riskId;
    /**
     * Set to "" when missing, so submitData takes the option-id path whenever the extra is absent
     * or empty.
     */
    private String projectType;
    private String taskQuestionType;
    private int mPosition;
    private int completeFlag;//1 测评已完成 0 测评未完成

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_layout);
        setTitleText(R.string.my_review);

        if (getIntent() != null) {
            riskId = getIntent().getStringExtra("project_id");
            projectType = getIntent().getStringExtra("project_type");
            taskQuestionType = getIntent().getStringExtra("task_question_type");
            // Defaults to 0 when the extra is missing, so the screen then loads questions to
            // answer rather than results.
            completeFlag = getIntent().getIntExtra("completeFlag", 0);
            if (StringUtils.isEmpty(projectType)) {
                projectType = "";
            }
            showProgressDialog();
            requestData();
        }
    }

    /**
     * A forward move stores answer at the page being left, then moves one page on; a back move
     * stores nothing. The target is clamped to 0..size-1: with 5 questions, forward from page 3
     * gives 4, forward from 4 gives 5, clamped to 4, and back from 0 gives -1, clamped to 0.
     */
    public void Scroll(int position, boolean isScroll, QuestionEntity answer) {
        if (isScroll) {
            position += 1;
            if (answer != null) {
                questionEntityList.set(position - 1, answer);
            }
        } else {
            position -= 1;
        }
        if (position <= 0) {
            viewpager.setCurrentItem(0);
        } else if (position >= questionEntityList.size() - 1) {
            viewpager.setCurrentItem(questionEntityList.size() - 1);
        } else {
            viewpager.setCurrentItem(position);
        }
    }

    public void submit(int position, QuestionEntity answer) {
        if (answer != null) {
            // The final page's answer is stored at its index before the list is read for
            // submission.
            questionEntityList.set(position, answer);
        }
        submitData();
    }

    private void requestData() {
        // Answered results take priority; otherwise a non-empty taskQuestionType selects the
        // project schedule list, else the plain risk list.
        if (completeFlag == 1) {
            getProjectQuestionResult();
        } else {
            if (!StringUtils.isEmpty(taskQuestionType)) {
                getProjectRiskList(taskQuestionType);
            } else {
                getRiskList();
            }
        }
    }

    private void getRiskList() {
        ProjectApi.getRiskList(riskId)
                .compose(ProjectApi.getInstance().<List<QuestionEntity>>applySchedulers(new BaseObserver<List<QuestionEntity>>() {
                    @Override
                    public void onSuccess(List<QuestionEntity> resp, String... extra) {
                        hideProgressDialog();
                        questionEntityList = resp;
                        // All three loaders share this setup: keep two pages on each side alive
                        // and pass completeFlag to the adapter along with the new list.
                        viewpager.setOffscreenPageLimit(2);
                        viewpager.setAdapter(new RiskPagerAdapter(getSupportFragmentManager(), questionEntityList, completeFlag));
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        hideProgressDialog();
                    }
                }));
    }

    private void getProjectRiskList(String type) {
        ProjectApi.getProjectScheduleList(riskId, type)
                .compose(ProjectApi.getInstance().<List<QuestionEntity>>applySchedulers(new BaseObserver<List<QuestionEntity>>() {
                    @Override
                    public void onSuccess(List<QuestionEntity> resp, String... extra) {
                        hideProgressDialog();
                        questionEntityList = resp;
                        viewpager.setOffscreenPageLimit(2);
                        viewpager.setAdapter(new RiskPagerAdapter(getSupportFragmentManager(), questionEntityList, completeFlag));
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * 查看已作答的题目结果
     */
    private void getProjectQuestionResult() {
        ProjectApi.getProjectQuestionResult(riskId)
                .compose(ProjectApi.getInstance().<List<QuestionEntity>>applySchedulers(new BaseObserver<List<QuestionEntity>>() {
                    @Override
                    public void onSuccess(List<QuestionEntity> resp, String... extra) {
                        hideProgressDialog();
                        questionEntityList = resp;
                        viewpager.setOffscreenPageLimit(2);
                        viewpager.setAdapter(new RiskPagerAdapter(getSupportFragmentManager(), questionEntityList, completeFlag));
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        hideProgressDialog();
                    }
                }));
    }

    private void submitData() {
        if (StringUtils.isEmpty(projectType)) {
            // Only radio questions contribute, one id per checked option, and the count must equal
            // the number of questions. E.g. 5 questions with one left unanswered give 4 ids, so a
            // toast asks the user to check and nothing is sent.
            List<String> optionIds = upload();
            if (optionIds.size() != questionEntityList.size()) {
                ToastUtils.show(getString(R.string.please_check_for_any_omissions));
                return;
            }
            saveStudentMeasurement(optionIds);
        } else {
            submitQuestionAnswer();
        }
    }

    private void saveStudentMeasurement(List<String> optionIds) {
        showProgressDialog();
        ProjectApi.saveStudentMeasurement(optionIds)
                .compose(ProjectApi.getInstance().<RiskResultEntity>applySchedulers(new BaseObserver<RiskResultEntity>() {
                    @Override
                    public void onSuccess(RiskResultEntity resp, String... extra) {
                        hideProgressDialog();
                        Bundle bundle = new Bundle();
                        // The result and the project id go to the result screen, and this screen
                        // then closes.
                        bundle.putParcelable("result", resp);
                        bundle.putString("project_id", riskId);
                        JumpUtils.jumpToRiskResultActivity(bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        hideProgressDialog();
                    }
                }));
    }

    private void submitQuestionAnswer() {
        showProgressDialog();
        ProjectApi.submitQuestionAnswer(getSubmitQuestionAnswer())
                .compose(ProjectApi.getInstance().<Object>applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object resp, String... extra) {
                        hideProgressDialog();
                        // No result screen here; the activity just closes on success.
                        finish();
                    }

                    @Override
                    public void onFailure(String errCode, String errMsg) {
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * 封装提交格式
     */
    private List<String> upload() {
        List<String> optionIds = new ArrayList<>();
        for (int i = 0; i < questionEntityList.size(); i++) {
            // getSubjectType() is called with equals on it, so every question needs a non-null
            // type here.
            if (questionEntityList.get(i).getSubjectType().equals("radio")) {
                for (AnswerEntity answer : questionEntityList.get(i).getMeasurementSubjectOptionVOList()) {
                    if (answer.isCheckFlag()) {
                        optionIds.add(answer.getMeasurementSubjectOptionId());
                    }
                }
            }
        }
        return optionIds;
    }

    private SubmitQuestionAnswer getSubmitQuestionAnswer() {
        SubmitQuestionAnswer submitData = new SubmitQuestionAnswer();
        submitData.setProjectId(riskId);
        List<SubmitItemAnswer> items = new ArrayList<>();
        for (QuestionEntity question : questionEntityList) {
            SubmitItemAnswer itemAnswer = new SubmitItemAnswer();
            itemAnswer.setSubjectId(question.getMeasurementSubjectId());
            // Each question gives one item with its subject id: choice questions add the checked
            // option ids (empty when none is checked), text questions add the text, and other
            // types send only the id.
            if (question.getSubjectType().equals("radio") || question.getSubjectType().equals("checkbox")) {//选择题
                List<String> optionIds = new ArrayList<>();
                for (AnswerEntity answer : question.getMeasurementSubjectOptionVOList()) {
                    if (answer.isCheckFlag()) {
                        optionIds.add(answer.getMeasurementSubjectOptionId());
                    }
                }
                itemAnswer.setSelectIds(optionIds);
            } else if (question.getSubjectType().equals("text")) {//文本题
                itemAnswer.setQuestionText(question.getQuestionText());
            }
            items.add(itemAnswer);
        }
        submitData.setQuestionSubjectDetailVOList(items);
        return submitData;
    }
}
