/*
 * Holds a page of products for the hot-sale list: a totalCount and a list of HotSaleBean items,
 * both set and read through plain accessors. The list is kept by reference. The nested
 * ReturnDataEntity is a separate class with its own product fields and one-line accessors.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**
 * 热卖商品
 * */
public class ProListResponse extends BaseResponse {

	/**
	 * totalCount : 3
	 * returnData : [{"id":"2951fd285c284b759ffd0c66c1c0e46d","name":"多肉","nowPrice":"10","introduce":"<这是多肉的描述信息哈银行贷款哈勒庍","unit":null,"minBuyNum":10,"picture":"/upload/activity/20160406/5b99eed899384dc890920d393e365e6c.png"},{"id":"48e86758ea79486ba995ab20c7e3e5e7","name":"狼尾草","nowPrice":"2","introduce":"狼尾草","unit":null,"minBuyNum":1,"picture":"/upload/activity/20160406/58c3d2b9bf584a7ab0682faf4af4a725.png"},{"id":"bfeb378e48ca4d04ba972ab2554f2665","name":"洋桔梗","nowPrice":"0.6","introduce":"露天栽培,最好不要盛产季节介段定唯恐事他是能由於年终奖刚犹如有那个解压山谷该处不幸深管控局暴光花圃","unit":null,"minBuyNum":5,"picture":"/upload/activity/20160406/b4f88b8ca00143388db6cca47cb6f76d.png"}]
	 */

	private int totalCount;
	/**
	 * id : 2951fd285c284b759ffd0c66c1c0e46d
	 * name : 多肉
	 * nowPrice : 10
	 * introduce : <这是多肉的描述信息哈银行贷款哈勒庍
	 * unit : null
	 * minBuyNum : 10
	 * picture : /upload/activity/20160406/5b99eed899384dc890920d393e365e6c.png
	 */

	private List<HotSaleBean> returnData;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Keeps the list that is passed in, not a copy.
	 */
	public void setReturnData(List<HotSaleBean> returnData) {
		this.returnData = returnData;
	}

	/**
	 * Nothing ties totalCount to returnData.size(), so a count of 3 can come with any number of
	 * rows.
	 */
	public int getTotalCount() {
		return totalCount;
	}

	public List<HotSaleBean> getReturnData() {
		return returnData;
	}

	public static class ReturnDataEntity {
		private String id;
		private String name;
		private String nowPrice;
		private String introduce;
		/**
		 * Typed Object, so any value fits, including null; readers must check the runtime type
		 * before using it.
		 */
		private Object unit;
		/**
		 * An int with no lower bound enforced; 0 is also what an unset field reads.
		 */
		private int minBuyNum;
		private String picture;

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * The price is text, so a value like 0.6 keeps its exact written form with no
		 * floating-point rounding here.
		 */
		public void setNowPrice(String nowPrice) {
			this.nowPrice = nowPrice;
		}

		public void setIntroduce(String introduce) {
			this.introduce = introduce;
		}

		public void setUnit(Object unit) {
			this.unit = unit;
		}

		public void setMinBuyNum(int minBuyNum) {
			this.minBuyNum = minBuyNum;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getNowPrice() {
			return nowPrice;
		}

		public String getIntroduce() {
			return introduce;
		}

		public Object getUnit() {
			return unit;
		}

		public int getMinBuyNum() {
			return minBuyNum;
		}

		public String getPicture() {
			return picture;
		}
	}
}
