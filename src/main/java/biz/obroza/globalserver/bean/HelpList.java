/*
 * Holds one help article and the menu it sits under, as plain mutable fields read and written
 * through accessors and summarised by toString. The accessors use underscores, so tools that take
 * bean property names from getters and setters see arti_id, menu_name and so on, not the
 * camel-case field names.
 */
package biz.obroza.globalserver.bean;

public class HelpList {
    private int artiId;                  /*文章id*/
    private String artiName;             /*文章名称*/
    private String menuName;             /*菜单名称*/
    private int menuId;                  /*菜单id*/
    private String artiCont;             /*文章内容*/

    public HelpList() {
    }

    public int getArti_id() {
        return artiId;
    }

    public void setArti_id(int artiId) {
        this.artiId = artiId;
    }

    public String getArti_name() {
        return artiName;
    }

    public void setArti_name(String artiName) {
        this.artiName = artiName;
    }

    public String getMenu_name() {
        return menuName;
    }

    public void setMenu_name(String menuName) {
        this.menuName = menuName;
    }

    public int getMenu_id() {
        return menuId;
    }

    public void setMenu_id(int menuId) {
        this.menuId = menuId;
    }

    public String getArti_cont() {
        return artiCont;
    }

    public void setArti_cont(String artiCont) {
        this.artiCont = artiCont;
    }

    @Override
    public String toString() {
        // The result is not JSON: strings go inside single quotes with no escaping, and a null
        // prints as the text null in quotes. For example, id 3, name Intro and no menu name give
        // {arti_id=3, arti_name='Intro', menu_name='null', ...}.
        return "{" +
                "arti_id=" + artiId +
                ", arti_name='" + artiName + '\'' +
                ", menu_name='" + menuName + '\'' +
                ", menu_id=" + menuId +
                ", arti_cont='" + artiCont + '\'' +
                '}';
    }
}
