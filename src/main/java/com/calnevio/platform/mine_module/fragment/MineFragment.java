/*
 * Builds the profile tab: binds views with ButterKnife, registers tap handlers and loads the user
 * profile from UserCenterApi. getUserInfo runs during setup, on every onResume and each time the
 * fragment is unhidden, so the header, points and experience refresh whenever the tab comes back.
 * A successful non-null response is stored in mUserInfo, drawn by setData and saved under
 * "userInfo" through SaveUtils. A failure only hides the progress dialog.
 */
package com.calnevio.platform.mine_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.calnevio.platform.mine_module.activity.signInActivity;
import com.velvivio.base.fragment.BasicFragment;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.SpanUtils;

/**
 * 我的
 */
public class MineFragment extends BasicFragment {

    /**
     * R2 ids are used because ButterKnife in a library module needs constant ids, and R fields
     * there are not final.
     */
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.iconIv)
    ImageView iconIv;
    @BindView(R2.id.nameTv)
    TextView nameTv;
    @BindView(R2.id.signatureTv)
    TextView signatureTv;
    @BindView(R2.id.productCollectionTv)
    TextView productCollectionTv;
    @BindView(R2.id.serviceCollectionTv)
    TextView serviceCollectionTv;
    @BindView(R2.id.signTv)
    TextView signTv;
    @BindView(R2.id.myCollectTv)
    TextView myCollectTv;
    @BindView(R2.id.myCommentTv)
    TextView myCommentTv;
    @BindView(R2.id.myQuestionTv)
    TextView myQuestionTv;
    @BindView(R2.id.myInvitationTv)
    TextView myInvitationTv;
    @BindView(R2.id.myCustomerTv)
    TextView myCustomerTv;
    @BindView(R2.id.helpCenterTv)
    TextView helpCenterTv;
    @BindView(R2.id.systemSettingsTv)
    TextView systemSettingsTv;
    @BindView(R2.id.userHeadView)
    RelativeLayout userHeadView;
    @BindView(R2.id.qrCodeIv)
    ImageView qrCodeIv;
    @BindView(R2.id.advisorCollectionTv)
    TextView advisorCollectionTv;
    @BindView(R2.id.languageSettingsTv)
    TextView languageSettingsTv;
    @BindView(R2.id.levTv)
    TextView levTv;

    /**
     * Null until the first successful load. setData and toIntegral read it without a check, so
     * they depend on an earlier successful getUserInfo.
     */
    private UserInfo mUserInfo;

    @Override
    public View getToolBarView() {
        return toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    protected void afterSetContentView(@Nullable View view) {
        super.afterSetContentView(view);
        // Listeners are registered before the request, so taps work while the profile loads; the
        // points tap checks mUserInfo for null.
        initListener();
        showProgressDialog();
        getUserInfo();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // Turns on the immersion bar; the toolbar from getToolBarView is the view it is applied
        // to.
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a reload; being hidden does not.
        if (!hidden){
           getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume shows profile changes made in the screens this tab opens once
        // the user returns.
        getUserInfo();
    }

    private void getUserInfo() {
        // Requests the profile for the "student" role.
        UserCenterApi.getUserInfo("student")
                .compose(UserCenterApi.getInstance()
                        .applySchedulers(new BaseObserver<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo data, String... successMsg) {
                                hideProgressDialog();
                                // A null response leaves the previous mUserInfo and views as they
                                // were.
                                if (data!=null){
                                    mUserInfo = data;
                                    setData();
                                    SaveUtils.putObj("userInfo",data);
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                hideProgressDialog();
                            }
                        }
                ));
    }

    private void setData() {
        GlideUtil.loadHead(mUserInfo.getAvatar(),iconIv);
        nameTv.setText(mUserInfo.getUsername());
        signatureTv.setText(mUserInfo.getIntroduceMyself());
        // SpanUtils builds a two-line label, the value and then the localized name. Example: point
        // "120" shows 120 on the first line and the integral string below it.
        productCollectionTv.setText(new SpanUtils().append(mUserInfo.getPoint()+"\n").append(getContext().getResources().getString(R.string.integral)).create());
        serviceCollectionTv.setText(new SpanUtils().append(mUserInfo.getExperienceNumber()+"\n").append(getContext().getResources().getString(R.string.experience)).create());
    }

    /**
     * 跳转我的收藏
     * @param index 页签下标
     */
    private void jumpToCollection(int index){
        // The index is sent under "index" to pick the tab on the collection screen; the one caller
        // passes 0.
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        JumpUtils.jumpToMyColletionActivity(bundle);
    }

    /**
     * 跳转我的积分，或者经验
     * @param type 1:我的积分 2：经验
     */
    private void toIntegral(int type){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        // Type 1 sends the point value and any other type sends the experience number. Example:
        // type 2 puts getExperienceNumber() under "value".
        bundle.putString("value",type==1?mUserInfo.getPoint():mUserInfo.getExperienceNumber());
        JumpUtils.jumpToIntegralSubsidiaryActivity(bundle);
    }

    /**
     * Every entry is registered through NoFastClickUtils. The points entry adds
     * mUserInfo.getPoint() to the uni path when tapped, so it does nothing until a getUserInfo
     * has completed.
     */
    private void initListener() {
        //个人信息
        NoFastClickUtils.clicks(userHeadView, view -> JumpUtils.jumpToUserInfoActivity());
        //积分
        NoFastClickUtils.clicks(productCollectionTv, view -> {
            // Example: point "120" opens the path ending "allPoint=120".
            if (mUserInfo != null) UniHelper.openUniPath(getContext(),"pages/lx/service?isFirst=true&allPoint="+mUserInfo.getPoint());
        });
        //我的评论
        NoFastClickUtils.clicks(myCommentTv, view -> JumpUtils.jumpToMyEvaluateActivity());
        //我的问题
        NoFastClickUtils.clicks(myQuestionTv, view -> JumpUtils.jumpToMyQuestionActivity());
        //我的邀请
        NoFastClickUtils.clicks(myInvitationTv, view -> JumpUtils.jumpToMyInvitationActivity());
        //联系客服
        NoFastClickUtils.clicks(myCustomerTv, view -> UniHelper.openUniPath(getContext(),"pages/lx/service?isFirst=true"));
        //帮助中心
        NoFastClickUtils.clicks(helpCenterTv, view -> JumpUtils.jumpToHelpActivity());
        //系统设置
        NoFastClickUtils.clicks(systemSettingsTv, view -> JumpUtils.jumpToSettingActivity());
        //我的邀请码按钮
        NoFastClickUtils.clicks(qrCodeIv, view -> JumpUtils.jumpToMyQrActivity());
        //线上签到
        NoFastClickUtils.clicks(signTv, view -> startActivity(new Intent(getContext(), signInActivity.class)));
        //我的收藏
        NoFastClickUtils.clicks(myCollectTv, view -> jumpToCollection(0));
        //语言设置
        NoFastClickUtils.clicks(languageSettingsTv, view -> JumpUtils.jumpToLanguageActivity());
    }

}
