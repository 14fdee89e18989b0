/*
 * A bottom sheet listing share targets from the share1 string array in a five-column grid; tapping
 * one closes the sheet and shares mUrl with mTitle and mContent. Positions 0 to 5 map to WeChat,
 * WeChat Moments, QQ, Qzone, Facebook and a Google Play services share intent. The first five go
 * through the share SDK with umShareListener, which shows a progress dialog on start and hides it
 * on result, error or cancel, or after three seconds. The WeChat targets are tried only when
 * isWeChatAppInstalled finds the app; otherwise a toast asks the user to install it.
 */
package com.calnevio.platform.lib_icon.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusShare;
import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.adapter.ShareAdapter;
import com.calnevio.platform.lib_icon.utils.ClickEventUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.dialog.ButtomDialog;
import com.velvivio.base.widget.ProgressDialog;
import com.velvivio.util.APKUtil;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareDialog extends ButtomDialog implements ShareAdapter.OnItemClickListener {

    private ShareAdapter mAdapter;
    private List<String> shareList = new ArrayList<>();
    private RecyclerView shareRv;
    private String mUrl;
    private String mContent;
    private String mTitle;
    private Bitmap targetBitmap;
    private String imageUrl;
    private AppCompatActivity mActivity;
    private ProgressDialog progressDialog;

    /**
     * Each new Handler() here binds to the calling thread's looper, so these callbacks must arrive
     * on a looper thread such as the main thread.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            showProgressDialog();
            // Hides the spinner after 3000 ms even if no later callback arrives; if onResult or
            // onError already hid it, hideProgressDialog finds it not showing and does nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            }, 3000);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            hideProgressDialog();
            share();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            hideProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            hideProgressDialog();
            // The keyboard hide and the cancel toast run 300 ms after cancellation, not inside the
            // callback itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    APKUtil.hintKeyBoard(mActivity);
                    ToastUtils.show(getContext().getResources().getString(R.string.share_cancel));
                }
            }, 300);
        }
    };

    /**
     * Title, content and url are read only when a share starts, so setImageUrl can still change
     * the thumbnail after construction and before a tap.
     */
    public ShareDialog(AppCompatActivity context, String title, String content, String url) {
        super(context);
        mActivity = context;
        mTitle = title;
        mContent = content;
        mUrl = url;
        init();
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    private final void init() {

        // The item order in share1 must match the position cases in jumpToShare; Arrays.asList
        // returns a fixed-size list.
        shareList = Arrays.asList(mActivity.getResources().getStringArray(R.array.share1));
        setContentView(R.layout.dialog_share_layout);
        shareRv = findViewById(R.id.share_1);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 5);
        shareRv.setLayoutManager(manager);
        mAdapter = new ShareAdapter(mActivity, shareList, R.layout.item_share_layout);
        mAdapter.setItemClickListener(this);
        shareRv.setAdapter(mAdapter);
        // Decoded once here as the default thumbnail for doShare.
        targetBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.logo);
    }

    /**
     * The sheet closes before the share starts. Positions above 5 match no case, so they only
     * close it.
     */
    private void jumpToShare(int position) {
        dismiss();
        switch (position) {
            case 0:// WeChat
                if (isWeChatAppInstalled(mActivity)) {
                    doShare(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.show(getContext().getResources().getString(R.string.install_wechat));
                }
                break;
            case 1:// WeChat Moments
                if (isWeChatAppInstalled(mActivity)) {
                    doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.show(getContext().getResources().getString(R.string.install_wechat));
                }
                break;
            case 2:
                doShare(SHARE_MEDIA.QQ);
                break;
            case 3:
                doShare(SHARE_MEDIA.QZONE);
                break;
            case 4:

                doShare(SHARE_MEDIA.FACEBOOK);
                break;
            case 5:
                GoogleShare();
                break;
        }
    }

    /**
     * Thumbnail precedence: a non-empty imageUrl wins, then the cached logo bitmap, then the logo
     * decoded again if the cached one is null. Any exception while building or starting the share
     * is printed and dropped, so the user sees no message.
     */
    private void doShare(SHARE_MEDIA platform) {
        try {
            UMImage umImage = null;
            if (!TextUtils.isEmpty(imageUrl)) {
                umImage = new UMImage(mActivity, imageUrl);
            } else if (targetBitmap == null) {
                umImage = new UMImage(mActivity, BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.logo));
            } else {
                umImage = new UMImage(mActivity, targetBitmap);
            }
            UMWeb web = new UMWeb(mUrl);
            web.setTitle(mTitle);//标题
            web.setThumb(umImage);  //缩略图
            web.setDescription(mContent);//描述
            new ShareAction(mActivity).setPlatform(platform)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallbackManager() {

    }

    private void share() {

    }


    private void FacebookShare() {
        if (StringUtils.isEmpty(imageUrl)) {
            imageUrl = APKUtil.drawleToUrl(mActivity, R.mipmap.logo);
        }
    }


    /**
     * Fills imageUrl from the logo when it is empty. Then, only when Play services reports
     * SUCCESS, starts a plain-text share intent pinned to one package, with request code 592.
     * Without Play services nothing happens; a start failure, such as the target app being absent,
     * is caught and printed.
     */
    private void GoogleShare() {
        if (StringUtils.isEmpty(imageUrl)) {
            imageUrl = APKUtil.drawleToUrl(mActivity, R.mipmap.logo);
        }
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity) == ConnectionResult.SUCCESS) {
            Intent shareIntent = new PlusShare.Builder(mActivity)
                    .setType("text/plain")
                    .setText("Welcome to the Google+ platform.")
                    .setContentUrl(Uri.parse("https://developers.google.com/+/"))
                    .getIntent()
                    .setPackage("com.google.android.apps.plus");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mActivity.startActivityForResult(shareIntent, 592);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Null views are ignored. The share runs only when ClickEventUtils.needRaiseClickEvent returns
     * false, and jumpToShare closes the sheet before sharing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view == null) {
            return;
        }
        if (!ClickEventUtils.needRaiseClickEvent()) {
            jumpToShare(position);
            dismiss();
        }
    }

    /**
     * Gets the ProgressDialog through getInstance and shows it with state loss allowed, but only
     * when isStateEnable reports true; the reference is kept for hideProgressDialog.
     */
    public void showProgressDialog() {
        progressDialog = ProgressDialog.getInstance(mActivity, mActivity.getSupportFragmentManager());
        if (progressDialog.isStateEnable()) {
            progressDialog.showAllowingStateLoss(mActivity.getSupportFragmentManager(), "progressdialog");
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Does nothing until a progress dialog has been created, or when its dialog is already gone or
     * hidden; the state-loss variant lets it run after the activity has saved its state.
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.getDialog() != null && progressDialog.getDialog().isShowing()) {
                progressDialog.dismissAllowingStateLoss();
            }
        }
    }

    public void onFacebookShare() {

    }

    /**
     * Asks the WeChat SDK first, created with one of two app-id strings chosen by whether the
     * application tag equals "Consumer". If the SDK says no, it scans every installed package for
     * com.tencent.mm, ignoring case; a null package list counts as not installed.
     */
    public boolean isWeChatAppInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BaseApplication.getInstance().getTag().equals("Consumer") ? "YOUR_CONSUMER_WECHAT_APP_ID" : "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            return true;
        }
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String packageName = pInfo.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
