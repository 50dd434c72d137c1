/*
 * Lists either all game cards or the items of one chosen card, and reports the tapped position.
 * setCards decides the mode: selectedIndex -1 shows the cards through GameCardGridAdapter, and any
 * other value shows that card's items through GameCardListAdapter. setCards, setTitle and
 * setListener must be called before the dialog is first shown, because initView reads them once
 * during onCreate. dismiss detaches the adapter and click listener and drops the references.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.GameCardGridAdapter;
import com.garnorio.ccpay.adapter.GameCardListAdapter;
import com.garnorio.ccpay.bean.GameCard;
import com.garnorio.pay.sdk.user.R;

import java.util.List;

public class GameCardChoiceDialog extends BaseDialog {

    private List<GameCard> cards;

    CardChoiceListener listener;

    // Title, maybe null
    private String title;

    private ListView listView;

    private GameCardListAdapter itemListAdapter;

    private GameCardGridAdapter cardGridAdapter;

    /**
     * -1 selects the card grid; any other value must be a valid index into cards.
     */
    private int selectedIndex;

    public GameCardChoiceDialog(Context context) {
        super(context);
    }

    public void setListener(CardChoiceListener listener) {
        this.listener = listener;
    }

    public void setCards(List<GameCard> cards, int selectedIndex) {
        this.cards = cards;
        this.selectedIndex = selectedIndex;
    }

    public void setTitle(String title) {
        // Overloads the platform setTitle with a String and only stores the text for
        // lion_dlg_title; calling it after the dialog is created changes nothing on screen.
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_game_card_choice;
    }

    @Override
    protected void initView(View contentView) {
        TextView tvTitle = (TextView) contentView.findViewById(R.id.lion_dlg_title);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        listView = (ListView) contentView.findViewById(R.id.lion_dlg_game_card_choice_list);
        if (selectedIndex == -1) {
            // 初始化列表
            cardGridAdapter = new GameCardGridAdapter(mContext, cards);
            listView.setAdapter(cardGridAdapter);
        } else {
            // E.g. selectedIndex 2 lists cards.get(2).items, and a tap on the first row reports 0
            // as an item index, not a card index.
            GameCard gameCard = cards.get(selectedIndex);
            // 初始化列表
            itemListAdapter = new GameCardListAdapter(mContext, gameCard.items);
            listView.setAdapter(itemListAdapter);
        }

        listView.setOnItemClickListener(new CardItemClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener = null;
        if (listView != null) {
            // Adapter and click listener are detached so the ListView no longer refers back into
            // this dialog or its data.
            listView.setAdapter(null);
            listView.setOnItemClickListener(null);
            listView = null;
        }
        itemListAdapter = null;
        cardGridAdapter = null;
        title = null;
    }

    public interface CardChoiceListener {
        /**
         * CN: 已经选择 {@link GameCard}, 这里回调的数据实际上就是 {@link List#get(int)}所需的index.
         */
        void onCardSelected(int index);
    }

}
