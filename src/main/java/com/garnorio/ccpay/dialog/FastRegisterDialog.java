/*
 * Builds a two-page registration dialog: one page registers by phone number with an SMS
 * verification code and a password, the other by account name and password. initPhoneView and
 * initAccountView add the phone page and then the account page to the shared pages list, so the
 * pager shows the phone page at index 0 and the account page at index 1. Tab clicks, page changes,
 * the submit and agreement texts and the close button are each handled by a separate listener
 * class that holds this dialog and reaches back into its package-visible fields and methods. Each
 * submit method checks its inputs through InputUtils and sends a request whose callback also holds
 * the dialog. The FastRegisterListener hears cancel on a back press and finish on dismiss, and is
 * then dropped.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.ViewPagerAdapter;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.request.RegisterByPhoneRequest;
import com.garnorio.ccpay.request.RegisterByUsernameRequest;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.view.FastRegisterSelectedView;
import com.garnorio.ccpay.view.SecurityCode;
import com.garnorio.ccsdk.SdkLoginListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：快速注册对话框
 * 
 */
public class FastRegisterDialog extends BaseDialog {

	@Override
	protected int getLayoutId() {
		return R.layout.lion_dlg_fast_regiest;
	}

	@Override
	protected void initView(View rootView) {
		// Clears the alternate-focusable-IM flag so the text fields on the pages can bring up the
		// soft keyboard.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		ImageView ibClose = (ImageView) rootView.findViewById(R.id.lion_dlg_close_iv);

		// 切换实现类
		phoneTab = (TextView) rootView.findViewById(R.id.lion_register_phone);
		accountTab = (TextView) rootView.findViewById(R.id.lion_register_account);
		phoneTab.setOnClickListener(new PhoneTabClickListener(this));
		accountTab.setOnClickListener(new AccountTabClickListener(this));

		// 切换跟随变化的滑条
		selectedView = (FastRegisterSelectedView) rootView.findViewById(R.id.lion_dlg_fast_register_selected);

		// viewpager
		viewPager = (ViewPager) rootView.findViewById(R.id.lion_dlg_fast_register_viewpager);
		// The adapter gets the pages list filled by the constructor, so position 0 is the phone
		// page, which PhoneTabClickListener relies on.
		pagerAdapter = new ViewPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);
		// Page changes go to a listener that holds this dialog, which is one reason viewPager,
		// selectedView and selectTab are package-visible rather than private.
		viewPager.setOnPageChangeListener(new PagerChangeListener(this));
		// Starts with the phone tab marked selected, matching the pager's first page.
		selectTab(true);
		TextView tvInGame = (TextView) rootView.findViewById(R.id.lion_dlg_in_game_tv);
		TextView tvProtocol = (TextView) rootView.findViewById(R.id.lion_dlg_ccpay_protocol_tv);
		// Taps on the in-game text go to RegisterSubmitClickListener, which holds this dialog and
		// can reach the package-visible submit methods.
		tvInGame.setOnClickListener(new RegisterSubmitClickListener(this));
		tvProtocol.setOnClickListener(new ServiceAgreementClickListener(this));

