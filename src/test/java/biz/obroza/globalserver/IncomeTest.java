/*
 * Robolectric tests that log in against the seeded backend, open the income tab of the main screen
 * and check its count, totals and seven day rows, its error text, and the all-income screen with
 * paging and pull-to-refresh. openIncomeTab builds a fresh MainActivity and keeps it in main, so
 * openAllIncome can look up the activity it starts. Loading is asynchronous, so each check first
 * waits for the adapter to reach an exact row count. It then binds rows through the adapter
 * instead of reading laid-out children.
 */
package biz.obroza.globalserver;

import static biz.obroza.globalserver.AppTestSupport.goOffline;
import static biz.obroza.globalserver.AppTestSupport.advance;
import static biz.obroza.globalserver.AppTestSupport.scrollToEnd;
import static biz.obroza.globalserver.AppTestSupport.pullDown;
import static biz.obroza.globalserver.AppTestSupport.backend;
import static biz.obroza.globalserver.AppTestSupport.findByText;
import static biz.obroza.globalserver.AppTestSupport.login;
import static biz.obroza.globalserver.AppTestSupport.next;
import static biz.obroza.globalserver.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.ui.activitys.IncomeTotalActivity;
import biz.obroza.globalserver.ui.activitys.MainActivity;
import biz.obroza.globalserver.ui.fragments.IncomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /**
     * Kept so the error test can raise the minimum version the backend accepts.
     */
    private BackendServer backend;
    /**
     * Set by openIncomeTab; openAllIncome reads it, so it must run after openIncomeTab has built
     * the screen.
     */
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // Each test starts with the backend handle in hand and a logged-in session, so the tab's
        // requests are answered for that account.
        backend = backend();
        login("13800000000");
    }

    /**
     * The tab fragment is found by its class name used as tag; clicking main_rb2 is what brings it
     * into the fragment manager.
     */
    private View openIncomeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_rb2).performClick();
        return main.getSupportFragmentManager().findFragmentByTag(IncomeFragment.class.getName()).getView();
    }

    private static String cell(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The adapter stays null until the first answer arrives. Only an exact count ends the wait, so
     * a list that grows past rows keeps waiting.
     */
    private static void waitForRows(final ListView list, final int rows) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    @Test
    public void incomeTabShowsMonthCountTotalAndTheLastSevenDays() throws Exception {
        View tab = openIncomeTab();
        ListView days = (ListView) tab.findViewById(R.id.listView);
        waitForRows(days, 7);
        assertEquals("13", cell(tab, R.id.income_total_size));
        // The twelve amounts below add up to exactly this:
        // 3349+2420+199+3850+199+1895+199+3500+199+2245+199+4550 = 22804.
        assertEquals("22804.00", cell(tab, R.id.income_total_amount));
        // the seed's finished orders: days since they were finished, and their amounts
        int[] ago = {0, 1, 2, 3, 5, 6, 8, 11, 15, 19, 24, 31};
        int[] amount = {3349, 2420, 199, 3850, 199, 1895, 199, 3500, 199, 2245, 199, 4550};
        // An order counts for this month when its age in days is below today's day of month. On
        // the 5th, ages 0 to 3 count: 3349+2420+199+3850 = 9818.
        int month = 0;
        for (int i = 0; i < ago.length; i++) {
            month += ago[i] < LocalDate.now().getDayOfMonth() ? amount[i] : 0;
        }
        assertEquals(month + ".00", cell(tab, R.id.income_month_amount));

        // The first two rows carry relative labels; the others carry the ISO date i days back.
        String[] shown = {"今天", "昨天", null, null, null, null, null};
        // No order finished four days ago, so row 4 shows zero. The tab prints one decimal, while
        // the all-income list prints two.
        String[] prices = {"￥3349.0", "￥2420.0", "￥199.0", "￥3850.0", "￥0.0", "￥199.0", "￥1895.0"};
        for (int i = 0; i < 7; i++) {
            // A null convertView makes the adapter inflate and bind a new row for position i.
            View row = days.getAdapter().getView(i, null, days);
            String day = shown[i] != null ? shown[i] : LocalDate.now().minusDays(i).toString();
            assertEquals(day, cell(row, R.id.income_item_date));
            assertEquals(prices[i], cell(row, R.id.income_item_price));
        }
    }

    @Test
    public void incomeTabShowsErrorWhenOfflineOrTheAnswerFails() throws Exception {
        Runnable backOnline = goOffline();
        // Offline, the error text is already there after setup, with no wait.
        assertNotNull(findByText(openIncomeTab(), "网络异常"));

        backOnline.run();
        // With the minimum version raised, the answer fails even though the network is back, and
        // the tab shows the same error text.
        backend.setMinVersion(2);
        final View tab = openIncomeTab();
        // This time the error arrives asynchronously, so it is polled for.
        waitUntil(() -> findByText(tab, "网络异常") != null);
    }

    private IncomeTotalActivity openAllIncome() {
        // advance(0) runs the posted work so the started activity is recorded before next looks it
        // up.
        openIncomeTab().findViewById(R.id.rightText).performClick();
        advance(0);
        return next(main, IncomeTotalActivity.class);
    }

    @Test
    public void allButtonOpensAllIncomeListingFinishedOrders() throws Exception {
        IncomeTotalActivity all = openAllIncome();
        ListView list = (ListView) all.findViewById(R.id.listView);
        waitForRows(list, 10);
        assertEquals("全部收益", AppTestSupport.text(all, R.id.title));
        // Position 2 holds yesterday's order. Amounts here use two decimals.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(LocalDate.now().minusDays(1).toString(), cell(row, R.id.income_item_date));
        assertEquals("￥2420.00", cell(row, R.id.income_item_price));
    }

    @Test
    public void allIncomeLoadsPage2WithoutRepeatingPage1AndRefreshRestarts() throws Exception {
        IncomeTotalActivity all = openAllIncome();
        ListView list = (ListView) all.findViewById(R.id.listView);
        waitForRows(list, 10);
        // Scrolling to the end asks for page 2, which adds the remaining three orders: 10 + 3 =
        // 13.
        scrollToEnd(list);
        waitForRows(list, 13);
        // Thirteen distinct order numbers prove page 2 appended new orders rather than repeating
        // page 1.
        Set<String> numbers = new HashSet<>();
        for (int i = 0; i < 13; i++) {
            numbers.add(((TdGvOrderShow) list.getAdapter().getItem(i)).getOrd_number());
        }
        assertEquals(13, numbers.size());

        // Refresh restarts at page 1, so the count falls back to 10 instead of staying at 13.
        pullDown(all.findViewById(R.id.pull_refresh_view));
        waitForRows(list, 10);
    }
}
