/*
 * Holds the detail of one order on three nested levels. The response carries a totalCount and a
 * ReturnDataEntity, which holds the order's money, time and status strings plus an InvoceEntity
 * and a list of OrderProEntity product lines. A reader calls getReturnData(), then getInvoce() or
 * getOrderPro(), and each step can give null if that part was never set. All amounts, counts and
 * statuses are strings, so any arithmetic needs parsing first.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.framework.bean.BaseResponse;

import java.util.List;

/**订单详情-数据解析*/
public   class MyOrderDetailsResponse extends BaseResponse {

	/**
	 * Unlike its sibling responses this one has no result flag; totalCount is its only top-level
	 * number and starts at 0.
	 */
	private int totalCount;

	/**
	 * Null until setReturnData runs; every other order field hangs off it.
	 */
	private ReturnDataEntity returnData;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public ReturnDataEntity getReturnData() {
		return returnData;
	}

	public static class ReturnDataEntity {
		/**
		 * Money is kept as text, so a value such as 1.00 keeps its two decimals and nothing is
		 * rounded here; nothing computes totalFee from totalMoney or from the product lines.
		 */
		private String totalFee;
		private String orderNo;
		private String paymethod;
		private String orderTime;
		private String payTime;
		private String orderStatus;
		private String totalMoney;

		/**
		 * Null when no invoice data was set, so check it before calling its getters.
		 */
		private InvoceEntity invoce;
		/**
		 * id : 48e86758ea79486ba995ab20c7e3e5e7
		 * proName : 菊花
		 * picture : /upload/activity/20160406/58c3d2b9bf584a7ab0682faf4af4a725.png
		 * price : 1.00
		 * proNum : 2
		 */

		private List<OrderProEntity> orderPro;

		public void setTotalFee(String totalFee) {
			this.totalFee = totalFee;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public void setPaymethod(String paymethod) {
			this.paymethod = paymethod;
		}

		public void setOrderTime(String orderTime) {
			this.orderTime = orderTime;
		}

		public void setPayTime(String payTime) {
			this.payTime = payTime;
		}

		public void setOrderStatus(String orderStatus) {
			this.orderStatus = orderStatus;
		}

		public void setTotalMoney(String totalMoney) {
			this.totalMoney = totalMoney;
		}

		public void setInvoce(InvoceEntity invoce) {
			this.invoce = invoce;
		}

		/**
		 * Stores the given list itself, so later changes to that list show through getOrderPro.
		 */
		public void setOrderPro(List<OrderProEntity> orderPro) {
			this.orderPro = orderPro;
		}

		public String getTotalFee() {
			return totalFee;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public String getPaymethod() {
			return paymethod;
		}

		public String getOrderTime() {
			return orderTime;
		}

		public String getPayTime() {
			return payTime;
		}

		public String getOrderStatus() {
			return orderStatus;
		}

		public String getTotalMoney() {
			return totalMoney;
		}

		public InvoceEntity getInvoce() {
			return invoce;
		}

		public List<OrderProEntity> getOrderPro() {
			return orderPro;
		}

		/**
		 * Both invoice fields are free text with no required format.
		 */
		public static class InvoceEntity {
			private String invoceContent;
			private String invoceTitle;

			public void setInvoceContent(String invoceContent) {
				this.invoceContent = invoceContent;
			}

			public void setInvoceTitle(String invoceTitle) {
				this.invoceTitle = invoceTitle;
			}

			public String getInvoceContent() {
				return invoceContent;
			}

			public String getInvoceTitle() {
				return invoceTitle;
			}
		}

		public static class OrderProEntity {
			private String id;
			private String proName;
			private String picture;
			/**
			 * Price and proNum are both strings; a line total such as 1.00 times 2 needs both
			 * parsed by the caller.
			 */
			private String price;
			private String proNum;

			public void setId(String id) {
				this.id = id;
			}

			public void setProName(String proName) {
				this.proName = proName;
			}

			public void setPicture(String picture) {
				this.picture = picture;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setProNum(String proNum) {
				this.proNum = proNum;
			}

			public String getId() {
				return id;
			}

			public String getProName() {
				return proName;
			}

			public String getPicture() {
				return picture;
			}

			public String getPrice() {
				return price;
			}

			public String getProNum() {
				return proNum;
			}
		}
	}
}
