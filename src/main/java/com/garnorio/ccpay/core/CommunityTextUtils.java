package com.garnorio.ccpay.core;

import android.content.Context;
import android.widget.EditText;

import com.garnorio.pay.sdk.community.R;

/**
 * CN: 社区发帖、显示用的检查与格式化
 */
public class CommunityTextUtils {

    /** CN: 标题 2~30 个字，不符时提示 */
    public static boolean checkTitle(EditText editText) {
        return checkLength(editText, 2, 30, R.string.lion_toast_community_post_subject_title_length);
    }

    /** CN: 内容 5~1000 个字，不符时提示 */
    public static boolean checkContent(EditText editText) {
        return checkLength(editText, 5, 1000, R.string.lion_toast_community_post_subject_content_length);
    }

    private static boolean checkLength(EditText editText, int min, int max, int toastId) {
        int length = InputUtils.getTrimmedText(editText).length();
        if (length < min || length > max) {
            Context context = editText.getContext();
            ToastUtil.showShort(context, context.getString(toastId));
            return false;
        }
        return true;
    }

    /** CN: 数量超过 max 时显示为 max+ */
    public static String formatCount(int count, int max) {
        return count > max ? max + "+" : String.valueOf(count);
    }
}
