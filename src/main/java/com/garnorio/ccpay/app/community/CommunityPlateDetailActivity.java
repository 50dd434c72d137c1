package com.garnorio.ccpay.app.community;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.SectionBean;
import com.garnorio.ccpay.bean.group.SubjectListGroup;
import com.garnorio.ccpay.comment.PlateNoticeFragment;
import com.garnorio.ccpay.comment.PostListFragment;
import com.garnorio.ccpay.core.ImageLoader;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.device.util.CommunityNavigator;
import com.garnorio.ccpay.event.Broadcaster;
import com.garnorio.ccpay.event.EventDispatcher;
import com.garnorio.ccpay.request.aggregate.ForumDetailAggregate;
import com.garnorio.ccpay.request.comment.SectionDetailRequest;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.request.user.follow.CancelFollowForumSectionRequest;
import com.garnorio.ccpay.request.user.follow.FollowForumSectionRequest;
import com.garnorio.ccpay.request.user.follow.HasFollowForumSectionRequest;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.widget.actionbar.listener.ActionBarSelectListener;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 社区版块详情：头部（图标、名称、今日/总帖数、关注按钮），
 * 三个标签页：全部（公告 + 帖子，来自 ForumDetailAggregate）、精华、视频（PostListFragment 按 subject_slug 查询）；
 * 标题栏有搜索和发帖。关注状态由关注请求经 EventDispatcher 通知（关注 notifyEvent，取消 notifyError）
 */
