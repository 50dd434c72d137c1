package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

/**  
 * js alert 弹出的对话框中的确定按钮的点击事件
 */
class JsConfirmListener implements View.OnClickListener {

	final BaseWebFragment dialog;
	final JsResult result;

	JsConfirmListener(BaseWebFragment dialog, JsResult result) {
		this.dialog = dialog;
		this.result = result;
	}
	
	@Override
	public void onClick(View v) {
		result.confirm();
		dialog.dismissMessageDialog();
	}

}
