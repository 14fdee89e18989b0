/*
 * Lets the user rate and review an item passed in as "evaluate_data". A review needs a star rating
 * and text, and, when an item is present, at least one picked image. Images sit in a three-column
 * grid backed by selectionMedia; picker results and deletions re-add a trailing placeholder entry
 * while there are fewer than four entries. Submitting uploads the image paths first, joins the
 * returned URLs with commas and then saves the comment. On success a success screen opens and this
 * screen closes; starNum and content are set before the save call reads them.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.adapter.ImageAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.MyCommentEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.RatingBar;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.activity.BaseActivity;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.GlideEngine;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_ADD_EVALUATION)
public class AddEvaluationActivity extends BasicActivity implements ImageAdapter.ImgItemClickListener {

    @BindView(R2.id.rb_event_star)
    RatingBar rbEventStar;
    @BindView(R2.id.coverIv)
    ImageView coverIv;
    @BindView(R2.id.confirmTv)
    TextView confirmTv;
    @BindView(R2.id.contentEt)
    EditText contentEt;
    @BindView(R2.id.imgRv)
    RecyclerView imgRv;

    /**
     * Never assigned in this class, so it stays null; the null entry it adds to the grid is
     * skipped by getPathList.
     */
    private LocalMedia emptyLocalMedia; // 添加按钮
    private ImageAdapter imageAdapter;
    /**
     * Handed to the adapter, and rebuilt by the picker callback and by deleteListener.
     */
    private List<LocalMedia> selectionMedia = new ArrayList<>(); //编辑状况所得到的集合
    /**
     * Stays 0 until the rating bar reports a change, and submit rejects 0.
     */
    private float starNum;
    /**
     * Null when no extra was passed; the image grid is then hidden and the confirm button does
     * nothing.
     */
    private MyCommentEntity myCommentEntity;
    private String content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_evaluation_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.commodity_evaluation);
        if (getIntent() != null) {
            myCommentEntity = getIntent().getParcelableExtra("evaluate_data");
        }
        // The image grid and the rounded cover only apply when there is an item to review.
        if (myCommentEntity != null) {
            imgRv.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundedCorners(myCommentEntity.getBizImage(), ScreenUtils.dip2px(this, 5f), coverIv);
        } else {
            imgRv.setVisibility(View.GONE);
        }
        // The placeholder goes in first, so an empty grid still shows one cell.
        selectionMedia.add(emptyLocalMedia);
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(this, selectionMedia, false);
        imageAdapter.setImgItemClickListener(this);
        imgRv.setAdapter(imageAdapter);
        // Submitting needs an item, since the save call reads its id and type.
        NoFastClickUtils.clicks(confirmTv, view -> {
            if (myCommentEntity != null) {
                submit();
            }

        });
        rbEventStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                starNum = ratingCount;
            }
        });
    }

    private void submit() {
        // Kept in a field because the save call, which may run later from the upload callback,
        // sends it.
        content = contentEt.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.please_enter_your_comments_on_this_product));
            return;
        }
        // Checked after the text, so when both are missing only the text prompt shows.
        if (starNum == 0) {
            ToastUtils.show(getString(R.string.please_rate_first));
            return;
        }
        if (imgRv.getVisibility() == View.VISIBLE) {
            List<String> pathList = getPathList();
            if (pathList == null || pathList.isEmpty()) {
                ToastUtils.show(getString(R.string.please_upload_an_image));
                return;
            }
            if (pathList.size() > 0) {
                uploadFile(pathList);
            }
        } else {
            showLoading();
            saveUserCommentCourse(null);
        }
    }

    //得到所有图片
    private List<String> getPathList() {
        // Uses the compressed path when there is one, else the original path. Null entries such as
        // the placeholder are left out, so a grid holding only the placeholder yields an empty
        // list.
        List<String> list = new ArrayList<>();
        if (selectionMedia != null && selectionMedia.size() > 0) {
            for (LocalMedia localMedia : selectionMedia) {
                if (localMedia != null) {
                    list.add(StringUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
                }
            }
        }
        return list;
    }

    private void uploadFile(List<String> list) {
        showLoading();
        CommonApi.uploadFile(list).compose(CommonApi.getInstance().applySchedulers(
                new BaseObserver<List<DocumentationEntity>>() {
                    @Override
                    public void onSuccess(List<DocumentationEntity> documentationEntities, String... message) {
                        // An empty response ends the loading state and saves nothing.
                        if (documentationEntities == null || documentationEntities.isEmpty()) {
                            hideLoading();
                            return;
                        }
                        // Joins the URLs with commas and then cuts off the last one, so "a" and
                        // "b" become "a,b," and then "a,b".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < documentationEntities.size(); i++) {
                            sb.append(documentationEntities.get(i).getFileUrl());
                            sb.append(",");
                        }
                        if (StringUtils.isEmpty(sb.toString())) {
                            saveUserCommentCourse(null);
                        } else {
                            saveUserCommentCourse(sb.toString().substring(0, sb.toString().length() - 1));
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideLoading();
                    }
                }));
    }

    /**
     * Sends the rating as text, so 4.0 goes as "4.0", along with the joined URLs or null and the
     * text read by submit. Loading is hidden here on both outcomes, so callers show it first.
     */
    private void saveUserCommentCourse(String thumbUrl) {
        CommonApi.saveUserCommentCourse(myCommentEntity.getId(), myCommentEntity.getBizType(),
                starNum + "", thumbUrl, content).compose(CommonApi.getInstance().applySchedulers(
                new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object t, String... message) {
                        hideLoading();
                        Bundle bundle = new Bundle();
                        // A fixed key/value pair that the success screen receives in its bundle.
                        bundle.putString("result_succeed_key", "result_evaluate_value");
                        JumpUtils.jumpToSucceedActivity(bundle);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtils.show(msg);
                        hideLoading();
                    }
                }));
    }

    @Override
    public void itemClickListener(boolean isDeleteBtn, int position) {
        // The flag from the adapter decides between reopening the multi-picker and previewing the
        // tapped image.
        if (isDeleteBtn) {
            multiPictureSelector(true, 4, new BaseActivity.MultiPictureSelectedResultListener() {
                @Override
                public void onResult(ArrayList<String> filePath) {
                    // Rebuilds the list from the picker's current selection, then re-adds the
                    // placeholder while there are fewer than four entries: two picked images give
                    // three entries, four give four.
                    selectionMedia.clear();
                    selectionMedia.addAll(getSelectList());
                    if (selectionMedia.size() < 4 && !selectionMedia.contains(emptyLocalMedia)) {
                        selectionMedia.add(emptyLocalMedia);
                    }
                    imageAdapter.setDataSource(selectionMedia);
                    imageAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // Opens a full-screen preview over the same list, starting at the tapped position.
            PictureSelector.create(this)
                    .themeStyle(com.calnevio.platform.lib_icon.R.style.picture_default_style)
                    .isNotPreviewDownload(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectionMedia);
        }
    }


    @Override
    public void deleteListener(int position) {
        // Positions past the end of the adapter's list are ignored.
        if (imageAdapter.getDataSource().size() >= position + 1) {
            // Removes an entry only when a selected item with the same id is found, taking it out
            // of both the picker selection and the adapter list so the two stay in step.
            for (int i = 0; i < getSelectList().size(); i++) {
                if (imageAdapter.getDataSource().get(position).getId() == getSelectList().get(i).getId()) {
                    getSelectList().remove(i);
                    imageAdapter.getDataSource().remove(position);
                    break;
                }
            }
            // After deleting one of four images three remain, so the placeholder comes back.
            if (selectionMedia.size() < 4 && !selectionMedia.contains(emptyLocalMedia)) {
                selectionMedia.add(emptyLocalMedia);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }
}
