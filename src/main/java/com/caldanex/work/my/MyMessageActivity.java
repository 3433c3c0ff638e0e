/*
 * Loads the message list from the server once, in initData, and shows it in a vertical
 * RecyclerView. The adapter is built over the messages field itself, so GetMessageList refills
 * that same list and calls notifyDataSetChanged instead of creating a new adapter.
 */
package com.caldanex.work.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterAction;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.MessageCenterBean;
import com.caldanex.work.https.HttpUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/** The message centre: the platform's notices, each with its image, title and time. */
public class MyMessageActivity extends BaseActivity {
    private TextView tvLeft;
    private TextView tvTitle;
    private RecyclerView rlvItem;
    /**
     * The adapter holds this list, so it is refilled in place; assigning a new list would leave
     * the adapter showing the old one.
     */
    private List<MessageCenterBean.MessageCenterChildBean> messages = new ArrayList<>();
    private AdapterAction adapterAction;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_message);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlvItem = (RecyclerView) findViewById(R.id.rlvItem);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("消息中心");
    }

    @Override
    protected void initData() {
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is created while the list is still empty; rows appear once GetMessageList
        // fills it.
        adapterAction = new AdapterAction(this, R.layout.item_action, messages);
        rlvItem.setAdapter(adapterAction);
        GetMessageList();
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void GetMessageList() {
        HttpUtils.post("http://api.example//app.php/Message/getMessageList", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    MessageCenterBean bean = new Gson().fromJson(responseString, MessageCenterBean.class);
                    // A code of 0 replaces every message with the returned data; any other code
                    // leaves the list as it was and shows msg.
                    if (bean.getCode() == 0) {
                        // Clearing first keeps a second load from adding duplicates.
                        messages.clear();
                        messages.addAll(bean.getData());
                        adapterAction.notifyDataSetChanged();
                    } else {
                        showToast(bean.getMsg());
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the library's exception message directly to the user.
                showToast(throwable.getMessage());
            }
        });
    }
}
