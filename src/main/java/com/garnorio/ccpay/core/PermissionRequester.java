/*
 * Runtime-permission flow for Activities. requestPermissions stores the request code and listener,
 * reports success at once when everything is granted, and otherwise asks the system for the
 * missing permissions. The Activity must pass its permission result to onPermissionsResult, which
 * ignores any other request code. On refusal it reports onFail and, unless the listener declines,
 * shows a tip dialog. The dialog's sure button opens the app settings page and its close button
 * reports onCancel.
 */
package com.garnorio.ccpay.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccsdk.OnPermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
	private int requestCode;
	/**
	 * Package-visible so CancelClickListener can reach it; each request replaces it.
	 */
	OnPermissionsListener listener;
	@TargetApi(Build.VERSION_CODES.M)
	public void requestPermissions(Activity activity, String[] permissions, int requestCode, OnPermissionsListener listener) {
		
		this.requestCode = requestCode;
		this.listener = listener;
		
		if(hasPermissions(activity, permissions)) {
			// 已获得权限
			if (this.listener != null) {
				this.listener.onSuccess(requestCode);
			}
		} else {
			// 需要请求权限
			List<String> deniedPermissionList = getDeniedPermissions(activity, permissions);
			
			// Only the permissions picked by getDeniedPermissions are asked for. The answer comes
			// back through the Activity under the same request code.
			activity.requestPermissions(deniedPermissionList.toArray(new String[deniedPermissionList.size()]), requestCode);
		}
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	private List<String> getDeniedPermissions(Activity activity, String[] permissions) {
		
		List<String> deniedPermissionList = new ArrayList<String>();
		
		for (String permission : permissions) {
			// A permission is requested again if it is not granted, or if the system says a
			// rationale should be shown for it.
			if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED ||
					activity.shouldShowRequestPermissionRationale(permission)) {
				deniedPermissionList.add(permission);
			}
		}
		
		return deniedPermissionList;
	}
	
	private boolean allGranted(int[] grantResults) {
		// An empty results array leaves the loop without a mismatch, so it counts as all granted
		// and onSuccess is reported.
		for(int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}
	
	

	public static boolean hasPermissions(Context context, String[] perms) {
		// Below API 23 permissions are granted at install time, so every check passes.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		}
		
		for (String perm : perms) {
			if (context.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	final void openAppSettings(Activity activity) {
		final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		final Uri uri = Uri.parse("package:" + activity.getPackageName());
		intent.setData(uri);
		// The settings page's result returns to the Activity under request code 1199.
		activity.startActivityForResult(intent, 1199);
	}

	public void onPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode != this.requestCode) {
			return;
		}
		
		if(allGranted(grantResults)) {
			if (listener != null) {
				listener.onSuccess(requestCode);
			}
		} else {
			if (listener != null) {
				listener.onFail(requestCode);
			}
			
			String permissionTip = null;
			
			if (listener != null) {
				permissionTip = listener.getPermissionTip();
				
				// Tip precedence: the listener's own text first, then a specific text for a single
				// camera or read-storage permission, then the generic default inside
				// showTipDialog.
				if(TextUtils.isEmpty(permissionTip) && permissions.length == 1 ) {
					//只有一个权限，提示内容具体化
					if(Manifest.permission.CAMERA.equals(permissions[0])) {
						permissionTip = "为了不影响您正常使用相关功能，请点击确定按钮进行“拍照”权限授权。";
					} else if(Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[0])) {
						permissionTip = "为了不影响您正常使用相关功能，请点击确定按钮进行“读取存储”权限授权。";
					}
				}
			}
			
			// With no listener the dialog is always shown; otherwise the listener's
			// onShowTipDialog decides.
			if (listener == null || listener.onShowTipDialog()) {
				showPermissionTip(activity, permissionTip);
			}
		}
	}
	
	private void showPermissionTip(Activity activity, String tip) {
		showTipDialog(activity
				, tip
				, new OpenSettingsClickListener(this, activity)
				, new CancelClickListener(this));
	}
	

	/**
	 * A null or empty tip gets the generic text. The sure button runs l and then closes; the close
	 * button runs cl and then closes.
	 */
	public static void showTipDialog(Activity activity, String tip, View.OnClickListener l, View.OnClickListener cl) {
		if (TextUtils.isEmpty(tip)) {
			tip = "当前应用需开此权限才可使用。请点击确定按钮进行权限授权！";
		}
		
		NoticeDialog dialog = new NoticeDialog(activity);
		
		dialog.setTitle("提示");
		dialog.setMessage(tip);
		dialog.setSureText("确定");
		dialog.setSureListener(new ConfirmClickListener(l, dialog));
		
		dialog.setCloseText("取消");
		dialog.setCloseListener(new DialogClickListener(l, cl, dialog));
		
		dialog.show();
	}
}
