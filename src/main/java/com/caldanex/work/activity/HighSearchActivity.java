/*
 * Advanced goods search screen. It binds two check boxes, two start/end field pairs, a keyword
 * field and a search button. In this class only the title is set.
 */
package com.caldanex.work.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;

/** Advanced goods search. */
public class HighSearchActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.cb_tm)
    CheckBox cb_tm;
    @BindView(R.id.cb_bm)
    CheckBox cb_bm;
    @BindView(R.id.et_start)
    EditText et_start;
    @BindView(R.id.et_end)
    EditText et_end;
    @BindView(R.id.et_start1)
    EditText et_start1;
    @BindView(R.id.et_end1)
    EditText et_end1;
    @BindView(R.id.et_keyword)
    EditText et_keyword;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_high_search);
        // Binding after setContentView fills every @BindView field, so tvTitle is usable on the
        // next line.
        ButterKnife.bind(this);
        tvTitle.setText("高级搜索");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
