/*
 * Shows a QR code drawn from a fixed text, together with a share button. afterSetContentView sets
 * the title, renders the code through showQrCode and attaches the share click.
 */
package com.calnevio.platform.mine_module.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_MY_QR)
public class MyQrActivity extends BasicActivity {

    @BindView(R2.id.qrIv)
    ImageView qrIv;
    @BindView(R2.id.shareTv)
    TextView shareTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_layout);
    }
    
    

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.my_qr_code);
        showQrCode("https://www.baidu.com/");
        NoFastClickUtils.clicks(shareTv,view -> ToastUtils.show("share"));
    }




    /**
     * Sizes the image view and the encoded bitmap to the same pixel count, 180 dp converted for
     * this screen, so the code is drawn without scaling; 180 dp at density 2 is 360 by 360 pixels.
     * The cast requires the view's layout params to be FrameLayout ones, so its parent must be a
     * FrameLayout.
     */
    public void showQrCode(String text){
        qrIv.measure(0, 0);
        int qrSize = ScreenUtils.dip2px(this,180);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) qrIv.getLayoutParams();
        params.width = qrSize;//宽
        params.height = qrSize;//高
        qrIv.setLayoutParams(params);
        // The encoder returns a square bitmap qrSize pixels wide for the given text.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(text, qrSize);//生成二维码bitmap
        qrIv.setImageBitmap(bitmap);
    }
}
