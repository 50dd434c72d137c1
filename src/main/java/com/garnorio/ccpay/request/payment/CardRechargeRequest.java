/*
 * Submits a prepaid card recharge for a transaction. The issuer, face value, serial number and
 * password are sent with the transaction number to an endpoint whose name the caller supplies. The
 * reply carries no data object; only isSuccess and msg are read.
 */
package com.garnorio.ccpay.request.payment;

import android.content.Context;

import com.garnorio.ccpay.http.ApiCallback;
import com.garnorio.ccpay.http.ApiRequest;
import com.garnorio.ccpay.http.Pair;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 卡片充值
 *
 */
public class CardRechargeRequest extends ApiRequest {
    /**
     * 交易号
     */
    private String transactionNo;
    /**
     * 发卡商
     */
    private String issuerCode;
    /**
     * 卡面值
     */
    private String cardMoney;
    /**
     * 卡序列号
     */
    private String cardSn;
    /**
     * 卡密码
     */
    private String cardPwd;

    public CardRechargeRequest(Context context, String transactionNo, String issuerCode,
                                  String cardMoney, String cardSn, String cardPwd, String apiName,
                                  ApiCallback callback) {
        super(context, callback);
        this.transactionNo = transactionNo;
        this.issuerCode = issuerCode;
        this.cardMoney = cardMoney;
        this.cardSn = cardSn;
        this.cardPwd = cardPwd;
        // apiName comes from the caller, so it also decides which key parseData reads in the
        // reply.
        this.apiName = apiName;
    }

    @Override
    public void fillParams(TreeMap<String, Object> paramsMap) {
        // All five values are strings, including the face value, and are sent exactly as given.
        paramsMap.put("transaction_no", transactionNo);
        paramsMap.put("issuer_code", issuerCode);
        paramsMap.put("card_money", cardMoney);
        paramsMap.put("card_sn", cardSn);
        paramsMap.put("card_pwd", cardPwd);
    }

    @Override
    public Object parseData(JSONObject response) {
        Pair<Integer, Object> result = null;
        try {
            response = response.getJSONObject(apiName);
            // msg is read before isSuccess, so a reply without msg ends in errorResult even when
            // isSuccess is true.
            String msg = response.getString("msg");
            // Success gives (200, msg) and failure gives (-1, msg), so callers can tell the two
            // apart only by the code.
            if (response.getBoolean("isSuccess")) {
                result = new Pair<Integer, Object>(200, msg);
            } else {
                result = new Pair<Integer, Object>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = errorResult;
        }
        return result;
    }

}
