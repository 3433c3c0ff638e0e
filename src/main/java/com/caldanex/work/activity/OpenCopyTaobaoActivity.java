/*
 * Activity that only sets its content layout; its data-loading and listener hooks are empty.
 */
package com.caldanex.work.activity;

import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;

public class OpenCopyTaobaoActivity extends BaseActivity {

	@Override
	protected void initUI() {
		setContentView(R.layout.activity_open_copy_taobao);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListener() {
	}
}
