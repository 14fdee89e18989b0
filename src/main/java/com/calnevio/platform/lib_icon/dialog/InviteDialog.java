/*
 * Shows an invite link both as text and as a 140 dp QR code, with a copy button that puts the link
 * on the clipboard. The constructor sets the layout, binds the views and then fills them; that
 * order matters because initData writes to the views initView finds. When flag is "otherBuy", the
 * title, subtitle and tip switch to asking someone else to pay; any other flag keeps the layout's
 * text.
 */
package com.calnevio.platform.lib_icon.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.R;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

public class InviteDialog extends Dialog {

    private Context mContext;
    private TextView titleTv;
    private ImageView closeIv;
    private TextView subTitleTv;
    private ImageView qrIv;
    private FrameLayout qrView;
    private TextView tipTv;
    private TextView copyTv;
    private TextView linkUrlTv;
    private String url;
    private String flag;

    public InviteDialog(Context context, String flag, String url) {
        super(context);
        setContentView(R.layout.dialog_invite_layout);
        // Passed through StringUtils.toString before initData calls equals on it.
        this.flag = StringUtils.toString(flag);
        mContext = context;
        this.url = url;
        // initView must come before initData, or the text views would still be null when written.
        initView();
        initData();
    }

    private void initView() {
        titleTv = findViewById(R.id.titleTv);
        closeIv = findViewById(R.id.closeIv);
        subTitleTv = findViewById(R.id.subTitleTv);
        qrIv = findViewById(R.id.qrIv);
        qrView = findViewById(R.id.qrView);
        tipTv = findViewById(R.id.tipTv);
        copyTv = findViewById(R.id.copyTv);
        linkUrlTv = findViewById(R.id.linkUrlTv);

        NoFastClickUtils.clicks(closeIv, view -> {
            dismiss();
        });
        NoFastClickUtils.clicks(copyTv, view -> {
            setClipboard();
        });
    }

    private void initData() {
        if (flag.equals("otherBuy")) {
            titleTv.setText(mContext.getResources().getString(R.string.get_paid));
            subTitleTv.setText(mContext.getResources().getString(R.string.long_press_the_qr_code));
            tipTv.setText(mContext.getResources().getString(R.string.copy_the_link_and_find_someone_to_pay_for_it));
        }
        linkUrlTv.setText(url);
        showQrCode(url);
    }

    /**
     * Sizes the image view to the pixel count dip2px returns for 140 dp and encodes the QR bitmap
     * at that same size, so it is shown without scaling. The cast requires qrIv's parent to be a
     * FrameLayout.
     */
    public void showQrCode(String data) {
        qrIv.measure(0, 0);
        int size = ScreenUtils.dip2px(mContext, 140);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) qrIv.getLayoutParams();
        params.width = size;
        params.height = size;
        qrIv.setLayoutParams(params);
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(data, size);
        qrIv.setImageBitmap(bitmap);
    }

    /**
     * Copies the url field, not the text view's content, as plain text and then toasts; "Label" is
     * only the clip's description.
     */
    public void setClipboard() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", url);
        clipboard.setPrimaryClip(clip);
        ToastUtils.show(mContext.getResources().getString(R.string.copy_success));
    }
}
