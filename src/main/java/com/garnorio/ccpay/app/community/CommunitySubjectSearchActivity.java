package com.garnorio.ccpay.app.community;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garnorio.ccpay.comment.SearchResultFragment;
import com.garnorio.ccpay.widget.CustomSearchLayout;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 帖子搜索：上方搜索框（CustomSearchLayout），下方结果列表（SearchResultFragment，在本版块内搜索）
 */
public class CommunitySubjectSearchActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_activity_community_search);

        SearchResultFragment resultFragment = new SearchResultFragment();
        resultFragment.setSectionId(getIntent().getStringExtra("section_id"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lion_layout_search_content, resultFragment)
                .commit();
        resultFragment.onAttachContext(this);

        CustomSearchLayout searchLayout = (CustomSearchLayout) findViewById(R.id.lion_layout_search);
        searchLayout.setOnSearchAction(resultFragment);
    }
}
