/*
 * Shows a competition detail screen whose body is a fragment supplied by JumpUtils, added into the
 * fl_container view. afterSetContentView sets the title, attaches an arguments bundle holding a
 * fixed "url" string to the fragment, and commits an add transaction. The header views are bound,
 * but nothing in this class writes to them.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.velvivio.base.activity.BasicActivity;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * <p>
 * 比赛详情界面
 */
@Route(path = RouteUtils.COMPETITION_PLAYING_DETAILS_ACTIVITY)
public class CompetitionPlayingDetailsActivity extends BasicActivity {

    //顶部 Banner 部分
    @BindView(R2.id.coverIv)
    ImageView coverIv;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.gameTimeTv)
    TextView gameTimeTv;
    @BindView(R2.id.timeSigningUpTv)
    TextView timeSigningUpTv;
    @BindView(R2.id.objectTv)
    TextView objectTv;
    @BindView(R2.id.priceTv)
    TextView priceTv;
    private List<String> strings = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_playing_details_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();

        setTitleText(R.string.match_details);

        // The fragment reads its page address from the "url" key of this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.jianshu.com/p/d745ea0cb5bd");
        Fragment competitionPlayingInfoFragment = JumpUtils.getCompetitionPlayingInfoFragment();
        // Arguments are attached before the transaction is committed, because a fragment's
        // arguments cannot be set once it has been added.
        competitionPlayingInfoFragment.setArguments(bundle);

        // Uses add rather than replace, so the fragment is placed on top of whatever fl_container
        // already holds.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, competitionPlayingInfoFragment).commit();
    }
}
