/*
 * Models a paged movie list: result pairs NewsMoviesData rows with a PageInfo. Rows keep dates,
 * running time, cast and invalid as strings; only movie_id (a long, like NewsListData.movie_id)
 * and huaxia (an int) are numeric.
 */
package com.priberia.assistant.entity.news.news;

import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.PageInfo;

import java.util.List;

public class NewsMoviesEntity extends BaseEntity {

    public NewsMoviesItem result;

    public class NewsMoviesItem {

        public List<NewsMoviesData> data;
        public PageInfo pageinfo;

    }

    public class NewsMoviesData {

        public String cast;
        public String country;
        public String create_time;
        public String time_length;
        public String director;
        public long movie_id;
        public String poster;
        public String show_date;
        public String title;
        public String type;
        public String filecode;
        public String invalid;
        public int huaxia;
        public String last_modify;

    }


}
