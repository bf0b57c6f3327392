package com.baidu.platformsdk;

/**
 * Stand-in for the game SDK's order.
 */
public class PayOrderInfo {
	private String cooperatorOrderSerial;
	private String productName;
	private long totalPriceCent;

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	/**
	 * The ratio is dropped here, though the SDK's order keeps it.
	 */
	public void setRatio(int ratio) {
	}

	public void setExtInfo(String extInfo) {
	}

	@Override
	public String toString() {
		return cooperatorOrderSerial + " " + productName + " " + totalPriceCent + " cents";
	}
}
