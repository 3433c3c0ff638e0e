package com.caldanex.work.bean;

/**
 * Plain field holder with no logic. Every value, including prices, counts, rates and times, is a
 * String, so callers must parse numbers and dates themselves and handle null or malformed text.
 */
public class Vipptitem {

	public String shoptype;// 31 天猫,25 淘宝C店
	public String couponurl;
	public String activity_type;//	活动类型
	public String sellernick;
	public String shopid;
	public String brand_name;//	品牌名称
	public String couponstarttime;//	优惠券开始时间
	public String couponendtime;//	优惠券结束时间
	public String couponmoney;//	优惠券面值
	public String couponexplain;//	优惠券使用条件,格式如:满100减20
	public String shopname;//		店铺名称
	public String itemid;//	商品id
	public String itemtitle;//	商品全称
	public String itemshorttitle;//	商品短标题
	public String itemsale;//	月销量
	public String itemsale2;//	商品30天销量
	public String itempic_copy;//	主图地址
	public String itemprice;//	价格
	public String itemdesc;//	商品推荐理由
	public String todaysale;//	今日销量
	public String son_category;//	商品二级分类
	public String itemendprice;//	卷后价
	public String tkrates;//	佣金
	public String tktype;//	推广类型
	public String general_index;//	综合排序指标
	public String itempic;//	商品主图
	public String start_time;//	开始时间 (格式2010-02-02 14:41:34)
	public String end_time;//	结束时间 （格式2010-02-05  01:41:34）
	public String tkmoney;//	优惠金额
}
