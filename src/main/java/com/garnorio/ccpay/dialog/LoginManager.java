/*
 * Holds one instance of each dialog in the login flow and shows them on request: the login form,
 * the progress screen, SMS code entry, password setting, account creation by SMS, one-tap
 * register, phone binding, the new-account notice and a generic loading dialog. Each showX method
 * first calls its matching dismissX, so at most one dialog of each kind is tracked. Each dismissX
 * closes its dialog and nulls the field. The callback built for each dialog is given this manager,
 * the caller's SdkLoginListener and the entered credentials to carry the flow on. onDestroy closes
 * every tracked dialog and clears the shared instance.
 */
package com.garnorio.ccpay.dialog;

import android.Manifest;
import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfo;
import com.garnorio.ccpay.core.SignHelper;
import com.garnorio.ccpay.sdk.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * 登录流程对话框管理器
 */
public class LoginManager {
    /**
     * Created lazily by getInstance and set back to null by onDestroy, so the next getInstance
     * builds a fresh manager with no dialogs and no stored register data.
     */
    public static LoginManager instance;
    /**
     * 创建账号对话框
     */
    private SmsVerifyDialog createAccountDialog;
    /**
     * 一键注册对话框
     */
    private FastRegisterDialog fastRegisterDialog;
    /**
     * 登录对话框
     */
    private LoginDialog loginDialog;
    /**
     * 显示注册账号信息
     */
    NoticeAccountDialog accountInfoDialog;
    /**
     * 等待结果
     */
    private LoginProgressDialog loginProgressDialog;
    /**
     * 验证短信
     */
    private ForgetPwdDialog codeDialog;
    /**
     * 设置密码
     */
    private SetPwdDialog confirmDialog;
    /**
     * 手机登录
     */
    PhoneLoginDialog phoneBindDialog;
    /**
     * 加载对话框
     */
    private LoadingDialog loadingDialog;

    /**
     * 快速注册返回数据
     */
    private QuickRegisterInfo mRegisterInfoBean;

    /**
     * synchronized, so two threads calling at once cannot both see null and create separate
     * managers.
     */
    public static synchronized LoginManager getInstance() {
        if (null == instance) {
            instance = new LoginManager();
        }

        return instance;
    }

