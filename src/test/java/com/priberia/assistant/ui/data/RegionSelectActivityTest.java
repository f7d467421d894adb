/*
 * Opens the region picker and checks both ways it can return: tapping a city row, and tapping a
 * city-grade button. Each choice finishes the activity with a JSON-encoded CityInfo, which
 * `result` decodes and checks. The full city list is fetched through the API call, so the row
 * count and city codes can be compared with it.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.ralvivia.hxdymobile.R;

import java.util.List;

import org.junit.Test;

public class RegionSelectActivityTest extends AppTestCase {

    /** The cities under their first letters; a tap returns the city, a grade button the grade. */
    @Test
    public void pickReturnsCityOrGrade() throws Exception {
        signIn("zhangwei", "hx123456");
        // The call runs synchronously on the test thread, and its list is the reference for the
        // count and the codes.
        List<MovieReginRankingEntity.CityInfo> cities = DataApiCall.getCityAll().execute().body().data.list;
        RegionSelectActivity select = start(RegionSelectActivity.class, new Intent());
        ListView list = select.findViewById(R.id.list_view);
        // The adapter holds one item more than there are cities, so position 1 is checked for a
        // letter and position 2 is tapped as a city.
        waitFor("the cities", () -> list.getAdapter().getCount() == cities.size() + 1);
        TextView letter = list.getAdapter().getView(1, null, list).findViewById(R.id.catalog);
        assertEquals(View.VISIBLE, letter.getVisibility());
        // The letter heading is a single capital letter or "#".
        assertTrue(letter.getText().toString().matches("[A-Z#]"));
        View row = list.getAdapter().getView(2, null, list);
        String name = ((TextView) row.findViewById(R.id.title)).getText().toString();
        row.performClick();
        MovieReginRankingEntity.CityInfo pick = result(select);
        assertFalse(pick.isGrade);
        assertEquals(name, pick.name);
        // The code must equal the API's code for the city of the same name; `get()` throws if no
        // such city exists.
        assertEquals(cities.stream().filter(c -> c.name.equals(name)).findFirst().get().code, pick.code);

        // A new instance is started because the first has already finished with its result.
        select = start(RegionSelectActivity.class, new Intent());
        select.findViewById(R.id.button_third_city).performClick();
        pick = result(select);
        assertTrue(pick.isGrade);
        // The third-city button returns a grade entry: isGrade set, grade 3, and a grade name
        // instead of a city.
        assertEquals(3, pick.grade);
        assertEquals("三线城市", pick.name);
    }

    private static MovieReginRankingEntity.CityInfo result(Activity select) {
        // Both the finishing state and RESULT_OK are checked before the JSON extra is decoded with
        // Gson.
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        return new Gson().fromJson(shadowOf(select).getResultIntent().getStringExtra(RegionSelectActivity.SELECT_CITY_JSON),
                MovieReginRankingEntity.CityInfo.class);
    }
}
