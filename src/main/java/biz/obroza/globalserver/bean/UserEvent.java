/*
 * Carries one message string, given to the only constructor and changeable through setTipMsg.
 */
package biz.obroza.globalserver.bean;

public class UserEvent {


    public UserEvent(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    String tipMsg;

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }
}
