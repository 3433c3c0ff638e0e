/*
 * Inflates the order-detail layout and binds its twenty-two views with ButterKnife: twenty text
 * views and one RecyclerView, plus the header. initUI then sets the title, and onViewClicked
 * closes the screen when given the back view.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.caldanex.work.R;
import com.caldanex.work.base.BaseActivity;

/** A shop order. */
public class ShopMallOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_cancle)
    TextView txtCancle;
    @BindView(R.id.txt_wuliu)
    TextView txtWuLiu;
    @BindView(R.id.txt_apply_cancle)
    TextView txtApplyCancle;
    @BindView(R.id.txt_danhao)
    TextView txtDanhao;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.txt_ok_shouhuo)
    TextView txtOkShouhuo;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.order_recy)
    RecyclerView orderRecy;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_delivery_type)
    TextView txtDeliveryType;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_use_point)
    TextView txtUsePoint;
    @BindView(R.id.txt_back_point)
    TextView txtBackPoint;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_mall_order_detail);
        // bind must follow setContentView, because it finds each @BindView id in the content just
        // inflated and throws if an id is absent.
        ButterKnife.bind(this);
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * Views are told apart by id. Only tv_left has a case, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
