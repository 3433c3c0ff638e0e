/*
 * Shows a fixed help screen of question-and-answer entries grouped under eight category headings.
 * initUI inflates the layout, binds the views and sets the title bar. initData builds the heading
 * strings, eight entry lists and one section object per heading, then gives them to two
 * RecyclerViews. The top grid shows the headings four per row, and the vertical list below holds
 * one section per row in the same order, so tapping the heading at position n scrolls the list to
 * section n. All text comes from string literals in the code.
 */
package com.caldanex.work.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldanex.work.R;
import com.caldanex.work.adapter.AdapterBZZXContent;
import com.caldanex.work.adapter.AdapterBZZXTitle;
import com.caldanex.work.base.BaseActivity;
import com.caldanex.work.bean.BzzxContentList;
import com.caldanex.work.bean.BzzxContentTitle;
import com.caldanex.work.utils.ClickSmsBtn;

import java.util.ArrayList;
import java.util.List;

/**
 * initData uses the views that ButterKnife binds in initUI, so it only works once initUI has run.
 */
public class MyMessage2Activity extends BaseActivity {


    /**
     * Grid of category headings; its positions 0 to 7 match the indexes in strTitle.
     */
    @BindView(R.id.rlvTop)
    RecyclerView rlvTop;
    /**
     * Vertical list with one row per BzzxContentTitle. A heading tap scrolls it by index, so its
     * row order must stay equal to the heading order.
     */
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    /**
     * Left title-bar control, made visible in initUI and handled by onViewClicked, where it closes
     * the screen.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Tracks which heading is selected; the click listener updates it through selectItem.
     */
    private AdapterBZZXTitle bzzxTitle;
    private AdapterBZZXContent adapterBZZXContent;
    /**
     * Heading texts, assigned in initData and so null before then. The section at each index in
     * contentTitles is built from the heading at the same index.
     */
    private List<String> strTitle;
    /**
     * One section per heading, added in index order from 0 to 7; adapterBZZXContent displays this
     * list.
     */
    private List<BzzxContentTitle> contentTitles = new ArrayList<>();
    /**
     * Entries for heading 0. contentLists1 to contentLists7 hold the entries for headings 1 to 7
     * in the same way, and each list is passed whole into its section.
     */
    private List<BzzxContentList> contentLists0 = new ArrayList<>();
    private List<BzzxContentList> contentLists1 = new ArrayList<>();
    private List<BzzxContentList> contentLists2 = new ArrayList<>();
    private List<BzzxContentList> contentLists3 = new ArrayList<>();
    private List<BzzxContentList> contentLists4 = new ArrayList<>();
    private List<BzzxContentList> contentLists5 = new ArrayList<>();
    private List<BzzxContentList> contentLists6 = new ArrayList<>();
    private List<BzzxContentList> contentLists7 = new ArrayList<>();

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because binding looks up each view by id
        // in the inflated layout.
        setContentView(R.layout.activity_my_message2);
        // Fills the @BindView fields and connects the @OnClick handler for this activity.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        // Fixed screen title, the help-centre heading.
        tvTitle.setText("帮助中心");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The order of these eight adds sets the grid order and the index each section is built
        // with below. Adding or moving a heading also needs a matching contentLists field and
        // contentTitles entry.
        strTitle = new ArrayList<>();
        strTitle.add("关于哆粉");
        strTitle.add("等级相关");
        strTitle.add("团队相关");
        strTitle.add("员工相关");
        strTitle.add("红包相关");
        strTitle.add("哆豆相关");
        strTitle.add("区域合伙人");
        strTitle.add("购物相关");

