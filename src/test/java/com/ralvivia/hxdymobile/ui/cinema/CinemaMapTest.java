/*
 * Checks the map screen's nearby-cinema list and markers, and the key data screen's date bar. The
 * map screen gets the reference coordinates and cinema name as string extras; its rows are read by
 * binding every adapter position, and a marker tap is delivered to the screen's listener. The date
 * bar test compares the shown date with days counted from today.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.ui.cinema.keys.KeyInfoActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Nearby cinemas of the map screen; the key data screen's date bar. */
public class CinemaMapTest extends AppTestCase {

    /**
     * Binds a fresh holder for each adapter position and joins title and distance with "|", so
     * rows that are not laid out are read too.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView, R.id.tv_cinema_map_title) + "|" + text(holder.itemView, R.id.tv_cinema_map_distance));
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The cinemas near the coordinates the detail screen hands on, nearest first, as markers
     * and a list; a marker brings its cinema to the top, a row opens its detail.
     */
    @Test
    public void nearbyCinemasAroundTheCinema() throws Exception {
        signIn("zhangwei", "hx123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaMapActivity.class);
        // Coordinates are handed on as strings, just as the detail screen passes them.
        intent.putExtra("latitude", "23.1355");
        intent.putExtra("longitude", "113.3245");
        intent.putExtra("cinemaName", "星光影城天河店");
        ActivityController<CinemaMapActivity> screen = Robolectric.buildActivity(CinemaMapActivity.class, intent).setup();
        CinemaMapActivity map = screen.get();
        RecyclerView list = map.findViewById(R.id.rv_cinema_map_list);
        waitFor("the nearby cinemas", () -> list.getAdapter().getItemCount() > 0);
        // The cinema named in the extras comes first with the no-distance text; the others follow
        // in order of increasing distance.
        assertEquals("[星光影城天河店|暂无, 银河影城珠江新城店|1.86km, 晨光影城越秀店|6.02km]", rows(list).toString());

        List<Marker> markers = ((MapView) map.findViewById(R.id.mv_cinema_map)).getMap().getMapScreenMarkers();
        Marker nearby = null;
        // Keeps the last marker with that title; if there is none, the listener gets null.
        for (Marker marker : markers) {
            if (marker.getTitle().equals("银河影城珠江新城店")) {
                nearby = marker;
            }
        }
        // The map hands a tapped marker to the screen's listener.
        map.onMarkerClick(nearby);
        // The tapped marker's cinema moves to the top of the list with its distance unchanged.
        assertEquals("银河影城珠江新城店|1.86km", rows(list).get(0));

        map.findViewById(R.id.tv_gold_down_more).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_cinema_bottom).getVisibility());
        // A fresh holder for position 0 now holds the cinema moved up by the marker, and opening
        // it passes that cinema's code.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_cinema_map_item).performClick();
        Intent next = nextStarted();
        assertEquals(CinemaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("44010102", next.getStringExtra("cinemaCode"));
        // This class has no teardown, so the screen is closed here.
        screen.pause().stop().destroy();
    }

    /** The key data screen's date bar shows yesterday, steps a day either way and takes a picked day. */
    @Test
    public void keyInfoDateBar() {
        KeyInfoActivity keys = start(KeyInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), KeyInfoActivity.class));
        View root = keys.getWindow().getDecorView();
        assertEquals("密钥数据", text(root, R.id.tv_title_title));
        // The bar starts on yesterday in ISO form.
        assertEquals(day(-1), text(root, R.id.tv_key_info_date_select));
        keys.findViewById(R.id.ll_key_info_date_down).performClick();
        // Two steps down from yesterday give three days back; one step up then gives two.
        keys.findViewById(R.id.ll_key_info_date_down).performClick();
        assertEquals(day(-3), text(root, R.id.tv_key_info_date_select));
        keys.findViewById(R.id.ll_key_info_date_up).performClick();
        assertEquals(day(-2), text(root, R.id.tv_key_info_date_select));

        keys.findViewById(R.id.ll_key_info_date_select).performClick();
        Intent pick = nextStarted();
        assertEquals(TicketDateSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(TicketDateSelectActivity.SELECT_MODE_SINGLE, pick.getStringExtra(TicketDateSelectActivity.SELECT_MODE));
        // The picker returns yyyyMMdd, and the bar shows it as yyyy-MM-dd.
        Intent day = new Intent().putExtra(TicketDateSelectActivity.DATE_SELECT_RESULT, "20240229");
        shadowOf(keys).receiveResult(pick, Activity.RESULT_OK, day);
        assertEquals("2024-02-29", text(root, R.id.tv_key_info_date_select));
        keys.findViewById(R.id.ll_key_info_date_up).performClick();
        // Stepping up from the leap day crosses into March, so the date arithmetic handles month
        // ends.
        assertEquals("2024-03-01", text(root, R.id.tv_key_info_date_select));
        keys.findViewById(R.id.iv_title_back).performClick();
        assertTrue(keys.isFinishing());
    }

    private static String day(int offset) {
        // Uses the default zone's today, as ISO yyyy-MM-dd.
        return LocalDate.now().plusDays(offset).toString();
    }
}
