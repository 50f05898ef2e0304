/*
 * Holds one rating entry: a float score, its text, a time value and a phone string, each stored
 * and returned as is by a plain accessor pair.
 */
package biz.obroza.globalserver.bean;

public class Score {
    private float scrScore;                /*得分*/
    private String scrContent;             /*评分内容*/
    /**
     * This is a long, unlike the Timestamp fields of the order beans, and this class does not say
     * what unit it counts in.
     */
    private long scrTime;                  /*评分时间*/
    private String phone;                  /*用户phone*/

    public float getScr_score() {
        return scrScore;
    }

    public void setScr_score(float scrScore) {
        this.scrScore = scrScore;
    }

    public String getScr_content() {
        return scrContent;
    }

    public void setScr_content(String scrContent) {
        this.scrContent = scrContent;
    }

    public long getScr_time() {
        return scrTime;
    }

    public void setScr_time(long scrTime) {
        this.scrTime = scrTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
