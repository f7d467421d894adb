/*
 * Signs in as fixture accounts of different company kinds, switches the home shell to its "发行" tab
 * and checks what the DistributionFragment shows for each: two tabs for distributors, and a
 * film-and-disk list for cinemas, chains and investors. Clicks are followed through `nextStarted`,
 * and the test then starts the named activity itself. The private helpers locate the page and its
 * child lists, and flatten rows to strings for comparison. All tests share the fake server `api`
 * and its database.
 */
package com.priberia.assistant.ui.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.ui.HomeActivity;
import com.ralvivia.hxdymobile.ui.desktop.Views;
import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DistributionTest extends AppTestCase {

    /** A distribution company gets the two tabs, films in distribution and done. */
    @Test
    public void distributorGetsTheTwoTabs() throws Exception {
        // `openPage` returns the fragment's root view once the fragment is visible.
        View page = openPage("zhangwei", "hx123456");
        waitFor("the tabs", () -> page.findViewById(R.id.view_pager).getVisibility() == View.VISIBLE);
        // With tabs shown, the page's own title bar is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.relative_title_wrapper).getVisibility());
        SmartTabLayout tabs = page.findViewById(R.id.smart_tab_layout);
        // Each tab view is a TextView holding the tab's label.
        assertEquals("发行中", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("已完成", ((TextView) tabs.getTabAt(1)).getText().toString());
    }

    /** A cinema gets its own page: chain, films with key and disk state, latest disk; its disk list opens. */
    @Test
    public void cinemaGetsItsFilmsAndDisks() throws Exception {
        View page = openPage("lina", "hx654321");
        RecyclerView list = page.findViewById(R.id.recycler_list);
        // Six items: the chain at child 0, films at 1 and 2, the latest disk at 4, and the disk
        // footer at 5.
        waitFor("the cinema", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        assertEquals("星光影城", ((TextView) page.findViewById(R.id.text_activity_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.view_pager).getVisibility());
        // This `text` is the two-argument helper at the end of the class, read from a laid-out
        // child view.
        assertEquals("星光院线", text(list.getChildAt(0), R.id.text_chain_name));
        // The film state joins release, key and disk states with " / ".
        assertEquals("已上映 / 密钥已发放 / 硬盘已发出", text(list.getChildAt(1), R.id.text_movie_state));
        assertEquals("未上映 / 等待密钥中 / 硬盘未发出", text(list.getChildAt(2), R.id.text_movie_state));
        View disk = list.getChildAt(4);
        assertEquals("未命名硬盘", text(disk, R.id.text_hard_disk_num));
        assertEquals("运单号: SF2002", text(disk, R.id.text_hard_disk_mail_num));
        assertEquals("运输中", text(disk, R.id.text_last_mail_status));
        View footer = list.getChildAt(5);
        disk.findViewById(R.id.linear_all_status).performClick();
        // Expanding the full status shows two status entries for the latest disk.
        assertEquals(2, ((LinearLayout) disk.findViewById(R.id.linear_status_wrapper)).getChildCount());

        footer.findViewById(R.id.text_see_more_hard_disk).performClick();
        // `nextStarted` only hands back the intent the click started; nothing is launched, so
        // `diskList` starts it.
        Intent next = nextStarted();
        assertEquals(HardDiskListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(HardDiskListActivity.LIST_TYPE_CINEMA, next.getIntExtra(HardDiskListActivity.LIST_TYPE, 0));
        assertEquals("c02", next.getStringExtra(HardDiskListActivity.LIST_ID));
        // Each row is flattened to disk, waybill and status, and the page's latest disk comes
        // first.
        assertEquals(Arrays.asList("未命名硬盘 运单号: SF2002 运输中", "HD-0001 运单号: SF2001 已签收"), diskList(next));

        footer.findViewById(R.id.text_search_disk).performClick();
        next = nextStarted();
        assertEquals(HardDiskSearchActivity.class.getName(), next.getComponent().getClassName());
        // The search intent from the footer yields type "2", while an explicit SEARCH_TYPE of 1 on
        // key search yields "1".
        assertEquals("2", start(HardDiskSearchActivity.class, next).type);
        assertFalse(start(KeyListActivity.class, new Intent()).isFinishing());
        assertEquals("1", start(KeySearchActivity.class, new Intent().putExtra(KeySearchActivity.SEARCH_TYPE, 1)).type);
    }

    /** A chain gets its cinemas' films and latest disk; its disk list holds every disk of its cinemas. */
    @Test
    public void chainGetsItsFilmsAndDisks() throws Exception {
        View page = openPage("zhoumin", "hx112233");
        RecyclerView list = page.findViewById(R.id.recycler_list);
        waitFor("the chain", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        assertEquals("星光院线", ((TextView) page.findViewById(R.id.text_activity_title)).getText().toString());
        // For a chain, the header field shows how many cinemas it has instead of a chain name.
        assertEquals("旗下2家影院", text(list.getChildAt(0), R.id.text_chain_name));
        assertEquals("已上映 / 等待密钥中 / 硬盘已发出", text(list.getChildAt(1), R.id.text_movie_state));
        assertEquals("运单号: SF2002", text(list.getChildAt(4), R.id.text_hard_disk_mail_num));

        list.getChildAt(5).findViewById(R.id.text_see_more_hard_disk).performClick();
        Intent next = nextStarted();
        assertEquals(HardDiskListActivity.LIST_TYPE_CHAIN, next.getIntExtra(HardDiskListActivity.LIST_TYPE, 0));
        assertEquals("301", next.getStringExtra(HardDiskListActivity.LIST_ID));
        // The last disk has no status, so its string ends with a bare space.
        assertEquals(Arrays.asList("未命名硬盘 运单号: SF2002 运输中", "HD-0001 运单号: SF2001 已签收", "HD-0003 运单号: SF2003 "),
                diskList(next));
        // An unknown chain id gives one row holding only the no-data text, which `diskList` reads
        // through `Views.shown`.
        assertEquals(Arrays.asList("暂无数据"), diskList(new Intent().putExtra(HardDiskListActivity.LIST_TYPE, HardDiskListActivity.LIST_TYPE_CHAIN)
                .putExtra(HardDiskListActivity.LIST_ID, "999")));
    }

    /** An investor company gets its cinemas' films and their latest disk. */
    @Test
    public void investorGetsItsFilmsAndLatestDisk() throws Exception {
        View page = openPage("sunhao", "hx223344");
        RecyclerView list = page.findViewById(R.id.recycler_list);
        // This waits on laid-out children: five, with the latest disk at 4.
        waitFor("the company", () -> list.getAdapter() != null && list.getChildCount() == 5);
        assertEquals("华东影投", ((TextView) page.findViewById(R.id.text_activity_title)).getText().toString());
        assertEquals("旗下2家影院", text(list.getChildAt(0), R.id.text_chain_name));
        assertEquals("未上映 / 等待密钥中 / 硬盘未发出", text(list.getChildAt(2), R.id.text_movie_state));
        View disk = list.getChildAt(4);
        assertEquals("未命名硬盘", text(disk, R.id.text_hard_disk_num));
        assertEquals("运单号: SF2002", text(disk, R.id.text_hard_disk_mail_num));
        assertEquals("运输中", text(disk, R.id.text_last_mail_status));
    }

    /** A producer with no films gets the two tabs, each with its footer and no update day. */
    @Test
    public void companyWithNoFilms() throws Exception {
        View page = openPage("gaoyan", "hx334455");
        RecyclerView now = pageList(page, DistributionNow.class);
        RecyclerView done = pageList(page, DistributionComplete.class);
        // Each tab loads through the same endpoint, so two served requests mean both lists have
        // their replies; `settle` lets those replies bind before the rows are counted.
        waitFor("both lists", () -> api.served.stream().filter("api/faxing/pianfang/movies"::equals).count() == 2);
        settle();
        // With no films, each list holds only its footer.
        assertEquals(1, now.getChildCount());
        assertEquals(1, done.getChildCount());
        // The footer's update day stays empty when there is no film.
        assertEquals("", text(now.getChildAt(0), R.id.text_update_time));
        assertEquals("", text(done.getChildAt(0), R.id.text_update_time));
    }

    /** Films in distribution (shares before release, box office after) and done ones, with the update day. */
    @Test
    public void filmsInAndDoneDistribution() throws Exception {
        View page = openPage("zhangwei", "hx123456");
        RecyclerView now = pageList(page, DistributionNow.class);
        // Two films and the footer at child 2, which carries the update day.
        waitFor("the films in distribution", () -> now.getChildCount() == 3);
        assertEquals("星海归途", text(now.getChildAt(0), R.id.text_movie_name));
        // The film before release shows three percentages, while the released film at row 1 shows
        // its box office instead.
        assertEquals(Arrays.asList("45%", "30.5%", "12%"), Arrays.asList(text(now.getChildAt(0), R.id.text_cinema_percent),
                text(now.getChildAt(0), R.id.text_storage_percent), text(now.getChildAt(0), R.id.text_key_percent)));
        assertEquals("长河落日", text(now.getChildAt(1), R.id.text_movie_name));
        assertEquals("6.5", text(now.getChildAt(1), R.id.text_movie_box_office));
        assertEquals("2024-05-04", text(now.getChildAt(2), R.id.text_update_time));

        RecyclerView done = pageList(page, DistributionComplete.class);
        waitFor("the films done", () -> done.getChildCount() == 2);
        assertEquals("山城往事", text(done.getChildAt(0), R.id.text_movie_name));
        assertEquals("8.0", text(done.getChildAt(0), R.id.text_movie_box_office));
    }

    /** A film's shares, box office by day, and the same for one version picked. */
    @Test
    public void filmDetailByVersion() throws Exception {
        View page = openPage("zhangwei", "hx123456");
        RecyclerView now = pageList(page, DistributionNow.class);
        waitFor("the films in distribution", () -> now.getChildCount() == 3);
        // Tapping the released film starts the detail with its pid.
        now.getChildAt(1).performClick();
        Intent next = nextStarted();
        assertEquals("d201", next.getStringExtra(MovieDistributionActivity.DATA_INIT_PID));
        MovieDistributionActivity detail = start(MovieDistributionActivity.class, next);
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        waitFor("the box office", () -> list.getAdapter() != null && list.getChildCount() > 0);
        View header = list.getChildAt(0);
        assertEquals("92.5%", text(header, R.id.text_cinema_percent));
        // The header shows both box office figures in units of 万.
        assertEquals("6.5万", text(header, R.id.text_box_office_over));
        assertEquals("5.9万", text(header, R.id.text_box_office_pro));
        assertEquals(Arrays.asList("2024-05-01 4.0", "2024-05-02 2.5"), days(list));

        LinearLayout versions = detail.findViewById(R.id.linear_select_wrapper);
        assertEquals(2, versions.getChildCount());
        assertEquals("3D 国语", text(versions.getChildAt(1), R.id.text_name));
        // Picking a version installs a new adapter, so the wait compares adapter identity.
        RecyclerView.Adapter<?> before = list.getAdapter();
        versions.getChildAt(1).performClick();
        waitFor("the version's box office", () -> list.getAdapter() != before);
        assertEquals(Arrays.asList("2024-05-01 1.0", "2024-05-02 0.5"), days(list));
    }

    /** Every film of the company with its box office against the special fund's. */
    @Test
    public void specialFundComparison() throws Exception {
        View page = openPage("zhangwei", "hx123456");
        RecyclerView now = pageList(page, DistributionNow.class);
        waitFor("the films in distribution", () -> now.getChildCount() == 3);
        // The comparison link sits on the footer row at child 2.
        now.getChildAt(2).findViewById(R.id.text_balance_with_pro).performClick();
        Intent next = nextStarted();
        assertEquals(MovieZhuanZiCompareActivity.class.getName(), next.getComponent().getClassName());
        MovieZhuanZiCompareActivity compare = start(MovieZhuanZiCompareActivity.class, next);
        RecyclerView list = compare.findViewById(R.id.recycler_list);
        // Three films and a footer at child 3.
        waitFor("the films", () -> list.getAdapter() != null && list.getChildCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // The date, week, count and people fields hold the film name, release state, box
            // office, the fund's figure and the difference: 6.5 against 5.9 gives "+0.6", and an
            // unreleased film gives "0".
            rows.add(text(row, R.id.text_date) + " " + text(row, R.id.text_date_week) + " "
                    + text(row, R.id.text_box_office_num) + " " + text(row, R.id.text_movie_times) + " " + text(row, R.id.text_people_num));
        }
        assertEquals(Arrays.asList("星海归途 待上映 0.0 0.0 0",
                "长河落日 2024-05-01 00:00:00上映 6.5 5.9 +0.6",
                "山城往事 2023-12-20 00:00:00上映 8.0 7.0 +1.0"), rows);
        assertEquals("2024-05-04", text(list.getChildAt(3), R.id.text_update_time));
    }

    /** Signs in, starts the home shell and shows its 发行 page. */
    private View openPage(String account, String password) throws Exception {
        signIn(account, password);
        HomeActivity home = start(HomeActivity.class, new Intent());
        RadioGroup tabs = home.findViewById(R.id.rg_home_tabs);
        waitFor("the home tabs", () -> tabs.getChildCount() > 0);
        // Every radio button labelled "发行" is clicked; the others are left alone.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((RadioButton) tabs.getChildAt(i)).getText().toString().equals("发行")) {
                tabs.getChildAt(i).performClick();
            }
        }
        // The page is taken only after the fragment exists and has built its view.
        waitFor("the page", () -> home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DistributionFragment && f.getView() != null));
        Fragment page = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DistributionFragment).findFirst().get();
        // A visible fragment shows the tab switch took effect.
        assertTrue(page.isVisible());
        return page.getView();
    }

    /**
     * Finds the given tab fragment among the DistributionFragment's child fragments, once it has a
     * view, and returns its list.
     */
    private static RecyclerView pageList(View page, Class<? extends Fragment> type) {
        // The one-element array carries the match out of the lambda, since a captured local must
        // be effectively final.
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            // The page's context is cast to HomeActivity, so `page` must come from `openPage`.
            DistributionFragment distribution = (DistributionFragment) ((HomeActivity) page.getContext())
                    .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DistributionFragment).findFirst().get();
            found[0] = distribution.getChildFragmentManager().getFragments().stream()
                    .filter(type::isInstance).filter(f -> f.getView() != null).findFirst().orElse(null);
            return found[0] != null;
        });
        return found[0].getView().findViewById(R.id.recycler_list);
    }

    /** Starts the disk list the intent names and gives its rows: disk, waybill and latest status, or the no-data text. */
    private static List<String> diskList(Intent intent) {
        RecyclerView rows = start(HardDiskListActivity.class, intent).findViewById(R.id.recycler_list);
        // The activity is started here with the given intent, and rows are read once at least one
        // is laid out.
        waitFor("the disks", () -> rows.getChildCount() > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows without a disk number view, such as the no-data row, are flattened whole.
            shown.add(row.findViewById(R.id.text_hard_disk_num) == null ? Views.shown(row)
                    : text(row, R.id.text_hard_disk_num) + " " + text(row, R.id.text_hard_disk_mail_num) + " " + text(row, R.id.text_last_mail_status));
        }
        return shown;
    }

    /** The day rows below the header: date and box office. */
    private static List<String> days(RecyclerView list) {
        List<String> days = new ArrayList<>();
        // Starts at 1 to skip the header, and binds a fresh holder for each position, so rows not
        // laid out are read too.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            bind(list.getAdapter(), holder, i);
            days.add(text(holder.itemView, R.id.text_date) + " " + text(holder.itemView, R.id.text_box_office_num));
        }
        return days;
    }

    /**
     * The unchecked cast lets a wildcard adapter accept a plain ViewHolder for binding.
     */
    @SuppressWarnings("unchecked")
    private static void bind(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter).onBindViewHolder(holder, position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
