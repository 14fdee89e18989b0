/*
 * Player-side competition detail for one team, identified by the team_id argument. When the view
 * is created, it fetches the competition detail and then the team's submitted works. setData then
 * uses the current user, the captain id and the isShowUpload flag to decide which upload controls
 * appear. The captain can pick a file with the system picker, upload it to the common file service
 * and attach the returned file ids to the team as an "entries" document. The works list is then
 * fetched again to refresh the icon, and an existing work can be deleted and refreshed the same
 * way. The Disposable of the combined request is kept so it can be disposed when the view is
 * destroyed.
 */
package com.calnevio.platform.home_module.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.fragment.BasicFragment;
import com.velvivio.network.beans.BaseResponse;
import com.velvivio.util.FileChooseUtil;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;
import com.velvivio.util.permissions.PermissionXUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 选手版 竞赛详情
 */
@Route(path = RouteUtils.COMPETITION_INFO_PLAYING_FRAGMENT)
public class CompetitionPlayingInfoFragment extends BasicFragment {

    @BindView(R2.id.close_iv)

    ImageView closeIV;
    @BindView(R2.id.iv_icon_line)
    LinearLayout iconLineView;

    @BindView(R2.id.iv_upload)
    ImageView uploadIv;


    @BindView(R2.id.sv_content)
    NestedScrollView mScrollView;

    @BindView(R2.id.tv_next)
    TextView nextTv;

    @BindView(R2.id.tv_team_member)
    TextView teamMemberTv;

    @BindView(R2.id.view_content)
    View contentView;

    @BindView(R2.id.web_view)
    WebView mWebView;

    /**
     * The team's first submitted work, or null when none is known. It decides whether the close
     * icon deletes on the server or only clears the local pick.
     */
    private DocumentationEntity entity;

    /**
     * Path of a local file that has been picked but not yet uploaded. It is set in
     * onActivityResult and cleared when the pick is discarded.
     */
    private String path;

    private String teamId;

    /**
     * Argument flag that must be true, along with the user being captain, for any upload or delete
     * control to be offered.
     */
    private boolean isShowUpload;

    /**
     * Competition detail from the first request in concatData. setData renders nothing while it is
     * null.
     */
    private CompetitionEntity competitionEntity;

