package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.core.KeyboardUtil;
import com.garnorio.pay.sdk.community.R;

/**
 * CN: 搜索框：输入关键字，点搜索或键盘的搜索键时回调；清除按钮清空关键字
 */
public class CustomSearchLayout extends LinearLayout implements View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher {

    private EditText inputView;
    private View delView;
    private View searchView;
    private OnSearchAction searchAction;

    public CustomSearchLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lion_layout_search, this, true);
        inputView = (EditText) findViewById(R.id.lion_layout_search_input);
        delView = findViewById(R.id.lion_layout_search_del);
        searchView = findViewById(R.id.lion_layout_search_btn);
        inputView.setOnEditorActionListener(this);
        inputView.addTextChangedListener(this);
        delView.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    public void setOnSearchAction(OnSearchAction searchAction) {
        this.searchAction = searchAction;
    }

    @Override
    public void onClick(View v) {
        if (v == searchView) {
            search(true);
        } else if (v == delView) {
            inputView.setText("");
            search(false);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(true);
            return true;
        }
        return false;
    }

    private void search(boolean fromUser) {
        if (fromUser) {
            KeyboardUtil.hideKeyboard(getContext(), inputView);
        }
        if (searchAction != null) {
            searchAction.onSearch(inputView.getText().toString().trim(), fromUser);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        delView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * CN: 搜索回调
     */
    public interface OnSearchAction {
        /**
         * @param keyword  关键字（已去掉首尾空白，可能为空）
         * @param fromUser true：点了搜索按钮或键盘搜索键；false：清空了关键字
         */
        void onSearch(String keyword, boolean fromUser);
    }
}
