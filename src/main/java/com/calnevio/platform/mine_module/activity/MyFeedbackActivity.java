/*
 * Lets the user type feedback and send it to the user-center API. The submit view calls
 * submitFeedback, which rejects empty text with a toast, shows a progress dialog and sends the
 * text. Both outcomes hide the dialog, and only success closes the screen.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/***
 * @descript 意见反馈
 */
@Route(path = RouteUtils.MINE_FEEDBACK)
public class MyFeedbackActivity extends BasicActivity {


    @BindView(R2.id.contentEt)
    EditText contentEt;
    @BindView(R2.id.submitTv)
    TextView submitTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
    }


    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.feedback);
        NoFastClickUtils.clicks(submitTv, view -> submitFeedback());
    }


    private void submitFeedback() {
        String content = contentEt.getText().toString();
        // Empty text never reaches the server; the toast asks for input and the screen stays open.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(getResources().getString(R.string.please_enter_the_questions_you_want_to_respond));
            return;
        }
        // The dialog is shown before the call starts and each callback hides it, so either
        // response takes it down.
        showProgressDialog();
        UserCenterApi.submitFeedback(content).compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object data, String... infos) {
                hideProgressDialog();
                // Closing on success returns the user to the previous screen, and the typed text
                // goes with it.
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                // On failure the screen stays open with the text intact, so the user can press
                // submit again.
                hideProgressDialog();
            }
        }));

    }
}
