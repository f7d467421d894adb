/*
 * Builds a movie detail screen as one RecyclerView list: a movie header with a row of tabs on top,
 * then rows for the selected tab. Those rows can be intro text, posters, director and cast names,
 * videos, news items of four layouts, a daily box office chart and its daily rows, and ranking
 * rows for cities, companies, cinemas and chains. Callers first hand in the header with
 * setHeaderData, then replace the rows below it with setItemLists, which also records which tab
 * set to show and which tab is selected. Each DataMovieDetailType row carries an int type that
 * picks both the holder created in onCreateViewHolder and the bind routine run in
 * onBindViewHolder. Tab clicks, play buttons, poster taps and news taps go out through
 * TabClickListener, OnPlayClick, a full-screen image viewer and a news detail activity.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.data.DataMovie;
import com.priberia.assistant.entity.data.MovieBoxofficeRevenueDailyEntity;
import com.priberia.assistant.entity.data.MovieChainsRankingEntity;
import com.priberia.assistant.entity.data.MovieCinemasRankingEntity;
import com.priberia.assistant.entity.data.MovieCompanyRankingEntity;
import com.priberia.assistant.entity.data.MoviePosterEntity;
import com.priberia.assistant.entity.data.MovieReginRankingEntity;
import com.priberia.assistant.entity.data.MovieVideoEntity;
import com.priberia.assistant.entity.news.NewsItem;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.ui.news.NewsDetailActivity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NewsUtils;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.widget.NoDataViewHolder;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a single flat list where position 0 holds the header row after setHeaderData or
 * setItemLists, and every row's type decides its layout and binding.
 */
