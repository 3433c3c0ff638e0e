/*
 * Binds reward records into rows that alternate background color. Each row shows the URL-decoded
 * content as its title and the creation time as received.
 */
package com.caldanex.work.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.JiangliBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class AdapterJiangli extends BaseQuickAdapter<JiangliBean.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    public AdapterJiangli(Context context, int layoutResId, @Nullable List<JiangliBean.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangliBean.DataBean.ListBean item) {
        // Content arrives URL-encoded: "+" becomes a space and %XX sequences become UTF-8 bytes.
        try {
            helper.setText(R.id.tvTitle, URLDecoder.decode(item.getContent(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvTime, item.getCreate_time());
        // Parity of the holder's position picks the color; for example, position 0 gets col_f7 and
        // position 1 gets white. Both branches set a color, so a recycled row never keeps its old
        // one.
        if (helper.getPosition() % 2 != 0){
            helper.setBackgroundColor(R.id.llbg, mContext.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundColor(R.id.llbg, mContext.getResources().getColor(R.color.col_f7));
        }
    }
}
