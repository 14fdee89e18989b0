/*
 * Shows a bundle-purchase screen where the user picks services across tabs, sees the priced total
 * and moves on to order confirmation. Intent extras supply the purchase id, a business id and an
 * optional preselected item. The tab list is fetched and handed to a pager adapter, while country
 * and consultant-level lists fill a drop-down filter whose headers depend on the current tab's
 * service type. Picks and unpicks arrive as CombinationInfoEvent posts that update two parallel
 * lists and re-request the price, filter choices go out as FilterEvent posts, and the settle
 * button groups the picks by consultant for the confirmation screen.
 */
package com.calnevio.platform.order_module.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.CalculateResult;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.CombinationPurchaseTabsEntity;
import com.calnevio.platform.lib_icon.entity.ConsultantLevelEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.entity.DropDownHeadEntity;
import com.calnevio.platform.lib_icon.entity.DropDownMenuBean;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.PayServiceCostEntity;
import com.calnevio.platform.lib_icon.entity.event.CombinationInfoEvent;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.DropDownMenu;
import com.calnevio.platform.lib_icon.widget.OnMenuSelectedListener;
import com.calnevio.platform.order_module.R;
import com.calnevio.platform.order_module.R2;
import com.calnevio.platform.order_module.adapter.CombinationPurchasePagerAdapter;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.network.beans.BaseResponse;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.ORDER_COMBINATION_PURCHASE_ACTIVITY)
public class CombinationPurchaseActivity extends BasicActivity {
    @BindView(R2.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R2.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R2.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R2.id.totalTv)
    TextView totalTv;
    @BindView(R2.id.reducedTv)
    TextView reducedTv;
    @BindView(R2.id.choseNumTv)
    TextView choseNumTv;
    @BindView(R2.id.settleNowTv)
    TextView settleNowTv;
    /**
     * combinationPurchaseId keys every server call here; businessId is only passed on to the pager
     * adapter.
     */
    private String combinationPurchaseId,businessId;
    private List<CombinationPurchaseTabsEntity> tabsEntities = new ArrayList<>();
    private List<DropDownHeadEntity> headers = new ArrayList<>();
    private List<List<DropDownMenuBean>> dropDownLists = new ArrayList<>();
    /**
     * Raw lists, so setData can put them straight into dropDownLists; concatData replaces them
     * with the server lists, each headed by an "all" entry with an empty id.
     */
    private List countryEntities = new ArrayList(),consultantLevelEntities = new ArrayList();
    /**
     * Shared filter state: keys are header keys such as "countryId" and "consultantLevelId",
     * values the picked drop ids. Entries are never removed, so a choice made on one tab stays in
     * later FilterEvent posts.
     */
    private Map<String,Object> filter = new HashMap<>();
    /**
     * payServiceCostEntities and combinationInfos are kept in step: each pick adds one entry to
     * both, each unpick removes matching entries from both, and both are deduplicated after every
     * change.
     */
    private ArrayList<PayServiceCostEntity> payServiceCostEntities = new ArrayList<>();
    private CombinationInfo combinationInfo;
    private List<CombinationInfo> combinationInfos = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combination_purchase);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(getString(R.string.group_purchase));
        if (getIntent() != null){
            combinationPurchaseId = getIntent().getStringExtra("combinationPurchaseId");
            businessId = getIntent().getStringExtra("businessId");
            combinationInfo = getIntent().getParcelableExtra("combinationInfo");
        }
        // A preselected item from the intent counts as already picked, so it seeds both lists and
        // the total is priced at once; the selected-count text is not set for it here.
        if (combinationInfo != null){
            combinationInfos.add(combinationInfo);
            payServiceCostEntities.add(new PayServiceCostEntity(combinationInfo.getServiceId(), combinationInfo.getOverseasServiceBasicCostId()));
            calculateOverseasStudyMoney(payServiceCostEntities);
        }
        // Each page switch rebuilds the filter headers and menu items for that tab's service type.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Turns the current picks into one GoodsEntity per consultant group, taking id, name and
        // avatar from the group's first item, and sends the full cost list alongside; coupons are
        // switched off for this flow.
        NoFastClickUtils.clicks(settleNowTv, view -> {
            Bundle bundle = new Bundle();
            ArrayList<GoodsEntity> datas = new ArrayList<>();
            Map<String, List<CombinationInfo>> datasMap = getConsultantServices();
            for(String key : datasMap.keySet()){
                GoodsEntity goodsEntity = new GoodsEntity();
                goodsEntity.setConsultantId(datasMap.get(key).get(0).getConsultantId());
                goodsEntity.setConsultantName(datasMap.get(key).get(0).getConsultantName());
                goodsEntity.setConsultantAvatar(datasMap.get(key).get(0).getConsultantAvatar());
                goodsEntity.setInfo(datasMap.get(key));
                datas.add(goodsEntity);
            }
            bundle.putParcelableArrayList("data",datas);
            bundle.putParcelableArrayList("payServiceCostEntities",payServiceCostEntities);
            bundle.putBoolean("isEnableUseCoupon", false);
            bundle.putString("combinationPurchaseId",combinationPurchaseId);
            bundle.putString("pay_KEY", "pay_course");
            JumpUtils.jumpToOrderConfirmActivity(bundle);
        });
        // The menu is configured before its data arrives; concatData fills the country and level
        // lists and then calls setData(0). The tabs request runs only with a non-empty purchase
        // id, so without one no pages are shown.
        initDropDownMenu();
        concatData();
        if (!StringUtils.isEmpty(combinationPurchaseId)){
            getCombinationPurchaseTabs();
        }
    }

    /**
     * Rebuilds headers and dropDownLists for tab i. An out-of-range i, including any call before
     * the tabs load while tabsEntities is empty, leaves the menu as it is. dropDownLists stores
     * the current countryEntities and consultantLevelEntities objects, so this must run again
     * after concatData replaces them, which its onComplete does. Example: an "overseasButler" tab
     * gets one header keyed "consultantLevelId" and a menu count of 1, while "overseasStudy" gets
     * two.
     */
    private void setData(int i){
        if (tabsEntities != null && tabsEntities.size() > i){
            headers.clear();
            dropDownLists.clear();
            // getServiceType() must be non-null here, since equals is called on it.
            if (tabsEntities.get(i).getServiceType().equals("overseasStudy")){
                //留学
                headers.add(new DropDownHeadEntity("countryId",getString(R.string.country_txt)));
                headers.add(new DropDownHeadEntity("consultantLevelId",getString(R.string.grade_txt)));
                dropDownLists.add(countryEntities);
                dropDownLists.add(consultantLevelEntities);
            }else if (tabsEntities.get(i).getServiceType().equals("document")){
                //文书
                headers.add(new DropDownHeadEntity("countryId",getString(R.string.country_txt)));
                headers.add(new DropDownHeadEntity("consultantLevelId",getString(R.string.grade_txt)));
                dropDownLists.add(countryEntities);
                dropDownLists.add(consultantLevelEntities);
            }else if (tabsEntities.get(i).getServiceType().equals("overseasButler")){
                //海外管家
                headers.add(new DropDownHeadEntity("consultantLevelId",getString(R.string.grade_txt)));
                dropDownLists.add(consultantLevelEntities);
            }else {
                //其他
                headers.add(new DropDownHeadEntity("consultantLevelId",getString(R.string.grade_txt)));
                dropDownLists.add(consultantLevelEntities);
            }
            dropDownMenu.setmMenuCount(headers.size());
            dropDownMenu.setmMenuItems(dropDownLists);
        }
    }


    private void getCombinationPurchaseTabs(){
        // The adapter is set before setViewPager because the tab strip reads its titles from the
        // pager's adapter. concatData runs again afterwards because the first run's setData(0) may
        // have found no tabs; this rebuilds the menu for tab 0 now that tabs exist. A failed
        // request is ignored and the pager stays empty.
        ProjectApi.getCombinationPurchaseTabs(combinationPurchaseId).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<List<CombinationPurchaseTabsEntity>>() {
            @Override
            public void onSuccess(List<CombinationPurchaseTabsEntity> combinationPurchaseTabsEntities, String... msg) {
                tabsEntities = combinationPurchaseTabsEntities;
                mViewPager.setAdapter(new CombinationPurchasePagerAdapter(getSupportFragmentManager(),businessId,combinationPurchaseTabsEntities));
                mSlidingTabLayout.setViewPager(mViewPager);
                mViewPager.setOffscreenPageLimit(1);
                mViewPager.setCurrentItem(0);
                concatData();
            }

            @Override
            public void onFailure(String errCode, String msg) {
            }
        }));
    }

    /**
     * Prices the given cost list on the server, passing an empty string as the second argument; on
     * failure the amounts already shown stay unchanged.
     */
    private void calculateOverseasStudyMoney(List<PayServiceCostEntity> payServiceCostEntities){
        ProjectApi.calculateOverseasStudyMoney(combinationPurchaseId,"", payServiceCostEntities).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<CalculateResult>() {
            @Override
            public void onSuccess(CalculateResult calculateResult, String... msg) {
                setAmount(calculateResult);
            }

            @Override
            public void onFailure(String errCode, String msg) {
            }
        }));
    }

    /**
     * Shows the total, then one line below it: the reduced amount when getReduceMoney() is
     * non-empty, otherwise the final payment discount if that is non-empty, otherwise the line is
     * hidden. Example: reduce empty and discount "200" shows the final_offer text with 200. A null
     * result changes nothing.
     */
    private void setAmount(CalculateResult calculateResult){
        if (calculateResult != null){
            totalTv.setText(getString(R.string.total_price,calculateResult.getTotalPayMoney()));
            if (StringUtils.isEmpty(calculateResult.getReduceMoney())){
                reducedTv.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(calculateResult.getFinalPaymentDiscount())){
                    reducedTv.setVisibility(View.VISIBLE);
                    reducedTv.setText(getString(R.string.final_offer,calculateResult.getFinalPaymentDiscount()));
                }
            }else {
                reducedTv.setVisibility(View.VISIBLE);
                reducedTv.setText(getString(R.string.reduced_price,calculateResult.getReduceMoney()));
            }
        }
    }

    private void concatData() {
        // concatArray subscribes to the country request first and to the level request only after
        // it completes, so onComplete fires once both have delivered. An error in either ends the
        // chain in the empty onError, and setData(0) is then not called.
        Observable.concatArray(
                CommonApi.findAppAllCountryList().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                , CommonApi.findAppConsultantLevelList().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (o == null) {
                    return;
                }
                if (o instanceof BaseResponse) {
                    BaseResponse netResponse = (BaseResponse) o;
                    if (netResponse.getData() == null) {
                        return;
                    }
                    Object data = netResponse.getData();
                    // The two responses are told apart by the type of their first element, and an
                    // empty list is skipped, keeping the previous values. The "all" entry goes
                    // into the response list itself at index 0, with an empty id, so picking it
                    // puts an empty id into the filter.
                    if (data instanceof List) {
                        List list = (List) data;
                        if (list.size() > 0) {
                            if (list.get(0) instanceof CountryEntity) {
                                //国家
                                list.add(0,new CountryEntity("","",getString(R.string.all_text)));
                                countryEntities = list;
                            }
                            if (list.get(0) instanceof ConsultantLevelEntity) {
                                //顾问等级
                                list.add(0,new ConsultantLevelEntity("",getString(R.string.all_text)));
                                consultantLevelEntities = list;

                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                setData(0);
            }
        });
    }

    /**
     * Runs while headers and dropDownLists are still empty; setData fills them later and pushes
     * the items and the menu count into the menu.
     */
    public void initDropDownMenu() {
        // 设置最多显示的行数
        dropDownMenu.setmShowCount(8);
        //第一排菜单条目的选中状态是否有勾
        dropDownMenu.setShowCheck(true);
        // 设置菜单上部数据
        dropDownMenu.setDefaultMenuTitle(headers);
        // 设置分割线
        dropDownMenu.setShowDivider(false);
        //设置菜单列表背景颜色
        dropDownMenu.setmMenuListBackColor(getResources().getColor(R.color.white));
        //设置背景选择器
        dropDownMenu.setmMenuListSelectorRes(R.color.white);
        //设置第一排箭头和标题的间距
        dropDownMenu.setmArrowMarginTitle(1);
        // 设置下拉菜单中的条目
        dropDownMenu.setmMenuItems(dropDownLists);
        //debug 模式
        dropDownMenu.setIsDebug(false);
        // 设置菜单监听
        dropDownMenu.setMenuSelectedListener(new OnMenuSelectedListener() {
            @Override
            public void onSelected(int dropdownPosition, int selectPosition) {
                // Records the pick under that header's key in the shared filter and posts the
                // whole map with the tag "combination_purchase_other".
                filter.put(headers.get(selectPosition).getKey(),dropDownLists.get(selectPosition).get(dropdownPosition).getDropId());
                EventBus.getDefault().post(new FilterEvent("combination_purchase_other",filter));
            }
        });
    }

    /**
     * A TreeSet ordered by getServiceConsultantId() keeps only the first entity seen for each id
     * and returns the survivors sorted by that id, so input order is lost. A null id throws from
     * compareTo.
     */
    public ArrayList<PayServiceCostEntity> removeDupliPayServiceCostEntityById(List<PayServiceCostEntity> entities) {
        Set<PayServiceCostEntity> set = new TreeSet<>((a, b) -> a.getServiceConsultantId().compareTo(b.getServiceConsultantId()));
        set.addAll(entities);
        return new ArrayList<>(set);
    }

    /**
     * Same approach keyed on getServiceId(): the first occurrence per id wins and the result comes
     * back sorted by service id.
     */
    public List<CombinationInfo> removeDupliCombinationInfoById(List<CombinationInfo> infos) {
        Set<CombinationInfo> set = new TreeSet<>((a, b) -> a.getServiceId().compareTo(b.getServiceId()));
        set.addAll(infos);
        return new ArrayList<>(set);
    }

    /**
     * Handles pick and unpick posts on the main thread. A pick appends to both lists. An unpick
     * removes every info with that service id and every cost entity whose getServiceConsultantId()
     * equals it. Both lists are then deduplicated, the count is shown from the cost list size and
     * the total is repriced. Example: picking service S twice leaves one entry each and count 1;
     * unpicking S then empties both and shows 0.
     */
    @SuppressLint("StringFormatMatches")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCombinationInfoEvent(CombinationInfoEvent event) {
        if (event != null){
            if (event.isChecked()){
                payServiceCostEntities.add(new PayServiceCostEntity(event.getInfo().getServiceId(), event.getInfo().getOverseasServiceBasicCostId()));
                combinationInfos.add(event.getInfo());
            }else {
                Iterator<PayServiceCostEntity> costIterator = payServiceCostEntities.iterator();
                Iterator<CombinationInfo> infoIterator = combinationInfos.iterator();
                while (infoIterator.hasNext()){
                    CombinationInfo info = infoIterator.next();
                    if (info.getServiceId().equals(event.getInfo().getServiceId())){
                        infoIterator.remove();
                    }
                }
                while (costIterator.hasNext()) {
                    PayServiceCostEntity payServiceCostEntity = costIterator.next();
                    if (payServiceCostEntity.getServiceConsultantId().equals(event.getInfo().getServiceId())){
                        costIterator.remove();
                    }
                }
            }
            payServiceCostEntities = removeDupliPayServiceCostEntityById(payServiceCostEntities);
            combinationInfos = removeDupliCombinationInfoById(combinationInfos);
            choseNumTv.setText(getString(R.string.selected_service,payServiceCostEntities.size()+""));
            calculateOverseasStudyMoney(payServiceCostEntities);
        }
    }

    /**
     * Groups the selection by consultant id in list order. Entries without an id share one group
     * under that key. Since this is a HashMap, the order of the groups is unspecified.
     */
    private Map<String, List<CombinationInfo>> getConsultantServices() {
        Map<String, List<CombinationInfo>> map = new HashMap<>();
        for (int i = 0; i < combinationInfos.size(); i++) {
            //判断map中是否有顾问id
            if (map.containsKey(combinationInfos.get(i).getConsultantId())) {
                //map集合已经存在此id
                map.get(combinationInfos.get(i).getConsultantId()).add(combinationInfos.get(i));
            } else {
                //map没有此id，创建数组
                List<CombinationInfo> list = new ArrayList<>();
                list.add(combinationInfos.get(i));
                //将服务数组存入map
                map.put(combinationInfos.get(i).getConsultantId(), list);
            }
        }
        // Each group keeps list order, so the settle handler's get(0) takes the first item picked
        // for that consultant.
        return map;
    }

}
