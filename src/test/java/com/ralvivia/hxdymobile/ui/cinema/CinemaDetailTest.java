/*
 * Opens the cinema detail screen for codes in the server data and checks several parts of it.
 * These are its fields, its blocks list, the intents its links start, the hall table, the
 * rank-period pick, and cinemas with missing data or an unknown code. The open helper signs in,
 * starts the screen with the cinemaCode extra, and waits for the info request and a filled code
 * field. Later steps read views or take the next started intent. Expected rank dates are computed
 * from yesterday in the Asia/Shanghai zone, so those assertions follow the clock.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.ralvivia.hxdymobile.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cinema-resource detail screen, its hall table and rank period pick. */
public class CinemaDetailTest extends AppTestCase {

    /** Opens the detail as a list row does and waits for its record. */
    private CinemaDetailActivity open(String code) throws Exception {
        signIn("zhangwei", "hx123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaDetailActivity.class);
        intent.putExtra("cinemaCode", code);
        CinemaDetailActivity detail = start(CinemaDetailActivity.class, intent);
        // Both conditions are needed: the request may be served before the reply fills the views,
        // and the code field shows the record arrived.
        waitFor("the record", () -> api.served.contains("cinema/info") && !text(detail, R.id.tv_cinema_detail_code).isEmpty());
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(CinemaDetailActivity detail, int id) {
        // Views are found from the window's decor view, so one lookup serves activities and rows
        // alike.
        return text(detail.getWindow().getDecorView(), id);
    }

    /** The month that ends yesterday's data, the latest period the ranks start with. */
    private static String latest(String pattern) {
        // Yesterday in Shanghai time, formatted as the screen shows it; on the first of a month,
        // yyyyMM gives the previous month.
        return LocalDate.now(ZoneId.of("Asia/Shanghai")).minusDays(1).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Header, contacts data, halls, blocks and ranks; its links open map, contacts, ticket data. */
    @Test
    public void detailShowsTheRecordAndOpensItsParts() throws Exception {
        CinemaDetailActivity detail = open("44010101");
        assertEquals("星光影城天河店", text(detail, R.id.tv_cinema_detail_name));
        assertEquals("营业", text(detail, R.id.tv_cinema_detail_status));
        assertEquals("44010101", text(detail, R.id.tv_cinema_detail_code));
        assertEquals("远山影院管理公司", text(detail, R.id.tv_cinema_detail_company));
        assertEquals("星河院线", text(detail, R.id.tv_cinema_detail_chain));
        assertEquals("天河区天河路101号", text(detail, R.id.tv_cinema_detail_location));
        assertEquals("020-38000001", text(detail, R.id.tv_cinema_detail_phone));
        assertEquals("tianhe@example.com", text(detail, R.id.tv_cinema_detail_email));
        // The counts cover both halls: 200 seats, 120 of them in the first hall.
        assertEquals("影厅数：2个  座位数：200个", text(detail, R.id.tv_cinema_detail_hallinfo));
        assertEquals("广州市排名 2", text(detail, R.id.tv_cinema_detail_rank_city));
        assertEquals("广东省排名 2", text(detail, R.id.tv_cinema_detail_rank_province));
        assertEquals("星河院线排名 1", text(detail, R.id.tv_cinema_detail_rank_chain));
        assertEquals("全国排名 2", text(detail, R.id.tv_cinema_detail_rank_country));
        assertEquals("日期：" + latest("yyyyMM"), text(detail, R.id.tv_cinema_detail_rank_date));

        RecyclerView blocks = detail.findViewById(R.id.rv_cinema_deatil_black);
        assertEquals(2, blocks.getChildCount());
        assertEquals("院线封锁", text(blocks.getChildAt(0), R.id.tv_cinema_black_name));
        assertEquals("总局封锁", text(blocks.getChildAt(1), R.id.tv_cinema_black_name));
        assertEquals("未按时上报票房", text(blocks.getChildAt(1), R.id.tv_cinema_black_remark));
        // With blocks in the list, the separate block tag stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cinema_detail_black_tag).getVisibility());

        detail.findViewById(R.id.tv_cinema_detail_location).performClick();
        Intent navigation = nextStarted();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The navigation link carries longitude, latitude and name in that order, while the map
        // screen takes them as separate extras.
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("&to=113.3245,23.1355,星光影城天河店"));

        detail.findViewById(R.id.iv_cinema_map).performClick();
        Intent map = nextStarted();
        assertEquals(CinemaMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("23.1355", map.getStringExtra("latitude"));
        assertEquals("113.3245", map.getStringExtra("longitude"));
        assertEquals("星光影城天河店", map.getStringExtra("cinemaName"));

        detail.findViewById(R.id.ll_cinema_detail_contacts).performClick();
        Intent contacts = nextStarted();
        assertEquals(ContactsActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals("44010101", contacts.getStringExtra("cinemaCode"));

        detail.findViewById(R.id.ll_cinema_detail_ticket).performClick();
        Intent ticket = nextStarted();
        assertEquals(TicketDataActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals("44010101", ticket.getStringExtra("cinemaCode"));

        // The phone tap is checked with CALL_PHONE granted; it starts ACTION_CALL with a tel: URI
        // of the shown number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.findViewById(R.id.tv_cinema_detail_phone).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:020-38000001", call.getDataString());
    }

    /** The hall table lists each hall with its seats and option names. */
    @Test
    public void hallTableListsEveryHall() throws Exception {
        CinemaDetailActivity detail = open("44010101");
        // The hall table shows option names such as the sound type, so the options are loaded
        // before it opens.
        Common.loadOptionsData();
        waitFor("the options", () -> Common.OPTIONS_SOUND_TYPE.size() > 1);
        detail.findViewById(R.id.ll_cinema_detail_hall).performClick();
        Intent intent = nextStarted();
        assertEquals(CinemaHallinfoActivity.class.getName(), intent.getComponent().getClassName());

        CinemaHallinfoActivity halls = start(CinemaHallinfoActivity.class, intent);
        // The table is split into a left column of hall numbers and a right part with the other
        // columns, matched by row index.
        ViewGroup left = halls.findViewById(R.id.lv_cinema_hallinfo_left_listview);
        ViewGroup right = halls.findViewById(R.id.lv_cinema_hallinfo_right_listview);
        assertEquals(2, left.getChildCount());
        assertEquals("1号厅", text(left.getChildAt(0), R.id.tv_cinema_hallinfo_number));
        assertEquals("2号厅", text(left.getChildAt(1), R.id.tv_cinema_hallinfo_number));
        assertEquals("120", text(right.getChildAt(0), R.id.tv_cinema_hallinfo_seats));
        assertEquals("5.1声道", text(right.getChildAt(0), R.id.tv_cinema_hallinfo_sound_type));
        assertEquals("4D座椅", text(right.getChildAt(0), R.id.tv_cinema_hallinfo_effect_4d));
        assertEquals("无", text(right.getChildAt(0), R.id.tv_cinema_hallinfo_effect_screent));
        // A bound server's serial is shown with a bound marker after it.
        assertEquals("SN1001(已绑定)", text(right.getChildAt(0), R.id.tv_cinema_hallinfo_server_sn));
        assertEquals("48帧", text(right.getChildAt(1), R.id.tv_cinema_hallinfo_frame_type));
    }

    /** The rank period pick lists years and months; the chosen one is shown on the detail. */
    @Test
    public void rankPeriodPickShowsTheChosenRanks() throws Exception {
        CinemaDetailActivity detail = open("44010101");
        detail.findViewById(R.id.tv_cinema_detail_rank_date).performClick();
        Intent intent = nextStarted();
        assertEquals(RankDateSelectActivity.class.getName(), intent.getComponent().getClassName());

        RankDateSelectActivity pick = start(RankDateSelectActivity.class, intent);
        RecyclerView dates = pick.findViewById(R.id.rv_rank_date_select);
        // The pick opens on years, latest first, so the first row is the year of yesterday's date.
        assertEquals(latest("yyyy"), text(dates.getChildAt(0), R.id.tv_rank_date));
        pick.findViewById(R.id.tv_rank_date_select_month).performClick();
        // The tab switch refills the list through the main looper, so the looper is idled before
        // the row is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(latest("yyyyMM"), text(dates.getChildAt(0), R.id.tv_rank_date));
        pick.findViewById(R.id.tv_rank_date_select_year).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Back on years, the first year is chosen and the pick finishes with it.
        dates.getChildAt(0).findViewById(R.id.ll_rank_date).performClick();
        assertTrue(pick.isFinishing());

        // The pick's result is handed to the detail, which then shows the chosen year and that
        // period's ranks.
        shadowOf(detail).receiveResult(intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("日期：" + latest("yyyy"), text(detail, R.id.tv_cinema_detail_rank_date));
        assertEquals("全国排名 2", text(detail, R.id.tv_cinema_detail_rank_country));
    }

    /** Rules: no halls, ranks, phone or blocks; a block without remark; an unknown code. */
    @Test
    public void detailWithoutHallsRanksOrBlocks() throws Exception {
        CinemaDetailActivity detail = open("33010101");
        assertEquals("上报", text(detail, R.id.tv_cinema_detail_status));
        assertEquals("晨光影院管理公司", text(detail, R.id.tv_cinema_detail_company));
        // A missing email shows 暂无, and with no blocks the block tag shows in place of the list.
        assertEquals("暂无", text(detail, R.id.tv_cinema_detail_email));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cinema_detail_black_tag).getVisibility());
        // Without halls or ranks, those taps only show a toast.
        detail.findViewById(R.id.ll_cinema_detail_hall).performClick();
        assertEquals("暂无影厅信息", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tv_cinema_detail_rank_date).performClick();
        assertEquals("暂无排名", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaDetailActivity.class);
        intent.putExtra("cinemaCode", "44010103");
        CinemaDetailActivity blocked = start(CinemaDetailActivity.class, intent);
        // This waits on the status text because the info request served for the first cinema
        // already meets the served check that open uses.
        waitFor("the record", () -> text(blocked, R.id.tv_cinema_detail_status).equals("停业"));
        assertEquals("暂无", text(blocked, R.id.tv_cinema_detail_phone));
        RecyclerView blocks = blocked.findViewById(R.id.rv_cinema_deatil_black);
        assertEquals(1, blocks.getChildCount());
        assertEquals("稽查封锁", text(blocks.getChildAt(0), R.id.tv_cinema_black_name));
        // A block without a remark hides its remark line.
        assertEquals(View.GONE, blocks.getChildAt(0).findViewById(R.id.tv_cinema_black_remark).getVisibility());
        assertEquals(View.GONE, blocked.findViewById(R.id.tv_cinema_detail_black_tag).getVisibility());

        intent.putExtra("cinemaCode", "99999999");
        // No field fills for an unknown code, so a new served request marks its reply; settle lets
        // that reply be handled before the empty code is checked.
        int served = api.served.size();
        CinemaDetailActivity unknown = start(CinemaDetailActivity.class, intent);
        waitFor("the refusal", () -> api.served.size() > served);
        settle();
        assertEquals("", text(unknown, R.id.tv_cinema_detail_code));
    }
}
