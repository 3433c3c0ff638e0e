package com.caldanex.work.community;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caldanex.work.AppTest;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;

import java.util.ArrayList;
import java.util.List;

/** Opens the 社区 entry of MainActivity and finds the lists on its pages. */
abstract class CommunityTestBase extends AppTest {
    MainActivity main;

    View openCommunity() {
        main = start(MainActivity.class, new Intent().putExtra("type", 3));
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        return f.getView();
    }

    /** The page list whose adapter is of the given class (the page must be built by the pager). */
    static RecyclerView list(View root, Class<?> adapterClass) {
        for (RecyclerView r : lists(root, new ArrayList<RecyclerView>())) {
            if (adapterClass.isInstance(r.getAdapter())) {
                return r;
            }
        }
        throw new AssertionError("no list of " + adapterClass.getSimpleName());
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.getId() == R.id.commuitity_list) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Row position's view, laid out and bound. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
