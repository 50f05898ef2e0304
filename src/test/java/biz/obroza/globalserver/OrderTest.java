/*
 * Robolectric tests of the order tab on the main screen and of the order detail screen: tab
 * switching, row binding for unfinished and finished orders, paging and refresh, row reuse,
 * dialing, and the empty and offline states. openMain builds MainActivity and caches the order
 * list; the row, number and waitForRows helpers all read that list, so openMain must come first.
 * dayAt builds expected times through the app's own TimeUtil, so they match its format whatever
 * day the test runs.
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
import static biz.obroza.globalserver.AppTestSupport.text;
import static biz.obroza.globalserver.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.library.utils.TimeUtil;
import biz.obroza.globalserver.ui.activitys.MainActivity;
import biz.obroza.globalserver.ui.activitys.OrderDetailActivity;
import biz.obroza.globalserver.ui.fragments.IncomeFragment;
import biz.obroza.globalserver.ui.fragments.MyFragment;
import biz.obroza.globalserver.ui.fragments.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Both fields are set by openMain.
     */
    private MainActivity main;
    private ListView list;

    @Before
    public void logIn() throws Exception {
        // Called only for its effect; the returned backend is not used here.
        backend();
        login("13800000000");
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list sits in OrderFragment's view, found by the fragment's class name as tag.
        list = (ListView) main.getSupportFragmentManager().findFragmentByTag(OrderFragment.class.getName())
                .getView().findViewById(R.id.listView);
    }

    private void waitForRows(final int rows) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String cell(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String number(int position) {
        return ((TdGvOrderShow) list.getAdapter().getItem(position)).getOrd_number();
    }

    /**
     * Shifts today by days and sets hour and minute, then formats with TimeUtil. For example,
     * dayAt(-1, 9, 15) is yesterday at 09:15.
     */
    private static String dayAt(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return TimeUtil.formatDateTime(c.getTimeInMillis());
    }

    @Test
    public void bottomButtonsSwitchTabsKeepingOneFragmentEach() throws Exception {
        openMain();
        waitForRows(10);
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment orders = fm.findFragmentByTag(OrderFragment.class.getName());
        assertTrue(orders.isVisible());
        // Each tab click shows its fragment and hides the previous one rather than replacing it.
        main.findViewById(R.id.main_rb2).performClick();
        Fragment income = fm.findFragmentByTag(IncomeFragment.class.getName());
        assertTrue(income.isVisible());
        assertTrue(orders.isHidden());
        main.findViewById(R.id.main_rb3).performClick();
        Fragment me = fm.findFragmentByTag(MyFragment.class.getName());
        assertTrue(me.isVisible());
        assertTrue(income.isHidden());
        main.findViewById(R.id.main_rb1).performClick();
        // Going back to the first tab reuses the same fragment, so the manager ends with exactly
        // three.
        assertSame(orders, fm.findFragmentByTag(OrderFragment.class.getName()));
        assertTrue(orders.isVisible());
        assertTrue(me.isHidden());
        assertEquals(3, fm.getFragments().size());
    }

    @Test
    public void orderListShowsUnfinishedThenFinishedRows() throws Exception {
        openMain();
        waitForRows(10);
        View first = row(0);
        assertEquals("甲醛检测", cell(first, R.id.order_server_title));
        // A timed order shows its start time followed by the end of the window.
        assertEquals(dayAt(2, 9, 0) + "~11:00", cell(first, R.id.order_server_time));
        assertEquals("待付款", cell(first, R.id.order_server_state));
        assertEquals("杭州市西湖区文三路128号3幢502室", cell(first, R.id.order_server_address));
        assertEquals("￥199.00", cell(first, R.id.order_amount));
        View second = row(1);
        assertEquals("室内治理", cell(second, R.id.order_server_title));
        // This order shows its area in the time field instead of a time window.
        assertEquals("120m2", cell(second, R.id.order_server_time));
        assertEquals("￥4200.00", cell(second, R.id.order_amount));
        assertEquals("待服务", cell(row(2), R.id.order_server_state));
        // Position 8 is still an unfinished order, so unfinished orders fill the whole first page
        // here.
        assertEquals("GV2001000003", number(8));
        assertEquals("待服务", cell(row(8), R.id.order_server_state));

        // The right radio switches to finished orders; the wait ends when the first row becomes a
        // finished order.
        main.findViewById(R.id.order_radio_right).performClick();
        waitUntil(() -> "GV2001000101".equals(number(0)));
        assertEquals("已完成", cell(row(0), R.id.order_server_state));
    }

    @Test
    public void pagingStopsAtLastPageAndRefreshOrOtherTabRestartAtPageOne() throws Exception {
        openMain();
        waitForRows(10);
        scrollToEnd(list);
        waitForRows(13);
        assertEquals("GV2001000013", number(10));
        View pull = main.findViewById(R.id.pull_refresh_view);
        // After the last page, load-more is switched off. The private flag is read by reflection.
        assertFalse((Boolean) ReflectionHelpers.getField(pull, "loadMoreEnable"));
        scrollToEnd(list);
        // Two seconds after another scroll to the end, the count is still 13, so no third page was
        // loaded.
        advance(2000);
        assertEquals(13, list.getAdapter().getCount());

        pullDown(pull);
        waitForRows(10);

        scrollToEnd(list);
        waitForRows(13);
        // Switching to finished orders also starts again at page one with 10 rows.
        main.findViewById(R.id.order_radio_right).performClick();
        waitForRows(10);
        assertEquals("GV2001000101", number(0));
    }

    @Test
    public void rowHiddenForAnUnlistedStateShowsAgainWhenReused() throws Exception {
        openMain();
        waitForRows(10);
        ((TdGvOrderShow) list.getAdapter().getItem(0)).setOrd_state("3");
        View reused = row(0);
        assertEquals(View.GONE, reused.getVisibility());
        // Binding row 1 into that same view must return it and set it VISIBLE again; otherwise a
        // recycled row would stay hidden.
        assertSame(reused, list.getAdapter().getView(1, reused, list));
        assertEquals(View.VISIBLE, reused.getVisibility());
        assertEquals("室内治理", cell(reused, R.id.order_server_title));
    }

    @Test
    public void rowCallButtonDialsTheCustomer() throws Exception {
        openMain();
        waitForRows(10);
        // The call button starts ACTION_DIAL with a tel: URI holding the customer's phone.
        row(0).findViewById(R.id.order_right_button).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void noOrdersShowsEmptyImageAndNoNetworkRetriesOnTap() throws Exception {
        // This account has no orders, so the list shows the empty layout's image.
        login("13800000003");
        openMain();
        final View empty = main.findViewById(R.id.empty);
        final ImageView image = (ImageView) ((ViewGroup) empty).getChildAt(1);
        waitUntil(() -> image.isShown());
        assertEquals(R.mipmap.empty_error_order, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Back on the account with orders but offline, the tab shows the retry text. A tap after
        // the network returns loads 10 rows and hides the error.
        login("13800000000");
        Runnable backOnline = goOffline();
        openMain();
        View error = main.findViewById(R.id.empty);
        assertNotNull(findByText(error, "网络异常，点击重试"));
        backOnline.run();
        error.performClick();
        waitForRows(10);
        assertFalse(error.isShown());
    }

    @Test
    public void rowOpensDetailOfItsOrderWhoseCallButtonDials() throws Exception {
        openMain();
        waitForRows(10);
        // Row 2's order is GV2001000002, the order the detail assertions below expect.
        row(2).findViewById(R.id.layout_into).performClick();
        final OrderDetailActivity detail = next(main, OrderDetailActivity.class);
        // The detail screen hides its empty layout once its data has loaded.
        waitUntil(() -> !detail.findViewById(R.id.empty).isShown());
        assertEquals("待服务", text(detail, R.id.order_state));
        assertEquals("室内除醛治理", text(detail, R.id.order_cate_title));
        assertEquals("85m2", text(detail, R.id.order_time));
        assertEquals("￥2955.00", text(detail, R.id.order_detail_amount));
        assertEquals("吴志强", text(detail, R.id.address_name));
        assertEquals("18657123456", text(detail, R.id.address_phone));
        assertEquals("杭州市拱墅区莫干山路88号金色家园2单元1101室", text(detail, R.id.addressDetail));
        assertEquals("GV2001000002", text(detail, R.id.order_number));
        assertEquals(dayAt(-1, 9, 15), text(detail, R.id.order_make_time));
        assertEquals(dayAt(-1, 9, 25), text(detail, R.id.order_pay_time));
        detail.findViewById(R.id.order_call).performClick();
        // Lets the posted dial start be recorded before it is read.
        advance(0);
        assertEquals("tel:18657123456", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /**
     * Opens the detail screen directly with the order number as its extra, then waits until the
     * detail has loaded.
     */
    private OrderDetailActivity openDetail(String number) throws Exception {
        Intent intent = new Intent(MyApplication.getInstance(), OrderDetailActivity.class)
                .putExtra(OrderDetailActivity.INTENT_PARAM_OBJ, number);
        final OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil(() -> !detail.findViewById(R.id.empty).isShown());
        return detail;
    }

    @Test
    public void detailShowsPayTimeFromState2AndFinishTimeFromState5() throws Exception {
        OrderDetailActivity unpaid = openDetail("GV2001000001");
        assertEquals("待付款", text(unpaid, R.id.order_state));
        assertEquals("室内除醛检测", text(unpaid, R.id.order_cate_title));
        assertEquals(dayAt(2, 9, 0) + "~11:00", text(unpaid, R.id.order_time));
        // An unpaid order hides both the pay-time and the finish-time sections.
        assertFalse(unpaid.findViewById(R.id.order_layout1).isShown());
        assertFalse(unpaid.findViewById(R.id.order_layout2).isShown());

        OrderDetailActivity paid = openDetail("GV2001000002");
        // A paid order shows the pay time but not the finish time.
        assertTrue(paid.findViewById(R.id.order_layout1).isShown());
        assertFalse(paid.findViewById(R.id.order_layout2).isShown());

        OrderDetailActivity done = openDetail("GV2001000103");
        assertEquals("已完成", text(done, R.id.order_state));
        assertEquals(dayAt(-4, 10, 12), text(done, R.id.order_pay_time));
        assertEquals(dayAt(-1, 13, 30), text(done, R.id.order_finish_time));
        // A finished order shows both sections.
        assertTrue(done.findViewById(R.id.order_layout1).isShown());
        assertTrue(done.findViewById(R.id.order_layout2).isShown());
    }
}
