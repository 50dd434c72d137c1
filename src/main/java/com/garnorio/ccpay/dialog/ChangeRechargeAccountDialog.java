/*
 * Lets the user type a different recharge account, prefilled with the current one when that is
 * non-empty. The more-accounts arrow is hidden, and a clear button empties the input, shown or
 * hidden as InputUtils decides. The confirm view hands the trimmed text to listener through
 * ChangeRechargeAccountSureListener.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.pay.sdk.user.R;

/**
 * 切换充值账号输入框
 *
 */
public class ChangeRechargeAccountDialog extends BaseDialog {
    /**
     * Must be set before initView runs, because later changes do not reach the input.
     */
    private String account;
    /**
     * When this is null, confirm taps only hide the keyboard and the dialog stays open.
     */
    ChangeRechargeAccountListener listener;

    public ChangeRechargeAccountDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_chang_recharge_account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setListener(ChangeRechargeAccountListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        // 允许输入法弹出
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 取消按钮与确认按钮
        TextView tv_close = (TextView) findViewById(R.id.lion_dlg_close);
        // These lookups go through the dialog itself rather than through the passed view.
        TextView tv_sure = (TextView) findViewById(R.id.lion_dlg_sure);

        ImageView img_get_more = (ImageView) findViewById(R.id.lion_dlg_iv_get_more);
        ImageView iv_clear = (ImageView) findViewById(R.id.lion_dlg_iv_clear_input);

        // 输入框
        EditText edit_input_account = (EditText) findViewById(R.id.lion_dlg_edit_input_account);

        // 隐藏更多账号按钮
        img_get_more.setVisibility(View.GONE);
        // 设置清除按钮
        InputUtils.bindClearButton(iv_clear, edit_input_account);
        // 绑定输入框可见性
        InputUtils.bindClearVisibility(iv_clear, edit_input_account);
        // 自动填充输入框
        if (!TextUtils.isEmpty(account)) {
            edit_input_account.setText(account);
            // Places the cursor after the prefilled text, for example after the eighth character
            // for an eight-character account.
            edit_input_account.setSelection(edit_input_account.length(),edit_input_account.length());
        }
        tv_sure.setOnClickListener(new ChangeRechargeAccountSureListener(this,edit_input_account));
        tv_close.setOnClickListener(new ChangeRechargeAccountCloseListener(this));
    }

    public interface ChangeRechargeAccountListener {
        void onAccountChanged(String newAccount);
    }
}
