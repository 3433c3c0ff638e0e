/*
 * Tests the team screen for the seeded leader: the full list with both team levels, a phone search
 * that shows a second list, a failing team request, and the level shown on each row. Rows are read
 * by creating and binding a view holder for each adapter position and collecting that row's texts,
 * so every row is checked whether or not it is laid out.
 */
package com.caldanex.work.member;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.caldanex.work.R;
import com.caldanex.work.activity.MyTimActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: my team (MyTimActivity), both levels, the phone search and each member's own level. */
public class TeamTest extends MemberTestBase {
    /** The texts of each bound row of the list. */
    private static List<List<String>> rows(RecyclerView list) {
        // The unchecked cast lets holders be created and bound by position.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            out.add(texts(h.itemView));
        }
        return out;
    }

    @Test
    public void listsBothLevelsAndAPhoneSearchFindsOne() {
        signInWithProfile(LEADER);
        MyTimActivity a = start(MyTimActivity.class, new Intent());
        RecyclerView all = a.findViewById(R.id.rlvItem);
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        List<List<String>> rows = rows(all);
        assertTrue(rows.get(0).contains("一级队员"));
        assertTrue(rows.get(1).contains("一级新人"));
        assertTrue(rows.get(2).contains("二级队员"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("红包官方"));

        ((EditText) a.findViewById(R.id.etSearchPhone)).setText("1003");
        RecyclerView found = a.findViewById(R.id.rlvItem2);
        assertEquals(View.VISIBLE, found.getVisibility());
        List<List<String>> hits = rows(found);
        assertEquals(1, hits.size());
        assertTrue(hits.get(0).contains("手机号:13900001003"));
    }

    /** The team load fails: a refresh stops spinning, and typing then clearing a search leaves an empty list. */
    @Test
    public void failedTeamLoadStopsSpinningAndTheSearchStillClears() {
        signInWithProfile(LEADER);
        // The team route fails before the screen starts.
        failRoute("User/getTeamList");
        MyTimActivity a = start(MyTimActivity.class, new Intent());
        SmartRefreshLayout rl = (SmartRefreshLayout) a.findViewById(R.id.refresh_layout);
        rl.autoRefresh();
        waitFor(() -> !spinning(rl));

        EditText search = (EditText) a.findViewById(R.id.etSearchPhone);
        search.setText("1003");
        // Clearing the search must bring back the full list, which is empty here because the load
        // failed.
        search.setText("");
        RecyclerView all = a.findViewById(R.id.rlvItem);
        assertEquals(View.VISIBLE, all.getVisibility());
        assertEquals(0, all.getAdapter().getItemCount());
    }

    @Test
    public void eachRowShowsThatMembersLevelNotMine() {
        signInWithProfile(LEADER); // group 4 would read "3" on every row
        MyTimActivity a = start(MyTimActivity.class, new Intent());
        RecyclerView all = a.findViewById(R.id.rlvItem);
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        List<String> levels = new ArrayList<>();
        for (List<String> row : rows(all)) {
            // Takes the text that follows the 等级 label in each row.
            levels.add(row.get(row.indexOf("等级") + 1));
        }
        // group 3 -> "2", group 1 -> "5" (the adapter's own table), group 2 -> "1"
        assertEquals(Arrays.asList("2", "5", "1"), levels);
    }
}
