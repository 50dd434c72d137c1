/*
 * Asks the user to confirm deleting the account named in the given bean. The cancel view only
 * dismisses, while the confirm view runs confirmListener through ApplyDeleteSureListener and then
 * dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.AccountInfoBean;
import com.garnorio.ccpay.sdk.R;

/**
 * 申请注销账号
 */

public class ApplyDeleteDialog extends BaseDialog {

    private AccountInfoBean bean;

    /**
     * Read by ApplyDeleteSureListener at tap time and may stay null, in which case confirming only
     * closes the dialog.
     */
    View.OnClickListener confirmListener;

    public ApplyDeleteDialog(Context context, AccountInfoBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_apply_detete;
    }

    @Override
    protected void initView(View view) {
        TextView tvContent = (TextView) view.findViewById(R.id.lion_dlg_apply_delete_account);
        // Requires a non-null bean, because the account name is appended directly to the prompt
        // text.
        tvContent.setText("是否注销账号" + bean.accountName);
        TextView tvNo = (TextView) view.findViewById(R.id.lion_dlg_close);
        tvNo.setOnClickListener(new ApplyDeleteCloseListener(this));
        TextView tvOk = (TextView) view.findViewById(R.id.lion_dlg_sure);
        tvOk.setOnClickListener(new ApplyDeleteSureListener(this));
    }

    public void setConfirmListener(View.OnClickListener clickListener) {
        this.confirmListener = clickListener;
    }

}