    /**
     * 仅关闭登录对话框
     */
    public void dismissLoginDialog() {
        // The null check makes repeated calls harmless; afterwards the field is null in every
        // case.
        if (null != loginDialog) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    /**
     * 显示登陆对话框，结果通过 listener 回调
     *
     * @param context  上下文
     * @param account  默认填充账号，可以为空
     * @param password 默认填充密码，可以为空
     * @param listener 登录结果回调
     */
    public void showLoginDialog(Context context, String account, String password, SdkLoginListener listener) {
        // Reuses the quick-register data stored by the last showLoginDialogWithInfo call, or null
        // if none has been stored yet.
        showLoginDialogWithInfo(context, account, password, mRegisterInfoBean, listener);
    }

    /**
     * 显示登陆对话框，结果通过 listener 回调
     *
     * @param context         上下文
     * @param account         默认填充账号，可以为空
     * @param password        默认填充密码，可以为空
     * @param registerInfoBean 快速注册返回数据
     * @param listener        登录结果回调
     */
    public void showLoginDialogWithInfo(Context context, String account, String password, QuickRegisterInfo registerInfoBean, SdkLoginListener listener) {
        // Any open login form is closed first, so only the newest one is tracked and can be closed
        // through this manager.
        dismissLoginDialog();
        // Stored so that showLoginDialog and showCreateAccount can use the same data later without
        // it being passed again.
        this.mRegisterInfoBean = registerInfoBean;
        // The action callback receives the same defaults and register data that fill the form,
        // along with this manager and the caller's listener.
        loginDialog = new LoginDialog(context, account, password, registerInfoBean,
                new LoginDialogActionCallback(this, listener, context, account, password, registerInfoBean));
        loginDialog.show();
    }

    /**
     * 显示登陆过程的对话框
     *
     * @param context     上下文
     * @param account     输入用于登陆的账号
     * @param password    输入用于登陆的密码
     * @param registerInfoBean 快速注册返回数据
     * @param listener    登陆流程回调
     */
    public void showLoginProgress(Context context, final String account, final String password, QuickRegisterInfo registerInfoBean, SdkLoginListener listener) {
        dismissLoginProgress();
        // The notice string is formatted with the account, so the progress screen names the
        // account being logged in.
        loginProgressDialog = new LoginProgressDialog(context, context.getString(R.string.lion_dlg_login_ing_notice, account));
        // Scheduled before show; LoginProgressCallback becomes the progress dialog's listener and
        // receives the login result, unless the progress dialog is dismissed first, which clears
        // that listener.
        loginProgressDialog.startDelayedLogin(account, password, new LoginProgressCallback(this, listener, context, account, password, registerInfoBean));
        loginProgressDialog.show();
    }

    /**
     * 关闭登陆异步执行对话框
     */
    public void dismissLoginProgress() {
        if (null != loginProgressDialog) {
            loginProgressDialog.dismiss();
            loginProgressDialog = null;
        }
    }

    /**
     * 显示填写验证码的页面
     *
     * @param context  上下文
     * @param account  填写用于登陆的账号
     * @param password 填写用于登陆的密码
     * @param phone    填写验证的手机号
     * @param listener 页面跳转回调
     */
    public void showCodeDialog(Context context, final String account, final String password, final String phone, SdkLoginListener listener) {
        dismissCodeDialog();
        // VerifyCallback carries the account, password and listener forward, while the phone
        // number goes only to the dialog.
        codeDialog = new ForgetPwdDialog(context, phone, new VerifyCallback(this, context, account, password, listener));
        codeDialog.show();
    }

    /**
     * 请求发送短信的权限
     */
    final void requestSmsPermission(final Context context, final String account, final String password, final String phone, final SdkLoginListener listener) {
        // The permission answer goes to SmsPermissionCallback, which is given the same arguments
        // as this method so it can continue the flow.
        SDK.getInstance().requestPermission(new String[]{Manifest.permission.SEND_SMS}, 3000
                , new SmsPermissionCallback(this, context, account, password, phone, listener));
    }

    /**
     * 显示创建账号对话框
     */
    final void showCreateAccount(final Context context, final String account, final String password, final String phone, final SdkLoginListener listener) {
        dismissCreateAccount();
        // Uses the stored quick-register data rather than a parameter, so it reflects the latest
        // showLoginDialogWithInfo call.
        createAccountDialog = new SmsVerifyDialog(context, context.getString(R.string.lion_dlg_create_account_ing), mRegisterInfoBean);
        createAccountDialog.setPhone(phone);
        createAccountDialog.setBaseCode(SignHelper.buildSign(context));
        createAccountDialog.setCallback(new SmsRegisterCallback(this, context, listener, account, password));
        createAccountDialog.show();
    }

    /**
     * 显示加载对话框
     *
     * @param context   上下文
     * @param message   显示文本
     * @param cancelabe 是否允许取消
     */
    public void showLoadingDialog(Context context, String message, boolean cancelabe) {
        // 外部调用，先关闭再显示，防止对话框重复弹出
        dismissLoadingDialog();

        // Always true at this point, because dismissLoadingDialog has just cleared the field;
        // every call therefore replaces any open loading dialog with a new one showing the new
        // message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, message, cancelabe);
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    public void dismissLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 关闭创建账号对话框
     */
    final void dismissCreateAccount() {
        if (null != createAccountDialog) {
            createAccountDialog.dismiss();
            createAccountDialog = null;
        }
    }

    /**
     * 显示注册的账号信息，提示用户截屏保存
     *
     * @param context  上下文
     * @param listener 对话框关闭后的登陆回调
     */
    final void showAccountInfo(Context context, final SdkUser user, final String account, final String password, final SdkLoginListener listener) {
        dismissAccountInfo();

        accountInfoDialog = new NoticeAccountDialog(context);
        String header = context.getString(R.string.lion_dlg_screen_shot_save_account_info);
        String accountNotice = context.getString(R.string.lion_dlg_phone_register_account, account);
        String passwordNotice = context.getString(R.string.lion_dlg_phone_register_pwd, password);
        // The three strings are joined with no separator, so any line breaks between them have to
        // come from the string resources.
        accountInfoDialog.setContent(header + accountNotice + passwordNotice);
        accountInfoDialog.setSureListener(new ScreenshotClickListener(this, context));
        // The caller's listener and the new user are handed to LoginSuccessDismissListener, which
        // runs when this notice is dismissed.
        accountInfoDialog.setOnDismissListener(new LoginSuccessDismissListener(this, listener, user));
        accountInfoDialog.show();
    }

    /**
     * 关闭显示账号信息对话框
     */
    final void dismissAccountInfo() {
        if (null != accountInfoDialog) {
            accountInfoDialog.dismiss();
            accountInfoDialog = null;
        }
    }

    /**
     * 一键游戏的提示对话框
     *
     * @param context  上下文
     * @param account  输入用于登陆的账号
     * @param password 输入用于登陆的密码
     * @param listener 执行操作后的回调
     */
    final void showFastRegister(final Context context, final String account, final String password, final SdkLoginListener listener) {
        dismissFastRegister();
        fastRegisterDialog = new FastRegisterDialog(context);
        fastRegisterDialog.setListener(new FastRegisterDialogCallback(this, listener, context, account, password));
        fastRegisterDialog.show();
    }


    /**
     * 仅关闭一键游戏对话框
     */
    final void dismissFastRegister() {
        if (null != fastRegisterDialog) {
            fastRegisterDialog.dismiss();
            fastRegisterDialog = null;
        }
    }

    /**
     * 显示设置密码的页面
     *
     * @param context  上下文
     * @param account  输入用于登陆的账号
     * @param password 输入用于登陆的密码
     * @param phone    输入用于验证的手机号
     * @param code     验证码
     * @param listener 更改密码后的回调
     */
    final void showConfirmDialog(final Context context, final String account, final String password, final String phone, final String code, final SdkLoginListener listener) {
        dismissConfirmDialog();
        confirmDialog = new SetPwdDialog(context, phone, code, new SetPwdResultCallback(this, context, account, password, listener, phone));
        confirmDialog.show();
    }

    /**
     * 关闭设置密码对话框
     */
    final void dismissConfirmDialog() {
        if (null != confirmDialog) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * 手机绑定页面
     *
     * @param context   上下文
     * @param tips      绑定文案
     * @param account   输入用于登陆的账号
     * @param password  输入用于登陆的密码
     * @param bindPhone 强制绑定的手机号
     * @param canClose  是否允许关闭
     * @param listener  登录回调
     */
    final void showPhoneBindDialog(Context context, String tips, final String account, final String password, final String bindPhone
            , final boolean canClose, final SdkLoginListener listener) {
        dismissPhoneBindDialog();
        phoneBindDialog = new PhoneLoginDialog(context);
        phoneBindDialog.setTitle(tips);
        phoneBindDialog.setPhone(bindPhone);
        phoneBindDialog.setShowNotice(canClose);
        phoneBindDialog.setListener(new RegisterStatusCallback(this, listener, context, account, password));
        phoneBindDialog.show();
    }

    /**
     * 关闭手机绑定页面
     */
    final void dismissPhoneBindDialog() {
        if (null != phoneBindDialog) {
            phoneBindDialog.dismiss();
            phoneBindDialog = null;
        }
    }

    /**
     * 关闭验证码页面
     */
    public void dismissCodeDialog() {
        if (null != codeDialog) {
            codeDialog.dismiss();
            codeDialog = null;
        }
    }

    /**
     * 关闭所有对话框并释放单例
     */
    public void onDestroy() {
        // Every dismiss method checks for null first, so dialogs that were never shown are simply
        // skipped.
        dismissCodeDialog();
        dismissConfirmDialog();
        dismissPhoneBindDialog();
        dismissLoginProgress();
        dismissCreateAccount();
        dismissFastRegister();
        dismissLoginDialog();
        dismissLoadingDialog();
        dismissAccountInfo();
        // Cleared after closing the dialogs, so this manager is not reused; a later getInstance
        // starts a new one.
        instance = null;
    }
}
