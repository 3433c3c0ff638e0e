/*
 * Plain data holder: one list of items whose product, sales, price, coupon and commission values
 * are all kept as strings.
 */
package com.caldanex.work.bean;

import java.util.List;

public class ZeroBuyBean {

	public List<Item> list;

	/**
	 * Non-static inner class, so building an Item in code needs an enclosing ZeroBuyBean instance.
	 */
	public class Item {

		public String goods_id;
		public String goods_name;
		public String description;
		public String small_images;
		public String pict_url;
		public String volume;// 销量
		public String coupon_amount;// 优惠券金额
		public String zk_final_price;// 券后价
		public String create_time;// 推荐时间 节点
		public String commission_rate;// 佣金
		public String subsidy_amount;// 推广费
	}

}