public class CommunityPlateDetailActivity extends BaseLoadingFragmentActivity implements View.OnClickListener,
        ActionBarSelectListener, Broadcaster.Listener {

    /** CN: 关注请求里版块 id 的参数名 */
    static final String FOLLOW_KEY = "section_id";

    private String sectionId;
    private String title;
    private boolean followed;

    private TextView followButton;
    private TextView[] tabs;
    private Fragment[] fragments;
    private int currentTab = -1;

    private PlateNoticeFragment allFragment;
    private PostListFragment essenceFragment;
    private PostListFragment videoFragment;

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        sectionId = getIntent().getStringExtra("section_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_community_plate_detail;
    }

    @Override
    protected void initTitle() {
        if (title != null) {
            setTitle(title);
            ((TextView) findViewById(R.id.lion_layout_actionbar_title)).setText(title);
        }
    }

    @Override
    protected void initViews() {
        followButton = (TextView) findViewById(R.id.lion_activity_community_plate_item_btn);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.lion_tab_plate_detail_item_all),
                (TextView) findViewById(R.id.lion_tab_plate_detail_item_essence),
                (TextView) findViewById(R.id.lion_tab_plate_detail_item_video)};

        allFragment = new PlateNoticeFragment();
        essenceFragment = new PostListFragment();
        essenceFragment.setQuery(sectionId, "v3-recommend-new");
        videoFragment = new PostListFragment();
        videoFragment.setQuery(sectionId, "v3-video-new");
        fragments = new Fragment[]{allFragment, essenceFragment, videoFragment};

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.lion_activity_community_plate_detail, fragment);
        }
        transaction.hide(essenceFragment);
        transaction.hide(videoFragment);
        transaction.commit();
        currentTab = 0;
        tabs[0].setSelected(true);
    }

    @Override
    protected void initListeners() {
        followButton.setOnClickListener(this);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.lion_layout_actionbar_back).setOnClickListener(this);
        findViewById(R.id.lion_action_menu_search).setOnClickListener(this);
        findViewById(R.id.lion_action_menu_post_normal).setOnClickListener(this);
        EventDispatcher.getInstance().addListener(this);
    }

    @Override
    protected void loadData(Context context) {
        new SectionDetailRequest(context, SDK.getInstance().getAppId(), new SectionCallback()).send();
        new HasFollowForumSectionRequest(context, sectionId, FOLLOW_KEY, new HasFollowCallback()).send();
        new ForumDetailAggregate(context, sectionId, new DetailCallback()).send();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lion_activity_community_plate_item_btn) {
            if (followed) {
                new CancelFollowForumSectionRequest(this, sectionId, FOLLOW_KEY, new FollowCallback(R.string.lion_text_community_attention_cancel_commit)).send();
            } else {
                new FollowForumSectionRequest(this, sectionId, FOLLOW_KEY, new FollowCallback(R.string.lion_text_community_attention_commit)).send();
            }
        } else if (id == R.id.lion_tab_plate_detail_item_all) {
            onIndexChanged(0);
        } else if (id == R.id.lion_tab_plate_detail_item_essence) {
            onIndexChanged(1);
        } else if (id == R.id.lion_tab_plate_detail_item_video) {
            onIndexChanged(2);
        } else if (id == R.id.lion_action_menu_search) {
            CommunityNavigator.openSubjectSearch(this, sectionId);
        } else if (id == R.id.lion_action_menu_post_normal) {
            CommunityNavigator.openPostNormal(this, sectionId);
        } else if (id == R.id.lion_layout_actionbar_back) {
            finish();
        }
    }

    /**
     * CN: 切换标签页；精华、视频第一次显示时开始加载
     */
    @Override
    public void onIndexChanged(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[currentTab]);
        transaction.show(fragments[index]);
        transaction.commit();
        tabs[currentTab].setSelected(false);
        tabs[index].setSelected(true);
        currentTab = index;
        if (index > 0) {
            ((PostListFragment) fragments[index]).onAttachContext(this);
        }
    }

    /**
     * CN: 关注状态变化（关注成功）
     */
    @Override
    public void onEvent(String event) {
        if (sectionId != null && sectionId.equals(event)) {
            setFollowed(true);
        }
    }

    /**
     * CN: 关注状态变化（取消关注成功）
     */
    @Override
    public void onError(String error) {
        if (sectionId != null && sectionId.equals(error)) {
            setFollowed(false);
        }
    }

    void setFollowed(boolean followed) {
        this.followed = followed;
        followButton.setSelected(followed);
        followButton.setText(followed ? R.string.lion_text_community_attention_cancel : R.string.lion_text_community_attention);
    }

    void showSection(SectionBean section) {
        ((TextView) findViewById(R.id.lion_layout_community_plate_item_name)).setText(section.name);
        ((TextView) findViewById(R.id.lion_layout_community_plate_item_current_count)).setText(getString(R.string.lion_text_community_subject_count_today, section.currentCount));
        ((TextView) findViewById(R.id.lion_layout_community_plate_item_total_count)).setText(getString(R.string.lion_text_community_subject_count_total, section.totalCount));
        ImageLoader.displayImage(section.icon, (ImageView) findViewById(R.id.lion_layout_community_plate_item_icon), ImageLoader.getDefaultOptions(), null);
    }

    void showCatalog(SubjectListGroup group) {
        allFragment.addData(group.subjects, group.notices);
        allFragment.setQuery(sectionId, "");
        allFragment.onAttachContext(this);
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.getInstance().removeListener(this);
        super.onDestroy();
    }

    /** CN: 版块信息 */
    class SectionCallback extends SimpleApiCallback {
        @Override
        public void onSuccess(Object result) {
            if (!isFinishing()) {
                showSection((SectionBean) ((Pair) result).second);
            }
        }
    }

    /** CN: 是否已关注 */
    class HasFollowCallback extends SimpleApiCallback {
        @Override
        public void onSuccess(Object result) {
            if (!isFinishing()) {
                setFollowed((Boolean) ((Pair) result).second);
            }
        }
    }

    /** CN: 关注/取消关注的结果提示（状态由 EventDispatcher 更新） */
    class FollowCallback extends SimpleApiCallback {
        final int successText;

        FollowCallback(int successText) {
            this.successText = successText;
        }

        @Override
        public void onSuccess(Object result) {
            ToastUtil.showShort(CommunityPlateDetailActivity.this, getString(successText));
        }

        @Override
        public void onFailure(int errorCode, String message) {
            ToastUtil.showShort(CommunityPlateDetailActivity.this, message);
        }
    }

    /** CN: 全部标签页的帖子与公告 */
    class DetailCallback extends SimpleApiCallback {
        @Override
        public void onSuccess(Object result) {
            if (!isFinishing()) {
                showCatalog((SubjectListGroup) ((Pair) result).second);
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            ToastUtil.showShort(CommunityPlateDetailActivity.this, message);
            allFragment.showMessage(message);
        }
    }
}
