package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

/**  
 * js alert弹出的对话框取消按钮的点击事件
 */
class JsCancelListener implements View.OnClickListener {

	final BaseWebFragment dialog;
	final JsResult result;
	
	JsCancelListener(BaseWebFragment dialog, JsResult result) {
		this.dialog = dialog;
		this.result = result;
	}
	
	@Override
	public void onClick(View v) {
		result.cancel();
		dialog.dismissMessageDialog();
	}

}
