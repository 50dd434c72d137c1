/*
 * Shows an example layout for account deletion with one button relabeled at runtime; tapping that
 * button only dismisses the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.R;

public class ApplyDeleteExampleDialog extends BaseDialog {


    public ApplyDeleteExampleDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_apply_detete_img_example;
    }

    @Override
    protected void initView(View view) {
        TextView tvKnown = (TextView) view.findViewById(R.id.lion_dlg_close);
        // The label set here overrides whatever text the layout gives this shared close view.
        tvKnown.setText("了解了");
        tvKnown.setOnClickListener(new ApplyDeleteExampleCloseListener(this));
    }
}
