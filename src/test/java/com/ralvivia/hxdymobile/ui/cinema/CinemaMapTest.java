package com.ralvivia.hxdymobile.ui.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.ui.cinema.keys.KeyInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** C5: nearby cinemas of the map screen; C11: the key data screen opens. */
public class CinemaMapTest extends AppTestCase {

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
     * C5: the cinemas near the coordinates the detail screen hands on, nearest first, as markers
     * and a list; a marker brings its cinema to the top, a row opens its detail.
     */
    @Test
    public void nearbyCinemasAroundTheCinema() throws Exception {
        signIn("zhangwei", "hx123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CinemaMapActivity.class);
        intent.putExtra("latitude", "23.1355");
        intent.putExtra("longitude", "113.3245");
        intent.putExtra("cinemaName", "星光影城天河店");
        ActivityController<CinemaMapActivity> screen = Robolectric.buildActivity(CinemaMapActivity.class, intent).setup();
        CinemaMapActivity map = screen.get();
        RecyclerView list = map.findViewById(R.id.rv_cinema_map_list);
        waitFor("the nearby cinemas", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("[星光影城天河店|暂无, 银河影城珠江新城店|1.86km, 晨光影城越秀店|6.02km]", rows(list).toString());

        List<Marker> markers = ((MapView) map.findViewById(R.id.mv_cinema_map)).getMap().getMapScreenMarkers();
        Marker nearby = null;
        for (Marker marker : markers) {
            if (marker.getTitle().equals("银河影城珠江新城店")) {
                nearby = marker;
            }
        }
        // The map hands a tapped marker to the screen's listener.
        map.onMarkerClick(nearby);
        assertEquals("银河影城珠江新城店|1.86km", rows(list).get(0));

        map.findViewById(R.id.tv_gold_down_more).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_cinema_bottom).getVisibility());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_cinema_map_item).performClick();
        Intent next = nextStarted();
        assertEquals(CinemaDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("44010102", next.getStringExtra("cinemaCode"));
        screen.pause().stop().destroy();
    }

    /** C11 (started by intent): the key data screen opens with its title and date controls. */
    @Test
    public void keyInfoOpens() {
        KeyInfoActivity keys = start(KeyInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), KeyInfoActivity.class));
        assertEquals("密钥数据", text(keys.getWindow().getDecorView(), R.id.tv_title_title));
        keys.findViewById(R.id.ll_key_info_date_up).performClick();
        keys.findViewById(R.id.iv_title_back).performClick();
        assertTrue(keys.isFinishing());
    }
}
