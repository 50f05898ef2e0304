/*
 * Gathers the shipping, payment, order, delivery-address, booking and refund values of one order
 * into one mutable object whose only behaviour is its accessors. Nothing checks or links the
 * fields: each setter stores its argument as given, including null, and each getter returns the
 * stored reference. The accessors use underscore names such as getOrd_number, so code that maps
 * bean properties by accessor name works with ord_number, pay_amount and the like rather than with
 * the camel-case fields.
 */
package biz.obroza.globalserver.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;

/*复合对象*/
public class OrderDetail {
    /*快递信息*/
    private String expName;                 /*快递名称*/
    private String expNumber;               /*快递编号*/
    /*支付信息*/
    private BigDecimal cpnAmount;           /*优惠券抵扣金额*/
    /**
     * This is a BigDecimal, like the coupon amount, so decimal money values are held exactly.
     * Nothing here computes it from cpnAmount or checks it against cpnAmount.
     */
    private BigDecimal payAmount;           /*支付金额*/
    /*订单信息*/
    private String ordNumber;               /*订单编号*/
    /**
     * This is a free-form string: the class defines no set of allowed states and checks no
     * transitions.
     */
    private String ordState;                /*订单状态*/
    private Timestamp ordTime;              /*下单时间*/
    /**
     * The timestamps are independent of each other. Nothing here makes payment, delivery or
     * completion come after ordTime, and any of them may stay null.
     */
    private Timestamp endTime;              /*完成时间*/
    private Timestamp payTime;              /*付款时间*/
    private Timestamp deliverTime;          /*发货时间*/
    private String consignee;               /*收货人*/
    private String zipCode;                 /*邮政编码*/
    private String phone;                   /*电话*/
    private String address;                 /*收货地址*/
    /**
     * This is an int, so it reads 0 until its setter runs. The booking window fields below are
     * separate and are neither cleared nor checked against this value.
     */
    private int categoryId;                 /*是否预约*/
    private Timestamp makeStartTime;        /*预约 最早送货时间*/
    /**
     * Nothing checks that this latest time is at or after makeStartTime.
     */
    private Timestamp makeEndTime;          /*预约 最晚送货时间*/
    /**
     * payCategory and payNumber are plain strings, and no format is enforced here.
     */
    private String payCategory;
    private String payNumber;
    /**
     * outRefundNo and outRefundReason are plain strings that stay null until set, and they have no
     * tie to ordState.
     */
    private String outRefundNo;
    private String outRefundReason;
    /**
     * This phone string is kept separately from phone, and setting one leaves the other unchanged.
     */
    private String proPhone;

    public String getExp_name() {
        return expName;
    }

    public void setExp_name(String expName) {
        this.expName = expName;
    }

    public String getExp_number() {
        return expNumber;
    }

    public void setExp_number(String expNumber) {
        this.expNumber = expNumber;
    }

    /**
     * The exact amount as given; null when the order used no coupon.
     */
    public BigDecimal getCpn_amount() {
        return cpnAmount;
    }

    public void setCpn_amount(BigDecimal cpnAmount) {
        this.cpnAmount = cpnAmount;
    }

    public BigDecimal getPay_amount() {
        return payAmount;
    }

    public void setPay_amount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrd_number() {
        return ordNumber;
    }

    public void setOrd_number(String ordNumber) {
        this.ordNumber = ordNumber;
    }

    public String getOrd_state() {
        return ordState;
    }

    public void setOrd_state(String ordState) {
        this.ordState = ordState;
    }

    public Timestamp getOrd_time() {
        return ordTime;
    }

    public void setOrd_time(Timestamp ordTime) {
        this.ordTime = ordTime;
    }

    public Timestamp getEnd_time() {
        return endTime;
    }

    public void setEnd_time(Timestamp endTime) {
        this.endTime = endTime;
    }

    public Timestamp getPay_time() {
        return payTime;
    }

    public void setPay_time(Timestamp payTime) {
        this.payTime = payTime;
    }

    public Timestamp getDeliver_time() {
        return deliverTime;
    }

    public void setDeliver_time(Timestamp deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getZip_code() {
        return zipCode;
    }

    public void setZip_code(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCategory_id() {
        return categoryId;
    }

    public void setCategory_id(int categoryId) {
        this.categoryId = categoryId;
    }

    public Timestamp getMake_start_time() {
        return makeStartTime;
    }

    public void setMake_start_time(Timestamp makeStartTime) {
        this.makeStartTime = makeStartTime;
    }

    public Timestamp getMake_end_time() {
        return makeEndTime;
    }

    public void setMake_end_time(Timestamp makeEndTime) {
        this.makeEndTime = makeEndTime;
    }

    public String getPay_category() {
        return payCategory;
    }

    public void setPay_category(String payCategory) {
        this.payCategory = payCategory;
    }

    public String getPay_number() {
        return payNumber;
    }

    public void setPay_number(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getOut_refund_no() {
        return outRefundNo;
    }

    public void setOut_refund_no(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public String getOut_refund_reason() {
        return outRefundReason;
    }

    public void setOut_refund_reason(String outRefundReason) {
        this.outRefundReason = outRefundReason;
    }

    public String getPro_phone() {
        return proPhone;
    }

    public void setPro_phone(String proPhone) {
        this.proPhone = proPhone;
    }
}
