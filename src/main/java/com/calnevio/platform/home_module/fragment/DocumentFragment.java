/*
 * Lists the files of a team or a project, uploads a picked file to it, and downloads a listed file
 * to local storage. The "document_key" argument selects the mode: "document_project" uses the
 * project endpoints and any other value uses the team (competition) endpoints, for both listing
 * and attaching uploads. Uploading is a chain: storage permission, the system picker with request
 * code 100, onActivityResult resolving a path, a generic upload that returns file ids, then the
 * team or project attach call, after which the list is refreshed. Downloading starts from the
 * adapter's DownCallBack, asks for confirmation and permission, and skips files already present in
 * PlatformConstant.FILE_PATH.
 */
package com.calnevio.platform.home_module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.DocumentAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.constant.PlatformConstant;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.velvivio.base.dialog.CustomDialog;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.network.download.DownLoadManager;
import com.velvivio.network.download.ProgressCallBack;
import com.velvivio.util.FileChooseUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;
import com.velvivio.util.permissions.PermissionXUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.DOCUMENT_FRAGMENT)
public class DocumentFragment extends BasicRecyclerViewFragment<DocumentationEntity> implements DocumentAdapter.DownCallBack {
    @BindView(R2.id.mLinearLayout)
    View mLinearLayout;
    @BindView(R2.id.uploadFileTv)
    TextView uploadFileTv;

