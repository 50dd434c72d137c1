package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.garnorio.ccpay.core.Logger;

/**
 * 微信支付页面
 * 
 */
public class WeixinPayFragment extends BaseWebFragment {
	/**
	 * 支付结果的监听器
	 */
	public interface PayResultListener {
		/**
		 * 支付结果的回调
		 */
		public void onPayResult(int status);
	}

	@Override
	public void setUrl(String url) {
		super.setUrl(url);
	}

	@Override
	protected void initContentView(View rootView) {
		super.initContentView(rootView);
		addJavascriptInterface(new WeixinPayListener(this), "weixinPayListener");
	}

	/**
	 * Empty override, so this page does not hide the loading view when a page finishes.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {

	}

	@Override
	public boolean shouldOverrideUrl(WebView view, String url) {
		Logger.d(url);
		boolean result = false;
		if (null != url && url.startsWith("weixin://")) {
			try {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			result = true;
		}
		return result;
	}

	PayResultListener listener;

	public void setListener(PayResultListener listener) {
		this.listener = listener;
	}

	@Override
	protected void releaseContent() {
		super.releaseContent();
		this.listener = null;
	}
	
}
