/*
 * Binds one order row whose look depends on the type given at construction. Type 0 marks the order
 * as in progress and hides llbottom. Any other type marks it as completed, shows llbottom and
 * fills in the buyer and seller names. Every row also shows time, quantity, unit price, total and
 * order number, and a tap on llFz copies the order number to the clipboard.
 */
package com.caldanex.work.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.MyDDBean;
import com.caldanex.work.utils.CheckUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterDDOrder extends BaseQuickAdapter<MyDDBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private int type;
    private List<MyDDBean.DataBean.ListBean> datas;
    public AdapterDDOrder(Context context, int layoutResId, @Nullable List<MyDDBean.DataBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.context = context;
        this.type=type;
        this.datas=data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyDDBean.DataBean.ListBean item) {
        if (type==0){
            helper.setGone(R.id.llbottom,false);
            helper.setText(R.id.tvStatus,"状态：进行中");
        }else {
            helper.setGone(R.id.llbottom,true);
            helper.setText(R.id.tvStatus,"状态：已完成");
            if (!TextUtils.isEmpty(item.getBuy_nickname())){
                // A name that CheckUtil.isMobile accepts is masked, keeping three digits before
                // and four after the hidden four, e.g. 13800001234 becomes 138****1234. Other
                // names are URL-decoded as UTF-8.
                if (CheckUtil.isMobile(item.getBuy_nickname())){
                    helper.setText(R.id.tvXqf,item.getBuy_nickname().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }else {
                    try {
                        // UTF-8 is always supported, so the catch is not expected to run, but a
                        // malformed percent escape throws IllegalArgumentException, which is not
                        // caught here.
                        helper.setText(R.id.tvXqf,URLDecoder.decode(item.getBuy_nickname(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                // An empty name is cleared explicitly, because a recycled view may still show the
                // name from an earlier row.
                helper.setText(R.id.tvXqf,"");
            }

            // The seller name goes into tvZrf under the same mask-or-decode rules as the buyer
            // name.
            if (!TextUtils.isEmpty(item.getSell_nickname())){
                if (CheckUtil.isMobile(item.getSell_nickname())){
                    helper.setText(R.id.tvZrf,item.getSell_nickname().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }else {
                    try {
                        helper.setText(R.id.tvZrf,URLDecoder.decode(item.getSell_nickname(), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }else {
                helper.setText(R.id.tvZrf,"");
            }

        }

        helper.setText(R.id.tvTime,item.getCreate_time());
        helper.setText(R.id.tvNum,item.getNum());
        helper.setText(R.id.tvDj,item.getUnit_price());
        helper.setText(R.id.tvTotal,item.getPay_price());
        helper.setText(R.id.tvOrderNum,item.getOrder_num());

        helper.setOnClickListener(R.id.llFz, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is only the clip's description; the copied text is the order number.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", item.getOrder_num()));
                ToastUtils.showShortToast(mContext,"复制成功");
            }
        });
    }
}
