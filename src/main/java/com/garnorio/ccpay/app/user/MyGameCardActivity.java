package com.garnorio.ccpay.app.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.core.InputUtils;
import com.garnorio.ccpay.dialog.GameCardChoiceDialog;
import com.garnorio.pay.sdk.user.R;

/**
 * CN: 游戏点卡支付（由 UserCenterNavigator.openGameCard 打开）：在对话框里选卡种、面值，填卡号后提交（点卡没有密码）
 */
public class MyGameCardActivity extends MyRechargeCardActivity {

    private TextView mTypeView;
    private TextView mMoneyView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_game_card_pay;
    }

    @Override
    protected void initViews() {
        mApiName = "v3.sdk.gameCardPay";
        mTypeView = (TextView) findViewById(R.id.lion_activity_game_card_type_choice);
        mMoneyView = (TextView) findViewById(R.id.lion_activity_game_card_money_choice);
    }

    @Override
    protected void initListeners() {
        mTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoice(-1);
            }
        });
        mMoneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCard != null) {
                    showChoice(mCards.indexOf(mCard));
                }
            }
        });
        findViewById(R.id.lion_activity_game_card_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(InputUtils.getTrimmedText((EditText) findViewById(R.id.lion_activity_card_number_et)), null);
            }
        });
    }

    /**
     * CN: cardIndex 为 -1 时选卡种，否则选该卡种的面值
     */
    private void showChoice(final int cardIndex) {
        final GameCardChoiceDialog dialog = new GameCardChoiceDialog(this);
        dialog.setCards(mCards, cardIndex);
        dialog.setListener(new GameCardChoiceDialog.CardChoiceListener() {
            @Override
            public void onCardSelected(int index) {
                if (cardIndex == -1) {
                    mCard = mCards.get(index);
                    mCardItem = null;
                    mTypeView.setText(mCard.name);
                    mMoneyView.setText("");
                } else {
                    mCardItem = mCard.items.get(index);
                    mMoneyView.setText(mCardItem.name);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
