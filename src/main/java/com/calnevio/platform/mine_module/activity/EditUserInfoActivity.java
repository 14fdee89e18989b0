/*
 * Edits one user text value, a nickname or a self-introduction, chosen by the "user_info_key"
 * extra, and returns the result to the caller. afterSetContentView sets the title and hint from
 * that key and pre-fills the current value from "user_info_content". It also turns the right title
 * button into Done, which returns the text under "str" with RESULT_OK.
 */
package com.calnevio.platform.mine_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_EDIT_USER_INFO)
public class EditUserInfoActivity extends BasicActivity {

    private String flag;
    private String content;
    @BindView(R2.id.editEt)
    EditText editEt;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // Each extra falls back to an empty string when the bundle has no entry for it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getString("user_info_key", "");
            content = getIntent().getExtras().getString("user_info_content", "");
        }
        setRightText(R.string.done);
        // Any key other than these two leaves the title and hint as the layout defines them.
        if (flag.equals("user_info_edit")) {
            setTitleText(getString(R.string.change_nickname));
            editEt.setHint(getString(R.string.please_enter_the_nickname_you_want_to_change));
        }  else if (flag.equals("user_introduce_edit")) {
            setTitleText(getString(R.string.self_introduction));
            editEt.setHint(getString(R.string.please_enter_your_self_introduction));
        }
        if (!StringUtils.isBlank(content)) {
            editEt.setText(content);
        }
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editEt.getText().toString();
                // Empty text finishes without setResult, so the caller receives the Activity
                // default RESULT_CANCELED with no data.
                if (!StringUtils.isEmpty(text)) {
                    Intent intent = new Intent();
                    intent.putExtra("str", text);
                    setResult(Activity.RESULT_OK, intent);
                }
                finish();
            }
        });
    }
}
