/*
 * Opens the company detail screen for company code 401, checks its header and movie rows, then
 * switches to the tab listing the company's cinemas with the company's national rank and share.
 * Each switch is confirmed by the list's item count: five rows for movies, four for cinemas.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralvivia.hxdymobile.R;

import org.junit.Test;

public class CompanyDetailActivityTest extends DataTestCase {

    /** A company's movies yesterday, then its cinemas with its share of the country. */
    @Test
    public void companyDetailListsMoviesAndCinemas() throws Exception {
        signIn("zhangwei", "hx123456");
        CompanyDetailActivity detail = start(CompanyDetailActivity.class, new Intent().putExtra(CompanyDetailActivity.COMPANY_CODE, "401"));
        RecyclerView list = detail.findViewById(R.id.recycler_list);
        waitFor("the movies", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("星光影院投资有限公司", text(list, 0, R.id.text_company_name));
        assertEquals("旗下影院：2", text(list, 0, R.id.text_counts));
        assertEquals("2", text(list, 1, R.id.text_rank_num));
        assertEquals("长安夜话", text(list, 2, R.id.text_date));
        assertEquals("小熊回家", text(list, 4, R.id.text_date));

        // After the switch the list holds the header, the rank block at row 1, and one row per
        // cinema at rows 2 and 3. This matches the header's count of 2.
        row(list, 0).findViewById(R.id.relative_tab_today_wrapper).performClick();
        waitFor("the cinemas", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("排名第2名", text(list, 1, R.id.text_cinema_percent_detail));
        assertEquals("26%", text(list, 1, R.id.text_cinema_percent));
        assertEquals("星光影城(朝阳店)", text(list, 2, R.id.text_name));
        assertEquals("滨江星空影城", text(list, 3, R.id.text_name));
    }
}
