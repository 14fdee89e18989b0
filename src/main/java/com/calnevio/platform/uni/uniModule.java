/*
 * Weex module whose JS methods let a uni mini program open native payment, value-added service,
 * chat, consultant and web screens, and download or upload files. Downloads and uploads share one
 * path: the JS method sets url, projectId or isDownloadFile, then checkPermission verifies storage
 * read and write. If both are granted it goes on at once; if not, it requests them with code 888,
 * and onRequestPermissionsResult resumes the same branch. A download asks for confirmation and
 * then saves through DownLoadManager. An upload opens the file picker with request code 39321
 * (project) or 39320 (plain); onActivityResult passes the chosen path to uploadFile, and the
 * project case goes on to projectUploadFile. The callback, projectId, url and flag are single
 * fields, so a later JS call replaces the values an earlier one still relies on.
 */
package com.calnevio.platform.uni;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.constant.PlatformConstant;
import com.calnevio.platform.lib_icon.dialog.UniLoadDialog;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.PayServiceEntity;
import com.calnevio.platform.lib_icon.entity.ValueAddedServiceEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.velvivio.base.AppManager;
import com.velvivio.base.dialog.CustomDialog;
import com.velvivio.network.download.DownLoadManager;
import com.velvivio.network.download.ProgressCallBack;
import com.velvivio.util.FileChooseUtil;
import com.velvivio.util.GsonUtils;
import com.velvivio.util.StringUtils;

