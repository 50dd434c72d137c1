package com.garnorio.ccpay.app.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.garnorio.ccpay.adapter.GameCardGridAdapter;
import com.garnorio.ccpay.adapter.GameCardListAdapter;
import com.garnorio.ccpay.app.base.BaseLoadingFragmentActivity;
import com.garnorio.ccpay.bean.GameCard;
import com.garnorio.ccpay.bean.GameCardItem;
import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.core.ToastUtil;
import com.garnorio.ccpay.request.payment.CardRechargeRequest;
import com.garnorio.pay.sdk.user.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * CN: 充值卡支付（由 UserCenterNavigator.openRechargeCard 打开）：
 * "card_data" 是服务器给的卡种（发卡商与面值），选卡种、面值，填卡号、密码后提交
 */
public class MyRechargeCardActivity extends BaseLoadingFragmentActivity {

    /** 提交卡的接口 */
    protected String mApiName = "v3.sdk.rechargeCardPay";
    protected final List<GameCard> mCards = new ArrayList<>();
    protected GameCard mCard;
    protected GameCardItem mCardItem;
    private GridView mValueGrid;

    @Override
    protected void initData() {
        try {
            JSONArray array = new JSONArray(getIntent().getStringExtra("card_data"));
            for (int i = 0; i < array.length(); i++) {
                mCards.add(new GameCard(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_recharge_card;
    }

    @Override
    protected void initViews() {
        ((GridView) findViewById(R.id.lion_activity_user_recharge_card_type_grid)).setAdapter(new GameCardGridAdapter(this, mCards));
        mValueGrid = (GridView) findViewById(R.id.lion_activity_user_recharge_card_value_grid);
    }

    @Override
    protected void initListeners() {
        ((GridView) findViewById(R.id.lion_activity_user_recharge_card_type_grid)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCard = mCards.get(position);
                mCardItem = null;
                mValueGrid.setAdapter(new GameCardListAdapter(mContext, mCard.items));
            }
        });
        mValueGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCardItem = mCard.items.get(position);
            }
        });
        findViewById(R.id.lion_activity_user_recharge_card_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(InputUtils.getTrimmedText((EditText) findViewById(R.id.lion_activity_user_recharge_card_no)),
                        InputUtils.getTrimmedText((EditText) findViewById(R.id.lion_activity_user_recharge_card_pwd)));
            }
        });
    }

    /**
     * CN: 检查已选卡种、面值，卡号、密码不为空，提交
     */
    protected void submit(String cardSn, String cardPwd) {
        if (mCard == null || mCardItem == null) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_card_pay_way_fail));
        } else if (TextUtils.isEmpty(cardSn)) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_card_number_is_null));
        } else if (cardPwd != null && cardPwd.isEmpty()) {
            ToastUtil.showShort(mContext, getString(R.string.lion_toast_card_pwd_is_null));
        } else {
            new CardRechargeRequest(mContext, getIntent().getStringExtra("tn"), mCard.issuerCode, mCardItem.money,
                    cardSn, cardPwd, mApiName, new CardPayCallback(this)).send();
        }
    }
}
