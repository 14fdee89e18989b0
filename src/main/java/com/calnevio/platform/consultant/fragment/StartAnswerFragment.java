/*
 * Builds the question-and-answer screen. A question list fragment from JumpUtils goes into
 * fl_container, and a three-column drop-down filter sits above it. The country list and the
 * category list are fetched one after another, and a fixed ascending/descending sort list is added
 * after them. The three lists go into dropDownLists, in the same order as the headers, and are
 * then handed to the menu. Each selection writes the chosen id under its header's key in the
 * shared filter map, and the whole map is posted as a FilterEvent on EventBus.
 */
package com.calnevio.platform.consultant.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calnevio.platform.consultant.R;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.CategoryEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.entity.DropDownHeadEntity;
import com.calnevio.platform.lib_icon.entity.DropDownMenuBean;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.DropDownMenu;
import com.calnevio.platform.lib_icon.widget.OnMenuSelectedListener;
import com.velvivio.base.fragment.BasicFragment;
import com.velvivio.network.beans.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StartAnswerFragment extends BasicFragment {
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Fragment mFragment;
    /**
     * The header order (country, category, sort) must match the order of dropDownLists, because
     * both are read with the same menu index.
     */
    private List<DropDownHeadEntity> headers = new ArrayList<>();
    private List<List<DropDownMenuBean>> dropDownLists = new ArrayList<>();
    /**
     * A single map for the fragment's lifetime; selections add to it, so after a country pick and
     * then a sort pick it holds both countryId and orderBy.
     */
    private Map<String, Object> filter = new HashMap<>();

    @Override
    public View getToolBarView() {
        return toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer_layout;
    }

    @Override
    public boolean isFitsSystemWindows() {
        return true;
    }

    @Override
    protected void initData() {
        headers.add(new DropDownHeadEntity("countryId", getResources().getString(R.string.country_txt)));
        headers.add(new DropDownHeadEntity("questionCategoryId", getResources().getString(R.string.category_txt)));
        headers.add(new DropDownHeadEntity("orderBy", getResources().getString(R.string.sort_txt)));

        Bundle bundle = new Bundle();
        bundle.putString("question_key", "question_consultant");
        // The child fragment is added through getChildFragmentManager, so it belongs to this
        // fragment and is nested in fl_container with "question_key" set.
        mFragment = JumpUtils.getQuestionFragment();
        mFragment.setArguments(bundle);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mFragment)
                .commit();

        // Loading starts before the menu is set up, but the menu's items are set only later, in
        // onComplete, once both responses have arrived.
        concatData("question");
        initDropDownMenu();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initDropDownMenu(){
        mDropDownMenu.setVisibility(View.VISIBLE);
        // Sets the menu to show three columns only later, when setmMenuCount gets headers.size()
        // in onComplete.
        mDropDownMenu.setmShowCount(8);
        mDropDownMenu.setShowCheck(true);
        mDropDownMenu.setDefaultMenuTitle(headers);
        mDropDownMenu.setShowDivider(false);
        mDropDownMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        mDropDownMenu.setmMenuListSelectorRes(R.color.white);
        mDropDownMenu.setmArrowMarginTitle(1);
        mDropDownMenu.setIsDebug(false);
        mDropDownMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(int itemIndex, int menuIndex) {
                // menuIndex picks the menu column and itemIndex picks the item within it.
                // With three lists, menu 2 item 1 puts "desc" under orderBy.
                String valueId = dropDownLists.get(menuIndex).get(itemIndex).getDropId();
                String key = headers.get(menuIndex).getKey();
                filter.put(key, valueId);
                // Posts the same map object each time, carrying every key chosen so far.
                EventBus.getDefault().post(new FilterEvent("study_question_and_answer", filter));
            }
        });
    }

    /**
     * 排序初始化数据
     */
    private List getSort() {
        // The ids "asc" and "desc" are the values stored under orderBy when a sort item is chosen.
        List typeBeanList = new ArrayList<CategoryEntity>();
        typeBeanList.add(new CategoryEntity("asc", getString(R.string.positive_sequence)));
        typeBeanList.add(new CategoryEntity("desc", getString(R.string.inverted_order)));
        return typeBeanList;
    }

    private void concatData(String type) {
        Observable<BaseResponse<List<CountryEntity>>> countryList = CommonApi.findAppAllCountryList();
        Observable<BaseResponse<List<CategoryEntity>>> categoryList = CommonApi.getCategoryList(type);
        // concatArray subscribes to the category request only after the country request completes,
        // so the country list always comes before the category list in dropDownLists.
        Observable.concatArray(countryList
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                categoryList
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Object item) {
                        // Null items and non-list data add nothing to dropDownLists; null data
                        // and empty lists add an empty list, so each list keeps its header's
                        // index.
                        if (item == null) {
                            return;
                        }
                        if(item instanceof  BaseResponse){
                            BaseResponse baseResponse = (BaseResponse) item;
                            if(baseResponse.getData() == null) {
                                dropDownLists.add(new ArrayList<>());
                                return;
                            }
                            Object data = baseResponse.getData();
                            if(data instanceof  List){
                                List list = (List) data;
                                if(list.size() > 0){
                                    // An "all" entry with an empty id is put at index 0, so item 0
                                    // clears the filter value to an empty string and real items
                                    // move one place down.
                                    if(list.get(0) instanceof CountryEntity)
                                        list.add(0, new CountryEntity("", "", getString(R.string.all_text)));

                                    if(list.get(0) instanceof  CategoryEntity)
                                        list.add(0, new CategoryEntity("", getString(R.string.all_text)));
                                }
                                dropDownLists.add(list);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The failed request and the one after it leave their menus empty; the
                        // sort list still goes last.
                        while (dropDownLists.size() < headers.size() - 1) {
                            dropDownLists.add(new ArrayList<>());
                        }
                        // RxJava does not call onComplete after onError, so it is called by hand
                        // to add the sort list and fill the menu.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        dropDownLists.add(getSort());
                        // The view may already be unbound when a response arrives, which leaves
                        // mDropDownMenu null; in that case the menu is not updated.
                        if(mDropDownMenu != null){
                            mDropDownMenu.setmMenuCount(headers.size());
                            mDropDownMenu.setmMenuItems(dropDownLists);
                        }
                    }
                });
    }
}
