/*
 * Takes a photo through the system camera app, then shrinks it and rewrites it before handing it
 * to listeners. startCapture creates photo/user_card_.jpg under the app's external pictures
 * directory and launches the capture intent with request code 1532. The host activity must forward
 * onActivityResult here. That shows a loading dialog and polls the file once a second until the
 * camera has written it. The photo is then decoded with a sample size based on its width and
 * recompressed over itself, and onPhotoReady records it and notifies listeners.
 */
package com.garnorio.ccpay.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garnorio.ccpay.R;
import com.garnorio.ccpay.app.base.BaseDlgLoadingFragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoCaptureManager {

    protected static PhotoCaptureManager instance = null;

    public static PhotoCaptureManager getInstance() {
        synchronized (PhotoCaptureManager.class) {
            if (instance == null) {
                instance = new PhotoCaptureManager();
            }
        }
        return instance;
    }

    /**
     * Bound to the looper of the thread that first calls getInstance, which must therefore have
     * one; polling and listener callbacks run there.
     */
    private Handler mHandler = new Handler();
    private List<PhotoCaptureListener> listeners = new ArrayList<PhotoCaptureListener>();
    private File captureFile;
    private File resultFile;
    /**
     * Set false by each startCapture and true once a photo is delivered; resultFile keeps the last
     * delivered file even while a new capture is running.
     */
    private boolean captured;

    protected PhotoCaptureManager() {

    }

    public File getPhotoFile(Context context, final String prefix) {
        return createFile(context, Environment.DIRECTORY_PICTURES, "photo", prefix);
    }

    /**
     * Returns null, after a toast, when external storage is not mounted, the directory is
     * unavailable or the file cannot be created. An existing file is reused without being cleared.
     */
    public  File createFile(Context context, final String dirType, final String dirName, final String baseName) {
        File dir = context.getExternalFilesDir(dirType);
        if (StorageUtil.isSdcardMounted() && dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!TextUtils.isEmpty(dirName)) {
                dir = new File(dir, dirName);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            File file = new File(dir, baseName + ".jpg");
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        showToast(context, R.string.lion_toast_community_sdcard_unavailable);
        return null;
    }

    public void startCapture(Activity activity){
        // Reset first, so isCaptured reports false until this capture is delivered.
        captured = false;
        captureFile = getPhotoFile(activity, "user_card_");
        if (captureFile != null) {
            Logger.d(captureFile.getAbsolutePath());
            try {
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
                // onActivityResult checks for 1532. Any exception while launching, such as having
                // no camera app, shows a toast instead.
                activity.startActivityForResult(i, 1532);
            } catch (Exception e) {
                showToast(activity, R.string.lion_toast_community_not_open_photo);
            }
        }
    }

    /**
     * Shared polling counter; onActivityResult resets it to 0 before each new poll chain.
     */
    int retryCount;
    // 每秒检查一次拍照文件，文件写入后压缩并通知监听者，超过10次仍为空则提示失败
    private void scheduleProcess(final BaseDlgLoadingFragmentActivity activity, final File file) {
        HandlerUtils.postDelayed(mHandler, new Runnable() {
            @Override
            public void run() {
                // A zero-length file means the camera has not finished writing. The 11th empty
                // check, about 11 s after the result, closes the dialog and shows a failure toast.
                if (file.length() == 0) {
                    retryCount++;
                    if (retryCount > 10) {
                        activity.closeDlgLoading();
                        showToast(activity, R.string.lion_toast_community_create_file_fail);
                    } else {
                        scheduleProcess(activity, file);
                    }
                } else {

                    FileOutputStream fos = null;
                    try {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                        opts.inJustDecodeBounds = false;
                        // E.g. width 3264 gives 3264 / 640 = 5. The decoder rounds that down to a
                        // power of two, 4, giving about 816 pixels wide. Widths under 640 give 0,
                        // which decodes at full size.
                        opts.inSampleSize =  opts.outWidth / 640;
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                        ByteArrayOutputStream bOutputStream = new ByteArrayOutputStream();
                        // Quality 100 JPEG. The bitmap is recycled once its bytes are in memory,
                        // and those bytes are then written over the source file.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bOutputStream);
                        bitmap.recycle();
                        fos = new FileOutputStream(file);
                        fos.write(bOutputStream.toByteArray());
                        fos.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Runs whether or not recompression succeeded; on failure the exception is
                    // printed and the file is delivered as it is on disk.
                    activity.closeDlgLoading();
                    onPhotoReady(file);
                }
            }
        }, 1000);

    }

    public void onActivityResult(final BaseDlgLoadingFragmentActivity activity, int requestCode, int resultCode, Intent data) {
        // Only OK results for request 1532 are handled; a cancelled capture leaves captured false
        // and notifies no one.
        if (resultCode == Activity.RESULT_OK) {
            if (1532 == requestCode) {
                retryCount = 0;
                activity.showDlgLoading(activity.getString(R.string.lion_dlg_create_file_ing));
                scheduleProcess(activity, captureFile);
            }
        }
    }

    private void showToast(Context context, int resId) {
        ToastUtil.showLong(context, context.getString(resId));
    }

    public void onPhotoReady(File file){
        captured = true;
        resultFile = file;
        Logger.d(file.getAbsolutePath());
        // Walks the list backwards, so a listener can remove itself in its callback without others
        // being skipped; the newest listener is notified first. Exceptions are ignored so the
        // remaining listeners still run.
        for (int i = listeners.size() -1; i >= 0; i--) {
            PhotoCaptureListener listener = listeners.get(i);
            try {
                listener.onPhotoCaptured(file);
            } catch (Exception ignored){

            }
        }
    }

    public void addListener(PhotoCaptureListener listener){
        // A listener already in the list, by equals, is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public File getResultFile() {
        return resultFile;
    }

    public boolean isCaptured() {
        return captured;
    }

    public void removeListener(PhotoCaptureListener listener){
        listeners.remove(listener);
    }

    public interface PhotoCaptureListener {
        public void onPhotoCaptured(File file);
    }
}
