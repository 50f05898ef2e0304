/*
 * Holds the display values for one goods line of an order: a title, a thumbnail reference, a count
 * and two amounts, each stored and returned unchanged by its accessor pair.
 */
package biz.obroza.globalserver.bean;

/*复合对象*/
public class OrderDetailGood {
    /*商品信息*/
    private float expAmount;                /*规格详情的金额*/
    /**
     * These amounts are float, unlike the BigDecimal amounts in the order beans, so a value such
     * as 0.1 is held as its nearest binary approximation.
     */
    private float godAmount;                /*零售价格*/
    private String godTitle;                /*标题*/
    private String photoDefault;            /*缩略图*/
    private int size;                       /*数量*/

    public float getExp_amount() {
        return expAmount;
    }

    public void setExp_amount(float expAmount) {
        this.expAmount = expAmount;
    }

    public float getGod_amount() {
        return godAmount;
    }

    public void setGod_amount(float godAmount) {
        this.godAmount = godAmount;
    }

    public String getGod_title() {
        return godTitle;
    }

    public void setGod_title(String godTitle) {
        this.godTitle = godTitle;
    }

    public String getPhoto_default() {
        return photoDefault;
    }

    public void setPhoto_default(String photoDefault) {
        this.photoDefault = photoDefault;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