public class DataMovieRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the marker view and image viewer and to start the news detail activity, so it
     * must be able to start activities.
     */
    private Context context;
    /**
     * Backing list for every row; getItemCount and getItemViewType read it directly, so each entry
     * must be non-null and carry a type handled below.
     */
    private List<DataMovieDetailType> dataList = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * View type ids stored in DataMovieDetailType.type; onCreateViewHolder and onBindViewHolder
     * both switch on these values.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_CHART = 1;
    public static final int VIEW_TYPE_ITEM = 2;
    public static final int VIEW_TYPE_INTRO = 3;
    public static final int VIEW_TYPE_POSTER = 4;
    public static final int VIEW_TYPE_DIRECTOR = 5;
    public static final int VIEW_TYPE_CAST = 6;
    public static final int VIEW_TYPE_VIDEO = 7;

    /**
     * News layouts; the row's data is a NewsItem for each of these that has a holder.
     */
    public static final int VIEW_TYPE_NEWS_HEAD_BANNER = 8;
    public static final int VIEW_TYPE_NEWS_NO_IMG = 9;
    public static final int VIEW_TYPE_NEWS_SINGLE_IMG = 10;
    public static final int VIEW_TYPE_NEWS_MULTI_IMG = 11;
    public static final int VIEW_TYPE_NEWS_SINGLE_VIDEO = 12;

    /**
     * Ranking rows; city, company, cinema and chain rows all share the same region layout and
     * DataItemViewHolder, and differ only in which entity class the data is cast to.
     */
    public static final int VIEW_TYPE_CITY = 13;
    public static final int VIEW_TYPE_COMMON_HEADER = 14;
    public static final int VIEW_TYPE_COMPANY = 15;
    public static final int VIEW_TYPE_CINEMAS = 16;
    public static final int VIEW_TYPE_CHAIN = 17;
    public static final int VIEW_TYPE_NO_DATA = 18;

    /**
     * Selects which tab labels initHeadTab builds: LIST_TYPE_INTRO gives four tabs, any other
     * value gives the five data tabs.
     */
    public static final int LIST_TYPE_INTRO = 1;
    public static final int LIST_TYPE_DATA = 2;
    /**
     * Notified with the tab index and current listType whenever a header tab is tapped; null means
     * taps only change the highlight.
     */
    TabClickListener tabClickListener;
    /**
     * Kept separately so setItemLists can put it back at position 0, and so initIntro can read the
     * movie description from it.
     */
    DataMovieDetailType headerData;
    /**
     * Receives play-button taps from video and single-video news rows; taps are ignored while it
     * is null.
     */
    private OnPlayClick onPlayClick = null;
    /**
     * Read by initHeadTab each time the header is bound, so a change made in setItemLists shows up
     * when notifyDataSetChanged rebinds the header.
     */
    int listType = LIST_TYPE_INTRO;
    /**
     * Zero-based index of the highlighted tab; for example 2 highlights the third label of the
     * current tab set when the header is bound.
     */
    int tabIndex = 0;

    /**
     * The inflater comes from the given context, so rows inherit that context's theme.
     */
    public DataMovieRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Resets the list to the header alone; any earlier rows are dropped until setItemLists is
     * called.
     */
    public void setHeaderData(DataMovieDetailType headerData) {
        dataList.clear();
        this.headerData = headerData;
        dataList.add(headerData);
        notifyDataSetChanged();
    }

    public void setMenuType() {

    }

    /**
     * Replaces all rows below the header; headerData should already be set, because a null entry
     * at position 0 would have no type to read in getItemViewType.
     */
    public void setItemLists(List<DataMovieDetailType> itemLists, int listType, int tabIndex) {
        dataList.clear();
        this.listType = listType;
        this.tabIndex = tabIndex;
        // Re-adding the stored header keeps it at position 0 after the clear, ahead of the new
        // rows.
        dataList.add(headerData);
        dataList.addAll(itemLists);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null and is returned as-is when the view type matches no case in the switch.
        RecyclerView.ViewHolder viewHolder = null;
        // Each case inflates its layout without attaching it to the parent, as RecyclerView
        // requires, and wraps it in the matching holder.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View header = inflater.inflate(R.layout.data_movie_detail_header, parent, false);
                viewHolder = new HeaderViewHolder(header);
                break;
            case VIEW_TYPE_CHART:
                View chart = inflater.inflate(R.layout.data_movie_detail_chart, parent, false);
                viewHolder = new ChartViewHolder(chart);
                break;
            case VIEW_TYPE_ITEM:
                View item = inflater.inflate(R.layout.data_box_office_trend_item, parent, false);
                viewHolder = new ItemViewHolder(item);
                break;
            case VIEW_TYPE_INTRO:
                View intro = inflater.inflate(R.layout.data_movie_detail_intro, parent, false);
                viewHolder = new IntroViewHolder(intro);
                break;
            case VIEW_TYPE_POSTER:
                View poster = inflater.inflate(R.layout.data_movie_detail_poster, parent, false);
                viewHolder = new PosterViewHolder(poster);
                break;
            case VIEW_TYPE_DIRECTOR:
                View director = inflater.inflate(R.layout.data_movie_detail_director, parent, false);
                viewHolder = new DirectorViewHolder(director);
                break;
            case VIEW_TYPE_CAST:
                View cast = inflater.inflate(R.layout.data_movie_detail_cast, parent, false);
                viewHolder = new CastViewHolder(cast);
                break;
            case VIEW_TYPE_VIDEO:
                View video = inflater.inflate(R.layout.data_movie_video_list_item, parent, false);
                viewHolder = new VideoViewHolder(video);
                break;
            case VIEW_TYPE_NEWS_NO_IMG:
                View newsNoImg = inflater.inflate(R.layout.news_list_item_no_img, parent, false);
                viewHolder = new NewsNoImgViewHolder(newsNoImg);
                break;
            case VIEW_TYPE_NEWS_SINGLE_IMG:
                View newsSingleImg = inflater.inflate(R.layout.news_list_item_single_img, parent, false);
                viewHolder = new NewsSingleImgViewHolder(newsSingleImg);
                break;
            case VIEW_TYPE_NEWS_MULTI_IMG:
                View newsMultiImg = inflater.inflate(R.layout.news_list_item_multi_img, parent, false);
                viewHolder = new NewsMultiImgViewHolder(newsMultiImg);
                break;
            case VIEW_TYPE_NEWS_SINGLE_VIDEO:
                View newsSingleVideo = inflater.inflate(R.layout.news_list_item_single_video, parent, false);
                viewHolder = new NewsSingleVideoViewHolder(newsSingleVideo);
                break;
            // Four view types below reuse the region layout; binding decides what text goes into
            // its four fields.
            case VIEW_TYPE_CITY:
                View city = inflater.inflate(R.layout.data_movie_detail_region, parent, false);
                viewHolder = new DataItemViewHolder(city);
                break;
            case VIEW_TYPE_COMMON_HEADER:
                View common_header = inflater.inflate(R.layout.data_movie_detail_region_head, parent, false);
                viewHolder = new CommonHeadViewHolder(common_header);
                break;
            case VIEW_TYPE_COMPANY:
                View company = inflater.inflate(R.layout.data_movie_detail_region, parent, false);
                viewHolder = new DataItemViewHolder(company);
                break;
            case VIEW_TYPE_CINEMAS:
                View cinemas = inflater.inflate(R.layout.data_movie_detail_region, parent, false);
                viewHolder = new DataItemViewHolder(cinemas);
                break;
            case VIEW_TYPE_CHAIN:
                View chain = inflater.inflate(R.layout.data_movie_detail_region, parent, false);
                viewHolder = new DataItemViewHolder(chain);
                break;
            // NoDataViewHolder is bound nowhere in onBindViewHolder, so this row shows the layout
            // exactly as inflated.
            case VIEW_TYPE_NO_DATA:
                View noData = inflater.inflate(R.layout.common_no_data, parent, false);
                viewHolder = new NoDataViewHolder(noData);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Reads the type again from dataList rather than from the holder, so the list must not
        // change between creation and binding without a notify call.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_HEADER:
                initHeaderView(holder, position);
                break;
            case VIEW_TYPE_CHART:
                initChartView(holder, position);
                break;
            case VIEW_TYPE_ITEM:
                initItem(holder, position);
                break;
            case VIEW_TYPE_INTRO:
                initIntro(holder, position);
                break;
            case VIEW_TYPE_POSTER:
                initPoster(holder, position);
                break;
            case VIEW_TYPE_DIRECTOR:
                initDirectorView(holder, position);
                break;
            case VIEW_TYPE_CAST:
                initCastView(holder, position);
                break;
            case VIEW_TYPE_VIDEO:
                initVideoView(holder, position);
                break;
            case VIEW_TYPE_NEWS_NO_IMG: {
                // The four news cases repeat the same steps: title, avatar URL with a resize query
                // appended, author name, relative time from calDate, and a tap on the wrapper that
                // opens the article.
                final NewsItem newsItem = (NewsItem) dataList.get(position).data;
                final NewsNoImgViewHolder newsNoImgViewHolder = (NewsNoImgViewHolder) holder;
                //标题
                newsNoImgViewHolder.textPublicTitle.setText(newsItem.title);
                //头像
                newsNoImgViewHolder.fImgPublicUserPhoto.setImageURI(newsItem.user.photo + "?resize=50_50_c");
                //用户名
                newsNoImgViewHolder.textPublicUserName.setText(newsItem.user.name);
                //评论，时间,设置日期
                newsNoImgViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));
                // A new listener is set on each bind, so a recycled holder always opens the item
                // it currently shows.
                newsNoImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItem);
                    }
                });
                break;
            }
            case VIEW_TYPE_NEWS_SINGLE_IMG: {
                final NewsItem newsItem = (NewsItem) dataList.get(position).data;
                final NewsSingleImgViewHolder newsSingleImgViewHolder = (NewsSingleImgViewHolder) holder;
                //标题
                newsSingleImgViewHolder.textPublicTitle.setText(newsItem.title);
                //绑定数据图片
                if (newsItem.simplify_content.image != null && newsItem.simplify_content.image.size() > 0) {
                    // Reached only when the post has at least one image; otherwise the thumbnail
                    // is left with whatever it last showed.
                    newsSingleImgViewHolder.fImgThumbnail.setImageURI(Uri.parse(newsItem.simplify_content.image.get(0).url + "?resize=220_160_c"));
                }
                //头像
                newsSingleImgViewHolder.fImgPublicUserPhoto.setImageURI(Uri.parse(newsItem.user.photo + "?resize=50_50_c"));
                //用户名
                newsSingleImgViewHolder.textPublicUserName.setText(newsItem.user.name);
                //评论，时间,设置日期
                newsSingleImgViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));
                newsSingleImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItem);
                    }
                });
                break;
            }
            case VIEW_TYPE_NEWS_MULTI_IMG: {
                final NewsItem newsItem = (NewsItem) dataList.get(position).data;
                final NewsMultiImgViewHolder newsMultiImgViewHolder = (NewsMultiImgViewHolder) holder;
                //标题
                newsMultiImgViewHolder.textPublicTitle.setText(newsItem.title);
                //绑定数据图片
                if (newsItem.simplify_content.image != null && newsItem.simplify_content.image.size() > 2) {
                    // The three thumbnails are set only when the post has three or more images,
                    // and only the first three are used.
                    newsMultiImgViewHolder.fImgThumbnail1.setImageURI(newsItem.simplify_content.image.get(0).url + "?resize=220_0_s");
                    newsMultiImgViewHolder.fImgThumbnail2.setImageURI(newsItem.simplify_content.image.get(1).url + "?resize=220_0_s");
                    newsMultiImgViewHolder.fImgThumbnail3.setImageURI(newsItem.simplify_content.image.get(2).url + "?resize=220_0_s");
                }
                //头像
                newsMultiImgViewHolder.fImgPublicUserPhoto.setImageURI(newsItem.user.photo + "?resize=50_50_c");
                //用户名
                newsMultiImgViewHolder.textPublicUserName.setText(newsItem.user.name);
                //评论，时间,设置日期
                newsMultiImgViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));
                newsMultiImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItem);
                    }
                });
                break;
            }
            case VIEW_TYPE_NEWS_SINGLE_VIDEO: {
                final NewsItem newsItem = (NewsItem) dataList.get(position).data;
                final NewsSingleVideoViewHolder newsSingleVideoViewHolder = (NewsSingleVideoViewHolder) holder;
                //标题
                newsSingleVideoViewHolder.textPublicTitle.setText(newsItem.title);
                //头像
                newsSingleVideoViewHolder.fImgPublicUserPhoto.setImageURI(newsItem.user.photo + "?resize=50_50_c");
                //用户名
                newsSingleVideoViewHolder.textPublicUserName.setText(newsItem.user.name);
                //评论，时间,设置日期
                newsSingleVideoViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));
                //例子
                newsSingleVideoViewHolder.fImgNewsVideoThumb.setImageURI("https://cdn.placeholder.example/image/sandbox/158393.png");
                // Set visible on every bind so a recycled holder never keeps a hidden play button.
                newsSingleVideoViewHolder.imgBtnPlay.setVisibility(View.VISIBLE);
                newsSingleVideoViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItem);
                    }
                });
                // Sends the play request out with the bind-time position and the post's video URL;
                // the adapter itself starts no playback.
                newsSingleVideoViewHolder.imgBtnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onPlayClick) {
                            onPlayClick.onClick(v, position, newsItem.simplify_content.video.url);
                        }
                    }
                });
                break;
            }
            // Region ranking rows use their own bind method because the item class differs from
            // the other three ranking types.
            case VIEW_TYPE_CITY: {
                initCityView(holder, position);
                break;
            }
            case VIEW_TYPE_COMMON_HEADER:
                initCommonHeaderView(holder, position);
                break;
            // Company, cinema and chain rows fall through to one method that checks the row type
            // again to pick the cast.
            case VIEW_TYPE_COMPANY:
            case VIEW_TYPE_CINEMAS:
            case VIEW_TYPE_CHAIN:
                initDataView(holder, position);
                break;
        }
    }

    /**
     * For each of the three ranking types, shows the name or a fixed placeholder when it is empty,
     * then revenue, rounds and audience, each passed through NumUtils.getPointTwoOfString with the
     * divisor string written in the call.
     */
    private void initDataView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataItemViewHolder) {
            // The holder check above only confirms the layout; this switch on the stored type is
            // what decides which entity class the data is cast to.
            switch (dataList.get(position).type) {
                case VIEW_TYPE_COMPANY: {
                    MovieCompanyRankingEntity.MovieCompanyRankItem movieCompanyRankItem = (MovieCompanyRankingEntity.MovieCompanyRankItem) dataList.get(position).data;
                    // TextUtils.isEmpty treats both null and empty as missing, so either shows the
                    // placeholder label.
                    if (TextUtils.isEmpty(movieCompanyRankItem.company_info.name)) {
                        ((DataItemViewHolder) holder).textRegion.setText("无名");
                    } else {
                        ((DataItemViewHolder) holder).textRegion.setText(movieCompanyRankItem.company_info.name);
                    }
                    ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieCompanyRankItem.total_revenue, "1000000")));
                    ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(movieCompanyRankItem.round, "10000")));
                    ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieCompanyRankItem.total_audience, "10000")));
                    break;
                }
                case VIEW_TYPE_CINEMAS: {
                    MovieCinemasRankingEntity.MovieCinemaRankItem movieCinemaRankItem = (MovieCinemasRankingEntity.MovieCinemaRankItem) dataList.get(position).data;
                    if (TextUtils.isEmpty(movieCinemaRankItem.cinema_info.name)) {
                        ((DataItemViewHolder) holder).textRegion.setText("无名");
                    } else {
                        ((DataItemViewHolder) holder).textRegion.setText(movieCinemaRankItem.cinema_info.name);
                    }
                    ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieCinemaRankItem.total_revenue, "1000000")));
                    ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(movieCinemaRankItem.round, "10000")));
                    ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieCinemaRankItem.total_audience, "10000")));
                    break;
                }
                case VIEW_TYPE_CHAIN: {
                    MovieChainsRankingEntity.MovieChainsRankItem movieChainsRankItem = (MovieChainsRankingEntity.MovieChainsRankItem) dataList.get(position).data;
                    if (TextUtils.isEmpty(movieChainsRankItem.chain_info.name)) {
                        ((DataItemViewHolder) holder).textRegion.setText("无名");
                    } else {
                        ((DataItemViewHolder) holder).textRegion.setText(movieChainsRankItem.chain_info.name);
                    }
                    ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieChainsRankItem.total_revenue, "1000000")));
                    ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(movieChainsRankItem.round, "10000")));
                    ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieChainsRankItem.total_audience, "10000")));
                    break;
                }
            }
        }
    }

    /**
     * Section titles are stored as plain Strings in the row's data.
     */
    private void initCommonHeaderView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonHeadViewHolder) {
            String title = (String) dataList.get(position).data;
            ((CommonHeadViewHolder) holder).textHeadTitle.setText(title);
        }
    }

    /**
     * Same field layout as initDataView but for region ranking items, using the city name for the
     * label.
     */
    private void initCityView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataItemViewHolder) {
            MovieReginRankingEntity.MovieRegionRankItem movieRegionRankItem = (MovieReginRankingEntity.MovieRegionRankItem) dataList.get(position).data;
            if (TextUtils.isEmpty(movieRegionRankItem.city_info.name)) {
                ((DataItemViewHolder) holder).textRegion.setText("无名");
            } else {
                ((DataItemViewHolder) holder).textRegion.setText(movieRegionRankItem.city_info.name);
            }
            ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieRegionRankItem.total_revenue, "1000000")));
            ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(movieRegionRankItem.round, "10000")));
            ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieRegionRankItem.total_audience, "10000")));
        }
    }

    /**
     * An empty or null name leaves the text view untouched, so a recycled holder may keep an
     * earlier name.
     */
    private void initDirectorView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DirectorViewHolder) {
            String name = (String) dataList.get(position).data;
            if (!TextUtils.isEmpty(name)) {
                ((DirectorViewHolder) holder).textDirectorName.setText(name);
            }
        }
    }

    /**
     * Same rule as for directors: the text is set only when the name is non-empty.
     */
    private void initCastView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CastViewHolder) {
            String name = (String) dataList.get(position).data;
            if (!TextUtils.isEmpty(name)) {
                ((CastViewHolder) holder).textCastName.setText(name);
            }
        }
    }

    /**
     * Binds a video row's poster and title and hands its video URL to OnPlayClick when the play
     * button is tapped.
     */
    private void initVideoView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            final MovieVideoEntity.MovieVideo movieVideo = (MovieVideoEntity.MovieVideo) dataList.get(position).data;
            ((VideoViewHolder) holder).imgBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onPlayClick) {
                        onPlayClick.onClick(v, position, movieVideo.video_url);
                    }
                }
            });
            ((VideoViewHolder) holder).fImgNewsVideoThumb.setImageURI(movieVideo.poster_url);
            ((VideoViewHolder) holder).textPublicTitle.setText(movieVideo.name);
        }
    }

    /**
     * Poster rows hold a list of one to three posters; each size is handled by its own branch, and
     * any other size leaves the three views untouched.
     */
    private void initPoster(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PosterViewHolder) {
            List<MoviePosterEntity.MoviePoster> posters = (List<MoviePosterEntity.MoviePoster>) dataList.get(position).data;
            // Three posters fill every slot, each with a resize suffix on the URL and a click that
            // opens the full-screen viewer at that poster.
            if (posters.size() == 3) {
                ((PosterViewHolder) holder).poster1.setImageURI(Uri.parse(posters.get(0).url + "?resize=200_200_c"));
                ((PosterViewHolder) holder).poster2.setImageURI(Uri.parse(posters.get(1).url + "?resize=200_200_c"));
                ((PosterViewHolder) holder).poster3.setImageURI(Uri.parse(posters.get(2).url + "?resize=200_200_c"));
                ((PosterViewHolder) holder).poster1.setOnClickListener(new OnPosterClickListener(posters.get(0).url));
                ((PosterViewHolder) holder).poster2.setOnClickListener(new OnPosterClickListener(posters.get(1).url));
                ((PosterViewHolder) holder).poster3.setOnClickListener(new OnPosterClickListener(posters.get(2).url));
            }
            // With two posters the third slot is cleared and its click removed, so a recycled
            // holder does not show or open a poster from another row.
            if (posters.size() == 2) {
                ((PosterViewHolder) holder).poster1.setImageURI(Uri.parse(posters.get(0).url + "?resize=200_200_c"));
                ((PosterViewHolder) holder).poster2.setImageURI(Uri.parse(posters.get(1).url + "?resize=200_200_c"));
                ((PosterViewHolder) holder).poster1.setOnClickListener(new OnPosterClickListener(posters.get(0).url));
                ((PosterViewHolder) holder).poster2.setOnClickListener(new OnPosterClickListener(posters.get(1).url));
                ((PosterViewHolder) holder).poster3.setImageURI((Uri) null);
                ((PosterViewHolder) holder).poster3.setOnClickListener(null);
            }
            // With one poster both spare slots are cleared the same way.
            if (posters.size() == 1) {
                ((PosterViewHolder) holder).poster1.setImageURI(Uri.parse(posters.get(0).url + "?resize=200_200_c"));
                ((PosterViewHolder) holder).poster1.setOnClickListener(new OnPosterClickListener(posters.get(0).url));
                ((PosterViewHolder) holder).poster2.setImageURI((Uri) null);
                ((PosterViewHolder) holder).poster2.setOnClickListener(null);
                ((PosterViewHolder) holder).poster3.setImageURI((Uri) null);
                ((PosterViewHolder) holder).poster3.setOnClickListener(null);
            }
        }
    }

    /**
     * Reads the description from headerData, not from this row's data; nothing is bound when no
     * header has been set.
     */
    private void initIntro(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntroViewHolder) {
            // A tap raises the line limit to 10000 and sets the text again, so the full
            // description shows after the layout first shows a shorter one.
            if (headerData != null) {
                final DataMovie dataMovie = (DataMovie) headerData.data;
                ((IntroViewHolder) holder).textIntroContent.setText(dataMovie.desc);
                ((IntroViewHolder) holder).textIntroContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((IntroViewHolder) holder).textIntroContent.setMaxLines(10000);
                        ((IntroViewHolder) holder).textIntroContent.setText(dataMovie.desc);
                    }
                });
            }
        }
    }

    /**
     * Binds the header's poster image, which is used for both the thumbnail and the background,
     * then the text fields, then rebuilds the tab row.
     */
    private void initHeaderView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            DataMovie dataMovie = (DataMovie) dataList.get(position).data;
            ((HeaderViewHolder) holder).movieThumbnail.setImageURI(dataMovie.poster_url);
            ((HeaderViewHolder) holder).movieBG.setImageURI(dataMovie.poster_url);
            ((HeaderViewHolder) holder).textMovieName.setText(dataMovie.title);
            ((HeaderViewHolder) holder).textMovieEngName.setText(dataMovie.alias);
            ((HeaderViewHolder) holder).textMovieTechType.setText(dataMovie.editions);
            ((HeaderViewHolder) holder).textMovieArtList.setText(dataMovie.cast);
            ((HeaderViewHolder) holder).textMovieType.setText(dataMovie.genres);
            ((HeaderViewHolder) holder).textMovieOnlineTime.setText(NewsUtils.calDate(dataMovie.last_release_date));
            // Tabs are rebuilt on every bind so they follow the current listType and tabIndex.
            initHeadTab(((HeaderViewHolder) holder).linearTabHolder);
        }
    }

    /**
     * Fills the header's tab row with one equally weighted view per label and marks the tab at
     * tabIndex as selected.
     */
    private void initHeadTab(LinearLayout linearTabHolder) {
        // Clearing first keeps tabs from piling up, because the header holder is rebound after
        // each notifyDataSetChanged.
        linearTabHolder.removeAllViews();
        // Intro mode shows four labels; for example, tapping the third reports index 2 with
        // LIST_TYPE_INTRO.
        if (listType == LIST_TYPE_INTRO) {
            final String[] tabs = {"影片资料", "演职员表", "相关视频", "相关新闻"};
            for (int i = 0; i < tabs.length; i++) {
                final int finalI = i;
                // Inflated with no parent, so the layout params set below are the only ones the
                // tab gets.
                final View tabView = LayoutInflater.from(linearTabHolder.getContext()).inflate(R.layout.tab_item, null);
                final TextView textView = tabView.findViewById(R.id.text_tab_item);
                final View view = tabView.findViewById(R.id.view_line);
                textView.setText(tabs[i]);
                // Both the label and its underline take the selected state, so the layout's
                // selectors can style them together.
                textView.setSelected(i == tabIndex);
                view.setSelected(i == tabIndex);

                // MATCH_PARENT with weight 1 in a horizontal LinearLayout splits the row evenly;
                // with four tabs each gets a quarter.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;

                // The label is used as the tag, so the click handler can find every sibling tab by
                // its label; labels must be unique within a set.
                tabView.setTag(tabs[i]);
                tabView.setLayoutParams(layoutParams);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the highlight to the tapped tab at once, without waiting for a
                        // rebind; tabIndex itself changes only through setItemLists.
                        for (int j = 0; j < tabs.length; j++) {
                            View tabView2 = linearTabHolder.findViewWithTag(tabs[j]);
                            TextView text2 = tabView2.findViewById(R.id.text_tab_item);
                            View view2 = tabView2.findViewById(R.id.view_line);
                            text2.setSelected(j == finalI);
                            view2.setSelected(j == finalI);
                        }
                        // Reports the tapped index together with the listType in force when the
                        // tabs were built.
                        if (null != tabClickListener) {
                            tabClickListener.onClick(finalI, listType);
                        }
                    }
                });
                linearTabHolder.addView(tabView);
            }
        } else {
            // Data mode shows five labels with the same selection and click behavior as intro
            // mode.
            final String[] tabs = {"日票房", "城市", "影投", "院线", "影院"};
            for (int i = 0; i < tabs.length; i++) {
                final int finalI = i;
                final View tabView = LayoutInflater.from(linearTabHolder.getContext()).inflate(R.layout.tab_item, null);
                final TextView textView = tabView.findViewById(R.id.text_tab_item);
                final View view = tabView.findViewById(R.id.view_line);
                textView.setText(tabs[i]);
                textView.setSelected(i == tabIndex);
                view.setSelected(i == tabIndex);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;

                tabView.setTag(tabs[i]);
                tabView.setLayoutParams(layoutParams);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < tabs.length; j++) {
                            View tabView2 = linearTabHolder.findViewWithTag(tabs[j]);
                            TextView text2 = tabView2.findViewById(R.id.text_tab_item);
                            View view2 = tabView2.findViewById(R.id.view_line);
                            text2.setSelected(j == finalI);
                            view2.setSelected(j == finalI);
                        }
                        if (null != tabClickListener) {
                            tabClickListener.onClick(finalI, listType);
                        }
                    }
                });
                linearTabHolder.addView(tabView);
            }
        }
    }

    /**
     * Binds one day of box office: weekday and date derived from show_day, audience as the raw
     * value, revenue with the divisor string 1000000, and rounds against total_round followed by a
     * percent sign.
     */
    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            MovieBoxofficeRevenueDailyEntity.MovieBoxofficeRevenue movieBoxofficeRevenue = (MovieBoxofficeRevenueDailyEntity.MovieBoxofficeRevenue) dataList.get(position).data;
            ((ItemViewHolder) holder).textDateWeek.setText(DatesUtils.getRequestWeekDay(movieBoxofficeRevenue.show_day));
            ((ItemViewHolder) holder).textPeopleNum.setText(String.valueOf(movieBoxofficeRevenue.total_audience));
            ((ItemViewHolder) holder).textDate.setText(DatesUtils.requestDateStrToDisplayDateStr(movieBoxofficeRevenue.show_day, "show_day"));
            ((ItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(movieBoxofficeRevenue.total_revenue, String.valueOf(1000000))));
            ((ItemViewHolder) holder).textMovieTimes.setText(NumUtils.getPointTwoOfString(movieBoxofficeRevenue.round, movieBoxofficeRevenue.total_round) + "%");
        }
    }

    /**
     * One row per list entry, header included, so an adapter that has only its header reports 1.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is the view type, so RecyclerView recycles holders only between rows of
        // the same kind.
        return dataList.get(position).type;
    }

    /**
     * One list row: type is a VIEW_TYPE constant and data is the object its bind method casts,
     * such as a DataMovie for the header or a List of posters for a poster row.
     */
    public static class DataMovieDetailType {
        public int type;
        public Object data;
    }

    /**
     * Holds the header views; linearTabHolder is the container that initHeadTab refills on every
     * bind.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.f_img_movie_thumbnail)
        SimpleDraweeView movieThumbnail;
        @BindView(R.id.movie_info_wrapper)
        LinearLayout movieInfoWrapper;
        @BindView(R.id.movie_bg)
        SimpleDraweeView movieBG;
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.text_movie_eng_name)
        TextView textMovieEngName;
        @BindView(R.id.text_movie_tech_type)
        TextView textMovieTechType;
        @BindView(R.id.text_movie_art_list)
        TextView textMovieArtList;
        @BindView(R.id.text_movie_type)
        TextView textMovieType;
        @BindView(R.id.text_movie_online_time)
        TextView textMovieOnlineTime;
        @BindView(R.id.linear_tab_holder)
        LinearLayout linearTabHolder;

        /**
         * ButterKnife fills the annotated fields from the inflated view, so the layout must
         * contain each bound id.
         */
        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the five text fields of a daily box office row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_date_week)
        TextView textDateWeek;
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Video list row: thumbnail, play button and title are bound; the frame and wrapper are bound
     * but not set here.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_video)
        FrameLayout layoutVideo;
        @BindView(R.id.f_img_news_video_thumb)
        SimpleDraweeView fImgNewsVideoThumb;
        @BindView(R.id.img_btn_play)
        ImageView imgBtnPlay;
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.linear_wrapper_item)
        LinearLayout linearWrapperItem;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a single name field for a director row.
     */
    static class DirectorViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text_director_name)
        TextView textDirectorName;
        DirectorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a single name field for a cast row.
     */
    static class CastViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text_cast_name)
        TextView textCastName;
        CastViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the description text that expands when tapped.
     */
    static class IntroViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_intro_content)
        TextView textIntroContent;

        IntroViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the line chart that initChartView fills from the daily revenue entity.
     */
    static class ChartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chart_line)
        LineChart chartLine;

        ChartViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * News row with no thumbnail: avatar, title, author, time and the tappable wrapper.
     */
    static class NewsNoImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.text_public_user_name)
        TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time)
        TextView textCommentAndTime;
        @BindView(R.id.linear_wrapper_item)
        LinearLayout linearWrapperItem;

        NewsNoImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * News row with one thumbnail beside the shared news fields.
     */
    static class NewsSingleImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.f_img_thumbnail)
        SimpleDraweeView fImgThumbnail;
        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.text_public_user_name)
        TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time)
        TextView textCommentAndTime;
        @BindView(R.id.linear_wrapper_item)
        LinearLayout linearWrapperItem;

        NewsSingleImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * News row with three thumbnails, filled only when the post has at least three images.
     */
    static class NewsMultiImgViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.f_img_thumbnail1)
        SimpleDraweeView fImgThumbnail1;
        @BindView(R.id.f_img_thumbnail2)
        SimpleDraweeView fImgThumbnail2;
        @BindView(R.id.f_img_thumbnail3)
        SimpleDraweeView fImgThumbnail3;
        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.text_public_user_name)
        TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time)
        TextView textCommentAndTime;
        @BindView(R.id.linear_wrapper_item)
        LinearLayout linearWrapperItem;

        NewsMultiImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * News row with a video thumbnail and play button beside the shared news fields.
     */
    static class NewsSingleVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_video)
        FrameLayout layoutVideo;
        @BindView(R.id.f_img_news_video_thumb)
        SimpleDraweeView fImgNewsVideoThumb;
        @BindView(R.id.img_btn_play)
        ImageView imgBtnPlay;
        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.text_public_user_name)
        TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time)
        TextView textCommentAndTime;
        @BindView(R.id.linear_wrapper_item)
        LinearLayout linearWrapperItem;

        NewsSingleVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Three poster slots, each inside its own wrapper layout.
     */
    public static class PosterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root)
        LinearLayout linearRoot;
        @BindView(R.id.poster_1)
        SimpleDraweeView poster1;
        @BindView(R.id.linear_poster_wrapper_1)
        LinearLayout linearPosterWrapper1;
        @BindView(R.id.poster_2)
        SimpleDraweeView poster2;
        @BindView(R.id.linear_poster_wrapper_2)
        LinearLayout linearPosterWrapper2;
        @BindView(R.id.poster_3)
        SimpleDraweeView poster3;
        @BindView(R.id.linear_poster_wrapper_3)
        LinearLayout linearPosterWrapper3;

        PosterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by the city, company, cinema and chain ranking rows: a name and three numeric fields.
     */
    static class DataItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_region)
        TextView textRegion;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;

        DataItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Section title row placed between groups of ranking rows.
     */
    static class CommonHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_head_title)
        TextView textHeadTitle;
        @BindView(R.id.linear_root)
        LinearLayout linearRoot;

        CommonHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Converts the entity's daily list into chart points, using the list index as x and the
     * converted revenue as y.
     */
    private void initChartView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChartViewHolder) {
            MovieBoxofficeRevenueDailyEntity movieBoxofficeRevenueDailyEntity = (MovieBoxofficeRevenueDailyEntity) dataList.get(position).data;
            long max = 0;
            long min = 0;
            List<Data> dataLists = new ArrayList<>();
            // Iterates in list order, so point i sits at x = i and the x axis keeps the order the
            // data came in.
            for (int i = 0; i < movieBoxofficeRevenueDailyEntity.data.list.size(); i++) {
                String date = movieBoxofficeRevenueDailyEntity.data.list.get(i).show_day;
                // The converted revenue is cast to long, so any fractional part is dropped; for
                // example 12.8 plots as 12.
                long tick = (long) NumUtils.getPointTwoOfString(movieBoxofficeRevenueDailyEntity.data.list.get(i).total_revenue, "1000000");
                // Each point also keeps a month-day label that the x-axis formatter and marker
                // read back by index.
                dataLists.add(new Data(i, tick, DatesUtils.getMonthDayString(date)));
                if (tick > max) {
                    max = tick;
                }
                if (min < tick) {
                    min = tick;
                }
            }
            // The largest value sets the top of both y axes inside initChart.
            initChart(((ChartViewHolder) holder).chartLine, dataLists, max, min);
        }
    }

    /**
     * One chart point: position, value and the label shown under it on the x axis.
     */
    public class Data {
        public float xValue;
        public float yValue;
        public String xAxisValue;

        public Data(float xValue, float yValue, String xAxisValue) {
            this.xAxisValue = xAxisValue;
            this.yValue = yValue;
            this.xValue = xValue;
        }
    }

    /**
     * Configures a line chart with drag on and scaling off, a marker built from the same point
     * list, an index-based x axis and two y axes from zero to 1.2 times the largest value.
     */
    private void initChart(LineChart chartLine, final List<Data> data, long max, long min) {
        chartLine.setDrawGridBackground(false);
        chartLine.getDescription().setEnabled(false);
        chartLine.setTouchEnabled(true);
        chartLine.setDragEnabled(true);
        chartLine.setScaleEnabled(false);
        chartLine.setPinchZoom(true);
        // The marker gets the point list so it can describe the tapped point; setChartView lets it
        // stay inside the chart's bounds.
        DataChartMarkerView mv = new DataChartMarkerView(data, context, R.layout.custom_marker_view);
        mv.setChartView(chartLine); // For bounds control
        chartLine.setMarker(mv); // Set the marker to the chart

        XAxis xAxis = chartLine.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.disableAxisLineDashedLine();
        xAxis.disableGridDashedLine();
        xAxis.setDrawGridLines(false);
        // X runs from 0 to size minus 1, matching the indices given to the points; seven days give
        // an axis from 0 to 6.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(data.size() - 1);
        xAxis.setXOffset(1f);
        // A granularity of 1 keeps labels on whole indices, which the formatter needs because it
        // casts the value to an int index.
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);
        xAxis.setTextColor(Color.parseColor("#939393"));


        YAxis leftAxis = chartLine.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Leaves 20 percent headroom above the highest point; a peak of 80 gives an axis top of
        // 96.
        leftAxis.setAxisMaximum(max * 1.2f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(20);
        leftAxis.setGranularityEnabled(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawZeroLine(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setTextColor(Color.parseColor("#939393"));

        // The right axis mirrors the left axis range and grid but hides its labels, so only the
        // left side shows numbers.
        YAxis rightAxis = chartLine.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMaximum(max * 1.2f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setGranularity(20);
        rightAxis.setGranularityEnabled(true);
        rightAxis.enableGridDashedLine(10f, 10f, 0f);
        rightAxis.setDrawZeroLine(false);
        chartLine.getAxisRight().setEnabled(true);
        // Maps an axis value back to its point's label; a value of 3.0 returns the label of the
        // fourth day.
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return data.get((int) value).xAxisValue;
            }

        });
        // Data is set after both axes are configured, then the legend is styled as a line at the
        // bottom left.
        setChartData(data, chartLine);
        Legend l = chartLine.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);

    }

    /**
     * Turns the points into chart entries and either updates the chart's first data set or builds
     * a new styled one.
     */
    private void setChartData(List<Data> datas, LineChart chartLine) {
        ArrayList<Entry> values = new ArrayList<>();
        for (Data d : datas) {
            values.add(new Entry(d.xValue, d.yValue));
        }
        // A recycled chart holder already has data, so its first set gets the new values and both
        // the data and the chart are notified to redraw.
        if (chartLine.getData() != null && chartLine.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) chartLine.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chartLine.getData().notifyDataChanged();
            chartLine.notifyDataSetChanged();
        } else {
            // First use of this chart: one teal line with no circles and no value labels, and a
            // filled area below it.
            LineDataSet set1 = new LineDataSet(values, "票房(万)");
            set1.enableDashedLine(10f, 0f, 0f);
            set1.enableDashedHighlightLine(10f, 0f, 0f);
            set1.setColor(Color.parseColor("#61cbb4"));
            set1.setCircleColor(Color.parseColor("#61cbb4"));
            set1.setLineWidth(1f);
            set1.setCircleRadius(0f);
            set1.setDrawValues(false);
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);

            set1.setFormLineWidth(1f);
            set1.setFormSize(10.f);
            // The fill uses the line's color with an alpha byte in front, so the area under the
            // line is translucent.
            set1.setFillColor(Color.parseColor("#7761cbb4"));

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            chartLine.setData(data);

        }
    }

    /**
     * Implemented by the host to play a video; receives the tapped view, the row position at bind
     * time and the video URL.
     */
    public interface OnPlayClick {
        void onClick(View view, int position, String videoUrl);
    }

    /**
     * Implemented by the host to load rows for a tab; index is zero-based within the tab set named
     * by listType.
     */
    public interface TabClickListener {
        void onClick(int index, int listType);
    }

    /**
     * Opens a full-screen viewer over every poster in the list, starting at the tapped one.
     */
    class OnPosterClickListener implements View.OnClickListener {

        String url;

        public OnPosterClickListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            // Collects poster URLs from all poster rows in list order, so swiping in the viewer
            // moves across rows; rows [a, b, c] then [d, e] give a list of five.
            List<String> images = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).type == VIEW_TYPE_POSTER) {
                    List<MoviePosterEntity.MoviePoster> moviePosterEntityList = (List<MoviePosterEntity.MoviePoster>) dataList.get(i).data;
                    for (int j = 0; j < moviePosterEntityList.size(); j++) {
                        images.add(moviePosterEntityList.get(j).url);
                    }
                }
            }
            // Start index is the first URL equal to the tapped one, defaulting to 0; tapping e in
            // the example above starts at index 4.
            int nowPosition = 0;
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).equals(url)) {
                    nowPosition = i;
                    break;
                }
            }
            // The viewer is shown over the adapter's context with the full URL list.
            new ImageViewer.Builder<>(context, images)
                    .setStartPosition(nowPosition)
                    .show();
        }
    }


    /**
     * Opens the news detail screen for the item, passing its id under the key NewsDetailActivity
     * reads.
     */
    private void onViewClick(View view, NewsItem newsItem) {
        Intent intent = new Intent(view.getContext(), NewsDetailActivity.class);
        intent.putExtra(NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG, newsItem.id);
        context.startActivity(intent);
    }


    /**
     * Returns the relative time text NewsUtils builds from the creation time string.
     */
    private String calDate(String created_at) {
        String tm_date;
        try {
            tm_date = NewsUtils.calDateDistanceFromNow(created_at);
        } catch (ParseException e) {
            e.printStackTrace();
            // A creation time that cannot be parsed is shown as a fixed fallback text instead of
            // stopping the bind.
            tm_date = "未知时间";
        }
        return tm_date;
    }

}
