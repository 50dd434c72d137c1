package com.garnorio.ccpay.app;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.GridView;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.adapter.ChoicePhotoAdapter;
import com.garnorio.ccpay.app.base.BaseDlgLoadingFragmentActivity;
import com.garnorio.ccpay.bean.PhotoInfo;
import com.garnorio.ccpay.core.PhotoCaptureManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 单张图片选择（实名认证的身份证照片）：第一格拍照，其余为本机相册图片。
 * 选中或拍好的图片经 PhotoCaptureManager 通知监听者，同时以 data（file:// 地址）作为结果返回（请求码 1300）。
 */
public class ChoicePhotoActivity extends BaseDlgLoadingFragmentActivity
        implements ChoicePhotoAdapter.ChoicePhotoListener, PhotoCaptureManager.PhotoCaptureListener {

    private ChoicePhotoAdapter adapter;
    private List<PhotoInfo> photos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lion_activity_choice_photo);
        PhotoCaptureManager.getInstance().addListener(this);

        photos = new ArrayList<PhotoInfo>();
        // 第一格为拍照，不绑定数据
        photos.add(new PhotoInfo());
        loadPhotos(getContentResolver(), photos);

        adapter = new ChoicePhotoAdapter(this, photos, this).setShowCheck(false);
        GridView gridView = (GridView) findViewById(R.id.lion_activity_choice_photo);
        gridView.setAdapter(adapter);
    }

    /**
     * 查询本机图片，按修改时间倒序
     */
    public static void loadPhotos(ContentResolver resolver, List<PhotoInfo> list) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path)) {
                    PhotoInfo info = new PhotoInfo();
                    info.path = path;
                    info.uri = "file://" + path;
                    list.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onPhotoClick(int position) {
        if (position == 0) {
            // 拍照，结果回到 onActivityResult
            PhotoCaptureManager.getInstance().startCapture(this);
        } else {
            PhotoCaptureManager.getInstance().onPhotoReady(new File(photos.get(position).path));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoCaptureManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onPhotoCaptured(File file) {
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        PhotoCaptureManager.getInstance().removeListener(this);
        if (adapter != null) {
            adapter.clear();
        }
        super.onDestroy();
    }
}
