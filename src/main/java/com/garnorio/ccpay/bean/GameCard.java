package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡/游戏点卡的种类：发卡商与可选面值
 */
public class GameCard {
    public String issuerCode;
    public String name;
    public List<GameCardItem> items = new ArrayList<>();

    public GameCard(JSONObject json) {
        issuerCode = json.optString("issuer_code");
        name = json.optString("name");
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new GameCardItem(array.optJSONObject(i)));
        }
    }
}
