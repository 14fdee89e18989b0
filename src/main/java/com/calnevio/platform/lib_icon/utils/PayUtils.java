/*
 * Starts payments through two payment SDKs and reports the outcome. doAliPay runs the blocking
 * payV2 call on a new thread and returns the result map through a Handler made on the calling
 * thread. That Handler posts a PayEvent to the default EventBus on success and shows a toast
 * otherwise. doWechatPay checks that WeChat is installed and recent enough, copies order fields
 * from a ChantPayModel into a PayReq and sends it. printKeyHash logs and returns a Base64 SHA
 * digest of the app's signing certificate.
 */
package com.calnevio.platform.lib_icon.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.entity.ChantPayModel;
import com.calnevio.platform.lib_icon.entity.PayEvent;
import com.calnevio.platform.lib_icon.entity.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: PayUtils
 * @Description:支付工具类
 */
public class PayUtils {
    private static final int SDK_CHECK_FLAG = 4;
    /**
     * The what value that tags Alipay results for the Handler; messages with any other what are
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 3;//支付宝支付

    /**
     * 支付宝支付
     *
     * @param result 订单信息
     */
    public static void doAliPay(Activity activity,String result) {
        // The no-argument Handler binds to the calling thread's Looper, so doAliPay must be called
        // from a thread that has one, normally the main thread, or this constructor throws. The
        // toasts and the event below then run on that thread.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {            //支付宝支付返回
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         resultStatus 9000 支付成功
                         resultStatus 8000 已经支付成功，正在等待服务端异步支付结果返回
                         resultStatus 6001 用户取消
                         resultStatus 6002 网络连接错误
                         resultStatus 其他 失败
                         */
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                            PayEvent payEvent = new PayEvent();
                            // Only status 9000 posts an event; every other status shows a toast
                            // and posts nothing, so subscribers hear only about success.
                            payEvent.setMsgWhat(900);
                            payEvent.setErrorMsg(activity.getResources().getString(R.string.tip_pay_success));
                            payEvent.setErrorCode(9000);
                            EventBus.getDefault().post(payEvent);

                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            if (TextUtils.equals(resultStatus, "8000")) {
                                ToastUtils.show(activity.getResources().getString(R.string.paying_text));
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtils.show(activity.getResources().getString(R.string.payment_cancellation));
                            } else {
                                ToastUtils.show(activity.getResources().getString(R.string.payment_failed));
                            }
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        };

        // A null order string returns without any message, toast or event.
        if (result != null) {
            final String orderInfo = result;   // 订单信息

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on payThread;
                    // true asks the SDK to show its loading UI.
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> pResult = alipay.payV2(orderInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = pResult;
                    // sendMessage queues the result on the Handler's Looper, carrying it back to
                    // the thread that called doAliPay.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * 调起微信支付
     *
     * @param model
     */
    public static void doWechatPay(Activity activity,ChantPayModel model) {
        // A new IWXAPI is created and registered with the same app id string on every payment.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        try {
            //判断是否有安装微信之后去支付
            if (!msgApi.isWXAppInstalled()) {
                ToastUtils.show(activity.getResources().getString(R.string.please_install_wechat_first));
                return;
            }
            //判断微信的版本是否支持支付
            boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
            // The supported API level is compared with a fixed minimum; an older WeChat gets a
            // toast and no request is sent.
            if (isPaySupported) {
                PayReq request = new PayReq();
                request.appId = model.getAppId();
                request.partnerId = model.getPartnerId();
                request.prepayId = model.getPrepayId();
                request.nonceStr = model.getNonceStr();
                request.timeStamp = model.getTimestamp();
                request.packageValue = model.getPackageStr();
                request.sign = model.getSign();
                // sendReq only hands the request to WeChat; the payment result does not come back
                // through this method.
                msgApi.sendReq(request);
            } else {
                ToastUtils.show(activity.getResources().getString(R.string.payment_is_not_supported));
            }
        } catch (Exception e) {
            // Any exception, including one from a null model, is printed and swallowed, so the
            // caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * 打印应用签名的Key Hash
     */
    public static String printKeyHash(Activity context) {
        PackageInfo packageInfo;
        String key = null;
        try {
            //getting application package name, as defined in manifest
            String packageName = context.getApplicationContext().getPackageName();
            //Retriving package info
            packageInfo = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            Log.e("FB", "Package Name=" + context.getApplicationContext().getPackageName());

            for (Signature signature : packageInfo.signatures) {
                // "SHA" resolves to SHA-1 in the standard providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the output with a newline. Because key is overwritten on
                // each pass, only the last signature's hash is returned when there are several.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("FB", "Key Hash=" + key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.e("FB", "Name not found" + e1.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("FB", "No such an algorithm" + e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }

        // Stays null when the lookup or digest fails or the package reports no signatures.
        return key;
    }
}
