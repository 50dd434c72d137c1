package com.garnorio.ccpay.app.community;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.pay.sdk.community.R;

import java.io.File;
import java.io.IOException;

/**
 * CN: 拍照取图：在 file_name 指定的目录里建一个图片文件，交给相机写入；
 * 拍好后以该文件（data，file:// 地址）作为结果返回，取消或失败时删掉空文件
 */
public class CommunityChoiceCameraPhotoActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1532;

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(getIntent().getStringExtra("file_name"));
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort(this, getString(R.string.lion_toast_community_create_file_fail));
            finish();
            return;
        }
        try {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (Exception e) {
            // CN: 没有相机应用
            photoFile.delete();
            ToastUtil.showShort(this, getString(R.string.lion_toast_community_not_open_photo));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK && photoFile.length() > 0) {
                Intent result = new Intent();
                result.setData(Uri.fromFile(photoFile));
                setResult(RESULT_OK, result);
            } else {
                photoFile.delete();
            }
            finish();
        }
    }
}