		ibClose.setOnClickListener(new BackClickListener(this));
	}

	@Override
	public void onBackPressed(){
		// A back press counts as a cancelled login: the listener hears onLoginCancel before the
		// inherited back handling runs.
		if(listener != null){
			listener.onLoginCancel();
		}
		super.onBackPressed();
	}

	public void setListener(FastRegisterListener listener) {
		this.listener = listener;
	}

	private TextView phoneTab;
	private TextView accountTab;
	FastRegisterSelectedView selectedView;
	ViewPager viewPager;
	private ViewPagerAdapter pagerAdapter;

	/**
	 * Phone page first, account page second; the pager adapter is built on this same list.
	 */
	private List<View> pages = new ArrayList<View>();

	/**
	 * Package-visible so the helper listener and callback classes can reach it; it is null until
	 * setListener and again after dismiss.
	 */
	FastRegisterListener listener;

	private EditText phoneInput;
	private EditText securityInput;
	private EditText phonePassword;
	public FastRegisterDialog(Context context) {
		super(context);
		// The phone page is built before the account page, which fixes their order in pages.
		initPhoneView();
		initAccountView();
	}

	private void initPhoneView() {
		View pagePhone = ViewInflater.inflate(mContext, R.layout.lion_dlg_register_phone);
		phoneInput = (EditText) pagePhone.findViewById(R.id.lion_dlg_input_phone);
		securityInput = (EditText) pagePhone.findViewById(R.id.lion_dlg_input_security);
		phonePassword = (EditText) pagePhone.findViewById(R.id.lion_dlg_edit_account_pwd);
		ImageView clearPhoneView = (ImageView) pagePhone.findViewById(R.id.lion_dlg_iv_clear_phone);
		View ivPhonePassword = pagePhone.findViewById(R.id.lion_dlg_input_scan_pwd);

		// The eye icon toggles whether the password field shows its text.
		InputUtils.bindPasswordToggle(ivPhonePassword, phonePassword);

		// 获取验证码的控制器
		SecurityCode code = (SecurityCode) pagePhone.findViewById(R.id.lion_dlg_get_security);
		// 关联Action
		code.setApiMethod("v3.user.sendRegisterSms");
		// The security-code view is given the phone field, together with the SMS-sending API
		// method name set just above.
		code.setPhoneInput(phoneInput);

		// 绑定清除按钮
		InputUtils.bindClearButton(clearPhoneView, phoneInput);
		// The clear icon empties the phone field, and its visibility follows the field's content.
		InputUtils.bindClearVisibility(clearPhoneView, phoneInput);
		InputUtils.bindDefaultTextColor(phoneInput);
		InputUtils.bindDefaultTextColor(securityInput);
		InputUtils.bindDefaultTextColor(phonePassword);
		pages.add(pagePhone);
	}

	/**
	 * Runs three checks in order: phone number, verification code, then password length, and
	 * returns at the first one that fails. Only when all three pass are the trimmed values read
	 * and the request sent.
	 */
	final void submitPhoneRegister() {
		// 1. 获取手机号码，验证码，账号密码
		if (!InputUtils.checkPhoneNumber(phoneInput)) {
			return;
		}
		if (!InputUtils.checkVerificationCode(securityInput)) {
			return;
		}
		if (!InputUtils.checkPasswordLength(phonePassword)) {
			return;
		}

		// 2.验证通过开始注册
		String phone = InputUtils.getTrimmedText(phoneInput);
		String vCode = InputUtils.getTrimmedText(securityInput);
		String pwd = InputUtils.getTrimmedText(phonePassword);
		registerByPhone(phone, vCode, pwd);
	}

	/**
	 * Sends the phone registration request; its outcome goes to PhoneRegisterCallback, which holds
	 * this dialog.
	 */
	private void registerByPhone(final String phone, final String vCode, String pwd) {
		// 注册操作
		RegisterByPhoneRequest request = new RegisterByPhoneRequest(mContext, phone, vCode, pwd, new PhoneRegisterCallback(this));
		request.send();
	}

	private EditText accountInput;
	private EditText accountPassword;

	/**
	 * Builds the account page with the same password toggle, clear button and text-colour bindings
	 * as the phone page but no verification code. It is added second, so it sits at pager index 1.
	 */
	private void initAccountView() {
		View pageAccount = ViewInflater.inflate(mContext, R.layout.lion_dlg_register_account);
		accountInput = (EditText) pageAccount.findViewById(R.id.lion_dlg_edit_input_account);
		accountPassword = (EditText) pageAccount.findViewById(R.id.lion_dlg_edit_account_pwd);
		ImageView ivClearInput = (ImageView) pageAccount.findViewById(R.id.lion_dlg_iv_clear_input);
		View ivAccountPassword = pageAccount.findViewById(R.id.lion_dlg_input_scan_pwd);

		InputUtils.bindPasswordToggle(ivAccountPassword, accountPassword);
		InputUtils.bindClearButton(ivClearInput, accountInput);
		InputUtils.bindClearVisibility(ivClearInput, accountInput);
		InputUtils.bindDefaultTextColor(accountInput);
		InputUtils.bindDefaultTextColor(accountPassword);
		pages.add(pageAccount);
	}

	/**
	 * Checks account length and then password length, returning at the first failure, and sends
	 * the trimmed values only when both pass.
	 */
	final void submitAccountRegister() {
		// 1. 获取账号和密码
		if (!InputUtils.checkAccountLength(accountInput)) {
			return;
		}
		if (!InputUtils.checkPasswordLength(accountPassword)) {
			return;
		}

		// 验证通过
		String account = InputUtils.getTrimmedText(accountInput);
		String password = InputUtils.getTrimmedText(accountPassword);

		registerByAccount(account, password);
	}

	private void registerByAccount(String account, String password) {
		RegisterByUsernameRequest request = new RegisterByUsernameRequest(mContext, account, password, new AccountRegisterCallback(this));
		request.send();
	}

	/**
	 * Marks exactly one of the two tab views selected: true selects the phone tab, false selects
	 * the account tab.
	 */
	final void selectTab(boolean isPhone) {
		phoneTab.setSelected(isPhone);
		accountTab.setSelected(!isPhone);
	}

	/**
	 * Adds start and finish hooks to the SDK login listener; this class itself calls only
	 * onLoginCancel, on back press, and onLoginFinish, on dismiss.
	 */
	public interface FastRegisterListener extends SdkLoginListener {
		void onLoginStart();

		void onLoginFinish();
	}

	@Override
	public void dismiss() {
		// Finish is reported only after the dialog has been dismissed.
		super.dismiss();
		if (listener != null) {
			listener.onLoginFinish();
		}
		// Cleared after notifying, so a second dismiss does not report finish again.
		listener = null;
	}
}
