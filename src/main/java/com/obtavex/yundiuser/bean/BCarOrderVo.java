/*
 * Holds one car rental order as a flat record: identifiers, the renter's profile figures, car
 * brand and model names, planned and actual pick-up and return times, status codes and money
 * amounts. It has no logic. Each getter returns its field as stored and each setter overwrites it
 * with no check or conversion. An unset String therefore stays null, an unset int reads 0 and an
 * unset float reads 0.0f, so callers must tell a never-set zero from a real zero themselves.
 */
package com.obtavex.yundiuser.bean;

public class BCarOrderVo {

	/**
	 * An int, unlike the long carOrderId on BOrderDetailInfo.CarOrderVoBean, so an id above
	 * Integer.MAX_VALUE cannot be held here.
	 */
	private int carOrderId;// 车单ID
	private String orderNo;// 订单编号
	private String userId;// 用户ID
	private String userName;// 用户呢称
	private String headimgUrl;// 用户头像
	private String commentLevel;// 用户评分
	/**
	 * An int order count. The mileage total beside it is kept as a String, so any arithmetic on
	 * mileage needs parsing first.
	 */
	private int carCount;// 用车总共单数
	private String carTotalLength;// 用车总共里程
	private String brandName;// 车品牌名称
	private String genreName;// 型号名称
	/**
	 * All four time fields are plain Strings. Nothing here parses or orders them, so comparing
	 * planned with actual times is left to the caller.
	 */
	private String estimateTakeCarTime;// 预计取车时间
	private String estimateStillCarTime;// 预计还车时间
	private String takeCarTime;// 取车时间(实际)
	private String stillCarTime; // 还车时间（实际）
	/**
	 * Status codes in this class are Strings, while the nested order bean in BOrderDetailInfo
	 * holds its status codes as ints. Checks here must use String equality, such as
	 * "1".equals(depositCategory), not ==.
	 */
	private String depositCategory;// 押金状态-1:未支付；0:待确认；1:已支付
									// ；2:支付失败
									// 3:待退款 4:已退款
	private String illegalCategory;// 违章押金状态-1:未支付；0:待确认；1:待托管；2:已托管
	/**
	 * Stored as a String like depositCategory, and null when never set. A null matches none of the
	 * codes listed beside it.
	 */
	private String category;// 订单状态 0:初始状态 1:等待支付 2：等待取车 3:等待还车 4:待追款 5:已完成 6:租金待退款
							// 7:确认还车
	private float actualMoney;// 实际支付
	private String carReplyId;// 是否点评
	private String createTime;// 创建时间

	private int orderType;// 订单类型
	private float driverMoney;// 取还车费用
	/**
	 * Both expiry values are bare ints, and this class records no unit for them. 0 stands for both
	 * a real zero and a value that was never set.
	 */
	private int orderOverTime;// 订单过期时间
	private int orderPayOverTime;// 订单支付过期时间
	
	public String getOwnerActualMoney() {
		return ownerActualMoney;
	}

	public void setOwnerActualMoney(String ownerActualMoney) {
		this.ownerActualMoney = ownerActualMoney;
	}

	/**
	 * Kept as a String here, while CarOrderVoBean stores its ownerActualMoney as a float. Moving
	 * the value between the two classes needs parsing one way and formatting the other.
	 */
	private String ownerActualMoney;//商家实际到帐
	public int getOrderPayOverTime() {
		return orderPayOverTime;
	}

	public void setOrderPayOverTime(int orderPayOverTime) {
		this.orderPayOverTime = orderPayOverTime;
	}

	public int getOrderOverTime() {
		return orderOverTime;
	}

	public void setOrderOverTime(int orderOverTime) {
		this.orderOverTime = orderOverTime;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public float getDriverMoney() {
		return driverMoney;
	}

	public void setDriverMoney(float driverMoney) {
		this.driverMoney = driverMoney;
	}

	public int getCarOrderId() {
		return carOrderId;
	}

	public void setCarOrderId(int carOrderId) {
		this.carOrderId = carOrderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getHeadimgUrl() {
		return headimgUrl;
	}

	public void setHeadimgUrl(String headimgUrl) {
		this.headimgUrl = headimgUrl;
	}

	public String getCommentLevel() {
		return commentLevel;
	}

	public void setCommentLevel(String commentLevel) {
		this.commentLevel = commentLevel;
	}

	public int getCarCount() {
		return carCount;
	}

	public void setCarCount(int carCount) {
		this.carCount = carCount;
	}

	public String getCarTotalLength() {
		return carTotalLength;
	}

	public void setCarTotalLength(String carTotalLength) {
		this.carTotalLength = carTotalLength;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getGenreName() {
		return genreName;
	}

	public void setGenreName(String genreName) {
		this.genreName = genreName;
	}

	public String getEstimateTakeCarTime() {
		return estimateTakeCarTime;
	}

	public void setEstimateTakeCarTime(String estimateTakeCarTime) {
		this.estimateTakeCarTime = estimateTakeCarTime;
	}

	public String getEstimateStillCarTime() {
		return estimateStillCarTime;
	}

	public void setEstimateStillCarTime(String estimateStillCarTime) {
		this.estimateStillCarTime = estimateStillCarTime;
	}

	public String getTakeCarTime() {
		return takeCarTime;
	}

	public void setTakeCarTime(String takeCarTime) {
		this.takeCarTime = takeCarTime;
	}

	public String getStillCarTime() {
		return stillCarTime;
	}

	public void setStillCarTime(String stillCarTime) {
		this.stillCarTime = stillCarTime;
	}

	public String getDepositCategory() {
		return depositCategory;
	}

	public void setDepositCategory(String depositCategory) {
		this.depositCategory = depositCategory;
	}

	public String getIllegalCategory() {
		return illegalCategory;
	}

	public void setIllegalCategory(String illegalCategory) {
		this.illegalCategory = illegalCategory;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public float getActualMoney() {
		return actualMoney;
	}

	public void setActualMoney(float actualMoney) {
		this.actualMoney = actualMoney;
	}

	public String getCarReplyId() {
		return carReplyId;
	}

	public void setCarReplyId(String carReplyId) {
		this.carReplyId = carReplyId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
