/*
 * Serves as an entry screen with buttons leading to registration or login, and skips past itself
 * when a session token is already stored. onCreate installs the layout and click handlers first,
 * then checks the saved token and, if one is present, picks the main screen by the application's
 * tag.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_REGISTER_AND_LOGIN)
public class LoginOrRegisteredActivity extends BasicActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register_layout);
        initListener();
        // Any non-empty value under sp_token counts as a signed-in user; the token is not checked
        // against the server here.
        if (!StringUtils.isEmpty(SaveUtils.getString("sp_token"))){
            // Only the exact tag Consumer goes to the consumer main screen; every other tag goes
            // to the consultant one.
            if (BaseApplication.getInstance().getTag().equals("Consumer"))
                JumpUtils.jumpToMainActivity();
            else
                JumpUtils.jumpToConsultantMainActivity();
            // Finishing closes this chooser so that Back from the main screen does not return to
            // it.
            finish();
        }
    }

    private void initListener() {
        NoFastClickUtils.clicks(findViewById(R.id.toRegister), view -> JumpUtils.jumpToRegisterActivity());
        NoFastClickUtils.clicks(findViewById(R.id.toLogin), view -> JumpUtils.jumpToLoginActivity());
    }


    @Override
    protected boolean isToolBarVisible() {
        return false;
    }
    
    

}
