package com.garnorio.ccpay.pay;

import com.garnorio.ccpay.observer.PayResultManager;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

class QqResponseListener implements IOpenApiListener {

    final QqPay qqPay;

    QqResponseListener(QqPay qqPay) {
        this.qqPay = qqPay;
    }

    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        // 接收手Q支付的回包
        if (baseResponse != null && baseResponse instanceof PayResponse) {
            // Non-pay responses are ignored. Success maps to 200, retCode -1 to 203 and any other
            // failure to 201.
            PayResponse response = (PayResponse) baseResponse;
            int resultCode = 201;
            if (response.isSuccess()) {
                resultCode = 200;
            } else if (-1 == response.retCode) {
                resultCode = 203;
            }
            PayResultManager.getInstance().onPayResult(resultCode);
        }
    }

}
