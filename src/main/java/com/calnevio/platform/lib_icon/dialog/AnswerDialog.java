/*
 * Collects an answer text and optional photos in a bottom sheet, then sends the text to the
 * question API as an update or a new save depending on isEdit. selectionMedia feeds the
 * ImageAdapter grid; it starts as a single null entry, and setLoca appends one when fewer than
 * four photos come back, which the adapter shows as the add tile. Tapping that tile posts a
 * SelectPhotoEvent, and the host replies by calling setLoca, which replaces the list and refreshes
 * the grid. A successful request, or the close button, dismisses the dialog, and dismiss then
 * fires CallBack.
 */
package com.calnevio.platform.lib_icon.dialog;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.adapter.ImageAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.question.QuestionApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.event.SelectPhotoEvent;
import com.velvivio.base.dialog.ButtomDialog;
import com.velvivio.util.GlideEngine;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom dialog for writing an answer to question id. When isEdit is true the answer is updated;
 * otherwise it is saved as new. Picking photos is left to the host: it gets a SelectPhotoEvent and
 * passes the picks back through setLoca.
 */
public class AnswerDialog extends ButtomDialog implements ImageAdapter.ImgItemClickListener {
    /**
     * Called from dismiss, so it fires after the close button and after a successful save alike;
     * when null, no one is notified.
     */
    private CallBack mCallBack;
    private boolean isEdit;
    /**
     * The adapter is built on this list, so replacing it means re-binding the adapter as well, as
     * setLoca does.
     */
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private RecyclerView imgRv;
    private ImageAdapter imageAdapter;
    private ImageView closeIv;
    private TextView submitTv;
    private String content;
    private EditText contentEt;
    /**
     * Question id passed unchanged to both the update and the save request.
     */
    private String id;

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public AnswerDialog(Activity context,String id, String content, boolean isEdit) {
        super(context);
        this.id = id;
        this.content = content;
        this.isEdit = isEdit;
        // The layout must be set before initView, whose findViewById calls look up views in it.
        setContentView(R.layout.dialog_answer_layout);
        initView();
    }

    private void initView() {
        imgRv = findViewById(R.id.imgRv);
        closeIv = findViewById(R.id.closeIv);
        submitTv = findViewById(R.id.submitTv);
        contentEt = findViewById(R.id.contentEt);
        // A lone null makes the grid open showing only the add tile.
        selectionMedia.add(null);
        if (!StringUtils.isEmpty(content)) {
            contentEt.setText(content);
            // The caret goes after the prefilled text, e.g. a 12-character answer leaves it at
            // index 12, so editing continues at the end.
            contentEt.setSelection(content.length());
        }
        // Four columns match the four-photo limit kept by setLoca.
        imgRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        imageAdapter = new ImageAdapter(mContext, selectionMedia, false);
        imageAdapter.setImgItemClickListener(this);
        imgRv.setAdapter(imageAdapter);
        NoFastClickUtils.clicks(submitTv, view -> {
            saveConsultantQuestionAnswer();
        });
        NoFastClickUtils.clicks(closeIv, view -> {
            dismiss();
        });
    }

    /**
     * Must run after construction, since imageAdapter is created in initView. The list passed in
     * is kept as the new data and may gain a trailing null. Example: 2 photos become [p1, p2,
     * null], three tiles with add last; 4 photos stay as they are, so no add tile appears.
     */
    public void setLoca(List<LocalMedia> list) {
        selectionMedia = list;
        if (selectionMedia.size() < 4) {
            selectionMedia.add(null);
        }
        imageAdapter.setDataSource(selectionMedia);
        imageAdapter.notifyDataSetChanged();
    }

    public interface CallBack {
        public void dismissCallBack();
    }

    /**
     * Runs the base dismissal first, then notifies the callback.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCallBack != null)
            mCallBack.dismissCallBack();
    }

    /**
     * Empty text gets a toast and nothing is sent. Otherwise any picked photos go to uploadFile,
     * and the answer request is issued right after without waiting on the upload; only id and text
     * reach QuestionApi. isEdit picks update or save, and either success closes the dialog.
     */
    private void saveConsultantQuestionAnswer() {
        String content = contentEt.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(mContext.getResources().getString(R.string.please_enter_your_answer));
            return;
        }

        List<String> pathList = getPathList();
        if (pathList.size() > 0) {
            uploadFile(pathList);
        }
        if (isEdit) {
            QuestionApi.updateConsultantQuestionAnswer(id, content)
                    .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {

                        @Override
                        public void onSuccess(Object result, String... extras) {
                            // Goes through the overridden dismiss so CallBack fires.
                            AnswerDialog.this.dismiss();
                        }

                        @Override
                        public void onFailure(String code, String msg) {

                        }
                    }));
        } else {
            QuestionApi.saveConsultantQuestionAnswer(id, content)
                    .compose(UserCenterApi.getInstance().applySchedulers(new BaseObserver<Object>() {

                        @Override
                        public void onSuccess(Object result, String... extras) {
                            AnswerDialog.this.dismiss();
                        }

                        @Override
                        public void onFailure(String code, String msg) {

                        }
                    }));
        }
    }

    /**
     * Skips the null add tile and prefers the compressed copy. Example: [a with an empty compress
     * path, b compressed to /c/b.jpg, null] gives [a's path, /c/b.jpg]; a null or empty list gives
     * an empty list.
     */
    private List<String> getPathList() {
        List<String> docList = new ArrayList<>();
        if (selectionMedia != null && selectionMedia.size() > 0) {
            for (LocalMedia localMedia : selectionMedia) {
                if (localMedia != null)
                    docList.add(StringUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
            }
        }
        return docList;
    }

    /**
     * Sends all paths in one request through CommonApi, scheduled by CommonApi's applySchedulers.
     */
    private void uploadFile(List<String> files) {
        CommonApi.uploadFile(files)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<DocumentationEntity>>() {
                    @Override
                    public void onFailure(String code, String msg) {
                    }

                    @Override
                    public void onSuccess(List<DocumentationEntity> documentationEntities, String... extras) {
                    }
                }));
    }

    /**
     * add is true for the trailing null tile: the event asks the host to pick photos and later
     * call setLoca. Otherwise position indexes a photo, and because the null sits last, that index
     * is the same in the null-free copy handed to the preview.
     */
    @Override
    public void itemClickListener(boolean add, int position) {
        if (add) {
            EventBus.getDefault().post(new SelectPhotoEvent(add));
        } else {
            // The preview gets the photos without the null add tile, which sits last.
            List<LocalMedia> photos = new ArrayList<>(selectionMedia);
            photos.remove(null);
            // The cast relies on the dialog's context being an Activity, which is the type the
            // constructor takes.
            PictureSelector.create((Activity) mContext)
                    .themeStyle(R.style.picture_default_style)
                    .isNotPreviewDownload(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, photos);

        }
    }

    @Override
    public void deleteListener(int position) {

    }
}
