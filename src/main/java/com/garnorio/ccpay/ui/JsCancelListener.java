/*
 * Click handler for the cancel button of the dialog shown for a JavaScript alert. It cancels the
 * pending JsResult first and then has the page dismiss the dialog.
 */
package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

/**  
 * js alert弹出的对话框取消按钮的点击事件
 */
class JsCancelListener implements View.OnClickListener {

	final BaseWebFragment page;
	final JsResult result;
	
	JsCancelListener(BaseWebFragment page, JsResult result) {
		this.page = page;
		this.result = result;
	}
	
	@Override
	public void onClick(View v) {
		result.cancel();
		page.dismissMessageDialog();
	}

}
