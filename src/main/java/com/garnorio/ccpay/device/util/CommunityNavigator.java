/*
 * Opens community screens: plate and subject details, photo choice, camera capture, floor details,
 * search and posting. Each method puts its arguments into Intent extras under fixed string keys
 * and starts the target activity, six of them through BaseNavigator.startActivity. The camera
 * method instead calls the Activity's startActivityForResult, so the caller gets the outcome under
 * its own request code.
 */
package com.garnorio.ccpay.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garnorio.ccpay.app.community.CommunityChoiceCameraPhotoActivity;
import com.garnorio.ccpay.app.community.CommunityChoicePhotoActivity;
import com.garnorio.ccpay.app.community.CommunityPlateDetailActivity;
import com.garnorio.ccpay.app.community.CommunityPostNormalActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectFloorDetailActivity;
import com.garnorio.ccpay.app.community.CommunitySubjectSearchActivity;

/**
 * 社区跳转
 */

public class CommunityNavigator extends BaseNavigator {

    /**
     * C.1、 跳转：社区板块详情页面
     */
    public static void openPlateDetail(Context context, String title, String sectionId) {
        Intent intent = new Intent(context, CommunityPlateDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }

    /**
     * C.2、 跳转：社区帖子详情页面
     */
    public static void openSubjectDetail(Context context, String title, String subjectId) {
        Intent intent = new Intent(context, CommunitySubjectDetailActivity.class);
        intent.putExtra("subject_id", subjectId);
        // The title goes under "subject_title" here, not under the "title" key the plate and floor
        // screens use, so the detail activity must read this key.
        intent.putExtra("subject_title", title);
        startActivity(context, intent);
    }

    /**
     * C.3、 跳转：社区相册选择页面
     */
    public static void openChoicePhotoList(Context context, int canChoice) {
        Intent intent = new Intent(context, CommunityChoicePhotoActivity.class);
        // The number of photos the user may pick is sent as an int under "num". No request code is
        // given, so nothing comes back through onActivityResult.
        intent.putExtra("num", canChoice);
        startActivity(context, intent);
    }

    /**
     * C.4、 跳转：社区拍照选择图片页面
     */
    public static void openCameraPhoto(Activity activity, String dir, int requestCode) {
        Intent intent = new Intent(activity, CommunityChoiceCameraPhotoActivity.class);
        // The dir argument is stored under the key "file_name", and the camera screen must read it
        // from there.
        intent.putExtra("file_name", dir);
        // This takes an Activity rather than a Context because a result needs an Activity to
        // return to, and the caller's onActivityResult must match requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * C.6、 跳转：帖子楼层详情页面
     */
    public static void openFloorDetail(Context context, String title, String commentId, String authorId, String nickName, boolean isSelf) {
        Intent intent = new Intent(context, CommunitySubjectFloorDetailActivity.class);
        intent.putExtra("comment_id", commentId);
        // isSelf is a boolean extra, while the other four values are Strings; note that authorId
        // is sent under "user_id".
        intent.putExtra("is_self", isSelf);
        intent.putExtra("user_id", authorId);
        intent.putExtra("user_name", nickName);
        intent.putExtra("title", title);
        startActivity(context, intent);
    }

    /**
     * C.7、 跳转：帖子搜索页面
     */
    public static void openSubjectSearch(Context context, String sectionId) {
        Intent intent = new Intent(context, CommunitySubjectSearchActivity.class);
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }

    /**
     * C.8、 跳转：发帖子页面
     */
    public static void openPostNormal(Context context, String sectionId) {
        Intent intent = new Intent(context, CommunityPostNormalActivity.class);
        intent.putExtra("section_id", sectionId);
        startActivity(context, intent);
    }
}
