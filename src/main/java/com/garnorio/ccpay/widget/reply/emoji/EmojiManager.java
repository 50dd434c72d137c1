/*
 * Builds, once per process, the paged layout of a fixed emoji picker and the lookup from emoji
 * names to drawable resource ids. The private constructor runs initPages and then initResIds.
 * getInstance creates that single instance lazily under a class lock. Pages are filled from the
 * emojiNames array in order, twenty beans per page, with blank padding on the last page and a
 * delete entry closing every page. Callers read the pages through getEmojiPages and turn a bean's
 * name into an image through getResId.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmojiManager {
    /**
     * Lazily created sole instance; only getInstance assigns it, inside its synchronized block.
     */
    private static EmojiManager self;

    /**
     * Each inner list is one picker page of 21 beans: 20 emoji or blank slots followed by the
     * delete entry.
     */
    private List<List<EmojiBean>> emojiPages;

    /**
     * Order decides placement: name i lands on page i / 20 at slot i % 20. Each name here needs a
     * matching key in initResIds, or getResId yields 0 for it.
     */
    private String[] emojiNames = new String[]{
            "emoji_wx", "emoji_lh", "emoji_shui", "emoji_fd", "emoji_fn",
            "emoji_gz", "emoji_hanx", "emoji_tx", "emoji_am", "emoji_bs",
            "emoji_qq", "emoji_huaix", "emoji_ll", "emoji_fendou", "emoji_se",
            "emoji_kb", "emoji_yiw", "emoji_hx", "emoji_pz", "emoji_tp",
            "emoji_dy", "emoji_kel", "emoji_jk", "emoji_cy", "emoji_jy",
            "emoji_ka", "emoji_kk", "emoji_hq", "emoji_jie", "emoji_xu",
            "emoji_tuu", "emoji_yun", "emoji_zk", "emoji_zj", "emoji_yx",
            "emoji_wq", "emoji_zhh", "emoji_zhm", "emoji_qiao", "emoji_shuai",
            "emoji_kuk", "emoji_yb", "emoji_ty", "emoji_yl", "emoji_xs",
            "emoji_mg", "emoji_lw", "emoji_zt", "emoji_pj", "emoji_cd",
            "emoji_zhd", "emoji_bb", "emoji_aini", "emoji_bq", "emoji_qiang",
            "emoji_ruo", "emoji_qt", "emoji_shl", "emoji_ws", "emoji_hd",
            "emoji_gy", "emoji_bu"
    };

    /**
     * Maps every name in emojiNames, plus emoji_delete, to its drawable id; initResIds fills it
     * once.
     */
    private HashMap<String, Integer> emojiResIds;


    /**
     * Sets only the name; every other bean field keeps whatever EmojiBean gives it by default.
     */
    private static EmojiBean createEmojiItem(String name) {
        EmojiBean emoji = new EmojiBean();
        emoji.name = name;
        return emoji;
    }

    private EmojiManager() {
        initPages();
        initResIds();
    }

    private void initPages() {
        // 以20个表情为一页，共4页
        emojiPages = new ArrayList<>();
        try {
            int pageSize = 20;
            int count = emojiNames.length;
            // 最后一页数目不满20使用空白占位
            int pageCount = count % pageSize == 0 ? count / pageSize : count / pageSize + 1;

            // With 62 names, 62 % 20 is 2, so pageCount is 62 / 20 + 1 = 4. The fourth page holds
            // names 60 and 61, then eighteen blank beans, then the delete entry.
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                List<EmojiBean> pageData = new ArrayList<>();
                for (int index = 0; index < pageSize; index++) {
                    // i passes count only on the last page. Those slots get a bean with no name
                    // assigned, which keeps every page at exactly 20 slots before the delete
                    // entry.
                    int i = pageIndex * pageSize + index;
                    pageData.add(i < count ? createEmojiItem(emojiNames[i]) : new EmojiBean());
                }
                // 每页末尾为删除按钮
                EmojiBean deleteEmoji = new EmojiBean();
                // Appended after the 20 slots, so the delete entry always sits at index 20 of its
                // page. Its name is the key that initResIds maps to the delete drawable.
                deleteEmoji.name = "emoji_delete";
                pageData.add(deleteEmoji);
                emojiPages.add(pageData);
            }

        } catch (Exception e) {
            // A failure is only printed. emojiPages was assigned before the loop, so callers still
            // get a list, possibly with fewer pages.
            e.printStackTrace();
        }
    }

    private void initResIds() {
        emojiResIds = new HashMap<>();
        emojiResIds.put("emoji_wx", R.drawable.lion_emoji_wx);
        emojiResIds.put("emoji_lh", R.drawable.lion_emoji_lh);
        emojiResIds.put("emoji_shui", R.drawable.lion_emoji_shui);
        emojiResIds.put("emoji_fd", R.drawable.lion_emoji_fd);
        emojiResIds.put("emoji_fn", R.drawable.lion_emoji_fn);

        emojiResIds.put("emoji_gz", R.drawable.lion_emoji_gz);
        emojiResIds.put("emoji_hanx", R.drawable.lion_emoji_hanx);
        emojiResIds.put("emoji_tx", R.drawable.lion_emoji_tx);
        emojiResIds.put("emoji_am", R.drawable.lion_emoji_am);
        emojiResIds.put("emoji_bs", R.drawable.lion_emoji_bs);

        emojiResIds.put("emoji_qq", R.drawable.lion_emoji_qq);
        emojiResIds.put("emoji_huaix", R.drawable.lion_emoji_huaix);
        emojiResIds.put("emoji_ll", R.drawable.lion_emoji_ll);
        emojiResIds.put("emoji_fendou", R.drawable.lion_emoji_fendou);
        emojiResIds.put("emoji_se", R.drawable.lion_emoji_se);

        emojiResIds.put("emoji_kb", R.drawable.lion_emoji_kb);
        emojiResIds.put("emoji_yiw", R.drawable.lion_emoji_yiw);
        emojiResIds.put("emoji_hx", R.drawable.lion_emoji_hx);
        emojiResIds.put("emoji_pz", R.drawable.lion_emoji_pz);
        emojiResIds.put("emoji_tp", R.drawable.lion_emoji_tp);

        emojiResIds.put("emoji_dy", R.drawable.lion_emoji_dy);
        emojiResIds.put("emoji_kel", R.drawable.lion_emoji_kel);
        emojiResIds.put("emoji_jk", R.drawable.lion_emoji_jk);
        emojiResIds.put("emoji_cy", R.drawable.lion_emoji_cy);
        emojiResIds.put("emoji_jy", R.drawable.lion_emoji_jy);

        emojiResIds.put("emoji_ka", R.drawable.lion_emoji_ka);
        emojiResIds.put("emoji_kk", R.drawable.lion_emoji_kk);
        emojiResIds.put("emoji_hq", R.drawable.lion_emoji_hq);
        emojiResIds.put("emoji_jie", R.drawable.lion_emoji_jie);
        emojiResIds.put("emoji_xu", R.drawable.lion_emoji_xu);

        emojiResIds.put("emoji_tuu", R.drawable.lion_emoji_tuu);
        emojiResIds.put("emoji_yun", R.drawable.lion_emoji_yun);
        emojiResIds.put("emoji_zk", R.drawable.lion_emoji_zk);
        emojiResIds.put("emoji_zj", R.drawable.lion_emoji_zj);
        emojiResIds.put("emoji_yx", R.drawable.lion_emoji_yx);

        emojiResIds.put("emoji_wq", R.drawable.lion_emoji_wq);
        emojiResIds.put("emoji_zhh", R.drawable.lion_emoji_zhh);
        emojiResIds.put("emoji_zhm", R.drawable.lion_emoji_zhm);
        emojiResIds.put("emoji_qiao", R.drawable.lion_emoji_qiao);
        emojiResIds.put("emoji_shuai", R.drawable.lion_emoji_shuai);

        emojiResIds.put("emoji_kuk", R.drawable.lion_emoji_kuk);
        emojiResIds.put("emoji_yb", R.drawable.lion_emoji_yb);
        emojiResIds.put("emoji_ty", R.drawable.lion_emoji_ty);
        emojiResIds.put("emoji_yl", R.drawable.lion_emoji_yl);
        emojiResIds.put("emoji_xs", R.drawable.lion_emoji_xs);

        emojiResIds.put("emoji_mg", R.drawable.lion_emoji_mg);
        emojiResIds.put("emoji_lw", R.drawable.lion_emoji_lw);
        emojiResIds.put("emoji_zt", R.drawable.lion_emoji_zt);
        emojiResIds.put("emoji_pj", R.drawable.lion_emoji_pj);
        emojiResIds.put("emoji_cd", R.drawable.lion_emoji_cd);

        emojiResIds.put("emoji_zhd", R.drawable.lion_emoji_zhd);
        emojiResIds.put("emoji_bb", R.drawable.lion_emoji_bb);
        emojiResIds.put("emoji_aini", R.drawable.lion_emoji_aini);
        emojiResIds.put("emoji_bq", R.drawable.lion_emoji_bq);
        emojiResIds.put("emoji_qiang", R.drawable.lion_emoji_qiang);

        emojiResIds.put("emoji_ruo", R.drawable.lion_emoji_ruo);
        emojiResIds.put("emoji_qt", R.drawable.lion_emoji_qt);
        emojiResIds.put("emoji_shl", R.drawable.lion_emoji_shl);
        emojiResIds.put("emoji_ws", R.drawable.lion_emoji_ws);
        emojiResIds.put("emoji_hd", R.drawable.lion_emoji_hd);

        emojiResIds.put("emoji_gy", R.drawable.lion_emoji_gy);
        emojiResIds.put("emoji_bu", R.drawable.lion_emoji_bu);
        emojiResIds.put("emoji_delete", R.drawable.lion_emoji_delete);
    }

    /**
     * Takes the class lock on every call, not only the first, so concurrent first calls build just
     * one instance. Construction fills both pages and ids before self is set.
     */
    public static EmojiManager getInstance() {
        synchronized (EmojiManager.class) {
            if (null == self) {
                self = new EmojiManager();
            }
        }
        return self;
    }

    /**
     * Returns the manager's own list, not a copy, so every caller shares the same page and bean
     * objects.
     */
    public List<List<EmojiBean>> getEmojiPages() {
        return emojiPages;
    }

    /**
     * Any name without a key, a null name included, returns 0 instead of null, so the result is
     * never null.
     */
    public Integer getResId(String emojiName) {
        Integer id = emojiResIds.get(emojiName);
        return null == id ? 0 : id;
    }

}
