/*
 * Base activity that wraps each subclass layout with a toolbar and runs a permission-gated image
 * picker. The setContentView override has ToolBarHelper build the view, installs its toolbar as
 * the action bar, binds ButterKnife views, then calls the afterSetContentView and afterSetData
 * hooks in that order. singlePictureSelector and multiPictureSelector store one listener and clear
 * the other before calling selectPhoto. selectPhoto asks for storage permission, then opens the
 * gallery with CHOOSE_REQUEST. onActivityResult saves the picked media in selectList and passes
 * paths to whichever listener is still set.
 */
package com.velvivio.base.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.velvivio.base.R;
import com.velvivio.util.GlideEngine;
import com.velvivio.util.ToolBarHelper;
import com.velvivio.util.permissions.PermissionXUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * getClass() is resolved at runtime, so each subclass logs under its own simple name, not
     * BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();
    private ToolBarHelper mToolBarHelper;
    public Toolbar toolbar;
    private Unbinder unbinder;
    /**
     * Holds the latest OK picker result. In multi mode it is passed back to the picker so earlier
     * picks show as already selected.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    private SinglePictureSelectedListener singleListener;
    private MultiPictureSelectedResultListener multiListener;

    @Override
    public void setContentView(int layoutResID) {
        //实例化工具类
        mToolBarHelper = new ToolBarHelper(this, layoutResID,
                isToolBarVisible(), getToolBarBackgroundColor(), isFitsSystemWindows(), isToolbarAbove());
        //获取到工具类中的toolbar
        toolbar = mToolBarHelper.getToolBar();
        //获取到用户设置的contentView
        View view = mToolBarHelper.getContentView();
        super.setContentView(view);
        setSupportActionBar(toolbar);
        onCreateCustomToolBar(toolbar);
        // Binding must follow super.setContentView because ButterKnife looks views up in the
        // hierarchy that has just been set. afterSetContentView and afterSetData run after it, so
        // subclass hooks can use bound fields.
        unbinder = ButterKnife.bind(this);
        afterSetContentView();
        afterSetData();
    }

    @Override
    public Resources getResources() {
        android.content.res.Resources res = super.getResources();
        // Every getResources call resets a fresh Configuration to defaults, including a font scale
        // of 1.0, and applies it. Resource sizes therefore ignore the system font-size setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 是否显示toolbar
     *
     * @return
     */
    protected boolean isToolBarVisible() {
        return true;
    }

    protected boolean isToolbarAbove() {
        return true;
    }

    /**
     * 是否预留状态栏位置
     *
     * @return
     */
    protected boolean isFitsSystemWindows() {
        return true;
    }

    /**
     * top bar 的背景色
     *
     * @return
     */
    protected int getToolBarBackgroundColor() {
        return 0;
    }

    /**
     * 获取 top bar 的颜色
     *
     * @return
     */
    protected int getToolBarColor() {
        return ContextCompat.getColor(this, R.color.primary);
    }

    protected void afterSetContentView() {
    }

    protected void afterSetData() {
    }

    /**
     * 设置toolbar，比如 content insets
     *
     * @param toolbar
     */
    protected void onCreateCustomToolBar(Toolbar toolbar) {
        // Zero start and end insets let custom toolbar content reach both edges instead of keeping
        // the default gap.
        toolbar.setContentInsetsRelative(0, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if setContentView(int) never ran, for example when a subclass
        // sets its view another way.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * @param maxCount       最多可选数量
     * @param isSingle       是不是单选
     * @param isShowPreview  未使用
     * @param isShowCamera   是否显示照相功能
     * @param isCircleCrop   是否圆形裁剪
     * @param singleListener
     */
    public void selectPhoto(int maxCount, final boolean isSingle, final boolean isShowPreview,
                            final boolean isShowCamera, final boolean isCircleCrop,
                            SinglePictureSelectedListener singleListener) {
        // The gallery opens only from accept(). On reject() the user sees a toast and the stored
        // listener stays set.
        PermissionXUtils.requestExternalStorage(this, new PermissionXUtils.PermissionCallBack() {
            @Override
            public void accept() {
                PictureSelector.create(BaseActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxCount)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCamera(isShowCamera)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .selectionData(isSingle ? null : selectList)
                        .synOrAsy(false)
                        .withAspectRatio(1, 1)
                        .isGif(false)
                        .circleDimmedLayer(isCircleCrop)
                        .freeStyleCropEnabled(true)
                        .rotateEnabled(true)
                        .isDragFrame(true)
                        .scaleEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .minimumCompressSize(100)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void reject() {
                ToastUtils.show(getString(R.string.please_open_storage_permissions));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here and leave selectList and both listener fields
        // untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://结果回调
                // The picker result replaces selectList, so the next multi pick starts from these
                // items.
                selectList = PictureSelector.obtainMultipleResult(data);
                // Only the listener of the last picker opened is set: each picker clears the other's.
                if (multiListener != null && selectList != null && selectList.size() > 0) {
                    multiListener.onResult(getPicPaths(selectList));
                }
                if (singleListener != null && selectList != null && selectList.size() > 0) {
                    // The single listener receives only the first item's compressed path, with no
                    // fallback to the original path.
                    singleListener.onResult(selectList.get(0).getCompressPath());
                }
                break;
        }
    }

    /**
     * 得到所有图片的路径，优先取压缩后的路径
     */
    private ArrayList<String> getPicPaths(List<LocalMedia> medias) {
        // Null entries are skipped, so the list can be shorter than medias. Example: three items,
        // where one is null, one has a compressed path C and one has none but path P, give [C, P].
        ArrayList<String> pics = new ArrayList<>();
        for (int i = 0; i < medias.size(); i++) {
            if (medias.get(i) != null) {
                if (!TextUtils.isEmpty(medias.get(i).getCompressPath())) {
                    pics.add(medias.get(i).getCompressPath());
                } else {
                    pics.add(medias.get(i).getPath());
                }
            }
        }
        return pics;
    }

    public interface SinglePictureSelectedListener {
        void onResult(String path);
    }

    public interface MultiPictureSelectedResultListener {
        void onResult(ArrayList<String> paths);
    }

    public void singlePictureSelector(boolean isShowCamera, boolean isCircleCrop,
                                      SinglePictureSelectedListener singleListener) {
        // Setting this listener and nulling multiListener makes onActivityResult notify only the
        // single-pick caller.
        this.singleListener = singleListener;
        this.multiListener = null;
        // A max of 1 together with SINGLE mode means the result holds at most one item.
        selectPhoto(1, true, true, isShowCamera, isCircleCrop, singleListener);
    }

    public void multiPictureSelector(final boolean isShowCamera, int maxCount, MultiPictureSelectedResultListener multiListener) {
        // selectPhoto gets null here because the multi result reaches the caller through this
        // field, not through a parameter.
        this.multiListener = multiListener;
        this.singleListener = null;
        selectPhoto(maxCount, false, false, isShowCamera, false, null);
    }

    public List<LocalMedia> getSelectList() {
        // onActivityResult may store null from obtainMultipleResult, so callers get an empty list
        // instead.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        return selectList;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish() explicitly after the default back handling.
        finish();
    }
}
