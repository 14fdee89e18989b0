/*
 * Shows a web page and, for articles, a bottom bar with like, collect and share controls, driven
 * by the intent's url, title, form flag and id extras. onCreate wires the listeners, reads the
 * extras, then branches. No flag or the "Activity" flag shows the page at once without the bar.
 * The "article" flag loads the article detail and sends a "browse" action, and "helpCenter" loads
 * a help-center detail. Both detail loads store the entity and call setBottomData, which fills the
 * bar and then adds the web fragment, so for those flags the page appears only after the detail
 * returns.
 */
package com.calnevio.platform.lib_icon.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.R2;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.activity.ActivityApi;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.dialog.ShareDialog;
import com.calnevio.platform.lib_icon.entity.ActivityDetailEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.utils.MobclickAgentUtils;
import com.umeng.socialize.UMShareAPI;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.base.fragment.WebFragment;
import com.velvivio.util.Base64Utils;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.COMMON_WEB_ACTIVITY)
public class WebActivity extends BasicActivity {
    private String url;
    private String title;
    /**
     * Bar views assigned by WebActivity_ViewBinding from R2 ids.
     */
    @BindView(R2.id.praiseTv)
    TextView praiseTv;
    @BindView(R2.id.collectTv)
    TextView collectTv;
    @BindView(R2.id.shareTv)
    TextView shareTv;
    @BindView(R2.id.bottomView)
    RelativeLayout bottomView;
    /**
     * Set by articleDetail or helpDetail and null on the plain-page flags, which is why the click
     * handlers check it first. Its give and collection flags drive the icons, where 1 selects the
     * "_1" variant.
     */
    private ActivityDetailEntity activityDetailEntity;
    /**
     * Read from the FORM_FLAG_KEY extra; selects the branch in init and is also put into the share
     * link as "from".
     */
    private String fromFlag;
    public static final String ACTIVITY = "Activity";
    private String id;
    /**
     * Callers must use this exact key text, "formFlag", when filling the intent.
     */
    public static final String FORM_FLAG_KEY = "formFlag";
    public static final String TITLE_KEY = "title";
    public static final String URL_KEY = "url";
    /**
     * 留学文章
     */
    public static final String ARTICLE = "article";
    /**
     * Flag for help-center pages: the detail is loaded but the bar stays hidden.
     */
    public static final String HELP_CENTER = "helpCenter";
    /**
     * 项目详情
     */
    public static final String PROJECT_DETAIL = "projectDetail";
    /**
     * id
     */
    public static final String ID_KEY = "id";
    private ShareDialog shareDialog;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_layout);
        // Listeners are attached before the extras are read; they have no effect until
        // activityDetailEntity is loaded.
        initListener();
        getIntentData();
        init();
    }

    private void getIntentData() {
        if (getIntent() != null) {
            url = getIntent().getStringExtra(URL_KEY);
            title = getIntent().getStringExtra(TITLE_KEY);
            fromFlag = getIntent().getStringExtra(FORM_FLAG_KEY);
            id = getIntent().getStringExtra(ID_KEY);
        }
    }

    private void init() {
        setTitleText(title);
        // An empty or missing flag is handled like ACTIVITY: the bar is hidden and the intent's
        // url is loaded directly.
        if (StringUtils.isEmpty(fromFlag) || fromFlag.equals(ACTIVITY)) {
            setBottomData(false);
        } else if (fromFlag.equals(ARTICLE)) {
            articleDetail();
            // Sent alongside the detail request; "browse" matches none of the four action branches
            // in browse, so it changes no local state.
            browse("browse");
        } else if (fromFlag.equals(HELP_CENTER)) {
            helpDetail();
        }
    }

    private void initListener() {
        // A give flag of 0 sends "give", and any other value sends "cancelGive". E.g. after a
        // successful like the flag is 1, so the next tap unlikes.
        NoFastClickUtils.clicks(praiseTv, view -> {
            if (activityDetailEntity != null) {
                if (activityDetailEntity.getGiveArticle() == 0) {
                    browse("give");
                } else {
                    browse("cancelGive");
                }
            }
        });
        NoFastClickUtils.clicks(collectTv, view -> {
            if (activityDetailEntity != null) {
                if (activityDetailEntity.getCollectionArticle() == 0) {
                    browse("collection");
                } else {
                    browse("cancelCollection");
                }
            }
        });
        NoFastClickUtils.clicks(shareTv, view -> share());
    }

    private void setBottomData(boolean isVisible) {
        // The bar shows only when requested and the application tag is not "Consultant". With a
        // detail, title and url are then replaced by its article name and content URL before the
        // web fragment is added, so the page comes from the detail, not the intent.
        if (isVisible && !BaseApplication.getInstance().getTag().equals("Consultant")) {
            bottomView.setVisibility(View.VISIBLE);
            if (activityDetailEntity != null) {
                title = activityDetailEntity.getArticleName();
                url = activityDetailEntity.getContentInfoUrl();
                praiseTv.setText(StringUtils.toString(activityDetailEntity.getGiveCount()));
                collectTv.setText(StringUtils.toString(activityDetailEntity.getCollectionCount()));
                if (activityDetailEntity.getCollectionArticle() == 1) {
                    collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection_1, 0, 0, 0);
                } else {
                    collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection, 0, 0, 0);
                }
                if (activityDetailEntity.getGiveArticle() == 1) {
                    praiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fabulous_1, 0, 0, 0);
                } else {
                    praiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fabulous, 0, 0, 0);
                }
            }
        } else {
            bottomView.setVisibility(View.GONE);
        }
        // Runs on every path; each shown flow calls setBottomData once, which keeps one web
        // fragment in the container.
        initWebFragment();
    }

    private void browse(String type) {
        // type is the action name sent to the server. Local state changes only on success, so a
        // failed request leaves the icons and counts as they were.
        ActivityApi.userActionArticle(id, type).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o, String... msg) {
                if (type.equals("collection")) {
                    activityDetailEntity.setCollectionArticle(1);
                    // Counts change locally by one rather than being reloaded, e.g. 12 collections
                    // become 13 after collecting and return to 12 on cancel.
                    activityDetailEntity.setCollectionCount(activityDetailEntity.getCollectionCount() + 1);
                    collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection_1, 0, 0, 0);
                } else if (type.equals("cancelCollection")) {
                    activityDetailEntity.setCollectionArticle(0);
                    activityDetailEntity.setCollectionCount(activityDetailEntity.getCollectionCount() - 1);
                    collectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collection, 0, 0, 0);
                    // Lets subscribers holding collected lists refresh; SummerCampFragment, for
                    // one, reloads only on type "summerCamp", not on ARTICLE.
                    EventBus.getDefault().post(new CancelCollectionEvent(ARTICLE));
                } else if (type.equals("give")) {
                    activityDetailEntity.setGiveArticle(1);
                    activityDetailEntity.setGiveCount(activityDetailEntity.getGiveCount() + 1);
                    praiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fabulous_1, 0, 0, 0);
                    // Likes are also reported to Umeng analytics through MobclickAgentUtils.
                    MobclickAgentUtils.praise(WebActivity.this);
                } else if (type.equals("cancelGive")) {
                    activityDetailEntity.setGiveArticle(0);
                    activityDetailEntity.setGiveCount(activityDetailEntity.getGiveCount() - 1);
                    praiseTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.fabulous, 0, 0, 0);
                }
                // Only the bar's counts change here; the page comes once, with the detail.
                if (activityDetailEntity != null) {
                    praiseTv.setText(StringUtils.toString(activityDetailEntity.getGiveCount()));
                    collectTv.setText(StringUtils.toString(activityDetailEntity.getCollectionCount()));
                }

            }

            @Override
            public void onFailure(String code, String msg) {

            }
        }));
    }

    private void initWebFragment() {
        // The url takes priority; only when it is empty is the detail's article info given to
        // WebFragment, and with neither present no fragment is added.
        if (!StringUtils.isEmpty(url)) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, WebFragment.getInstance(url)).commit();
        } else if (activityDetailEntity != null && !StringUtils.isEmpty(activityDetailEntity.getArticleDetailInfo())) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, WebFragment.getInstance(activityDetailEntity.getArticleDetailInfo())).commit();
        }
    }

    private void articleDetail() {
        // On success the entity replaces the field, and setBottomData(true) both shows the bar and
        // adds the page; failure is ignored.
        ActivityApi.articleDetail(id).compose(ActivityApi.getInstance().applySchedulers(new BaseObserver<ActivityDetailEntity>() {
            @Override
            public void onSuccess(ActivityDetailEntity activityDetailEntity, String... msg) {
                WebActivity.this.activityDetailEntity = activityDetailEntity;
                setBottomData(true);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        }));
    }

    private void helpDetail() {
        UserCenterApi.helpCenterDetail(id).compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<ActivityDetailEntity>() {
            @Override
            public void onSuccess(ActivityDetailEntity activityDetailEntity, String... msg) {
                WebActivity.this.activityDetailEntity = activityDetailEntity;
                // Help pages pass false, so the bar stays hidden while the entity can still supply
                // the page through initWebFragment.
                setBottomData(false);
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        }));
    }

    public void share() {
        // The page url is Base64-encoded and the title URL-encoded before they are appended. The
        // other values are concatenated as they are, and "#/share" ends the link.
        String shareUrl = "http://platform.example/?typeFlag=H5&from=" + fromFlag + "&title=" + Uri.encode(title) + "&id=" + id + "&url=" + Base64Utils.getBase64(url) + "#/share";
        // title is passed twice to the dialog, along with the built link.
        shareDialog = new ShareDialog(mActivity, title, title, shareUrl);
        if (activityDetailEntity != null) {
            shareDialog.setImageUrl(activityDetailEntity.getArticleImage());
        }
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        // Stretches the dialog to the full screen width and pins it to the bottom before it is
        // shown.
        shareDialog.getWindow().getAttributes().width = ScreenUtils.getScreenWidth(WebActivity.this);
        shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the Umeng share flow started from the dialog receives
        // its callback.
        UMShareAPI.get(WebActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
