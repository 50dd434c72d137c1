package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.bean.LoginAccount;
import com.garnorio.ccpay.core.LoginInfoStore;
import com.garnorio.ccpay.core.ViewInflater;
import com.garnorio.ccpay.dialog.NoticeDialog;
import com.garnorio.ccpay.sdk.R;

import java.util.List;

/**
 * 登录对话框的历史账号下拉列表：点击选择账号，删除前确认
 */
public class MoreAccountLayout extends LinearLayout {
    private List<LoginAccount> accounts;
    private OnItemSelectAction onItemSelectAction;

    public MoreAccountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        accounts = LoginInfoStore.getInstance().readLoginList(context);
        refresh();
    }

    public boolean hasAccounts() {
        return !accounts.isEmpty();
    }

    public void setOnItemSelectAction(OnItemSelectAction action) {
        onItemSelectAction = action;
    }

    /**
     * 标出输入框中当前的账号
     */
    public void setCurrentAccount(String account) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(accounts.get(i).getUserName().equals(account));
        }
    }

    private void refresh() {
        removeAllViews();
        for (final LoginAccount account : accounts) {
            View row = ViewInflater.inflate(getContext(), R.layout.lion_layout_user_account);
            ((TextView) row.findViewById(R.id.lion_layout_user_account_value)).setText(account.getUserName());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSelectAction != null) {
                        onItemSelectAction.onItemSelect(account.getUserName(), account.getPassword());
                    }
                }
            });
            row.findViewById(R.id.lion_layout_user_account_del).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(account);
                }
            });
            addView(row);
        }
    }

    private void confirmDelete(final LoginAccount account) {
        final NoticeDialog dialog = new NoticeDialog(getContext());
        dialog.setMessage(getContext().getString(R.string.lion_dlg_del_account, account.getUserName()));
        dialog.setSureListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                accounts.remove(account);
                LoginInfoStore.getInstance().writeLoginList(getContext(), accounts);
                refresh();
            }
        });
        dialog.show();
    }

    public interface OnItemSelectAction {
        void onItemSelect(String account, String password);
    }
}
