/*
 * Holds a settlement result: a count plus a ReturnDataEntity that groups money totals, an
 * AddressEntity, an InvoceEntity, a payment method and a list of OrderListBean lines. Every class
 * here implements Serializable, so an instance can be written with Java serialization. That works
 * only if each stored object is also serializable at runtime, including the OrderListBean elements
 * and whatever value sits in isdefault. All members are plain setters and getters, and no value is
 * derived from another.
 */
package com.brameria.forfarm.response;

import com.brameria.forfarm.domain.OrderListBean;
import com.brameria.forfarm.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or renaming a
 * field changes it, and instances serialized before such a change then fail to load.
 */
public class SettlementResponse extends BaseResponse implements Serializable {

	private int totalCount;
	private ReturnDataEntity returnData;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setReturnData(ReturnDataEntity returnData) {
		this.returnData = returnData;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public ReturnDataEntity getReturnData() {
		return this.returnData;
	}

	public static class ReturnDataEntity implements Serializable {
		/**
		 * Amounts mix types: totalFee and realPayMoney are doubles while totalMoney is a String.
		 * Nothing keeps them consistent, so a caller comparing them must parse totalMoney first.
		 */
		private double totalFee;
		private AddressEntity address;
		private double realPayMoney;
		private InvoceEntity invoce;
		private String totalMoney;
		private String payMethod;
		private List<OrderListBean> product;
		public static class AddressEntity implements Serializable {
			private String id;
			private String receiver;
			private String phoneNum;
			private String address;
			/**
			 * Typed as Object, so it accepts any assigned value; callers must check its runtime
			 * type before using it.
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
				return this.id;
			}

			public String getReceiver() {
				return this.receiver;
			}

			public String getPhoneNum() {
				return this.phoneNum;
			}

			public String getAddress() {
				return this.address;
			}

			public Object getIsdefault() {
				return this.isdefault;
			}
		}

		public static class InvoceEntity implements Serializable {
			private String invoceName;
			private String invoceContent;

			public void setInvoceName(String invoceName) {
				this.invoceName = invoceName;
			}

			public void setInvoceContent(String invoceContent) {
				this.invoceContent = invoceContent;
			}

			public String getInvoceName() {
				return this.invoceName;
			}

			public String getInvoceContent() {
				return this.invoceContent;
			}
		}

		public void setTotalFee(double totalFee) {
			this.totalFee = totalFee;
		}

		public void setAddress(AddressEntity address) {
			this.address = address;
		}

		public void setRealPayMoney(double realPayMoney) {
			this.realPayMoney = realPayMoney;
		}

		public void setInvoce(InvoceEntity invoce) {
			this.invoce = invoce;
		}

		public void setTotalMoney(String totalMoney) {
			this.totalMoney = totalMoney;
		}

		public void setPayMethod(String payMethod) {
			this.payMethod = payMethod;
		}

		public void setProduct(List<OrderListBean> product) {
			this.product = product;
		}

		public double getTotalFee() {
			return this.totalFee;
		}

		public AddressEntity getAddress() {
			return this.address;
		}

		public double getRealPayMoney() {
			return this.realPayMoney;
		}

		public InvoceEntity getInvoce() {
			return this.invoce;
		}

		public String getTotalMoney() {
			return this.totalMoney;
		}

		public String getPayMethod() {
			return this.payMethod;
		}

		public List<OrderListBean> getProduct() {
			return this.product;
		}


	}

}
