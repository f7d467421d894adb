/*
 * Checks the wholesale screens against the server data. For a film, it covers the keys tab and the
 * disks tab. It also covers key downloads per version, narrowed by region, state and search, disk
 * arrivals with their tracking records, and the city list. Screens hand off by intent: a test
 * clicks, takes the started intent with nextStarted and checks its extras. For region picks it
 * starts the picker itself and feeds the result back to the waiting screen. Lists fill
 * asynchronously, so every list check first waits for a child count or a list of texts read
 * through names, groups or text.
 */
package com.priberia.assistant.ui.wholesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;
import com.priberia.assistant.ui.data.RegionSelectActivity;
import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WholesaleDetailTest extends AppTestCase {

    /** Keys tab (donuts per key type, one card per type with its versions), then the disks tab. */
    @Test
    public void detailShowsKeyVersionsAndDeliveries() throws Exception {
        signIn("zhangwei", "hx123456");
        // The version text holds option names such as the sound type, so both option lists are
        // loaded, two entries each in this data, before the detail builds its cards.
        Common.loadOptionsData();
        waitFor("the options", () -> Common.OPTIONS_DISKIMAGE_ATTR_TYPE.size() == 2 && Common.OPTIONS_SOUND_TYPE.size() == 2);
        WholesaleDetailActivity detail = start(WholesaleDetailActivity.class,
                new Intent().putExtra("id", "p101").putExtra("name", "长河落日"));
        LinearLayout cards = detail.findViewById(R.id.ll_keyt_info_content);
        // Two cards, one per key type present; with no 延期 keys only 点映 and 公映 get cards.
        waitFor("the key cards", () -> cards.getChildCount() == 2);
        assertEquals("长河落日", text(detail, R.id.tv_title_title));
        // 公映: 3 of 6 cinemas downloaded; 点映: 1 of 1; no 延期 keys
        assertEquals("50%", text(detail, R.id.tv_keyt_info_gy_count));
        assertEquals("3/6", text(detail, R.id.tv_keyt_info_gy_total));
        // 1 of 1 gives 100%.
        assertEquals("100%", text(detail, R.id.tv_keyt_info_dy_count));
        // the 点映 card comes first
        assertEquals("点映", text(cards.getChildAt(0), R.id.tv_keyt_info_item_type));
        // The second card is 公映, which has two versions.
        ViewGroup versions = cards.getChildAt(1).findViewById(R.id.ll_keyt_info_item_content);
        assertEquals(2, versions.getChildCount());
        assertEquals("2D/24帧/国语/5.1声道/标准版", text(versions.getChildAt(0), R.id.tv_keyt_info_item_version));
        // The first version holds all 6 of the 公映 cinemas with 3 downloaded, hence the same 50% as
        // the tab total.
        assertEquals("6", text(versions.getChildAt(0), R.id.tv_keyt_info_item_cinema_count));
        assertEquals("50%", text(versions.getChildAt(0), R.id.tv_keyt_info_item_dwonload));
        // Tapping a version row opens its download list; film id, key type and version type are
        // passed as strings, the second version being type 12.
        versions.getChildAt(1).findViewById(R.id.ll_keyt_info_item).performClick();
        Intent next = nextStarted();
        assertEquals(KeytDownloadDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("p101", "1", "12"),
                Arrays.asList(next.getStringExtra("pid"), next.getStringExtra("key_type"), next.getStringExtra("version_type")));

        // The disks list view exists only once the tab is opened, so the wait checks for the view
        // before counting its rows.
        detail.findViewById(R.id.tv_wholesale_detail_diskinfo).performClick();
        waitFor("the deliveries", () -> detail.findViewById(R.id.rv_disk_info_list) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_disk_info_list)).getChildCount() == 2);
        RecyclerView disks = detail.findViewById(R.id.rv_disk_info_list);
        // delivery 1: 3 disks to 3 cinemas, 2 arrived
        assertEquals("3", text(disks.getChildAt(0), R.id.tv_item_diskinfo_list_cinema_count));
        // 2 of 3 arrived is 66.6…%, shown as 66%, so the percentage is cut off, not rounded.
        assertEquals("66%", text(disks.getChildAt(0), R.id.tv_item_diskinfo_list_disk_dwonload));
        // The second delivery's version names are joined with a comma.
        assertEquals("正式版,预告片", text(disks.getChildAt(1), R.id.tv_item_diskinfo_list_version));
        disks.getChildAt(0).performClick();
        next = nextStarted();
        assertEquals(DiskinfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The delivery row passes its disk ids as an array of longs; wrapping the Object[] in a
        // list compares them element by element.
        assertEquals(Arrays.asList(1L, 2L, 3L), Arrays.asList((Object[]) next.getExtras().get("ids")));
    }

    /** The key downloads of a version, narrowed to a picked city grade, then by a cinema name. */
    @Test
    public void keyDownloadsByGradeAndSearch() throws Exception {
        signIn("zhangwei", "hx123456");
        // Version type 11 has six cinemas, the full list before any filter.
        KeytDownloadDetailActivity keys = start(KeytDownloadDetailActivity.class, new Intent()
                .putExtra("pid", "p101").putExtra("key_type", "1").putExtra("version_type", "11").putExtra("name", "长河落日"));
        RecyclerView list = keys.findViewById(R.id.rv_keyt_download_detail_list);
        waitFor("the downloads", () -> list.getChildCount() == 6);

        // The region label starts the picker, which pickRegion answers with the second-grade
        // choice; the list then reloads with that grade's cinemas.
        keys.findViewById(R.id.tv_keyt_download_detail_region).performClick();
        pickRegion(keys, R.id.button_second_city);
        waitFor("the second-grade cities", () -> names(list).size() == 3);
        assertEquals(Arrays.asList("西湖影城", "锦里影城", "星光影城苏州店"), names(list));
        // The label takes the picked grade's name.
        assertEquals("二线城市", text(keys, R.id.tv_keyt_download_detail_region));

        EditText search = keys.findViewById(R.id.et_keyt_download_search);
        search.setText("星光");
        // The search runs on the keyboard's search action, so onEditorAction is called directly;
        // it keeps the grade filter, which leaves one cinema.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> names(list).size() == 1);
        assertEquals("星光影城苏州店", names(list).get(0));
        assertEquals("已下载", text(list.getChildAt(0), R.id.tv_item_keyt_download_state));
    }

    /** The download-state tabs; the whole country drops the region again. */
    @Test
    public void keyDownloadsByState() throws Exception {
        signIn("zhangwei", "hx123456");
        KeytDownloadDetailActivity keys = start(KeytDownloadDetailActivity.class, new Intent()
                .putExtra("pid", "p101").putExtra("key_type", "1").putExtra("version_type", "11"));
        RecyclerView list = keys.findViewById(R.id.rv_keyt_download_detail_list);
        waitFor("the downloads", () -> list.getChildCount() == 6);
        // The not-downloaded tab leaves three of the six.
        keys.findViewById(R.id.tv_keyt_download_detail_no).performClick();
        waitFor("not downloaded", () -> names(list).equals(Arrays.asList("远山国际影城", "锦里影城", "章江影城")));
        keys.findViewById(R.id.tv_keyt_download_detail_region).performClick();
        pickRegion(keys, R.id.button_beijing);
        // Filters combine: not downloaded and Beijing leaves nothing, so the adapter's item count
        // is checked.
        waitFor("none in Beijing", () -> list.getAdapter().getItemCount() == 0);
        keys.findViewById(R.id.tv_keyt_download_detail_region).performClick();
        // Picking the whole country drops the region, and the three not-downloaded rows return.
        pickRegion(keys, R.id.button_country);
        waitFor("the whole country", () -> list.getAdapter().getItemCount() == 3);
        // The downloaded tab replaces the state filter rather than adding to it, giving the other
        // three of the six.
        keys.findViewById(R.id.tv_keyt_download_detail_yes).performClick();
        waitFor("downloaded", () -> names(list).equals(Arrays.asList("星光影城", "西湖影城", "星光影城苏州店")));
    }

    /** Disks with their tracking, narrowed by the arrival tabs and a picked city. */
    @Test
    public void diskArrivalsByTypeAndRegion() throws Exception {
        signIn("zhangwei", "hx123456");
        DiskinfoDetailActivity disks = start(DiskinfoDetailActivity.class, new Intent()
                .putExtra("ids", new ArrayList<>(Arrays.asList(1L, 2L, 3L)).toArray()).putExtra("name", "长河落日"));
        ExpandableListView list = disks.findViewById(R.id.elv_diskinfo_list);
        // groups stays empty until every disk's tracking records are in, so this waits for the
        // records as well as the three disks.
        waitFor("the disks", () -> groups(list, R.id.tv_diskinfo_list_group_name).size() == 3);
        // newest sent first, each with its waybill's records
        assertEquals(Arrays.asList("远山国际影城", "西湖影城", "星光影城"), groups(list, R.id.tv_diskinfo_list_group_name));
        assertEquals(Arrays.asList("未到达", "已到达", "已到达"), groups(list, R.id.tv_diskinfo_list_group_state));
        list.expandGroup(0);
        // The child view is built from the adapter rather than taken from the list's children, so
        // it can be read whatever the list has laid out.
        View child = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertEquals("运输中", text(child, R.id.tv_diskinfo_list_child_content));
        assertEquals("2024-04-23", text(child, R.id.tv_diskinfo_list_child_date));
        assertEquals("08:20:00", text(child, R.id.tv_diskinfo_list_child_time));

        // The disk screen reuses the key screen's tab ids for not arrived and arrived.
        disks.findViewById(R.id.tv_keyt_download_detail_no).performClick();
        waitFor("not arrived", () -> groups(list, R.id.tv_diskinfo_list_group_name).equals(Arrays.asList("远山国际影城")));
        disks.findViewById(R.id.tv_keyt_download_detail_yes).performClick();
        waitFor("arrived", () -> groups(list, R.id.tv_diskinfo_list_group_name).size() == 2);
        disks.findViewById(R.id.tv_diskinfo_detail_region).performClick();
        pickRegion(disks, R.id.button_beijing);
        // Arrived and Beijing leaves one disk, whose waybill has two tracking records.
        waitFor("arrived in Beijing", () -> groups(list, R.id.tv_diskinfo_list_group_name).equals(Arrays.asList("星光影城")));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
    }

    /** The city list; a tap hands back the city's code and name with result 200. */
    @Test
    public void wholesaleRegionListReturnsCity() throws Exception {
        signIn("zhangwei", "hx123456");
        WholesaleRegionSelectActivity select = start(WholesaleRegionSelectActivity.class, new Intent());
        RecyclerView list = select.findViewById(R.id.rv_wholesale_region_select);
        // The expected cities come from the same API call run synchronously, so the test follows
        // whatever list the server returns.
        List<WholesaleRegionSelectEntity.WholesaleRegionSelectItem> cities =
                WholesaleApiCall.collectionCityOptions().execute().body().result;
        // The row count is capped at ten, the most rows this test expects laid out at once.
        waitFor("the cities", () -> list.getChildCount() == Math.min(cities.size(), 10));
        assertEquals(cities.get(1).name, text(list.getChildAt(1), R.id.tv_item_wholesale_region_select_name));
        list.getChildAt(1).performClick();
        assertTrue(select.isFinishing());
        // The city pick finishes with result 200 and returns the row's code and name as string
        // extras.
        assertEquals(200, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(cities.get(1).code, result.getStringExtra("code"));
        assertEquals(cities.get(1).name, result.getStringExtra("name"));
    }

    /** Opens the region picker the screen started, taps the header button and hands the pick back. */
    private void pickRegion(Activity screen, int button) {
        // The screen's click must have started the picker; its intent is taken here so the result
        // can be matched to it.
        Intent request = nextStarted();
        RegionSelectActivity select = start(RegionSelectActivity.class, request);
        select.findViewById(button).performClick();
        assertTrue(select.isFinishing());
        // receiveResult finds the request code the screen used for this intent and delivers the
        // picker's result to it.
        shadowOf(screen).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /**
     * Reads the cinema name of each attached row, so it sees only rows currently laid out.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tv_item_keyt_download_name));
        }
        return names;
    }

    /** The groups' texts once each group's tracking records are there (they load one by one). */
    private static List<String> groups(ExpandableListView list, int id) {
        List<String> texts = new ArrayList<>();
        try {
            // Asking for the last group's children throws while its records are still missing;
            // returning an empty list then keeps the caller's wait going.
            list.getExpandableListAdapter().getChildrenCount(list.getExpandableListAdapter().getGroupCount() - 1);
        } catch (IndexOutOfBoundsException loading) {
            return texts;
        }
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            // Group views are built from the adapter, so collapsed groups are read as well.
            texts.add(text(list.getExpandableListAdapter().getGroupView(i, false, null, list), id));
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
