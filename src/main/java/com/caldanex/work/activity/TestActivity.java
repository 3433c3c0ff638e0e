/*
 * Shows the ac_welone layout and a short toast when created; it has no other behaviour.
 */
package com.caldanex.work.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.caldanex.work.R;

public class TestActivity extends Activity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_welone);
        Toast.makeText(this,"sdfsd",Toast.LENGTH_SHORT).show();
    }
}
