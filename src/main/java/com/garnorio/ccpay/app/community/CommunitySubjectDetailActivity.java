package com.garnorio.ccpay.app.community;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.group.SubjectDetailGroup;
import com.garnorio.ccpay.comment.SubjectDetailFragment;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.request.aggregate.ForumHeaderAggregate;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.photo.ReplyFragment;
import com.garnorio.ccpay.reply.ReplyHost;
import com.garnorio.ccpay.reply.ReplyUserSpan;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 帖子详情：帖子头部与评论列表（SubjectDetailFragment），底部评论输入（ReplyFragment）。
 * 帖子与第一页评论由 ForumHeaderAggregate 一次取回，任一部分失败则整页失败
 */
public class CommunitySubjectDetailActivity extends FragmentActivity implements ReplyHost {

    private String subjectId;
    private SubjectDetailFragment detailFragment;
    private ReplyFragment replyFragment;
    /** CN: 帖子已取回才可评论 */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_layout_framelayout);
        subjectId = getIntent().getStringExtra("subject_id");
        String title = getIntent().getStringExtra("subject_title");
        if (title != null) {
            setTitle(title);
        }

        detailFragment = new SubjectDetailFragment();
        replyFragment = new ReplyFragment();
        replyFragment.setSubjectId(subjectId);
        replyFragment.setOnReplyCommentAction(this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lion_layout_framelayout, detailFragment)
                .add(R.id.lion_layout_framelayout, replyFragment)
                .commit();
        replyFragment.onAttachContext(this);

        new ForumHeaderAggregate(this, subjectId, new HeaderCallback()).send();
    }

    void showSubject(SubjectDetailGroup group) {
        loaded = true;
        detailFragment.addData(group.comments, subjectId);
        detailFragment.onAttachContext(this);
        detailFragment.setSubject(group.subject);
    }

    /**
     * CN: 评论成功：加入列表，清空已选图片
     */
    @Override
    public void onReply(CommentBean comment, CommentReply commentReply) {
        detailFragment.onReply(comment, commentReply);
        replyFragment.clearPhotos();
        replyFragment.hideEmojiPanel();
    }

    @Override
    public boolean canReply() {
        return loaded;
    }

    /**
     * CN: 帖子详情里发的是评论，没有回复对象
     */
    @Override
    public ReplyUserSpan getReplyUserSpan() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // CN: 先关表情/图片面板，再退出视频全屏
        if (replyFragment.onBackPressed() || detailFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** CN: 帖子与第一页评论 */
    class HeaderCallback extends SimpleApiCallback {
        @Override
        public void onSuccess(Object result) {
            if (!isFinishing()) {
                showSubject((SubjectDetailGroup) ((Pair) result).second);
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            ToastUtil.showShort(CommunitySubjectDetailActivity.this, message);
            detailFragment.showMessage(message);
        }
    }
}
