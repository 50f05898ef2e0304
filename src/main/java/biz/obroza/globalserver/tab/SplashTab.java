/*
 * Lists the four splash pages in order and pairs each with the fragment class for that page, which
 * getClz returns.
 */
package biz.obroza.globalserver.tab;

import biz.obroza.globalserver.viewpagerfragment.SplashFragment1;
import biz.obroza.globalserver.viewpagerfragment.SplashFragment2;
import biz.obroza.globalserver.viewpagerfragment.SplashFragment3;
import biz.obroza.globalserver.viewpagerfragment.SplashFragment4;

public enum SplashTab {

    /**
     * Declaration order FIRST1 to FIRST4 fixes the ordinals 0 to 3, and values() follows the same
     * order.
     */
    FIRST1(SplashFragment1.class),
    FIRST2(SplashFragment2.class),
    FIRST3(SplashFragment3.class),
    FIRST4(SplashFragment4.class);

    Class clz;

    SplashTab(Class clz) {
        this.clz = clz;
    }

    public Class getClz() {
        return clz;
    }

}
