/*
 * Exercises the app's wrappers around outside libraries: the share dialog with the social share
 * SDK, the pay-method dialog and PayUtils, and the invite dialog's QR code and copy button. It
 * also covers the scan screen and the push receiver. Each test builds a bare AppCompatActivity
 * host or sends a broadcast. It checks only what leaves the app code: the last share action, the
 * picked method strings, toasts, the clipboard, the decoded QR text and the receiver's log lines.
 */
package com.calnevio.platform.lib_icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.lib_icon.activity.ScanActivity;
import com.calnevio.platform.lib_icon.dialog.InviteDialog;
import com.calnevio.platform.lib_icon.dialog.PayMentethodDialog;
import com.calnevio.platform.lib_icon.dialog.ShareDialog;
import com.calnevio.platform.lib_icon.utils.JPushutils;
import com.calnevio.platform.lib_icon.utils.PayUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** J47 share dialog, J48 pay-method dialog and PayUtils, J49 invite dialog and scan screen, J52 push. */
public class OutsideLibrariesTest extends AppTest {

    private AppCompatActivity host() {
        // A plain AppCompatActivity that has been created and resumed is enough to host the
        // dialogs.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Taps a share tile; ClickEventUtils takes taps less than a second apart for one. */
    private void tapTile(AppCompatActivity a, int position) throws InterruptedException {
        // Sleeping 1100 ms keeps each call past the one-second window, since tapTile runs several
        // times in a row on fresh dialogs.
        Thread.sleep(1100);
        ShareDialog d = new ShareDialog(a, "Study plan", "", "https://example.org/plan");
        d.setImageUrl("https://example.org/cover.png");
        d.show();
        idle();
        RecyclerView tiles = d.findViewById(R.id.share_1);
        // Clicks the item view of the tile at the given adapter position in the share_1 list.
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void eachShareTileSharesThePageOnItsPlatform() throws Exception {
        AppCompatActivity a = host();
        tapTile(a, 0);
        // With no WeChat package present, the first tile only shows the install toast.
        assertEquals(a.getString(R.string.install_wechat), toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the com.tencent.mm package makes the WeChat check pass for the loop below.
        shadowOf(a.getPackageManager()).installPackage(weChat);
        // Positions 0 to 4 are expected to map to these five platforms, and position 5 is Google+,
        // checked after the loop.
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.FACEBOOK};
        for (int i = 0; i < platforms.length; i++) {
            tapTile(a, i);
            ShareAction share = ShareAction.getLastShare();
            assertEquals(platforms[i], share.getPlatform());
            assertEquals("https://example.org/plan", share.getWeb().toUrl());
            assertEquals("Study plan", share.getWeb().getTitle());
            assertEquals("https://example.org/cover.png", share.getWeb().getThumbImage().asUrlImage());
        }
        // Google+: Play services answers that it is not usable here, so nothing opens
        tapTile(a, 5);
        assertNull(nextIntent());
    }

    @Test
    public void payMethodDialogReportsTheChoiceAndBillingAnswersUnpaid() {
        AppCompatActivity a = host();
        List<String> picked = new ArrayList<>();
        for (int id : new int[]{R.id.wei_xin, R.id.alipy, R.id.stripe}) {
            PayMentethodDialog d = new PayMentethodDialog(a, picked::add);
            d.show();
            d.findViewById(id).performClick();
            // Each pick should close its dialog and report one method string, and the strings
            // collect in picked in tap order.
            assertFalse(d.isShowing());
        }
        assertEquals(Arrays.asList("weChatPay", "aliPay", "stripePay"), picked);

        // the Alipay SDK runs and fails: no Alipay app and no network here
        PayUtils.doAliPay(a, "app_id=1&biz_content={}&sign=x");
        // Polls up to 30 idle passes for the failure toast, because it does not appear at once.
        for (int i = 0; i < 30 && toast() == null; i++) {
            idle();
        }
        assertEquals(a.getString(R.string.payment_failed), toast());
        // A null order for WeChat still ends in the install toast, because this test registers no
        // WeChat package.
        PayUtils.doWechatPay(a, null);
        assertEquals(a.getString(R.string.please_install_wechat_first), toast());
    }

    @Test
    public void inviteDialogShowsTheLinkAndItsQrCode() throws Exception {
        AppCompatActivity a = host();
        String url = "https://example.org/pay?order=7";
        InviteDialog d = new InviteDialog(a, "otherBuy", url);
        d.show();
        idle();
        assertEquals(a.getString(R.string.get_paid), ((TextView) d.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(url, ((TextView) d.findViewById(R.id.linkUrlTv)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.qrIv)).getDrawable()).getBitmap();
        // Copies the QR bitmap into a pixel array for ZXing, which decodes it back into the link
        // text.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals(url, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        d.findViewById(R.id.copyTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copy_success), toast());
    }

    @Test
    public void scanScreenReturnsTheCodeItReads() {
        // The property supplies the code the scan screen returns, and the finally clears it so
        // that later tests do not see it.
        System.setProperty("qrcode.scan", "PROMO-7");
        try {
            ScanActivity a = start(ScanActivity.class);
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals("PROMO-7", shadowOf(a).getResultIntent().getStringExtra("result"));
        } finally {
            System.clearProperty("qrcode.scan");
        }
    }

    @Test
    public void pushReceiverHandlesEachBroadcastAndTheAliasIsSet() {
        String[] kinds = {"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED", "CONNECTION"};
        for (String kind : kinds) {
            // Each action is the cn.jpush.android.intent prefix plus the kind, with the package as
            // category. Every kind carries the same EXTRA JSON and connection flag.
            Intent push = new Intent("cn.jpush.android.intent." + kind).addCategory(app.getPackageName())
                    .putExtra("cn.jpush.android.EXTRA", "{\"orderId\":\"7\"}")
                    .putExtra("cn.jpush.android.CONNECTION_CHANGE", true);
            app.sendBroadcast(push);
            idle();
            // Only the first JIGUANG-Example line is checked, which is why the log is cleared at
            // the end of each pass.
            String log = ShadowLog.getLogsForTag("JIGUANG-Example").get(0).msg;
            assertTrue(log, log.startsWith("[MyReceiver] onReceive - " + push.getAction()));
            assertTrue(log, log.contains("value: [orderId - 7]"));
            if (kind.equals("CONNECTION")) {
                assertTrue(ShadowLog.getLogsForTag("JIGUANG-Example").get(1).msg.endsWith("connected state change to true"));
            }
            ShadowLog.clear();
        }
        // the alias and tag results reach JPushutils
        Intent results = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName());
        // The first receiver that matches RECEIVE_MESSAGE must be JPushutils, which is where the
        // alias and tag results arrive.
        assertEquals(JPushutils.class.getName(), app.getPackageManager().queryBroadcastReceivers(results, 0).get(0).activityInfo.name);

        JPushutils.setAlias(app, "42");
        // Alias 42, set through JPushutils, must read back from JPushInterface under sequence 0.
        assertEquals("42", JPushInterface.getAlias(app, 0));
    }
}
