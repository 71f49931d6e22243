/*
 * Describes an order being confirmed: a count plus one ReturnDataEntity that nests the order
 * number, invoice fields, money amounts, payment method, the ordered OrderListBean products and an
 * AddressEntity with receiver, phone and address text. ReturnDataEntity and AddressEntity both
 * implement Serializable, and AddressEntity sits inside ReturnDataEntity, so the address is
 * reached through getReturnData().getAddress(). Each getter returns exactly what its setter
 * stored, with no conversion between fields.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.OrderListBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ConFirmOrderResponse extends BaseResponse {

	private int totalCount;
	/**
	 * Null until setReturnData runs, so callers check it before reaching any order field.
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

	public static class ReturnDataEntity implements Serializable {
		private String orderNo;
		private String invoce;
		private String invoceContext;
		/**
		 * realMoney is a double while totalMoney and totalFee are Strings, so comparing or
		 * combining them means parsing the strings first.
		 */
		private double realMoney;
		private String totalMoney;
		private AddressEntity address;
		private String payMethod;
		/**
		 * The list reference is stored and returned as given, so edits made through getProduct
		 * change this entity; it stays null until setProduct runs.
		 */
		private List<OrderListBean> product;
		private String orderData;
		/**
		 * orderId is an int defaulting to 0, held apart from the String orderNo; the two are set
		 * independently and nothing here keeps them consistent.
		 */
		private int orderId;
		private String totalFee;

		public void setOrderData(String orderData) {
			this.orderData = orderData;
		}

		public void setTotalFee(String totalFee) {
			this.totalFee = totalFee;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public void setInvoceContext(String invoceContext) {
			this.invoceContext = invoceContext;
		}

		public void setAddress(AddressEntity address) {
			this.address = address;
		}

		public void setRealMoney(double realMoney) {
			this.realMoney = realMoney;
		}

		public void setTotalMoney(String totalMoney) {
			this.totalMoney = totalMoney;
		}

		public void setInvoce(String invoce) {
			this.invoce = invoce;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public void setPayMethod(String payMethod) {
			this.payMethod = payMethod;
		}

		public void setProduct(List<OrderListBean> product) {
			this.product = product;
		}

		public String getOrderData() {
			return orderData;
		}

		public String getTotalFee() {
			return totalFee;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public String getInvoceContext() {
			return invoceContext;
		}

		public AddressEntity getAddress() {
			return address;
		}

		public double getRealMoney() {
			return realMoney;
		}

		public String getTotalMoney() {
			return totalMoney;
		}

		public String getInvoce() {
			return invoce;
		}

		public int getOrderId() {
			return orderId;
		}

		public String getPayMethod() {
			return payMethod;
		}

		public List<OrderListBean> getProduct() {
			return product;
		}

		/**
		 * Static and nested inside ReturnDataEntity, so an address can be created without an order
		 * instance; it also implements Serializable, like the entity that contains it.
		 */
		public static class AddressEntity implements Serializable {
			private String id;
			private String receiver;
			private String phoneNum;
			private String address;
			/**
			 * Typed as Object, so whatever value is assigned, such as a Boolean, a number, a
			 * String or null, is kept as that type and callers must check its type before use.
			 */
			private Object isdefault;

			public void setId(String id) {
				this.id = id;
			}

			public void setReceiver(String receiver) {
				this.receiver = receiver;
			}

			public void setPhoneNum(String phoneNum) {
				this.phoneNum = phoneNum;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setIsdefault(Object isdefault) {
				this.isdefault = isdefault;
			}

			public String getId() {
				return id;
			}

			public String getReceiver() {
				return receiver;
			}

			public String getPhoneNum() {
				return phoneNum;
			}

			public String getAddress() {
				return address;
			}

			public Object getIsdefault() {
				return isdefault;
			}
		}

	}

}