        // Four columns, so the eight headings fill two rows.
        rlvTop.setLayoutManager(new GridLayoutManager(this, 4));
        // Each heading is drawn with item_bbzx_title, and the adapter is given the strTitle list
        // itself.
        bzzxTitle = new AdapterBZZXTitle(this, R.layout.item_bbzx_title, strTitle);
        rlvTop.setAdapter(bzzxTitle);
        bzzxTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped heading in the title adapter, then refreshes the whole grid so
                // the previously selected heading is redrawn as well.
                bzzxTitle.selectItem(position);
                bzzxTitle.notifyDataSetChanged();
                // Uses the grid position as the list position. For example, tapping the fifth
                // heading (position 4) brings the section built from contentLists4 into view. This
                // only holds while contentTitles has one entry per heading, in strTitle order.
                rlvItem.scrollToPosition(position);
            }
        });

        //关于哆粉
        contentLists0.add(new BzzxContentList(false, "1、哆粉是什么？",
                "哆粉APP是以红包为信息载体，基于LBS精准推送的营销平台。哆粉创新的模式，使商户的推广行为成本更低、受众更广、转化率更高，从而达到到精准获客的目的。在哆粉，影响一位用户低至0.01元，引流、拓客可以更轻松！哆粉的微信、支付宝双重认证模式，可以确保每一位领取红包、阅读信息的信息的用户都是真实有效的用户，使商家的广告能真实有效地触及。哆粉母公司蓝海数码股份公司成立于2016年，是一家集移动互联网应用开发、大数据分析等为一体的技术型企业。哆粉在开发阶段便获得乐创臻品的种子轮投资，产品试运营阶段又获得卡通控股领投的千万级天使轮融资。哆粉目前已获得国家版权局颁发的《软件著作权登记证书》，并全面上架AppStore、应用宝、华为、小米、OPPO、VIVO、百度等主流应用市场。"));
        // Every entry is built with false as its first argument, followed by its question and its
        // answer text.
        contentLists0.add(new BzzxContentList(false, "2、在哆粉为什么可以领取现金红包？",
                "在哆粉，用户既是推广者，也是信息的阅读者：用户既可以自选范围，投放红包信息，推广自有品牌和业务，引流拓客，也可以点击查阅其他用户发送的信息，领取红包，获得收益。在哆粉，用户点击并查看信息是一种主动意愿，用户以领取红包为价值驱动，查阅商家广告即可获得商家发放的红包，平台同时生产哆豆作为激励，真正实现了用户自己创造价值、传递价值、提升价值。"));
        contentLists0.add(new BzzxContentList(false, "3、哆粉为什么需要实人认证？实人认证安全吗？",
                "实人认证是为了确保用户的身份真实性，保障用户合法权益，向用户提供更好的安全保障，同时把虚拟账号、机器人账号拒之门外，保障商家投放的信息能有效触达！哆粉的实人认证是支付宝签约授权的安全保障服务。哆粉仅通过支付宝授权获取用户姓名、支付宝账号，不会获取用户如身份证号码等其他敏感信息。哆粉获取的用户信息仅用于用户提现时进行信息比对，确保提现及时、准确到账。支付宝和哆粉会采用行业领先的技术来保护用户提供的个人信息，并猜用加密、设置权限等方式避免被用于其他用途，是百分百安全的，请放心使用，详情请参阅《哆粉用户隐私协议》。"));

        //等级相关
        contentLists1.add(new BzzxContentList(false, "1、什么是哆粉的用户等级？",
                "用户的等级，是每位用户在哆粉的活跃度的具体体现。用户等级分为认证会员、V1、V2、V3、V4、V5六个级别，根据用户的合伙人总数、影响力等指标确定，满足条件即可自动升级。进入“市场”，点击图标“我的等级”可查阅等级详情。"));

        // Long answers are split into concatenated literals with \n between points, so each point
        // starts on its own line when shown.
        contentLists1.add(new BzzxContentList(false, "2、提高等级用什么好处？",
                "①可以获得员工奖励；\n②降低哆豆转让管理费率；\n③提高投放红包信息时哆豆产出的比例；\n④商城自购商品或分享商品时，获得更高的平台奖励；\n" +
                        "⑤邀请的合伙人自购商品或分享商品时，自己可获得更高的平台奖励；\n" +
                        "④等级达到V1，即可自定义邀请码。\n"));

        contentLists1.add(new BzzxContentList(false, "3、如何快速提升等级？",
                "首次登录，完成支付宝实人认证后，等级将提升到“认证会员”。累计邀请认证的合伙人数量和累计影响力达到相应标准，即可自动升级到相应等级。通过邀请合伙人、完成每日任务、社区互动（发布评论）、投放红包广告、升级为SVIP等，可快速获得影响力。"));

        contentLists1.add(new BzzxContentList(false, "4、哆粉的保级制度是什么意思？",
                "升级到对应等级后的30天内新增影响力达到标准，即可成功保级。若30天内影响力未达到保级标准，等级会逐级下降。等级下降后可使用哆豆恢复等级，用户只需保持基本的活跃（如签到、完成每日任务、发布动态、领红包并评论等），就可以满足保级的标准。"));

        contentLists1.add(new BzzxContentList(false, "5、哆粉的影响力是什么意思？",
                "影响力是衡量用户活跃度的重要指标，是提升等级的两个必要条件之一，也是保级的唯一条件。\n" +
                        "①每邀请一位一级合伙人影响力+10（需完成实人认证）；\n" +
                        "②每邀请一位二级合伙人影响力+5（需完成实人认证）；\n" +
                        "③每发布一个红包，影响力+1（单次至少发布200个红包，影响力+200）；\n" +
                        "④发布动态，影响力+10（每天上限为100）；\n" +
                        "⑤发布评论，影响力+2（每天上限为200）；\n" +
                        "⑥恶意发布的评论，可被动态主左滑删除，发布该评论的用户影响力-2；\n" +
                        "⑦实人认证影响力+100。\n"));

        contentLists1.add(new BzzxContentList(false, "6、哆粉的SVIP是什么？",
                "哆粉的SVIP是独立于用户等级的增值服务，成为SVIP，可获得相应权益。如：动态推荐、每日红包领取无上限、可获得合伙人签到长效收益（邀请的一级合伙人每天签到时获得现金奖励）、可竞价区域合伙人、获得额外影响力、获得额外哆豆奖励、自定义邀请码、红色昵称显示、合伙人付费提成（邀请的一级合伙人升级为SVIP时，可获得10%的平台额外奖励）等特权。"));

        //团队相关
        contentLists2.add(new BzzxContentList(false, "1、什么是合伙人？邀请合伙人有什么益处？",
                "哆粉的合伙人分为直邀一级合伙人和间邀二级合伙人（即一级合伙人再邀请的用户）。合伙人越多，影响力越高，获得的收益越高。\n" +
                        "①每邀请一位合伙人(包括一、二级)获得0.1个哆豆；\n" +
                        "②邀请一、二级合伙人，分别获得1元、0.5元现金奖励；\n" +
                        "③每邀请一位一级合伙人获得10影响力，二级合伙人获得5影响力；\n" +
                        "③邀请的一、二级合伙人投放红包信息时，自己可以获得哆豆奖励；\n" +
                        "④邀请的一、二级合伙人招募员工时，自己可以获得哆豆奖励；\n" +
                        "⑤合伙人的人数是等级提升的必要条件之一；\n" +
                        "⑥用户影响力越高，发布个人动态时被系统推荐的可能性更高。\n"));
        contentLists2.add(new BzzxContentList(false, "2、用户的粉丝是什么意思？",
                "用户的粉丝，即领取红包或查看动态后，关注自己的用户。经常针对性的向粉丝投放精准红包广告，可以更有效的宣传自己的产品，获得更高的转化。"));


        //员工相关
        contentLists3.add(new BzzxContentList(false, "哆粉的员工是什么意思？",
                "员工体系是哆粉的特色功能，用户实人认证和每次升级，系统都会奖励员工。同时用户可以使用哆豆来招募更多员工，每位员工都有固定的执行力，招募的员工级别越高、数量越多，执行力越高，领取红包时哆豆的产出效率越高。哆粉的员工从低级到高级分为：实习生、文员、部长、经理、总监、总裁六个等级（您可以进入“市场”，点击“招募员工”查看详情）。"));

        //红包相关
        contentLists4.add(new BzzxContentList(false, "1、每天领取的红包有数量限制吗？",
                "每位用户每天默认可领取20个红包，前10个红包可同时获得哆豆，后10个红包只能获得现金。每天只需邀请一位一级合伙人完成实人认证，当天即可无限领取现金红包，成为SVIP可无限领取现金红包。"));

        contentLists4.add(new BzzxContentList(false, "2、红包的金额有多少？怎么提现？",
                "单个红包金额最低0.01元，红包最高金额视用户投放总额和投放数量而定。领取的红包总额满1元即可提现，提现秒到支付宝（需要用户实人认证，绑定支付宝）。"));

        contentLists4.add(new BzzxContentList(false, "3、怎样发红包？",
                "点击底部菜单“发红包”，用户可以选择范围，设置数量，投放红包信息，推广自己的品牌和业务，引流拓客。红包默认投送到全国，全国红包单个默认为0.05元，区域自选位置红包单个为0.1元。成为SVIP后，投放全国红包单价降低至0.01元，大幅度降低推广成本。"));

        contentLists4.add(new BzzxContentList(false, "4、投放红包后怎样提高转化率？",
                "平均反复影响一位用户超过五次，即可有效转化。在投放红包后，可以引导其他用户关注自己，然后经常性地针对粉丝投放粉丝专属红包，可以极大地提高转化率。"));

        //哆豆相关
        contentLists5.add(new BzzxContentList(false, "1、什么是哆豆？",
                "哆豆伴随用户投放红包、阅读红包信息、通过平台购物、邀请一二级合伙人产生，是哆粉对用户为平台创造价值的奖励。哆豆可以用于招募员工、恢复等级，也可以在哆豆商城兑换商品或转让给其他用户。领取红包时，哆豆的产出效率主要取决于用户员工执行力，用户等级越高，拥有的员工越多，领取红包时产出的哆豆越多。哆豆不是数字货币，仅通过任务获得，哆粉平台不出售哆豆，转让中心的需求与转让均为用户自主行为。"));
        contentLists5.add(new BzzxContentList(false, "2、怎样快速获得哆豆？",
                "哆豆的主要产出方式：\n①每邀请一位一级合伙人获得0.1个哆豆，二级合伙人获得0.05个哆豆；\n" +
                        "②自己投放红包信息时，可获得（当前投放总额*额外比例）的哆豆；\n" +
                        "③用户在领取红包时产生（0.01+当前员工执行力）的哆豆；\n" +
                        "（注：每天默认可领20个红包，只有前10个红包产生哆豆，后10个红包只产生现金。当天邀请一位一级合伙人后，可无限领取现金红包，成为SVIP可无限领取现金红包）\n" +
                        "④合伙人投放红包时，自己可获得（总额*合伙人比例*0.1）的哆豆奖励；\n" +
                        "⑤合伙人招募员工时，自己可获得（招募所需哆豆*当前等级比例）的哆豆奖励；\n" +
                        "⑥通过哆粉下单购买淘宝、拼多多商品，可获得数量可观的哆豆。\n" +
                        "⑦在哆豆转换市场发布需求订单，向其他用户收购哆豆。\n" +
                        "⑧任务中心完成每日任务、连续签到均可获得哆豆。\n"));

        contentLists5.add(new BzzxContentList(false, "3、如何通过哆粉获得收益？",
                "在哆粉，用户可通过多个方面创造收益：\n" +
                        "静态收益型用户：\n" +
                        "①领取红包，获得现金和哆豆奖励；\n" +
                        "②商城自购（分享）商品的平台奖励；\n" +
                        "③一二级合伙人购买（分享）商品的奖励提成；\n" +
                        "④邀请一二级合伙人系统给予的现金和哆豆奖励；\n" +
                        "⑤成为区域合伙人后区域内的红包提成奖励；\n" +
                        "⑥成为SVIP后一级合伙人升级时的推广收益；\n" +
                        "⑦SVIP长效收益（被邀请的一级合伙人每日签到时，作为邀请人的SVIP将获得固定现金奖励）；\n" +
                        "⑧通过积累哆豆，招募员工提高执行力，领取红包获得更多哆豆，前往转换中心转让哆豆给其他用户获得收益。\n"));


        //区域合伙人
        contentLists6.add(new BzzxContentList(false, "1、区域合伙人是什么意思?",
                "区域合伙人是哆粉的特色功能，哆粉在全国每个省级区域都设置有一位区域合伙人，特权是：在当前区域内的所有用户首页左上角显示头像和介绍，获得极大的曝光，同时获得本区域内所有自选位置红包信息投放总额5%的额外奖励。" +
                        "完成实人认证的用户成为SVIP即可自由参与进行竞价，成为区域合伙人。" +
                        "区域合伙人初始价格为1哆豆，可被其他用户竞价获得，竞价后价格固定增长15%。" +
                        "被竞价后，增长部分的50%归上一任区域合伙人获得并退还上一任区域合伙人当时竞价所花费的哆豆，另外50%为平台技术服务费进行销毁。" +
                        "同一用户只能拥有一个地区的区域和合伙人身份，不可同时竞价多个地区。"));
        // Display text only; the numbers in this example answer are not computed anywhere in this
        // class.
        contentLists6.add(new BzzxContentList(false, "2、区域合伙人举例说明:",
                "小明消耗100哆豆成功竞价为A省的区域合伙人，则A省范围用户内在小明处于区域合伙人期间投放的每一条红包信息（自选位置），小明都可以获得系统奖励的投放总额5%的额外奖励。\n" +
                        "若第二天小红竞价A省的区域合伙人，则需消耗115哆豆。系统会退还小明100哆豆，同时小明还将获得增值部分（15哆豆）的50%，即7.5哆豆，此时小明的哆豆详情记录将会收到一条“区域合伙人竞价奖励+107.5哆豆”的提示信息。\n"));

        //关于购物
        contentLists7.add(new BzzxContentList(false, "1、哆粉的商品质量和售后有保障吗？",
                "返豆商城的商品目前全部来自淘宝、京东、拼多多，哆粉只提供购买入口，购买的全部流程如：选品、付款、发货、售后、维权等等，均在淘宝、京东、拼多多完成，商品的质量和售后有淘宝、京东、拼多多作为担保，请大家放心购买。"));

        contentLists7.add(new BzzxContentList(false, "2、商品下单后为什么不能立刻获得平台奖励？",
                "只有有效的订单才能获得平台奖励。鉴于网购的特殊性，用户在购买了商品后可能存在退款、退货等操作，从而导致订单无效。如果用户在下单后有退款退货等行为，导致订单无效，平台奖励将被系统收回。"));

        contentLists7.add(new BzzxContentList(false, "3、为什么需要进行淘宝授权？",
                "根据淘宝联盟的最新规则，必须先进行淘宝授权，才能标识用户的下单渠道，跟踪订单，确保及时、准确的将佣金发放给用户。淘宝授权的操作时百分百安全的，哆粉不会获取也无法获取用户淘宝相关的任何敏感信息（如收发件人、收发货地址、收发件人联系方式等），请放心操作。"));

        // Last entry of the last heading; all entry lists are filled before the sections are
        // assembled below.
        contentLists7.add(new BzzxContentList(false, "4、商品下单后找不到订单怎么办？",
                "商品在确认付款3分钟后，可在我的—订单明细查看订单记录。在选品、下单时，为了避免被转链而造成丢单，请不要有多余的操作，切换其他返利软件下单将会100%丢单。排除被转链的因素，如果订单明细中长时间未显示订单记录，请联系哆粉客服咨询处理：\n" +
                        "联系我们\n" +
                        "哆粉官网：www.help-center.example\n" +
                        "微信服务号：哆粉\n" +
                        "客服微信：关注微信服务号“哆粉”，直接输入文字内容即可联系客服。回复“客服”，可添加客服微信。\n" +
                        "地址：示例省示例市示例区示例路1号\n"));
        // Each section gets its index, the heading at that index and that heading's entry list.
        // strTitle.get would throw if fewer than eight headings had been added above.
        contentTitles.add(new BzzxContentTitle(0, strTitle.get(0), contentLists0));
        contentTitles.add(new BzzxContentTitle(1, strTitle.get(1), contentLists1));
        contentTitles.add(new BzzxContentTitle(2, strTitle.get(2), contentLists2));
        contentTitles.add(new BzzxContentTitle(3, strTitle.get(3), contentLists3));
        contentTitles.add(new BzzxContentTitle(4, strTitle.get(4), contentLists4));
        contentTitles.add(new BzzxContentTitle(5, strTitle.get(5), contentLists5));
        contentTitles.add(new BzzxContentTitle(6, strTitle.get(6), contentLists6));
        contentTitles.add(new BzzxContentTitle(7, strTitle.get(7), contentLists7));

        // Vertical and not reversed, so sections run top to bottom in index order.
        rlvItem.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created only after all eight sections are added, so the list is complete when the
        // adapter first receives it.
        adapterBZZXContent = new AdapterBZZXContent(this, R.layout.item_bzzx_content, contentTitles);
        rlvItem.setAdapter(adapterBZZXContent);
    }

    /**
     * ButterKnife wires this handler to the tv_left view only.
     */
    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        // Drops the tap whenever ClickSmsBtn.isFastClick() returns true, before any action runs.
        if (ClickSmsBtn.isFastClick()) {
            return;
        }
        // Switches on the clicked view's id. Only tv_left is bound, so any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.tv_left:
                // Closes the help screen.
                finish();
                break;
        }
    }
}
