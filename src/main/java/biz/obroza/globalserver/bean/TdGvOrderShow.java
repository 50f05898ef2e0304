/*
 * Assembles one order for display: the order's own fields plus one TdGvOrderGoodsShow in goods and
 * one TdGvProvider in tdGvProvider. The nested objects are held by reference: setters store what
 * they are given and getters return the same object, so a change made through either side shows in
 * the other. Nothing is computed or validated, and the underscore accessor names set the property
 * names that bean-based mapping sees.
 */
package biz.obroza.globalserver.bean;

import java.math.BigDecimal;
import java.sql.Timestamp;

/**
 * 订单显示
 */
public class TdGvOrderShow {

    // 订单表
    private Integer ordId; //订单id
    private String expNumber; //快递编号
    private BigDecimal payAmount; //实际支付金额
    private String ordNumber; //订单编号
    private String ordState; //订单状态
    private Timestamp ordTime; //订单时间
    private Timestamp payTime; //付款时间
    private Timestamp endTime; //完成时间
    private String consignee; //收货人
    private String address; //收货地址
    private String phone;          //收货电话;
    /**
     * proId and categoryId are int and read 0 until set, unlike ordId, which stays null.
     */
    private int proId;
    private int categoryId;									/* 是否预约*/
    private Timestamp makeStartTime;							/*预约最早送货时间*/
    /**
     * Nothing checks the booking window against categoryId, or that its end is not before its
     * start.
     */
    private Timestamp makeEndTime;							/*预约最晚送货时间*/
    //商品
    private TdGvOrderGoodsShow goods;
    /**
     * This starts null. Nothing here fills it from proId or checks that its pro_id matches proId.
     */
    private TdGvProvider tdGvProvider;

    public TdGvOrderGoodsShow getGoods() {
        return goods;
    }

    public void setGoods(TdGvOrderGoodsShow goods) {
        this.goods = goods;
    }

    public Timestamp getOrd_time() {
        return ordTime;
    }

    public TdGvProvider getTdGvProvider() {
        return tdGvProvider;
    }

    public void setTdGvProvider(TdGvProvider tdGvProvider) {
        this.tdGvProvider = tdGvProvider;
    }

    public void setOrd_time(Timestamp ordTime) {
        this.ordTime = ordTime;
    }

    public Timestamp getPay_time() {
        return payTime;
    }

    public void setPay_time(Timestamp payTime) {
        this.payTime = payTime;
    }

    /** default constructor */
    public TdGvOrderShow() {
    }

    /**
     * Returns an Integer, not an int, so an unset id comes back null, and assigning that null to
     * an int throws NullPointerException.
     */
    public Integer getOrd_id() {
        return ordId;
    }

    public void setOrd_id(Integer ordId) {
        this.ordId = ordId;
    }

    public String getExp_number() {
        return expNumber;
    }

    public void setExp_number(String expNumber) {
        this.expNumber = expNumber;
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

    public Timestamp getEnd_time() {
        return endTime;
    }

    public void setEnd_time(Timestamp endTime) {
        this.endTime = endTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPro_id() {
        return proId;
    }

    public void setPro_id(int proId) {
        this.proId = proId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
