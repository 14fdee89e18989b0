/*
 * Shows the consultant's draft articles page by page, with a check box on each row, and sends the
 * checked drafts to be deleted or released in one request each. getRecyclerAdapter builds a single
 * ArticlesAdapter in draft mode and registers the fragment as its check-state callback. The
 * callback checkedStatus and the listener on allChoose keep the select-all box and the row checks
 * in step. Delete and release both collect the ids of the checked rows and reload the list through
 * onRefreshData when the server accepts them.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.ArticlesAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.activity.ActivityApi;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.entity.ArticlesEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.util.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_MORE_ARTICLE_DRAFT)
public class MoreArticleDraftFragment extends BasicRecyclerViewFragment<ArticlesEntity> implements ArticlesAdapter.CheckedStatusCallback {

    /**
     * Created on the first getRecyclerAdapter call and reused after that, so the check-state
     * callback is registered only once.
     */
    private ArticlesAdapter articlesAdapter;
    /**
     * Row layout ids for ArticlesAdapter. The same list object is handed to the adapter, and
     * afterSetContentView fills it with the big layout first and then the small one.
     */
    private List<Integer> layouts = new ArrayList<>();
    @BindView(R2.id.allChoose)
    CheckBox allChoose;
    @BindView(R2.id.deleteTv)
    TextView deleteTv;
    @BindView(R2.id.releaseTv)
    TextView releaseTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articles_layout;
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // Later calls return the same adapter, which keeps the checked state of its rows.
        if (articlesAdapter == null) {
            // mData comes from the base class, and the "article_consultant_draft" string picks the
            // draft mode of the adapter.
            articlesAdapter = new ArticlesAdapter(getContext(), mData, layouts, "article_consultant_draft");
            articlesAdapter.setCheckedStatusCallback(this);
        }
        return articlesAdapter;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        layouts.add(R.layout.item_articles_layout_big);
        layouts.add(R.layout.item_articles_layout_small);
        // Both the refresh container and the list get the same grey background, so no gap in a
        // different colour shows between them.
        getRefreshView().setBackgroundResource(R.color.grey_f6);
        getRecyclerView().setBackgroundResource(R.color.grey_f6);

        // NoFastClickUtils wraps the click handler, so a quick second tap does not send a second
        // delete request.
        NoFastClickUtils.clicks(deleteTv, v -> delete());

        NoFastClickUtils.clicks(releaseTv, v -> releaseConsultantArticle());

        // This also fires when checkedStatus changes the box from code, not only on taps. The new
        // state is pushed to every row, except when the box is unchecked because one row was
        // unchecked: then the other rows keep their checks.
        allChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (articlesAdapter != null && (isChecked || articlesAdapter.isAllChecked())) {
                    articlesAdapter.setAllChecked(isChecked);
                }
            }
        });
        requestData();
        requestData();
    }

    @Override
    protected void requestData() {
        showProgressDialog();
        // Asks for the "drafts" list for the base class's current page, which is sent as a decimal
        // string, for example page 2 as "2".
        ActivityApi.getConsultantArticle("drafts", getCurrentPage() + "")
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ArticlesEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ArticlesEntity> baseListResponse, String... message) {
                        completeLoading();
                        // A null response or null list only ends the loading state and leaves the
                        // shown rows as they are.
                        if (baseListResponse != null && baseListResponse.getList() != null) {
                            setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                        // A failed request passes no rows and marks the list as on its last page.
                        setAdapter(null, true);
                    }
                }));
    }

    private void delete() {
        // Ids are gathered in the adapter's data order. When the adapter is missing or has no
        // rows, the list stays empty and the toast below is shown.
        List<String> list = new ArrayList<>();
        if (articlesAdapter != null && articlesAdapter.getDataSource() != null && articlesAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < articlesAdapter.getDataSource().size(); i++) {
                if (articlesAdapter.getDataSource().get(i).isChecked()) {
                    list.add(articlesAdapter.getDataSource().get(i).getId());
                }
            }
        }
        // Nothing is sent when no row is checked.
        if (list.isEmpty()) {
            ToastUtils.show(getContext().getResources().getString(R.string.please_select_the_article_to_delete));
            return;
        }
        ActivityApi.deleteConsultantArticle(list)
                .compose(ActivityApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(Object o, String... message) {
                        hideProgressDialog();
                        // The list is reloaded on success, so the deleted drafts and their checks
                        // are gone.
                        onRefreshData();
                    }
                }));

    }

    private void releaseConsultantArticle() {
        // Uses the same checked-row scan as delete(), with ids kept in row order.
        List<String> list = new ArrayList<>();
        if (articlesAdapter != null && articlesAdapter.getDataSource() != null && articlesAdapter.getDataSource().size() > 0) {
            for (int i = 0; i < articlesAdapter.getDataSource().size(); i++) {
                if (articlesAdapter.getDataSource().get(i).isChecked()) {
                    list.add(articlesAdapter.getDataSource().get(i).getId());
                }
            }
        }
        if (list.isEmpty()) {
            ToastUtils.show(getContext().getResources().getString(R.string.please_select_the_article_to_release));
            return;
        }
        // Sends every checked id in a single release request. On success the list is reloaded, so
        // released drafts drop out of the drafts list.
        ActivityApi.releaseConsultantArticle(list)
                .compose(ActivityApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onFailure(String code, String msg) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onSuccess(Object o, String... message) {
                        hideProgressDialog();
                        onRefreshData();
                    }
                }));
    }

    /**
     * Called by the adapter when rows change. true always checks allChoose, which through its
     * listener pushes the checked state to every row. false clears the box only when it is
     * checked.
     */
    @Override
    public void checkedStatus(boolean allChecked) {
        if (allChecked){
            allChoose.setChecked(true);
        }else {
            if (allChoose.isChecked()){
                allChoose.setChecked(false);
            }
        }
    }
}
