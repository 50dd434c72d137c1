package com.garnorio.ccpay.app.community;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.group.CommentDetailGroup;
import com.garnorio.ccpay.comment.SubjectCommentFragment;
import com.garnorio.ccpay.core.DisplayUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.request.aggregate.ForumTopicAggregate;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.http.Pair;
import com.garnorio.ccpay.photo.ReplyFragment;
import com.garnorio.ccpay.reply.ReplyHost;
import com.garnorio.ccpay.reply.ReplyUserSpan;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 楼层详情：一条评论与楼中回复（SubjectCommentFragment），底部回复输入（ReplyFragment，不带图片）。
 * 评论与第一页回复由 ForumTopicAggregate 一次取回；点用户名设回复对象，
 * 默认回复打开本页时点的用户（is_self 为评论作者本人时回复该评论，用户 id 为 "-1"）
 */
public class CommunitySubjectFloorDetailActivity extends FragmentActivity implements ReplyHost {

    private String commentId;
    private String userId;
    private String userName;
    private boolean isSelf;

    private SubjectCommentFragment commentFragment;
    private ReplyFragment replyFragment;
    /** CN: 评论已取回才可回复 */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_layout_framelayout);
        commentId = getIntent().getStringExtra("comment_id");
        isSelf = getIntent().getBooleanExtra("is_self", false);
        userId = getIntent().getStringExtra("user_id");
        userName = getIntent().getStringExtra("user_name");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }

        commentFragment = new SubjectCommentFragment();
        commentFragment.setCommentId(commentId);
        replyFragment = new ReplyFragment();
        replyFragment.setHasNoPhotoAction(true);
        replyFragment.setOnReplyCommentAction(this);
        commentFragment.setReplyListener(replyFragment);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.lion_layout_framelayout, commentFragment)
                .add(R.id.lion_layout_framelayout, replyFragment)
                .commit();
        replyFragment.onAttachContext(this);

        new ForumTopicAggregate(this, commentId, new TopicCallback()).send();
    }

    void showComment(CommentDetailGroup group) {
        loaded = true;
        commentFragment.setData(group.comment, group.replies);
        commentFragment.onAttachContext(this);
    }

    /**
     * CN: 回复成功：加入楼中回复列表
     */
    @Override
    public void onReply(CommentBean comment, CommentReply commentReply) {
        commentFragment.onReply(comment, commentReply);
    }

    @Override
    public boolean canReply() {
        return loaded;
    }

    /**
     * CN: 默认的回复对象
     */
    @Override
    public ReplyUserSpan getReplyUserSpan() {
        return new ReplyUserSpan(commentId, isSelf ? "-1" : userId, userName, 0xff0090ff, DisplayUtils.dip2px(this, 15.0f));
    }

    @Override
    public void onBackPressed() {
        if (replyFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** CN: 评论与第一页回复 */
    class TopicCallback extends SimpleApiCallback {
        @Override
        public void onSuccess(Object result) {
            if (!isFinishing()) {
                showComment((CommentDetailGroup) ((Pair) result).second);
            }
        }

        @Override
        public void onFailure(int errorCode, String message) {
            ToastUtil.showShort(CommunitySubjectFloorDetailActivity.this, message);
            commentFragment.showMessage(message);
        }
    }
}