    /**
     * Built on the first getRecyclerAdapter call and reused afterwards, so the fragment registers
     * as its download callback only once.
     */
    private DocumentAdapter documentAdapter;
    /**
     * Only the exact value "document_project" selects project mode; every other value takes the
     * team branch everywhere it is checked.
     */
    private String fromFlag;
    /**
     * Serves as the team id in team mode and as the project id in project mode, for both listing
     * and attaching uploads.
     */
    private String teamId;
    private boolean isShowUpload;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_document_layout;
    }

    @Override
    public View getLoadSirView() {
        // Loading, empty and error states are attached to the recycler view rather than to the
        // whole layout.
        return getRecyclerView();
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            teamId = getArguments().getString("team_id");
            fromFlag = getArguments().getString("document_key");
            isShowUpload = getArguments().getBoolean("isShowUpload", false);
        }

        // The upload button's visibility is set only outside project mode; in project mode it
        // keeps the visibility the layout gives it.
        if (!StringUtils.toString(fromFlag).equals("document_project")) {
            if (isShowUpload) {
                uploadFileTv.setVisibility(View.VISIBLE);
            } else {
                uploadFileTv.setVisibility(View.GONE);
            }
        }


        NoFastClickUtils.clicks(uploadFileTv, v -> permission());
        // Loading is shown before the first request, and both list callbacks end it through
        // completeLoading.
        showLoading();
        requestData();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        if (documentAdapter == null) {
            documentAdapter = new DocumentAdapter(getActivity(), mData);
            documentAdapter.setDownCallBack(this);
        }
        return documentAdapter;
    }

    @Override
    protected void requestData() {
        // Both list calls send only the id with no page number, so each call fetches the same data
        // whatever the current page.
        if (StringUtils.toString(fromFlag).equals("document_project")) {
            getProjectFileList();
        } else {
            getDocumentationList();
        }
    }

    /**
     * 队伍资料列表
     */
    private void getDocumentationList() {
        CompetitionApi.getDocumentationList(teamId)
                .compose(CompetitionApi.getInstance().applySchedulers(
                        new BaseObserver<BaseListResponse<DocumentationEntity>>() {

                            @Override
                            public void onSuccess(BaseListResponse<DocumentationEntity> documentationEntityBaseListResponse, String... msg) {
                                completeLoading();
                                setAdapter(documentationEntityBaseListResponse.getList(), documentationEntityBaseListResponse.isLastPage());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                completeLoading();
                            }
                        }));
    }


    private void getProjectFileList() {
        ProjectApi.getProjectFileList(teamId)
                .compose(ProjectApi.getInstance().applySchedulers(
                        new BaseObserver<BaseListResponse<DocumentationEntity>>() {
                            @Override
                            public void onSuccess(BaseListResponse<DocumentationEntity> documentationEntityBaseListResponse, String... msg) {
                                completeLoading();
                                // A null response is handled as an empty final page: setAdapter
                                // gets a null list and true for the last-page flag.
                                setAdapter(documentationEntityBaseListResponse == null ? null : documentationEntityBaseListResponse.getList(), documentationEntityBaseListResponse == null || documentationEntityBaseListResponse.isLastPage());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                completeLoading();
                            }
                        }));
    }

    private void permission() {
        PermissionXUtils.requestExternalStorage(this, new PermissionXUtils.PermissionCallBack() {

            @Override
            public void accept() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型，这里是任意类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Request code 100 is what onActivityResult matches to recognise this picker's
                // result.
                startActivityForResult(intent, 100);
            }

            @Override
            public void reject() {
                ToastUtils.show(getString(R.string.please_open_storage_permissions));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // The picked content Uri is resolved to a file path, and an empty path stops the
                // upload before any request.
                final String path = FileChooseUtil.getInstance(getActivity()).getChooseFileResultPath(uri);
                if (!StringUtils.isEmpty(path)) {
                    List<String> list = new ArrayList<>();
                    list.add(path);
                    uploadFile(list);
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(List<String> list) {
        // The loading view shown here is hidden by whichever step ends the chain: an empty upload
        // result, a failure at either step, or the attach call's response.
        showLoading();
        CommonApi.uploadFile(list)
                .compose(CommonApi.getInstance().applySchedulers(
                        new BaseObserver<List<DocumentationEntity>>() {

                            @Override
                            public void onSuccess(List<DocumentationEntity> documentationEntityList, String... msg) {
                                // The upload is in two steps: this call returns entities carrying
                                // file ids, and those ids are then attached to the team or the
                                // project.
                                if (documentationEntityList != null && !documentationEntityList.isEmpty()) {
                                    List<String> fileIds = new ArrayList<>();
                                    for (DocumentationEntity documentationEntity : documentationEntityList) {
                                        fileIds.add(documentationEntity.getFileId());
                                    }
                                    if (StringUtils.toString(fromFlag).equals("document_project")) {
                                        projectUploadFile(fileIds);
                                    } else {
                                        teamUploadFile(fileIds);
                                    }
                                } else {
                                    hideLoading();
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                hideLoading();
                            }
                        })
                );
    }


    /**
     * 队伍文件上传
     */
    private void teamUploadFile(List<String> list) {
        CompetitionApi.teamUploadFile("member", teamId, list)
                .compose(CompetitionApi.getInstance().applySchedulers(
                        new BaseObserver<List<DocumentationEntity>>() {

                            @Override
                            public void onSuccess(List<DocumentationEntity> entities, String... msg) {
                                hideLoading();
                                // Refreshing after the attach call reloads the list so the new
                                // file appears in it.
                                onRefreshData();
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                hideLoading();
                            }
                        })
                );
    }

    /**
     * 项目文件上传
     */
    private void projectUploadFile(List<String> list) {
        ProjectApi.projectUploadFile(teamId, list)
                .compose(ProjectApi.getInstance().applySchedulers(
                        new BaseObserver<List<DocumentationEntity>>() {

                            @Override
                            public void onSuccess(List<DocumentationEntity> entities, String... msg) {
                                hideLoading();
                                onRefreshData();
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                hideLoading();
                            }
                        })
                );
    }

    @Override
    public void downFile(String url) {
        // Only the confirm button continues to the permission check and download; cancelling or
        // dismissing the dialog does nothing.
        new CustomDialog.Builder(getActivity())
                .setTitle(getString(R.string.hint))
                .setMessage(getString(R.string.confirm_the_download))
                .setPositiveButton(getString(R.string.confirm), ContextCompat.getColor(getActivity(), R.color.main_black), v -> requestExternalStorage(url))
                .setNegativeButton(getString(R.string.cancel), ContextCompat.getColor(getActivity(), R.color.main_black), v -> {
                })
                .setCancelable(true)
                .show();
    }

    private void requestExternalStorage(String url) {
        PermissionXUtils.requestExternalStorage(getActivity(), new PermissionXUtils.PermissionCallBack() {

            @Override
            public void accept() {
                down(url);
            }

            @Override
            public void reject() {
                ToastUtils.show(getActivity().getResources().getString(R.string.please_open_storage_permissions));
            }
        });
    }

    private void down(String url) {
        // The download directory is created when it does not exist yet.
        File file = new File(PlatformConstant.FILE_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        String name =getNameFromUrl(url);
        File targetFile = new File(file.getAbsolutePath(), name);
        // A file with the same name is not downloaded again; the user is only told the directory
        // where it already is.
        if (targetFile.exists()) {
            ToastUtils.show(getActivity().getResources().getString(R.string.file_path) + file.getAbsolutePath());
            return;
        }
        // The loading view is hidden in both download callbacks.
        showLoading();
        // The same name, extension included, is handed to the callback, so the existence check
        // above and the download use one name.
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(file.getAbsolutePath(), name) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                hideLoading();
                // The success toast shows the directory, not the full file path.
                ToastUtils.show(getActivity().getResources().getString(R.string.file_path) + file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.show(getActivity().getResources().getString(R.string.download_failed));
            }

            // Progress updates are not used; only the loading view signals that the download is
            // running.
            @Override
            public void progress(long progress, long total) {

            }
        });
    }
    //从路径中获取文件名称
    public String getNameFromUrl(String url) {
        // Takes everything after the last "/": "a/b/report.pdf" gives "report.pdf", and
        // "x/f.pdf?v=1" keeps its query as "f.pdf?v=1". A url with no "/" is returned whole,
        // because lastIndexOf gives -1 and the substring then starts at 0.
        return url.substring(url.lastIndexOf("/") + 1);
    }


    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // Retry reloads the list through onRefreshData after the base class's own retry handling.
        onRefreshData();
    }

}
