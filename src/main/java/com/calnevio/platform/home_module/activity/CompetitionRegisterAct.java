/*
 * Registers a team for a competition through a two-field form. The competition id comes from the
 * "id" extra, and a click on the apply view runs createTeam. createTeam validates the inputs,
 * sends the request, and on success reports back in two ways before closing: a RESULT_OK result
 * carrying isApplySucceed=true for the calling activity, and a CompetitionRegisterEvent posted on
 * the default EventBus for any other subscribers. On failure the dialog closes and the form stays
 * open for another try.
 */
package com.calnevio.platform.home_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.event.CompetitionRegisterEvent;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class CompetitionRegisterAct extends BasicActivity {
    @BindView(R2.id.teamEt)
    EditText teamEt;
    @BindView(R2.id.schoolEt)
    EditText schoolEt;
    @BindView(R2.id.applyTv)
    TextView applyTv;

    /**
     * Competition id read once in afterSetContentView; createTeam does nothing while it is empty.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_register);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        id = getIntent().getStringExtra("id");

        // Each click starts a new validation and request; nothing here blocks repeat taps apart
        // from the progress dialog.
        applyTv.setOnClickListener(v -> createTeam());
    }

    private void createTeam() {
        // A missing id returns silently, with no message to the user.
        if (StringUtils.isEmpty(id)) {
            return;
        }

        String teamName = teamEt.getText().toString();
        String school = schoolEt.getText().toString();

        // Team name is checked before school, so with both fields empty only the team-name prompt
        // appears.
        if (StringUtils.isEmpty(teamName)) {
            ToastUtils.show(getString(R.string.please_enter_the_team_name));
            return;
        }
        if (StringUtils.isEmpty(school)) {
            ToastUtils.show(getString(R.string.please_enter_the_current_school));
            return;
        }
        showProgressDialog();
        // Argument order is id, school, team name, which differs from the order the fields are
        // read in.
        CompetitionApi.createTeam(id, school, teamName)
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object s, String... args) {
                        hideProgressDialog();
                        //报名成功，返回刷新界面
                        Intent intent = new Intent();
                        intent.putExtra("isApplySucceed", true);
                        // The result reaches a caller that used startActivityForResult before
                        // finish closes this screen.
                        setResult(Activity.RESULT_OK, intent);

                        // The event carries true, letting screens not started for a result refresh
                        // as well.
                        EventBus.getDefault().post(new CompetitionRegisterEvent(true));

                        finish();
                    }

                    @Override
                    public void onFailure(String errorCode, String msg) {

                        // Only the dialog is hidden, so the entered text stays in place for a
                        // retry.
                        hideProgressDialog();
                    }
                }));
    }
}
