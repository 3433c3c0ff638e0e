/*
 * Covers the hot goods and material pages of the community screen and the share panel both open.
 * Setting AppStore.current before opening picks the starting pager page, and the screen is
 * expected to reset it to 0 once read. A share from the material list raises that article's
 * share_num in bbs_article and writes a share_record for the user. A share started from a goods
 * row afterwards must leave the previously chosen material untouched.
 */
package com.caldanex.work.community;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldanex.work.R;
import com.caldanex.work.adapter.BkAdapter;
import com.caldanex.work.adapter.SuCaiAdapter;
import com.caldanex.work.bean.SuCaiBean;
import com.caldanex.work.utils.AppStore;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** J17: the hot goods and material tabs, and sharing from them. */
public class CommunityShareTest extends CommunityTestBase {

    /**
     * share_num is read as text from the article row; callers parse it or compare it with
     * String.valueOf.
     */
    private String shareNum(String id) {
        return server.store.find("bbs_article", "id", id).get("share_num").toString();
    }

    @Test
    public void tabsListTheirItemsAndAMaterialShareRaisesItsCount() {
        Map<String, Object> me = signIn("13900007001");
        // The pager must open on item 2 and the field must read 0 afterwards.
        AppStore.current = 2;
        View root = openCommunity();
        assertEquals(2, ((ViewPager) root.findViewById(R.id.view_page)).getCurrentItem());
        assertEquals(0, AppStore.current);
        RecyclerView goods = list(root, BkAdapter.class);
        RecyclerView material = list(root, SuCaiAdapter.class);
        // Both pages are expected to show exactly 6 items on their first load.
        waitFor(() -> goods.getAdapter().getItemCount() == 6 && material.getAdapter().getItemCount() == 6);
        SuCaiBean first = ((SuCaiAdapter) material.getAdapter()).getDatas().get(0);
        // The material items come from bbs_article rows with board_id "2".
        assertEquals("2", server.store.find("bbs_article", "id", first.getId()).get("board_id"));
        int before = Integer.parseInt(shareNum(first.getId()));

        // The share tap opens the ll_share panel; picking copy_friends_btn closes it and records
        // the share.
        row(material, 0).findViewById(R.id.tvShequShare).performClick();
        View panel = root.findViewById(R.id.ll_share);
        assertEquals(View.VISIBLE, panel.getVisibility());
        root.findViewById(R.id.copy_friends_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // After one share the count is before + 1 and there is exactly one share_record for the
        // user, with type "1".
        waitFor(() -> shareNum(first.getId()).equals(String.valueOf(before + 1))
                && server.store.where("share_record", "user_id", me.get("id")).size() == 1);
        assertEquals("1", server.store.find("share_record", "user_id", me.get("id")).get("type"));

        // A second share of the same article raises share_num again, to before + 2, but adds no
        // further share_record for this user.
        row(material, 0).findViewById(R.id.tvShequShare).performClick();
        root.findViewById(R.id.copy_friends_cicle_zone).performClick();
        waitFor(() -> shareNum(first.getId()).equals(String.valueOf(before + 2)));
        assertEquals(1, server.store.where("share_record", "user_id", me.get("id")).size());
    }

    @Test
    public void aHotGoodsShareDoesNotReuseTheMaterialChosenBefore() {
        Map<String, Object> me = signIn("13900007001");
        AppStore.current = 1;
        View root = openCommunity();
        RecyclerView goods = list(root, BkAdapter.class);
        RecyclerView material = list(root, SuCaiAdapter.class);
        waitFor(() -> goods.getAdapter().getItemCount() > 0 && material.getAdapter().getItemCount() > 0);
        String id = ((SuCaiAdapter) material.getAdapter()).getDatas().get(0).getId();
        String before = shareNum(id);
        View panel = root.findViewById(R.id.ll_share);

        // The material is chosen, then the panel is dismissed through the view_zz overlay without
        // sharing.
        row(material, 0).findViewById(R.id.tvShequShare).performClick();
        root.findViewById(R.id.view_zz).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // A goods row is shared next; the qq target leaves the panel open, and copy_friends_btn
        // then closes it.
        row(goods, 0).findViewById(R.id.tvShequShare).performClick();
        root.findViewById(R.id.copy_friends_qq).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        root.findViewById(R.id.copy_friends_btn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // There is no event to wait on, so 500 ms are simply let pass for any stray request to
        // land before checking that nothing changed.
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle);
        // The earlier material's share_num and the user's share_record count must both be
        // unchanged.
        assertEquals(before, shareNum(id));
        assertEquals(0, server.store.where("share_record", "user_id", me.get("id")).size());
    }
}
