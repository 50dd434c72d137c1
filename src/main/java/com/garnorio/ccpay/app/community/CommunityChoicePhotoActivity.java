package com.garnorio.ccpay.app.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.garnorio.ccpay.adapter.ChoicePhotoAdapter;
import com.garnorio.ccpay.app.ChoicePhotoActivity;
import com.garnorio.ccpay.bean.PhotoInfo;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.device.util.CommunityNavigator;
import com.garnorio.ccpay.observer.DataChangeManager;
import com.garnorio.pay.sdk.community.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * CN: 评论、发帖时选择图片：第一格拍照，其余为本机相册图片（可多选，连同已选的最多 3 张）；
 * 确定或拍照后经 DataChangeManager 把选中的图片交给选择图片的界面
 */
public class CommunityChoicePhotoActivity extends FragmentActivity implements ChoicePhotoAdapter.ChoicePhotoListener {

    /** CN: 最多可选的图片数（含已选的） */
    private static final int MAX_PHOTOS = 3;
    private static final int REQUEST_CAMERA = 1533;

    private ChoicePhotoAdapter adapter;
    private List<PhotoInfo> photos;
    /** CN: 打开本界面前已经选了几张 */
    private int chosenBefore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_activity_choice_photo);
        chosenBefore = getIntent().getIntExtra("num", 0);

        photos = new ArrayList<PhotoInfo>();
        // CN: 第一格为拍照，不绑定数据
        photos.add(new PhotoInfo());
        ChoicePhotoActivity.loadPhotos(getContentResolver(), photos);

        adapter = new ChoicePhotoAdapter(this, photos, this);
        GridView gridView = (GridView) findViewById(R.id.lion_activity_choice_photo);
        gridView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.lion_activity_choice_photo_sure, Menu.NONE, R.string.lion_text_sure)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.lion_activity_choice_photo_sure) {
            List<PhotoInfo> selected = getSelectedPhotos();
            if (selected.isEmpty()) {
                ToastUtil.showShort(this, getString(R.string.lion_toast_community_not_choice_photo));
            } else {
                notifySelected(selected);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPhotoClick(int position) {
        boolean full = chosenBefore + getSelectedPhotos().size() >= MAX_PHOTOS;
        if (position == 0) {
            if (full) {
                ToastUtil.showShort(this, getString(R.string.lion_toast_photo_choose_too_much));
                return;
            }
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                ToastUtil.showShort(this, getString(R.string.lion_toast_community_sdcard_unavailable));
                return;
            }
            CommunityNavigator.openCameraPhoto(this, new File(dir, "community").getAbsolutePath(), REQUEST_CAMERA);
        } else {
            PhotoInfo photo = photos.get(position);
            if (!photo.selected && full) {
                ToastUtil.showShort(this, getString(R.string.lion_toast_photo_choose_too_much));
                return;
            }
            photo.selected = !photo.selected;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // CN: 拍好的照片（类型 1，删除时连同文件）与已勾选的一起交出
            PhotoInfo photo = new PhotoInfo();
            photo.path = data.getData().getPath();
            photo.uri = "file://" + photo.path;
            photo.type = 1;
            photo.selected = true;
            List<PhotoInfo> selected = getSelectedPhotos();
            selected.add(photo);
            notifySelected(selected);
        }
    }

    private List<PhotoInfo> getSelectedPhotos() {
        List<PhotoInfo> selected = new ArrayList<PhotoInfo>();
        for (int i = 1; i < photos.size(); i++) {
            if (photos.get(i).selected) {
                selected.add(photos.get(i));
            }
        }
        return selected;
    }

    private void notifySelected(List<PhotoInfo> selected) {
        DataChangeManager.getInstance().notifyDataChanged(selected.toArray(new PhotoInfo[selected.size()]));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.clear();
        }
        super.onDestroy();
    }
}
