/*
 * Click handler for the confirm button of the dialog shown for a JavaScript alert. It confirms the
 * pending JsResult first and then has the page dismiss the dialog.
 */
package com.garnorio.ccpay.ui;

import android.view.View;
import android.webkit.JsResult;

/**  
 * js alert 弹出的对话框中的确定按钮的点击事件
 */
class JsConfirmListener implements View.OnClickListener {

	final BaseWebFragment page;
	final JsResult result;

	JsConfirmListener(BaseWebFragment page, JsResult result) {
		this.page = page;
		this.result = result;
	}
	
	@Override
	public void onClick(View v) {
		result.confirm();
		page.dismissMessageDialog();
	}

}
