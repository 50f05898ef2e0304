/*
 * Carries what is shown for one goods item of an order: the ord_id it belongs to, its titles,
 * retail, discounted and specification amounts, quantity and default image. It is filled through
 * its setters and read through underscore-named getters, and TdGvOrderShow holds one instance of
 * it in its goods field.
 */
package biz.obroza.globalserver.bean;

import java.math.BigDecimal;

/**
 * 订单商品显示
 */
public class TdGvOrderGoodsShow {

    private int ordId;//商品表ord_id
    //商品
    private String godTitle;//商品_商品名称
    private String godViceTitle;//商品_商品副标题
    private BigDecimal godAmount;//商品_零售价格
    /**
     * This is independent of godAmount: nothing here derives the discounted price from the retail
     * price or checks that it is lower.
     */
    private BigDecimal dicountAmount;//优惠价
    private int size;//购买商品数量
    //规格
    private BigDecimal expAmount;//规格金额

    //缩略图
    private String photoDefault;     //商品默认图片

    // Constructors

    /** default constructor */
    public TdGvOrderGoodsShow() {
    }
    public int getOrd_id() {
        return ordId;
    }

    public void setOrd_id(int ordId) {
        this.ordId = ordId;
    }

    public String getGod_title() {
        return godTitle;
    }

    public void setGod_title(String godTitle) {
        this.godTitle = godTitle;
    }

    public String getGod_vice_title() {
        return godViceTitle;
    }

    public void setGod_vice_title(String godViceTitle) {
        this.godViceTitle = godViceTitle;
    }

    public BigDecimal getGod_amount() {
        return godAmount;
    }

    public void setGod_amount(BigDecimal godAmount) {
        this.godAmount = godAmount;
    }

    /**
     * The accessors keep the spelling dicount, so the bean property is dicount_amount, and
     * renaming them changes that property name.
     */
    public BigDecimal getDicount_amount() {
        return dicountAmount;
    }

    public void setDicount_amount(BigDecimal dicountAmount) {
        this.dicountAmount = dicountAmount;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public BigDecimal getExp_amount() {
        return expAmount;
    }

    public void setExp_amount(BigDecimal expAmount) {
        this.expAmount = expAmount;
    }


    public String getPhoto_default() {
        return photoDefault;
    }

    public void setPhoto_default(String photoDefault) {
        this.photoDefault = photoDefault;
    }

}
