package com.garnorio.ccpay.app.community;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.garnorio.ccpay.comment.PostEditFragment;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.dialog.PostDialog;
import com.garnorio.ccpay.task.SubjectPostTask;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 在版块里发帖：标题、内容（可插入表情）、图片；点“发表”后先逐张上传图片再提交帖子，进度显示在对话框里，成功后提示并关闭
 */
public class CommunityPostNormalActivity extends FragmentActivity {

    private String sectionId;
    private PostEditFragment editFragment;
    private PostDialog postDialog;
    /** CN: 正在发帖，不重复提交 */
    private boolean posting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_layout_framelayout);
        setTitle(R.string.lion_text_community_post_normal);
        sectionId = getIntent().getStringExtra("section_id");

        editFragment = new PostEditFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.lion_layout_framelayout, editFragment)
                .commit();
        editFragment.onAttachContext(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.lion_action_menu_post, Menu.NONE, R.string.lion_text_post)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.lion_action_menu_post) {
            post();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * CN: 检查标题和内容（不符时已提示），然后上传图片并发帖
     */
    private void post() {
        if (posting) {
            return;
        }
        String title = editFragment.getTitle();
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String content = editFragment.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        posting = true;
        new SubjectPostTask(sectionId, title, content, editFragment.getImagePaths(), new SubjectPostListener(this)).start();
    }

    /**
     * CN: 发帖开始：显示进度对话框
     */
    void showPostDialog() {
        if (!isFinishing()) {
            postDialog = new PostDialog(this, getString(R.string.lion_dlg_upload_subject));
            postDialog.show();
        }
    }

    /**
     * CN: 图片上传进度（百分比）
     */
    void setPostProgress(int progress) {
        if (postDialog != null) {
            postDialog.setProgress(progress);
        }
    }

    /**
     * CN: 发帖结束：成功时提示并关闭界面，失败时提示，可再次发表
     */
    void onPostFinished(boolean success) {
        closeDialog();
        posting = false;
        if (success) {
            ToastUtil.showShort(this, getString(R.string.lion_toast_community_post_subject_success));
            finish();
        } else {
            ToastUtil.showShort(this, getString(R.string.lion_toast_community_send_fail));
        }
    }

    private void closeDialog() {
        if (postDialog != null) {
            postDialog.dismiss();
            postDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        // CN: 先收起表情、图片面板
        if (editFragment != null && editFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        closeDialog();
        super.onDestroy();
    }
}
