package com.garnorio.ccpay.view.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.core.CommunityTextUtils;
import com.garnorio.ccpay.request.comment.SubjectPraiseRequest;
import com.garnorio.ccpay.http.SimpleApiCallback;
import com.garnorio.ccpay.notify.ChangeNotifier;
import com.garnorio.ccpay.notify.PraiseStore;
import com.garnorio.ccpay.notify.SubjectPraiseNotifier;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 帖子点赞：显示赞数，已赞为选中状态；点击发送点赞请求。
 * 请求成功（或服务器答已赞过 8000）时由 SubjectPraiseRequest 记下并经 SubjectPraiseNotifier 通知，
 * 同一帖子的所有点赞控件据此更新
 */
public class CommunitySubjectPraiseView extends TextView implements View.OnClickListener, ChangeNotifier.Listener {

    private String subjectId;
    private int praiseCount;
    private boolean praised;
    private SubjectBean subject;

    public CommunitySubjectPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * CN: 设置帖子 id、赞数、是否已赞（服务器或本机记录）
     */
    public void setPraiseData(String subjectId, int praiseCount, boolean praised, SubjectBean subject) {
        this.subjectId = subjectId;
        this.praiseCount = praiseCount;
        this.praised = praised || PraiseStore.isPraised(getContext(), subjectId, SDK.getInstance().getUserId());
        this.subject = subject;
        updateView();
    }

    private void updateView() {
        setText(CommunityTextUtils.formatCount(praiseCount, 999));
        setSelected(praised);
    }

    @Override
    public void onClick(View v) {
        if (praised) {
            ToastUtil.showShort(getContext(), getContext().getString(R.string.lion_toast_community_parse_already));
            return;
        }
        new SubjectPraiseRequest(getContext(), subjectId, new PraiseCallback(getContext())).send();
    }

    /**
     * CN: 点赞结果：id 为帖子 id，already 为服务器答已赞过
     */
    @Override
    public void onChange(String id, boolean already) {
        if (subjectId != null && subjectId.equals(id) && !praised) {
            praised = true;
            if (!already) {
                praiseCount++;
            }
            if (subject != null) {
                subject.praised = true;
                subject.praiseCount = praiseCount;
            }
            updateView();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SubjectPraiseNotifier.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        SubjectPraiseNotifier.getInstance().removeListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * CN: 点赞请求回调（帖子和评论共用）：提示结果
     */
    public static class PraiseCallback extends SimpleApiCallback {
        final Context context;

        public PraiseCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(Object result) {
            ToastUtil.showShort(context, context.getString(R.string.lion_toast_community_parse_success));
        }

        @Override
        public void onFailure(int errorCode, String message) {
            ToastUtil.showShort(context, message);
        }
    }
}
