/*
 * Maps each main-screen tab, in declaration order ORDER, INCOME, MY, to the fragment class it
 * shows, which getClz returns.
 */
package biz.obroza.globalserver.tab;

import biz.obroza.globalserver.ui.fragments.IncomeFragment;
import biz.obroza.globalserver.ui.fragments.MyFragment;
import biz.obroza.globalserver.ui.fragments.OrderFragment;

public enum MainTab {

    ORDER(OrderFragment.class),
    INCOME(IncomeFragment.class),
    MY(MyFragment.class),;

    Class clz;

    MainTab(Class clz) {
        this.clz = clz;
    }

    public Class getClz() {
        return clz;
    }

}
