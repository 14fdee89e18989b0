/*
 * Shows an update prompt for a VersionEntity, then a download dialog that asks for storage
 * permission, downloads the APK into PlatformConstant.APK_PATH and starts installing it. Download
 * callbacks do not touch views directly: they post Messages to mHandler, where what 1 means the
 * file is ready, 2 carries progress and -1 a failure. The handler drives the dialog's buttons and
 * records the ready file in downLoadfile, which the install and re-download buttons read later.
 * The download-dialog view fields are assigned only in showDownLoadDialog, so downloads and
 * handler messages assume that dialog is already showing. On Android O and later, installing
 * requires the unknown-sources permission; without it the user is sent to the settings screen.
 */
package com.calnevio.platform.lib_icon.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.constant.PlatformConstant;
import com.calnevio.platform.lib_icon.entity.VersionEntity;
import com.calnevio.platform.lib_icon.widget.BubbleProgressView;
import com.velvivio.base.AppManager;
import com.velvivio.base.BaseApplication;
import com.velvivio.network.download.DownLoadManager;
import com.velvivio.network.download.ProgressCallBack;
import com.velvivio.util.permissions.PermissionXUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 版本更新弹窗
 */
public class UpdateVersionDialogView {

    private static final String TAG = UpdateVersionDialogView.class.getSimpleName();
    public static int GET_UNKNOWN_APP_SOURCES = 2020;
    /**
     * Request code for the unknown-sources settings screen; the result returns to the current
     * activity's onActivityResult, not to this class.
     */
    public static final int INSTALL_PACKAGES_REQUESTCODE = 2018;
    private Context mContext;
    private VersionEntity versionInfo;
    /**
     * Null until the handler receives a ready message (what 1), which stores the APK file here.
     */
    private File downLoadfile = null;

    public UpdateVersionDialogView(Context context, VersionEntity versionInfo) {
        this.mContext = context;
        this.versionInfo = versionInfo;
    }

    /**
     * A forceFlag of 1 marks a forced update: the dialog cannot be cancelled by back or an outside
     * touch, and the close icon is hidden, so the download button is the only way out.
     */
    public void showDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();
        alertDialog.setCancelable(versionInfo.getForceFlag() == 1 ? false : true);
        alertDialog.setCanceledOnTouchOutside(versionInfo.getForceFlag() == 1 ? false : true);
        final Window window = alertDialog.getWindow();
        // The layout is set on the window after show(), so it replaces the content the dialog
        // built when it was shown.
        window.setBackgroundDrawable(new ColorDrawable());//设置窗口背景为透明（圆角背景为透明）
        window.setContentView(R.layout.dialog_upload);
        TextView versionName = window.findViewById(R.id.version_name);
        TextView versionContent = window.findViewById(R.id.version_content);
        // Scrolling movement lets a long update note scroll inside its TextView; the note is
        // parsed as HTML markup.
        versionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView downBtn = window.findViewById(R.id.down_btn);
        ImageView closeIv = window.findViewById(R.id.close_iv);
        closeIv.setVisibility(versionInfo.getForceFlag() == 1 ? View.GONE : View.VISIBLE);
        versionName.setText(mContext.getResources().getString(R.string.latest_version) + versionInfo.getCurrentVersion());
        versionContent.setText(Html.fromHtml(versionInfo.getUpdateContent()));
        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                showDownLoadDialog(versionInfo);
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Views of the download dialog, shared with mHandler; they stay null until showDownLoadDialog
     * runs.
     */
    private BubbleProgressView progressBar;
    private TextView azTxt, tvTitle;
    private View tv_download, tv_download_re;

