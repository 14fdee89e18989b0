/*
 * Builds one risk question page from the arguments RiskPagerAdapter sets: the title, then either a
 * text box or option buttons bound to the question's AnswerEntity list. Edits go straight into the
 * question object read from the arguments, which is handed to the hosting RiskActivity through
 * Scroll or submit.
 */
package com.calnevio.platform.project_module.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.entity.AnswerEntity;
import com.calnevio.platform.lib_icon.entity.QuestionEntity;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.activity.RiskActivity;
import com.velvivio.base.fragment.BasicFragment;

/**
 * One question of RiskActivity: its options (one for radio, any for checkbox) or a text answer.
 * Previous and next move the pager; the last page submits. With completeFlag 1 the saved answers
 * are only shown.
 */
@Route(path = RouteUtils.TASK_RISK_FRAGMENT)
public class RiskFragment extends BasicFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_risk_layout;
    }

    @Override
    protected void afterSetContentView(View view) {
        // Arguments must be present and the host must be a RiskActivity, or these reads and the
        // cast below fail.
        QuestionEntity question = (QuestionEntity) getArguments().getSerializable("data");
        int position = getArguments().getInt("position");
        boolean isLast = getArguments().getBoolean("isLast");
        boolean done = getArguments().getInt("completeFlag") == 1;
        RiskActivity activity = (RiskActivity) getActivity();

        ((TextView) view.findViewById(R.id.titleTv)).setText(question.getSubjectName());
        EditText answerEt = view.findViewById(R.id.answerEt);
        RadioGroup optionsView = view.findViewById(R.id.optionsView);
        if (question.getSubjectType().equals("text")) {
            answerEt.setVisibility(View.VISIBLE);
            answerEt.setText(question.getQuestionText());
            answerEt.setEnabled(!done);
        } else if (question.getMeasurementSubjectOptionVOList() != null) {
            for (AnswerEntity answer : question.getMeasurementSubjectOptionVOList()) {
                // RadioButtons inside the RadioGroup are kept to one checked; CheckBoxes are not
                // managed by the group, so any number may be checked.
                CompoundButton option = question.getSubjectType().equals("radio") ? new RadioButton(getContext()) : new CheckBox(getContext());
                option.setText(answer.getOptionName());
                option.setChecked(answer.isCheckFlag());
                option.setEnabled(!done);
                // Set after setChecked so the initial state does not fire it; when the group
                // unchecks another radio, that button's listener clears its own flag, keeping the
                // entities in step.
                option.setOnCheckedChangeListener((button, checked) -> answer.setCheckFlag(checked));
                optionsView.addView(option);
            }
        }

        TextView previousTv = view.findViewById(R.id.previousTv);
        TextView nextTv = view.findViewById(R.id.nextTv);
        // The first page has no previous step; going back passes null as no answer is carried.
        previousTv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        previousTv.setOnClickListener(v -> activity.Scroll(position, false, null));
        nextTv.setText(isLast ? R.string.submit : R.string.next_step);
        // Example: on the last of five pages the button reads submit and is hidden when
        // completeFlag is 1; earlier pages keep next visible even then.
        nextTv.setVisibility(isLast && done ? View.GONE : View.VISIBLE);
        nextTv.setOnClickListener(v -> {
            // The box's text is stored for every question type before the question leaves the
            // page.
            question.setQuestionText(answerEt.getText().toString());
            if (isLast) {
                activity.submit(position, question);
            } else {
                activity.Scroll(position, true, question);
            }
        });
    }
}
