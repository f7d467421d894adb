/*
 * Tests two data screens against the test server. The first is the box office summary, checked
 * once its first figure is filled. The second is the analysis picture list, whose reloads are
 * followed by counting slide/get_my_project requests. Server rows are changed through api.db
 * before a screen starts, and read back afterward to check what an action stored.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;

import java.util.Collections;

import org.junit.Test;

public class CompanyDataTest extends AppTestCase {

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The company's and the country's box office by origin (in 亿), with their shares. */
    @Test
    public void companyBoxOffice() throws Exception {
        signIn("zhangwei", "hx123456");
        HxpfActivity summary = start(HxpfActivity.class, new Intent());
        waitFor("the summary", () -> ((TextView) summary.findViewById(R.id.tv_huaxia_guochan)).length() > 0);
        assertEquals("123.46", text(summary, R.id.tv_huaxia_guochan));
        assertEquals("358.02", text(summary, R.id.tv_country_guochan));
        // The share is the company's figure over the country's: 123.46 / 358.02 = 0.3448, shown as
        // "34.48%".
        assertEquals("34.48%", text(summary, R.id.tv_guochan_haxia_country_bi));
        assertEquals("45.68", text(summary, R.id.tv_huaxia_jinkou));
        assertEquals("133.33", text(summary, R.id.tv_country_jinkou));
        // The company total adds both origins (123.46 + 45.68 = 169.14); against the country's
        // 358.02 + 133.33 = 491.35 that gives 34.42%.
        assertEquals("169.14", text(summary, R.id.tv_huaxia_heji));
        assertEquals("34.42%", text(summary, R.id.tv_heji_bi));
        // The split of the company total by origin: 123.46 / 169.14 = 72.99%, and the rest is
        // 27.01%.
        assertEquals("72.99% / 27.01%", text(summary, R.id.tv_huaxia_heji_bi));
        assertEquals("6.17", text(summary, R.id.tv_service_huaxia_guochan));
    }

    /** With no imported films yet the import figures are nought and the shares still show. */
    @Test
    public void companyBoxOfficeWithoutImports() throws Exception {
        signIn("zhangwei", "hx123456");
        // Index 3 is removed before index 1 because removing 1 first would shift the later row
        // down.
        api.db.table("huaxia_films").remove(3);
        api.db.table("huaxia_films").remove(1);
        HxpfActivity summary = start(HxpfActivity.class, new Intent());
        waitFor("the summary", () -> ((TextView) summary.findViewById(R.id.tv_huaxia_guochan)).length() > 0);
        assertEquals("0.00", text(summary, R.id.tv_huaxia_jinkou));
        // With no imports the whole company total is domestic, so the split reads 100.00% against
        // 0.00% instead of failing on a zero part.
        assertEquals("100.00% / 0.00%", text(summary, R.id.tv_huaxia_heji_bi));
    }

    int served(String path) {
        return Collections.frequency(api.served, path);
    }

    /** Unread analysis pictures, a year filter, one opened (and read), then all read. */
    @Test
    public void analysisPictures() throws Exception {
        signIn("zhangwei", "hx123456");
        DataPicActivity pictures = start(DataPicActivity.class, new Intent());
        // An exact count is used so that each later step can wait for exactly one more reply.
        waitFor("the list", () -> served("slide/get_my_project") == 1);
        settle();
        assertEquals("2021年春节档分析|2020年度报告", Views.shown(pictures.findViewById(R.id.rv_data_pic_list)));

        // Picking a year sends a new request, the second to that path.
        pictures.findViewById(R.id.rb_data_pic_year_2021).performClick();
        waitFor("the year", () -> served("slide/get_my_project") == 2);
        settle();
        assertEquals("2021年春节档分析", Views.shown(pictures.findViewById(R.id.rv_data_pic_list)));

        Views.click(pictures.findViewById(R.id.rv_data_pic_list), "2021年春节档分析");
        Intent next = nextStarted();
        // The extra packs the picture's id, title and path, joined by "&&".
        assertEquals("3&&2021年春节档分析&&/slides/2021-spring.png", next.getStringExtra("dataPic"));
        start(DataPicDetailActivity.class, next);
        // Opening the detail is what marks the picture read, and the server then lists the caller
        // among its readers.
        waitFor("marked read", () -> served("slide/mark_as_read") == 1);
        assertTrue(api.db.find("slides", "id", "3").getAsJsonArray("readers").toString().contains("u1001"));

        pictures.findViewById(R.id.rb_data_pic_year_all).performClick();
        waitFor("all years", () -> served("slide/get_my_project") == 3);
        settle();
        // The title's right button marks every shown picture read; the list then reloads empty,
        // since it holds only unread pictures.
        pictures.findViewById(R.id.tv_title_right).performClick();
        waitFor("all read", () -> served("slide/get_my_project") == 4);
        settle();
        assertTrue(api.db.find("slides", "id", "2").getAsJsonArray("readers").toString().contains("u1001"));
        assertEquals("", Views.shown(pictures.findViewById(R.id.rv_data_pic_list)));
    }
}