    /**
     * Subscription created by concatData, disposed in onDestroyView so late results do not reach
     * released views.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_info_playing_layout;
    }

    /**
     * Configures mWebView for HTML content: JavaScript and DOM storage on, zoom with built-in
     * controls, a wide viewport with overview mode so wide pages are scaled to fit, and default
     * caching.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in the same WebView and returning true keeps navigation
                // inside the page rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        //手机上的操作系统版本->API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            new Object() {
                void setLoadWithOverviewMode(boolean overviewMode) {
                    webSettings.setLoadWithOverviewMode(overviewMode);
                }
            }.setLoadWithOverviewMode(true);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    protected void afterSetContentView(View convertView) {
        super.afterSetContentView(convertView);

        if (getArguments() != null) {
            // team_id keys every request in this class. isShowUpload defaults to false, which
            // hides the upload controls for everyone.
            teamId = getArguments().getString("team_id");
            isShowUpload = getArguments().getBoolean("isShowUpload", false);
        }

        // Starts the two detail requests. setData runs once both finish or one of them fails.
        concatData();

        NoFastClickUtils.clicks(nextTv, v -> {
            // An upload starts only after a file has been picked. The path is wrapped in a
            // one-element list because uploadFile accepts several paths.
            if (!StringUtils.isEmpty(path)) {
                List<String> paths = new ArrayList<>();
                paths.add(path);
                uploadFile(paths);
            }
        });

        NoFastClickUtils.clicks(uploadIv, v -> permission());

        NoFastClickUtils.clicks(closeIV, v -> {
            // The close icon hides itself at once. It then either deletes the stored work on the
            // server or, when only a local pick exists, forgets the path and restores the upload
            // placeholder.
            closeIV.setVisibility(View.GONE);
            if (entity != null) {
                removeTeamDocumentFile(entity.getId());
            } else {
                path = null;
                uploadIv.setImageResource(R.mipmap.icon_upload);
            }
        });


    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }

    private void permission() {
        // Storage permission is needed before the picker opens. A refusal only shows a toast
        // asking the user to enable it.
        PermissionXUtils.requestExternalStorage(CompetitionPlayingInfoFragment.this, new PermissionXUtils.PermissionCallBack() {
            @Override
            public void accept() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Accepts any MIME type, limited to openable content. The result comes back under
                // request code 100 to onActivityResult.
                intent.setType("*/*");//设置类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 100);
            }

            @Override
            public void reject() {
                ToastUtils.show(getString(R.string.please_open_storage_permissions));
            }
        });
    }


    /**
     * Re-reads the team's works and syncs the icons. The first work switches to the file icon with
     * a delete button, and an empty list restores the upload placeholder and clears entity. Both
     * paths hide the loading indicator started by an upload.
     */
    private void getCompetitionWorks() {
        CompetitionApi.getCompetitionWorks(teamId)
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<List<DocumentationEntity>>() {

                    @Override
                    public void onSuccess(List<DocumentationEntity> list, String... res) {
                        hideLoading();
                        if (list != null && !list.isEmpty()) {
                            entity = list.get(0);
                            uploadIv.setImageResource(R.mipmap.computer_file_icon);
                            closeIV.setVisibility(View.VISIBLE);
                        } else {
                            entity = null;
                            uploadIv.setImageResource(R.mipmap.icon_upload);
                            closeIV.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String code, String err) {
                        hideLoading();

                    }
                }));
    }

    /**
     * 删除比赛作品文件
     */
    private void removeTeamDocumentFile(String fileId) {
        showProgressDialog();
        // Uses the same "entries" category as teamUploadFile. On success the works are fetched
        // again so entity and the icons reflect the deletion. On failure only the progress dialog
        // is closed.
        CompetitionApi.removeTeamDocumentFile(fileId, "entries")
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object aVoid, String... res) {
                        getCompetitionWorks();
                    }

                    @Override
                    public void onFailure(String code, String err) {
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * With a submitted work, the file icon is shown. Only the captain (user id equal to the
     * captain id) with isShowUpload gets the delete icon, the upload button and a clickable icon,
     * and everyone else sees it read-only. Without a work, that captain gets the empty upload area
     * and button, and everyone else has the area hidden.
     */
    private void setData() {
        // A null cached user is treated like a non-captain in both branches below.
        UserInfo user = SaveUtils.getObj("userInfo", UserInfo.class);
        if (competitionEntity != null) {
            // The load is posted to the decor view so it runs on the main thread after pending
            // layout work. The introduction is passed as an HTML string, not fetched from a URL.
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadDataWithBaseURL(null, competitionEntity.getCompetitionCnIntroduce(), "text/html", "utf-8", null);
                }
            });
            teamMemberTv.setText(getActivity().getResources().getString(R.string.already_participating_players, competitionEntity.getTeamMemberSize()));
            addIcon(competitionEntity.getTeamMemberAvatars());
            if (entity != null) {
                uploadView.setVisibility(View.VISIBLE);
                uploadIv.setVisibility(View.VISIBLE);
                uploadIv.setImageResource(R.mipmap.computer_file_icon);
                if (user != null && user.getId().equals(competitionEntity.getCaptainId()) && isShowUpload) {
                    closeIV.setVisibility(View.VISIBLE);
                    nextTv.setVisibility(View.VISIBLE);
                    uploadIv.setEnabled(true);
                } else {
                    closeIV.setVisibility(View.GONE);
                    nextTv.setVisibility(View.GONE);
                    uploadIv.setEnabled(false);
                }
            } else {
                // 没有上传过作品
                if (user != null && user.getId().equals(competitionEntity.getCaptainId()) && isShowUpload) {
                    uploadView.setVisibility(View.VISIBLE);
                    nextTv.setVisibility(View.VISIBLE);
                    closeIV.setVisibility(View.GONE);
                    uploadIv.setVisibility(View.VISIBLE);
                } else {
                    uploadView.setVisibility(View.GONE);
                    nextTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 判断view是否可见
     *
     * @param view
     */
    boolean isViewShowReally(View view) {
        // Returns true only when the view is VISIBLE and getGlobalVisibleRect reports some part of
        // it inside the visible screen area. A null or hidden view gives false.
        boolean isShow = false;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            isShow = view.getGlobalVisibleRect(rect);//该方法，必须控件visibility为visible的情况下才能判断
        }
        return isShow;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 belongs to the picker started in permission(). The chosen URI is
        // resolved to a file path. An empty path leaves the icons unchanged, so the upload button
        // then does nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                path = FileChooseUtil.getInstance(getActivity()).getChooseFileResultPath(data.getData());
                if (!StringUtils.isEmpty(path)) {
                    uploadIv.setImageResource(R.mipmap.computer_file_icon);
                    closeIV.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(List<String> paths) {
        // The loading indicator stays on across both upload steps. It is hidden here only on
        // failure or an empty result; otherwise teamUploadFile closes it.
        showLoading();
        CommonApi.uploadFile(paths)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<DocumentationEntity>>() {

                    @Override
                    public void onSuccess(List<DocumentationEntity> entities, String... res) {
                        if (entities != null && !entities.isEmpty()) {
                            // The server id of each uploaded file is collected; for example, one
                            // picked file gives a one-element id list for the team attach call.
                            List<String> teamWorksIds = new ArrayList<>();
                            for (DocumentationEntity entity : entities) {
                                teamWorksIds.add(entity.getFileId());
                            }
                            teamUploadFile(teamWorksIds);
                        } else {
                            hideLoading();
                        }

                    }

                    @Override
                    public void onFailure(String code, String err) {
                        hideLoading();
                    }
                }));
    }

    /**
     * 比赛作品  上传文件
     */
    private void teamUploadFile(List<String> ids) {
        // Attaches the uploaded file ids to the team under the "entries" category, then refreshes
        // the works so the new file shows.
        CompetitionApi.teamUploadFile("entries", teamId, ids)
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<List<DocumentationEntity>>() {

                    @Override
                    public void onSuccess(List<DocumentationEntity> entities, String... res) {
                        hideLoading();
                        getCompetitionWorks();

                    }

                    @Override
                    public void onFailure(String code, String err) {
                        hideLoading();
                    }
                }));
    }

    /**
     * Container of the upload icon and button, shown or hidden as a whole by setData.
     */
    @BindView(R2.id.upload_view)
    LinearLayout uploadView;

    private void addIcon(List<String> icons) {
        // Clears the row first so repeated calls do not duplicate avatars. A null list leaves the
        // row empty; otherwise one 30dp square icon is added per URL.
        iconLineView.removeAllViews();
        for (int i = 0; icons != null && i < icons.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 30), ScreenUtils.dip2px(getContext(), 30));
            imageView.setLayoutParams(layoutParams);
            GlideUtil.loadHead(icons.get(i), imageView);
            iconLineView.addView(imageView);
        }
    }

    private void concatData() {
        // concatArray subscribes to the detail request first and only then to the works request,
        // so competitionEntity is set before the works arrive. Each source runs on the io
        // scheduler and reports on the main thread.
        Observable.concatArray(CompetitionApi.getMyBusinessCompetitionDetail(teamId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),
                        CompetitionApi.getCompetitionWorks(teamId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                        if (value == null) {
                            return;
                        }
                        // The raw Observer receives both responses as Objects, so the payload type
                        // decides their meaning. A CompetitionEntity is the detail, and a List is
                        // taken as the works, of which only the first element is kept. An empty
                        // works list leaves entity unchanged.
                        if (value instanceof BaseResponse) {
                            BaseResponse<Object> response = (BaseResponse<Object>) value;
                            if (response.getData() != null) {
                                if (response.getData() instanceof CompetitionEntity) {
                                    competitionEntity = (CompetitionEntity) response.getData();
                                } else if (response.getData() instanceof List) {
                                    List<DocumentationEntity> list = (List<DocumentationEntity>) response.getData();
                                    if (list != null && !list.isEmpty()) {
                                        entity = list.get(0);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from either request still calls setData, so whatever arrived
                        // before it is shown. If the detail request failed, competitionEntity
                        // stays null and nothing is rendered.
                        setData();
                    }

                    @Override
                    public void onComplete() {
                        setData();

                    }
                });

    }
}
