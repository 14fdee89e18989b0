/*
 * Shows a search screen with a cancel button, a search box and four category tags, and passes the
 * typed text on to the search result screen. After the layout is set, the title bar is configured,
 * listeners are attached and the tag list is filled, in that order. Submitting text and tapping a
 * tag both build a Bundle and jump to the result screen. A tap also sends the tag's key and its
 * position.
 */
package com.calnevio.platform.home_module.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.flowlayout.FlowLayout;
import com.calnevio.platform.lib_icon.widget.flowlayout.TagAdapter;
import com.calnevio.platform.lib_icon.widget.flowlayout.TagFlowLayout;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.base.entity.DictionariesInfo;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_SEARCH)
public class SearchActivity extends BasicActivity {
    /**
     * Horizontal padding of each tag in pixels. It is computed from 10dp in initData before
     * setAdapter, so getView never sees it unset.
     */
    private int paddingL;
    /**
     * Key and shown label for each tag, in display order. A tag's index in this list is the value
     * sent as search_from_index.
     */
    private List<DictionariesInfo> tags = new ArrayList<>();

    @BindView(R2.id.tagLayout)
    TagFlowLayout tagLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);

    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // initListener runs before initData. The tag click listener only reads tags when a tap
        // happens, and by then the list has been filled.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        setTitleBar(false, true, true);
        setRightText(R.string.cancel);
        setRightTextColor(ContextCompat.getColor(this, R.color.grey_99));
    }


    private void initData() {
        // The pixel value scales with screen density. For example, at density 3 this comes to
        // about 30px.
        paddingL = ScreenUtils.dip2px(this, 10);
        tags.add(new DictionariesInfo("search_consultant", getResources().getString(R.string.adviser)));
        tags.add(new DictionariesInfo("search_article", getResources().getString(R.string.article)));
        tags.add(new DictionariesInfo("search_questions_and_answers", getResources().getString(R.string.questions_and_answers)));
        tags.add(new DictionariesInfo("search_course_video", getResources().getString(R.string.course_video)));

        tagLayout.setAdapter(new TagAdapter<DictionariesInfo>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, DictionariesInfo tag) {
                // Builds a new TextView for each position in code instead of inflating a layout.
                // It has 16sp text and padding on the left and right only.
                TextView tv = new TextView(SearchActivity.this);
                tv.setPadding(paddingL, 0, paddingL, 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(ContextCompat.getColor(SearchActivity.this, R.color.blue_1296DB));
                tv.setText(tag.getValue());
                return tv;
            }
        });
    }


    private void initListener() {
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The text is read from searchEt, not from the callback argument. Only search_content is
        // sent, so SearchResultActivity uses its default starting index of 0.
        setSearchEtListener(searchText -> {
            Bundle bundle = new Bundle();
            bundle.putString("search_content", searchEt.getText().toString());
            JumpUtils.jumpToSearchResuleActivity(bundle);
        });

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // Position comes from the adapter built over this same list, so it always indexes
                // tags.
                bundle.putString("search_from_key", tags.get(position).getKey());
                // The result screen uses this index to choose its starting page. For example,
                // tapping the third tag (position 2) opens it on the questions-and-answers page.
                bundle.putInt("search_from_index", position);
                bundle.putString("search_content", searchEt.getText().toString());
                JumpUtils.jumpToSearchResuleActivity(bundle);
                return false;
            }
        });
    }
}
