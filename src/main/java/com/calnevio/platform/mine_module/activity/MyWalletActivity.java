/*
 * Presents the wallet as three tabs, with a header line for each balance and a link to the
 * withdrawal record. afterSetContentView sets the title and reads an optional wallet_key extra
 * into flag. It then fills the three header texts and wires the withdrawal view to open
 * WithdrawalRecordActivity. Last, it attaches the three-page adapter to the tab strip.
 */
package com.calnevio.platform.mine_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.calnevio.platform.mine_module.adapter.WalletPagerAdapter;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_WALLET)
public class MyWalletActivity extends BasicActivity {


    @BindView(R2.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    @BindView(R2.id.withdrawalView)
    RelativeLayout withdrawalView;
    @BindView(R2.id.titleTv1)
    TextView titleTv1;
    @BindView(R2.id.titleTv2)
    TextView titleTv2;
    @BindView(R2.id.titleTv3)
    TextView titleTv3;
    /**
     * Holds the wallet_key extra; stays null when the intent lacks that key.
     */
    private String flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_layout);
    }


    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.my_wallet);
        if (getIntent()!=null&&getIntent().hasExtra("wallet_key"))
            flag = getIntent().getStringExtra("wallet_key");

        // Each header line is a label, then a colon and space, then an amount; the labels are the
        // same strings that name the tabs below.
        titleTv1.setText(getString(R.string.have_money)+": "+"100");
        titleTv2.setText(getString(R.string.for_collection)+": "+"200");
        titleTv3.setText(getString(R.string.accounts_receivables)+": "+"300");

        // The withdrawal record opens by an explicit Intent to its class, not through JumpUtils
        // like the other screens.
        NoFastClickUtils.clicks(withdrawalView,view -> startActivity(new Intent(this, WithdrawalRecordActivity.class)));
        // Title order fixes the tab order, and the three labels match the header lines above.
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.have_money));
        titles.add(getResources().getString(R.string.for_collection));
        titles.add(getResources().getString(R.string.accounts_receivables));
        viewpager.setAdapter(new WalletPagerAdapter(getSupportFragmentManager(), titles));
        viewpager.setOffscreenPageLimit(1);//设置预加载个数
        // The strip reads its tabs from the pager's adapter, so setAdapter must come first.
        tabs.setViewPager(viewpager);
    }

   

    /**
     * Packs the type under subsidiary_key in a bundle and hands the bundle to JumpUtils for
     * navigation.
     */
    private void toSubsidiary(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("subsidiary_key",type);
        JumpUtils.jumpToSubsidiaryActivity(bundle);
    }
}
