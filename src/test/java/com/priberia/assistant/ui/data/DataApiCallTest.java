/*
 * Builds DataApiCall requests without sending them and inspects their URLs; it also checks the
 * Chinese date labels from DatesUtils. The shape of a period string picks its query key: eight
 * digits for a day, six for a month, four for a year, and the ampersand-joined form for a week.
 * Ranges go out as start, end and a show_ type.
 */
package com.priberia.assistant.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.api.call.DataApiCall;
import com.priberia.assistant.util.DatesUtils;

import okhttp3.HttpUrl;

import org.junit.Test;

public class DataApiCallTest extends AppTestCase {

    /**
     * Week form as the picker returns it: year, week number, first and last day as MM-dd, then the
     * week_request marker.
     */
    private static final String WEEK_5 = "2024&5&01-29&02-04&week_request";
    private static final String WEEK_12 = "2024&12&03-18&03-24&week_request";

    /** The picker's day, week, month and year results go out under their own keys. */
    @Test
    public void periodKeyFollowsThePickedPeriod() {
        HttpUrl url = DataApiCall.getMovieRank(WEEK_5, 0, 20).request().url();
        // The week number is padded to two digits after the year, so 2024 and week 5 give 202405,
        // and no date key is sent.
        assertEquals("202405", url.queryParameter("week"));
        assertNull(url.queryParameter("date"));
        assertEquals("20240305", DataApiCall.getMovieRank("20240305", 0, 20).request().url().queryParameter("date"));
        assertEquals("202403", DataApiCall.getMovieRank("202403", 0, 20).request().url().queryParameter("month"));
        assertEquals("2024", DataApiCall.getMovieRank("2024", 20, 20).request().url().queryParameter("year"));
        // The filtered cinema ranking builds its week key the same way: WEEK_12 gives 202412.
        assertEquals("202412", DataApiCall.getMovieCinemasFilterRank(-1, 2, WEEK_12, 0, 20).request().url().queryParameter("week"));
    }

    /** A range goes out earliest first, as start, end and the type of its periods. */
    @Test
    public void rangeIsOrderedAndTyped() {
        // The range is given latest first, yet WEEK_5 goes out as start and WEEK_12 as end.
        HttpUrl url = DataApiCall.queryBoxofficeRevenue(WEEK_12, WEEK_5, null).request().url();
        assertEquals("202405", url.queryParameter("start"));
        assertEquals("202412", url.queryParameter("end"));
        assertEquals("show_week", url.queryParameter("type"));
        // Days are ordered the same way: 20240310 and 20240301 give start 20240301, and the cinema
        // code passes through unchanged.
        url = DataApiCall.queryCinemaBoxofficeRevenue("20240310", "20240301", "33010601").request().url();
        assertEquals("20240301", url.queryParameter("start"));
        assertEquals("show_day", url.queryParameter("type"));
        assertEquals("33010601", url.queryParameter("cinema"));
        // A six-digit month range is typed show_month, and a four-digit year range show_year,
        // whatever the order.
        assertEquals("show_month", DataApiCall.queryChainBoxofficeRevenue("202401", "202403", "301").request().url().queryParameter("type"));
        assertEquals("show_year", DataApiCall.queryCompanyBoxofficeRevenue("2024", "2023", "401").request().url().queryParameter("type"));
    }

    /** The date labels of the detail screens read each kind of picked period. */
    @Test
    public void dateLabelsReadEachPeriod() {
        // Each label names its kind of period first, then the period: the week as year and week
        // number, the day and month with dashes, the year with 年.
        assertEquals("周票房 2024年5周", DatesUtils.requestDateStrToDisplayDateStrWithChinese(WEEK_5));
        assertEquals("日票房 2024-03-05", DatesUtils.requestDateStrToDisplayDateStrWithChinese("20240305"));
        assertEquals("月票房 2024-03", DatesUtils.requestDateStrToDisplayDateStrWithChinese("202403"));
        assertEquals("年票房 2024年", DatesUtils.requestDateStrToDisplayDateStrWithChinese("2024"));
    }
}
