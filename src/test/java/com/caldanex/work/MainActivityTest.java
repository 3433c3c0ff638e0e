package com.caldanex.work;

import android.content.Intent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {
    @Test
    public void opensWithItsBottomBarOnTheMapEntry() {
        MainActivity main = start(MainActivity.class, new Intent());
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("首页", "市场", "发红包", "社区", "我的")));
        assertTrue(main.findViewById(R.id.tab_map).isSelected());
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }

    @Test
    public void typeExtraPicksTheEntryAlsoOnNewIntent() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 4));
        assertTrue(main.findViewById(R.id.tab_mine).isSelected());
        main.onNewIntent(new Intent().putExtra("type", 1));
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }
}