    //版本下载弹窗
    protected void showDownLoadDialog(VersionEntity versionInfo) {
        // This dialog is never cancellable, whatever forceFlag says, so the user must go through
        // the download, retry or install buttons.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_download_dialog);
        tv_download_re = window.findViewById(R.id.tv_download_re);
        tv_download = window.findViewById(R.id.tv_download);
        tvTitle = window.findViewById(R.id.file_name);
        azTxt = window.findViewById(R.id.an_zhuang_view);
        progressBar = window.findViewById(R.id.progressBar_id);
        // Start state: install, re-download and download are all hidden until the handler or a
        // permission rejection reveals one of them.
        azTxt.setVisibility(View.INVISIBLE);
        tv_download_re.setVisibility(View.GONE);
        tv_download.setVisibility(View.GONE);
        tvTitle.setText(mContext.getResources().getString(R.string.app_versions) + versionInfo.getCurrentVersion());
        tvTitle.setVisibility(View.VISIBLE);
        azTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replays the ready message when the file is still on disk, which runs the install
                // check again; if it has been removed, the user is asked to download again.
                if (downLoadfile != null && downLoadfile.exists()) {
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = downLoadfile;
                    mHandler.sendMessage(message);
                } else {
                    tvTitle.setText(R.string.please_download_again);
                    tv_download.setVisibility(View.VISIBLE);
                    azTxt.setVisibility(View.GONE);
                }
            }
        });
        tv_download_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old file must be deleted first, because download() skips the network when
                // the target file already exists and would just report it as ready.
                if (downLoadfile != null && downLoadfile.exists()) {
                    downLoadfile.delete();
                }
                tvTitle.setText(mContext.getResources().getString(R.string.app_versions) + versionInfo.getCurrentVersion());
                permission();
            }
        });
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTitle.setText(mContext.getResources().getString(R.string.app_versions) + versionInfo.getCurrentVersion());
                permission();
            }
        });
        // The permission request, and the download behind it, starts as soon as the dialog opens.
        permission();
    }

    private void permission() {
        // mContext must be a FragmentActivity here, or the cast throws ClassCastException.
        PermissionXUtils.requestExternalStorage((FragmentActivity) mContext,new PermissionXUtils.PermissionCallBack() {
            @Override
            public void accept() {
                download(versionInfo);
            }

            @Override
            public void reject() {
                // Download asks for the permission again.
                tv_download.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the target file from the URL's last path segment minus its extension, plus the
     * version with dots turned into underscores. Example: ".../app.apk" with "1.2.3" gives
     * "app_1_2_3.apk". A null version gives "app_null.apk", and an empty one gives "app_.apk".
     */
    public static File getDownloadFile(String url, String version) {
        File dir = new File(PlatformConstant.APK_PATH);
        String name = url.substring(url.lastIndexOf("/") + 1);
        String apkId = name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf("."));
        apkId = apkId + "_" + (!TextUtils.isEmpty(version) ? version.replace(".", "_") : version);
        name = apkId + ".apk";
        return new File(dir.getAbsolutePath(), name);
    }

    /**
     * Uses the same naming rule as getDownloadFile after creating the directory. If the file
     * already exists, it posts a ready message at once and downloads nothing.
     */
    protected void download(final VersionEntity versionInfo) {
        File dir = new File(PlatformConstant.APK_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = getNameFromUrl(versionInfo.getDownloadUrl());
        String apkId = name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf("."));
        String version = versionInfo.getCurrentVersion();
        apkId = apkId + "_" + (!TextUtils.isEmpty(version) ? version.replace(".", "_") : version);
        name = apkId + ".apk";
        final File apkFile = new File(dir.getAbsolutePath(), name);
        if (apkFile.exists()) {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.obj = apkFile;
            mHandler.sendMessage(message);
            return;
        }
        // The callback is given the same directory and name, so the saved body ends up at apkFile.
        DownLoadManager.getInstance().load(versionInfo.getDownloadUrl(), new ProgressCallBack<ResponseBody>(dir.getAbsolutePath(), name) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.obj = apkFile;
                mHandler.sendMessage(message);
            }

            @Override
            public void progress(long progress, long total) {
                Message message = mHandler.obtainMessage();
                message.what = 2;
                // Long division runs before rounding: 512 bytes of 2048 gives 51200 / 2048 = 25,
                // which the handler scales to 0.25f.
                message.arg1 = Math.round(progress * 100 / total);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                Message message = mHandler.obtainMessage();
                message.what = -1;
                message.obj = mContext.getResources().getString(R.string.download_failed);
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Below O, installs directly. From O on, it installs only if this app may request package
     * installs; otherwise it opens the permission screen, but only when a current activity exists
     * and is not finishing.
     */
    public void checkIsAndroidO(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (BaseApplication.getInstance().getPackageManager().canRequestPackageInstalls()) {
                installAPk(mContext, file);
            } else {
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity == null || activity.isFinishing()) {

                } else {
                    startInstallPermission();
                }
            }
        } else {
            installAPk(mContext, file);
        }
    }

    public void startInstallPermission() {
        // The toast and the settings screen both use the activity that AppManager reports as
        // current, and nothing is shown when there is none.
        Activity context = AppManager.getAppManager().currentActivity();
        if (context == null) return;
        Activity activity = AppManager.getAppManager().currentActivity();
        Toast.makeText(activity, mContext.getResources().getString(R.string.please_open_unknown_source), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        //获取当前apk包URI，并设置到intent中（这一步设置，可让“未知应用权限设置界面”只显示当前应用的设置项）
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        intent.setData(packageURI);
        // Before O there is no per-app unknown-sources screen, so the general security settings
        // are opened instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        activity.startActivityForResult(intent, INSTALL_PACKAGES_REQUESTCODE);
    }

    /**
     * A Handler built with no Looper binds to the constructing thread's Looper, so this object
     * must be created on the main thread for the view updates to be valid.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://安装
                    // Marks the download complete: shows install and re-download, fills the
                    // progress bar (1 is full on its 0–1 scale) and immediately runs the install
                    // check.
                    downLoadfile = (File) msg.obj;
                    azTxt.setVisibility(View.VISIBLE);
                    tv_download_re.setVisibility(View.VISIBLE);
                    tv_download.setVisibility(View.GONE);
                    progressBar.setProgress(1);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(mContext.getResources().getString(R.string.app_versions) + versionInfo.getCurrentVersion());
                    checkIsAndroidO(downLoadfile);
                    break;
                case 2://下载进度
                    tv_download.setVisibility(View.GONE);
                    azTxt.setVisibility(View.GONE);
                    tv_download_re.setVisibility(View.GONE);
                    int progress = msg.arg1;
                    // The percent from arg1 is turned into the bar's fraction, so 25 becomes
                    // 0.25f.
                    progressBar.setProgress(progress * 0.01f);
                    break;
                case -1://下载失败
                    String error = (String) msg.obj;
                    tvTitle.setText(error);
                    // Deletes the file recorded by an earlier ready message, if there is one, and
                    // leaves only re-download visible.
                    if (downLoadfile != null && downLoadfile.exists()) {
                        downLoadfile.delete();
                    }
                    tv_download.setVisibility(View.GONE);
                    azTxt.setVisibility(View.GONE);
                    tv_download_re.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public File getDownLoadfile() {
        return downLoadfile;
    }

    /**
     * The intent carries FLAG_ACTIVITY_NEW_TASK, so a non-activity context can start the
     * installer.
     */
    public void installAPk(Context context, File file) {
        /**安装apk*/
        context.startActivity(getApkInStallIntent(context, file));
    }


    /**
     * 安装apk
     */
    public Intent getApkInStallIntent(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From N on, the file is shared through a FileProvider whose authority is the package name
        // plus ".update.provider", which must match a provider declared in the manifest. The read
        // grant lets the installer open that content Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.provider", apk);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(getApkUri(apk), "application/vnd.android.package-archive");
        }
        return intent;
    }

    public Uri getApkUri(File apk) {
        Log.d(TAG, apk.toString());
        try {
            String[] command = {"chmod", "777", apk.toString()};
            new ProcessBuilder(command).start();
        } catch (IOException e) {
            // 修改权限失败时仍返回文件Uri
        }
        Uri uri = Uri.fromFile(apk);
        Log.d(TAG, uri.toString());
        return uri;
    }

    /**
     * 从Url中获取文件名
     */
    public String getNameFromUrl(String url) {
        // Takes the text after the last '/'; with no '/', lastIndexOf gives -1, so the whole
        // string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public void startApkInstallActivity(Activity activity, int requestCode) {

    }
}
