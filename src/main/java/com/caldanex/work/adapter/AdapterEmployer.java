/*
 * Binds one recruitable staff type per row and runs the purchase flow for it. A tap on tvZm opens
 * a confirmation popup through PopWindowUtils with the title, bean cost and maximum count. Its
 * callback calls ApiUtils.BuyStaff with the item id and shows the returned message. On success it
 * asks the host, through ChangePageListener, to refresh.
 */
package com.caldanex.work.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldanex.work.R;
import com.caldanex.work.bean.StaffBean;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.PopWindowUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

public class AdapterEmployer extends BaseQuickAdapter<StaffBean.DataBean.ListBean, BaseViewHolder> {
    private Activity context;
    private ChangePageListener pageListener;
    public AdapterEmployer(Activity context, int layoutResId, @Nullable List<StaffBean.DataBean.ListBean> data, ChangePageListener pageListener) {
        super(layoutResId, data);
        this.context = context;
        this.pageListener=pageListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffBean.DataBean.ListBean item) {

        Glide.with(mContext).load("http://img-server.example/"+item.getImg()).asBitmap().error(R.mipmap.icon_gray_fee).into((ImageView) helper.getView(R.id.ivbg));
        helper.setText(R.id.tvName,item.getTitle());
        helper.setText(R.id.tvBeans,"需要哆豆："+item.getBeans_num()+"个");
        helper.setText(R.id.tvMore,"最多招募："+item.getNumber()+"个");

        // The total-output text comes from a fixed table keyed by exact title: 实习生 15, 文员 60, 部长
        // 120, 经理 1500, 总监 6000, 总裁 15000. Any other title sets nothing, so tvAll keeps whatever
        // the recycled view last showed.
        if (item.getTitle().equals("实习生")){
            helper.setText(R.id.tvAll,"总产值：15个");
        }
        if (item.getTitle().equals("文员")){
            helper.setText(R.id.tvAll,"总产值：60个");
        }
        if (item.getTitle().equals("部长")){
            helper.setText(R.id.tvAll,"总产值：120个");
        }
        if (item.getTitle().equals("经理")){
            helper.setText(R.id.tvAll,"总产值：1500个");
        }
        if (item.getTitle().equals("总监")){
            helper.setText(R.id.tvAll,"总产值：6000个");
        }
        if (item.getTitle().equals("总裁")){
            helper.setText(R.id.tvAll,"总产值：15000个");
        }
        helper.setText(R.id.tvZxl,"执行力:"+item.getPower_num());
        // Type "1" shows a 30-day period, "2" shows one year, and any other value shows lifetime;
        // getType must be non-null.
        if (item.getType().equals("1")){

            helper.setText(R.id.tvValidData,"周期：30天");
        }else if (item.getType().equals("2")){

            helper.setText(R.id.tvValidData,"周期：1年");
        }else {

            helper.setText(R.id.tvValidData,"周期：终身");
        }

        helper.setOnClickListener(R.id.tvZm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.showCenterBottom(context, "招募" + item.getTitle(), "需要哆豆:" + item.getBeans_num() + "个\n" + "最多招募:" + item.getNumber() + "个", false, new PopWindowUtils.ClickCallBack() {
                    @Override
                    public void onSelect(boolean status) {
                        // BuyStaff is called whatever status the popup passes, because status is
                        // never read.
                        ApiUtils.BuyStaff(item.getId(), new ApiUtils.CallBackMsg() {
                            @Override
                            public void callBack(int what, String msg) {


                                // The message is shown on both outcomes, but change() runs only
                                // when what == 0 and a listener was given.
                                ToastUtils.showShortToast(mContext,msg);
                                if (what==0&&pageListener!=null){
                                    pageListener.change();
                                }
                            }
                        });
                    }
                });
            }
        });


    }
    /**
     * The host implements this so that a successful purchase can reload its page; with a null
     * listener nothing is refreshed.
     */
    public interface ChangePageListener{
        void change();
    }
}