import io.dcloud.feature.sdk.DCUniMPPermissionUtil;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class uniModule extends WXModule {
    /**
     * Stored by most JS methods, and later asynchronous results such as upload outcomes go to
     * whichever callback was stored last.
     */
    private JSCallback callback;
    /**
     * Non-empty selects the project upload (request code 39321, files attached to this project);
     * empty selects the plain upload (39320).
     */
    private String projectId;
    String TAG = "uniModule";
    /**
     * Decides whether a granted permission leads to the download dialog or to the file picker.
     */
    private boolean isDownloadFile;
    /**
     * Set by downLoadFile and read later by downFile once the user confirms.
     */
    private String url;
    /**
     * Created lazily by showLoading and reused afterwards.
     */
    private UniLoadDialog loadDialog;

    @JSMethod(uiThread = true)
    public void payService(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        if (jsonObject != null) {
            PayServiceEntity serviceEntity = GsonUtils.fromLocalJson(jsonObject.toJSONString(), PayServiceEntity.class);
            toOrderConfirmActivity(serviceEntity);
        }
    }

  @JSMethod(uiThread = true)
    public void downLoadFile(JSONObject jsonObject, JSCallback callback) {
       isDownloadFile=true;
        if (jsonObject != null) {
            url = jsonObject.getString("url");
            checkPermission();
        }
    }

   @JSMethod(uiThread = true)
    public void valueService(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        if (jsonObject != null) {
            ValueAddedServiceEntity serviceEntity = GsonUtils.fromLocalJson(jsonObject.toJSONString(), ValueAddedServiceEntity.class);
           Bundle bundle=new Bundle();
            bundle.putParcelable("ValueAddedServiceEntity",serviceEntity);
            JumpUtils.jumpToValueAddedServiceAct(bundle);

        }

    }


    @JSMethod(uiThread = true)
    public void guideService(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        Activity activity = AppManager.getAppManager().currentActivity();
        if (jsonObject != null && activity != null) {
            NimUIKit.startP2PSession(AppManager.getAppManager().currentActivity(), jsonObject.getString("id"), jsonObject.getString("name"));
        }
    }


  @JSMethod(uiThread = true)
    public void toConsultantDetail(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        Activity activity = AppManager.getAppManager().currentActivity();
        if (jsonObject != null && activity != null) {
            Bundle bundle=new Bundle();
            bundle.putString("details_id",jsonObject.getString("consultantId"));
            bundle.putString("name",jsonObject.getString("consultantName"));

          JumpUtils.jumpToConsultantDetailsActivity(bundle);


        }
    }

  @JSMethod(uiThread = true)
    public void seeMoreService(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        if (jsonObject != null) {
            if (callback != null) {
                callback.invoke(true);
            }
            Bundle bundle=new Bundle();
            bundle.putString("url",jsonObject.getString("url"));
            bundle.putString("title",jsonObject.getString("title"));
            JumpUtils.jumpToWebActivity(bundle);

        }

    }


    @JSMethod(uiThread = true)
    public void upLoadHuaWeiFile(JSONObject jsonObject, JSCallback callback) {
        this.callback = callback;
        isDownloadFile=false;
        projectId = "";
        checkPermission();
    }



    @JSMethod(uiThread = true)
    public void uploadFileService(JSONObject jsonObject, JSCallback callback) {
        if (jsonObject != null) {
            this.callback = callback;
            if (jsonObject != null) {
                projectId = jsonObject.getString("projectId");
                checkPermission();
            }
        }


    }


    /**
     * Wraps the paid service into one GoodsEntity holding one CombinationInfo, using the order id
     * as the service id and pay status "2". It opens order confirmation in single-order mode with
     * coupons disabled, then closes the current mini program app.
     */
    private void toOrderConfirmActivity(PayServiceEntity serviceEntity) {
        Bundle bundle = new Bundle();
        List<GoodsEntity> dataList = new ArrayList<>();
        List<CombinationInfo> infoList = new ArrayList<>();
        GoodsEntity entity = new GoodsEntity();
        CombinationInfo info = new CombinationInfo();
        info.setServiceId(serviceEntity.getOrderId());
        info.setServiceName(serviceEntity.getServiceTitle());
        info.setServiceImage(serviceEntity.getServiceImage());
        info.setTotalMoney(serviceEntity.getPrice());
        info.setPayStatus("2");
        infoList.add(info);
        entity.setInfo(infoList);
        dataList.add(entity);
        // The cast holds because dataList is created as an ArrayList.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) dataList);
        bundle.putString("pay_KEY", "pay_single_order");
        bundle.putBoolean("isEnableUseCoupon", false);
        JumpUtils.jumpToOrderConfirmActivity(bundle);
        DCUniMPSDK.getInstance().closeCurrentApp();

    }


    /*跳转到选择文件*/
    private void toChooseFile() {
        // The module's context is cast to Activity, and the picker is opened only if that activity
        // is not finishing. The result comes back through onActivityResult.
        if (!((Activity) mWXSDKInstance.getContext()).isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The request code carries the upload mode to onActivityResult, since the picker
            // result holds no other marker.
            if (!StringUtils.isEmpty(projectId)) {
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, 39321);

            } else {
                ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, 39320);
            }
        }
    }

    /**
     * With flag 1 the returned file ids go to projectUploadFile, and the loading dialog stays up
     * until that call finishes. With any other flag the whole entity list goes to JS as JSON. A
     * null or empty result reports false. A request failure reports false only for flag 1; for
     * flag 0 the callback is not invoked.
     */
    private void uploadFile(int flag, List<String> pathList) {
        showLoading();
        CommonApi.uploadFile(pathList).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<DocumentationEntity>>() {
            @Override
            public void onSuccess(List<DocumentationEntity> documentationEntities, String... msg) {
                if (null != documentationEntities && !documentationEntities.isEmpty()) {
                    if (flag == 1) {
                        List<String> fileList = new ArrayList<>();
                        for (DocumentationEntity e : documentationEntities) {
                            fileList.add(e.getFileId());
                        }
                        projectUploadFile(fileList);
                    } else {
                        hideLoading();
                        callback.invoke(GsonUtils.toJson(documentationEntities));
                    }
                } else {
                    hideLoading();
                    if (callback != null) {
                        callback.invoke(false);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                if (callback != null && flag == 1) {
                    callback.invoke(false);

                }

            }
        }));
    }

    /**
     * Attaches the uploaded file ids to projectId and reports true or false to the stored
     * callback. On failure the ids are dropped.
     */
    private void projectUploadFile(List<String> fileIDList) {
        ProjectApi.projectUploadFile(projectId, fileIDList).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<List<DocumentationEntity>>() {
            @Override
            public void onSuccess(List<DocumentationEntity> documentationEntities, String... msg) {
                hideLoading();
                if (callback != null) {
                    callback.invoke(true);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                if (callback != null) {
                    callback.invoke(false);
                }


            }
        }));


    }


    /**
     * Both read and write storage permissions must be granted; if either is missing, both are
     * requested again.
     */
    private void checkPermission() {
        int readPermission = ContextCompat.checkSelfPermission(
                mWXSDKInstance.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(
                mWXSDKInstance.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            if(isDownloadFile){
                downConfirm();
            }else{
                toChooseFile();
            }

        } else {
            requestPermissions();
        }
    }


    /**
     * Code 888 is the value onRequestPermissionsResult checks before acting.
     */
    private void requestPermissions() {
        DCUniMPPermissionUtil.requestPermissions((Activity) mWXSDKInstance.getContext(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 888);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or missing data leads to no upload and no callback call.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The chosen content Uri is resolved to a file path. An empty path, or no stored
            // callback, stops the flow without telling JS.
            String path = FileChooseUtil.getInstance(mWXSDKInstance.getContext()).getChooseFileResultPath(data.getData());
            List<String> pathList = new ArrayList<>();

            if (requestCode == 39321) {
                if (!StringUtils.isEmpty(path) && callback != null) {
                    pathList.add(path);
                    uploadFile(1, pathList);
                }
            } else if (requestCode == 39320) {
                if (!StringUtils.isEmpty(path) && callback != null) {
                    pathList.add(path);
                    uploadFile(0, pathList);
                }

            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 888) {
            // an interrupted permission request delivers empty results
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
               // Resumes the branch chosen by the original JS call, using the isDownloadFile value
               // kept from it.
               if(isDownloadFile){
                   downConfirm();
               }else{
                   toChooseFile();
               }

            } else {
                // On denial only a toast is shown, and the stored callback is not invoked.
                ToastUtils.show(mWXSDKInstance.getContext().getResources().getString(R.string.please_open_storage_permissions));
            }
        }

    }





    /**
     * Only the confirm button starts the download; cancel and dismissing the dialog do nothing.
     */
    private void downConfirm(){
        new CustomDialog.Builder(mWXSDKInstance.getContext())
                .setTitle(mWXSDKInstance.getContext().getResources().getString(R.string.hint))
                .setMessage(mWXSDKInstance.getContext().getResources().getString(R.string.confirm_the_download))
                .setPositiveButton(mWXSDKInstance.getContext().getResources().getString(R.string.confirm), ContextCompat.getColor(mWXSDKInstance.getContext(),R.color.main_black), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downFile();

                    }
                })
                .setNegativeButton(mWXSDKInstance.getContext().getResources().getString(R.string.cancel),ContextCompat.getColor(mWXSDKInstance.getContext(),R.color.main_black), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelable(true)
                .show();
    }

    private void downFile(){
        // The download folder is created on first use, including any missing parent folders.
        File fileDir = new File(PlatformConstant.FILE_PATH);
        if(!fileDir.exists()){
            fileDir.mkdirs();
        }
        String fileName=getNameFromUrl(url);
        // Strips the extension. For example, ".../files/report.pdf" gives "report.pdf" and then
        // "report", and the file is saved under that name. A last path segment without a '.' is
        // kept whole.
        String name=fileName.lastIndexOf(".")<0?fileName:fileName.substring(0,fileName.lastIndexOf("."));
        // If a file with the extension-less name already exists, the folder path is shown and
        // nothing is downloaded. So after "report.pdf" has been saved, "report.docx" maps to the
        // same "report" and is skipped.
        File targetFile=new File(fileDir.getAbsolutePath(),name);
        if(targetFile.exists()){
            ToastUtils.show(mWXSDKInstance.getContext().getResources().getString(R.string.file_path)+fileDir.getAbsolutePath());
            return;
        }
        showLoading();
        // The callback is given the folder and the extension-less name to save into, and progress
        // updates are ignored.
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(fileDir.getAbsolutePath(),name) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                hideLoading();
                ToastUtils.show(mWXSDKInstance.getContext().getResources().getString(R.string.file_path)+fileDir.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.show(mWXSDKInstance.getContext().getResources().getString(R.string.download_failed));
            }

            @Override
            public void progress(long progress, long total) {

            }
        });

    }



    /**
     * Returns everything after the last '/'. A URL with no '/' is returned whole, since
     * lastIndexOf gives -1 and substring(0) follows. A query string is kept, so "a/b.pdf?x=1"
     * gives "b.pdf?x=1".
     */
    public String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }


    /**
     * If the dialog is already showing, this call dismisses it and returns, so two calls in a row
     * leave it hidden. Exceptions while creating or showing it are printed and swallowed.
     */
    public void showLoading() {
        try {
            if (loadDialog == null) {
                loadDialog = new UniLoadDialog(mWXSDKInstance.getContext());
            }
            if (loadDialog != null && loadDialog.isShowing()) {
                hideLoading();
                return;
            }
            loadDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing if showLoading has never created the dialog.
     */
    public void hideLoading() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }


}
