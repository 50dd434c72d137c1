/*
 * Builds the account and password login form and routes each user action to a LoginDialogListener
 * through small listener classes, each given this dialog and the views it needs. The constructor
 * stores the default account, password and quick-register data, and installs LoginDismissListener,
 * which forwards a dismiss only while actionTaken is still false. The submit, register,
 * forgot-password and one-tap register listeners set actionTaken before calling out, so choosing
 * one of those actions and then closing is not reported as a plain dismiss. The saved-accounts
 * panel is opened, closed and applied by the arrow button and its selection callback.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.QuickRegisterInfo;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.widget.MoreAccountLayout;

/**
 * 登陆对话框，显示登陆相关内容
 */
public class LoginDialog extends BaseDialog {

    /**
     * 默认显示的账号
     */
    private String account;
    /**
     * 默认显示的密码
     */
    private String password;
    /**
     * 登陆相关面板监听
     */
    LoginDialogListener listener;
    /**
     * 标记操作是否有效
     */
    boolean actionTaken;

    /**
     * 快速注册返回数据
     */
    private QuickRegisterInfo mRegisterInfoBean;

    public LoginDialog(Context context, String account, String password, QuickRegisterInfo registerInfoBean, LoginDialogListener listener) {
        super(context);
        this.account = account;
        this.password = password;
        this.mRegisterInfoBean = registerInfoBean;
        this.listener = listener;
        // Starts false, so a dismiss before any action reaches listener.onDismiss.
        actionTaken = false;
        setOnDismissListener(new LoginDismissListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_login;
    }

    @Override
    protected void initView(final View v) {
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input method work with the dialog's edit fields,
        // so the soft keyboard can appear.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A tap outside the window does not dismiss the form.
        setCanceledOnTouchOutside(false);

        EditText accountInput = (EditText) findViewById(R.id.lion_dlg_edit_input_account);
        EditText pwdInput = (EditText) findViewById(R.id.lion_dlg_edit_account_pwd);
        MoreAccountLayout accountLayout = (MoreAccountLayout) findViewById(R.id.lion_dlg_more_account_layout);
        ImageView moreAccountBtn = (ImageView) findViewById(R.id.lion_dlg_iv_get_more);
        ImageView clearInputBtn = (ImageView) findViewById(R.id.lion_dlg_iv_clear_input);
        TextView gotoGameBtn = (TextView) findViewById(R.id.lion_dlg_tv_goto_game);
        TextView gotoRegisterBtn = (TextView) findViewById(R.id.lion_dlg_goto_regiest);
        TextView forgotPwdTv = (TextView) findViewById(R.id.lion_dlg_forgot_pwd);
        TextView tvShowNotices = (TextView) findViewById(R.id.lion_dlg_show_login_notices);
        TextView tvRegisterFast = (TextView) findViewById(R.id.lion_dlg_register_fast);
        TextView tvLoginNotice = (TextView) findViewById(R.id.lion_dlg_login_notice);
        // 没有默认账号时不显示提示文字
        if (TextUtils.isEmpty(account)) {
            tvShowNotices.setVisibility(View.GONE);
        } else {
            tvShowNotices.setVisibility(View.VISIBLE);
        }

        // 判断是否显示小箭头按钮
        if (!accountLayout.hasAccounts()) {
            // With no saved accounts, the arrow button is hidden from the start;
            // MoreAccountToggleListener shows a toast instead of opening an empty panel.
            InputUtils.setButtonVisibility(moreAccountBtn, View.GONE);
        }

        // Registered before the defaults are filled in. The password is set first and the account
        // second, so a null or empty default account fires this watcher and clears the default
        // password again.
        accountInput.addTextChangedListener(new AccountTextWatcher(this, pwdInput));

        // 内容区域触摸监听
        v.setOnTouchListener(new OutsideTouchListener(this, accountLayout));

        // 绑定清除输入框按钮到编辑框
        InputUtils.bindClearButton(clearInputBtn, accountInput);
        InputUtils.bindClearVisibility(clearInputBtn, accountInput);
        InputUtils.bindDefaultTextColor(pwdInput);

        // 设置默认密码
        pwdInput.setText(password);
        // 设置默认账号
        accountInput.setText(account);
        // 移动光标到末尾
        InputUtils.moveCursorToEnd(accountInput);
        // Without quick-register data, the notice keeps its layout text; otherwise
        // showDefaultNotice chooses between the two notice strings.
        if (mRegisterInfoBean != null) {
            tvLoginNotice.setText(mRegisterInfoBean.showDefaultNotice() ? R.string.lion_dlg_login_notice : R.string.lion_dlg_login_notice_by_user);
        }

        // 切换账号列表，根据是否可见设置隐藏或者显示
        moreAccountBtn.setOnClickListener(new MoreAccountToggleListener(this, accountLayout, accountInput));
        // The arrow starts unselected, matching the hidden panel; MoreAccountToggleListener flips
        // the selection on each toggle, so both stay in step.
        moreAccountBtn.setSelected(false);
        // Choosing a saved account fills both fields, hides the panel and resets the arrow.
        accountLayout.setOnItemSelectAction(new MoreAccountSelectListener(this, accountInput, pwdInput, accountLayout, moreAccountBtn, tvShowNotices));

        // 登陆按钮事件
        gotoGameBtn.setOnClickListener(new LoginSubmitListener(this, accountInput, pwdInput));

        // 点击“去注册”
        gotoRegisterBtn.setOnClickListener(new GotoRegisterListener(this));

        // 忘记密码事件
        forgotPwdTv.setOnClickListener(new ForgotPwdListener(this));

        // 一键注册
        tvRegisterFast.setOnClickListener(new RegisterFastListener(this));
    }


    /**
     * Extends OnDismissListener so the same object also learns, through LoginDismissListener, when
     * the form closes without any action.
     */
    public interface LoginDialogListener extends DialogInterface.OnDismissListener {
        /**
         * 点击去注册
         */
        void onGotoRegister();

        /**
         * 点击忘记密码
         */
        void onForgotPassword();

        /**
         * 点击一键注册
         */
        void onRegisterFast();

        /**
         * 点击登陆
         */
        void onLoginSubmit(final String account, final String password);
    }
}
