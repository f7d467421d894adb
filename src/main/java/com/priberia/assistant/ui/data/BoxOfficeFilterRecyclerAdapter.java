/*
 * Drives a RecyclerView whose rows come from a single list of tagged entries, each pairing an
 * integer view type with an untyped payload that is cast according to that type. Callers fill the
 * list through setHeaderData and setItemLists. getItemViewType reads each entry's tag,
 * onCreateViewHolder inflates the matching layout into a ButterKnife-bound holder, and
 * onBindViewHolder hands off to an init method per type or binds news rows inline. The header row
 * builds its own tab strip from the shared tabIndex and listType fields and reports tab clicks
 * outward through TabClickListener. Row taps open detail activities by Intent, while play buttons
 * are forwarded to an optional OnPlayClick callback.
 */
package com.priberia.assistant.ui.data;

import android.content.Context;
import android.content.Intent;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one mutable list for every row kind, so header, section titles, rankings and news can sit
 * in any order; the look of each row depends only on the type field of its DataMovieDetailType
 * entry.
 */
public class BoxOfficeFilterRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Backing list for all rows; getItemCount and getItemViewType read it directly, and every
     * change below is followed by notifyDataSetChanged rather than ranged notifications.
     */
    private List<DataMovieDetailType> dataList = new ArrayList<>();
    /**
     * Optional; both play-button handlers check it for null before calling it, so while it is
     * unset those taps do nothing.
     */
    private OnPlayClick onPlayClick = null;
    /**
     * View type codes that getItemViewType returns straight from each entry's type field. They are
     * not contiguous, but they must stay distinct, because onCreateViewHolder and onBindViewHolder
     * both switch on them.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_NO_DATA = 18;
    public static final int VIEW_TYPE_CHART = 1;
    public static final int VIEW_TYPE_ITEM = 2;
    public static final int VIEW_TYPE_INTRO = 3;
    public static final int VIEW_TYPE_POSTER = 4;
    public static final int VIEW_TYPE_DIRECTOR = 5;
    public static final int VIEW_TYPE_CAST = 6;
    public static final int VIEW_TYPE_CITY = 13;
    public static final int VIEW_TYPE_VIDEO = 7;
    public static final int VIEW_TYPE_COMMON_HEADER = 14;
    public static final int VIEW_TYPE_COMPANY = 15;
    public static final int VIEW_TYPE_CINEMAS = 16;
    public static final int VIEW_TYPE_CHAIN = 17;
    /**
     * A separate numbering from the view types, so LIST_TYPE_CHAIN equals VIEW_TYPE_ITEM and
     * LIST_TYPE_CINEMAS equals VIEW_TYPE_CHART by value. The two sets must not be compared against
     * each other.
     */
    public static final int LIST_TYPE_CINEMAS = 1;
    public static final int LIST_TYPE_CHAIN = 2;
    public static final int LIST_TYPE_COMPANY = 3;
    public static final int VIEW_TYPE_NEWS_HEAD_BANNER = 8;
    public static final int VIEW_TYPE_NEWS_NO_IMG = 9;
    public static final int VIEW_TYPE_NEWS_SINGLE_IMG = 10;
    public static final int VIEW_TYPE_NEWS_MULTI_IMG = 11;
    public static final int VIEW_TYPE_NEWS_SINGLE_VIDEO = 12;

    /**
     * Receives the tapped view, the adapter position captured when the row was bound, and the
     * video URL of that row's item.
     */
    public interface OnPlayClick {
        void onClick(View view, int position, String video_url);
    }

    /**
     * Last entry passed to setHeaderData. initIntro reads the movie description from here rather
     * than from the intro row's own payload, so intro rows stay empty until a header has been set.
     */
    DataMovieDetailType headerData;
    /**
     * In initHeadTab, the value 1 gives four tabs and any other value gives five. setItemLists
     * compares against it to decide between replacing and appending, and tab clicks pass it back
     * through TabClickListener.
     */
    int listType = 1;
    /**
     * Read by initHeadTab to choose which tab starts out selected each time the header is bound,
     * and updated when a tab is clicked.
     */
    int tabIndex = 0;
    /**
     * Notified after a header tab is tapped, with the tab index and the current listType; it may
     * stay null.
     */
    BoxOfficeFilterRecyclerAdapter.TabClickListener tabClickListener;
    public interface TabClickListener {
        void onClick(int index, int listType);
    }

    /**
     * Can be set before or after the header is bound, because the click handlers read this field
     * at tap time instead of capturing it.
     */
    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * The inflater is derived from this context once. The context is also used for color lookups
     * in ranking rows and to start the news detail screen.
     */
    public BoxOfficeFilterRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Clears everything first, so afterwards the list holds only the header at position 0. To keep
     * the header, later items must come through setItemLists with the same listType and a nonzero
     * cursor, because either other case clears the list again, header included.
     */
    public void setHeaderData(DataMovieDetailType headerData) {
        dataList.clear();
        this.headerData = headerData;
        dataList.add(headerData);
        // Rebinds every visible row, which also rebuilds the header's tab strip from the current
        // listType and tabIndex.
        notifyDataSetChanged();
    }

    public void setMenuType(){

    }

    // A new list type or a cursor of 0 replaces the current items instead of appending
    public void setItemLists(List<BoxOfficeFilterRecyclerAdapter.DataMovieDetailType> itemLists, int listType, int cursor) {
        // This clear, and the one for cursor 0, also removes any header entry that setHeaderData
        // placed at position 0.
        if (listType != this.listType) {
            dataList.clear();
        }
        if (cursor == 0) {
            dataList.clear();
        }
        // Example: with listType 2 and ten rows shown, a call with listType 2, cursor 10 and five
        // items leaves fifteen rows. The same call with listType 3 leaves five.
        dataList.addAll(itemLists);
        // Stored only after the comparison above, so the check sees the previous type; the
        // header's tab set changes on the next bind.
        this.listType = listType;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for view types that have no case here, such as VIEW_TYPE_CHART and
        // VIEW_TYPE_NEWS_HEAD_BANNER.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.HeaderViewHolder(
                        inflater.inflate(R.layout.data_movie_detail_header, parent, false)
                );
                break;
            // ITEM, CITY and the three ranking types all inflate the same row layout. ITEM binds
            // it through ItemViewHolder, which has date views; the others use DataItemViewHolder,
            // which has name and rank views.
            case VIEW_TYPE_ITEM:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.ItemViewHolder(
                        inflater.inflate(R.layout.cinema_box_office_item, parent, false)
                );
                break;
            case VIEW_TYPE_INTRO:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.IntroViewHolder(
                        inflater.inflate(R.layout.data_movie_detail_intro, parent, false)
                );
                break;
            case VIEW_TYPE_POSTER:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.PosterViewHolder(
                        inflater.inflate(R.layout.data_movie_detail_poster, parent, false)
                );
                break;
            case VIEW_TYPE_DIRECTOR:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.DirectorViewHolder(
                        inflater.inflate(R.layout.data_movie_detail_director, parent, false)
                );
                break;
            case VIEW_TYPE_CAST:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.CastViewHolder(
                        inflater.inflate(R.layout.data_movie_detail_cast, parent, false)
                );
                break;
            case VIEW_TYPE_VIDEO:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.VideoViewHolder(
                        inflater.inflate(R.layout.data_movie_video_list_item, parent, false)
                );
                break;
            case VIEW_TYPE_CITY:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.DataItemViewHolder(
                        inflater.inflate(R.layout.cinema_box_office_item, parent, false)
                );
                break;
            case VIEW_TYPE_COMMON_HEADER:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.CommonHeadViewHolder(
                        inflater.inflate(R.layout.data_movie_detail_region_head, parent, false)
                );
                break;
            case VIEW_TYPE_CHAIN:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.DataItemViewHolder(
                        inflater.inflate(R.layout.cinema_box_office_item, parent, false)
                );
                break;
            case VIEW_TYPE_COMPANY:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.DataItemViewHolder(
                        inflater.inflate(R.layout.cinema_box_office_item, parent, false)
                );
                break;
            case VIEW_TYPE_CINEMAS:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.DataItemViewHolder(
                        inflater.inflate(R.layout.cinema_box_office_item, parent, false)
                );
                break;
            // The no-data row gets a holder here, but onBindViewHolder has no case for it, so it
            // shows the layout as inflated.
            case VIEW_TYPE_NO_DATA:
                viewHolder = new NoDataViewHolder(
                        inflater.inflate(R.layout.common_no_data, parent, false)
                );
                break;
            case VIEW_TYPE_NEWS_NO_IMG:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.NewsNoImgViewHolder(
                        inflater.inflate(R.layout.news_list_item_no_img, parent, false)
                );
                break;
            case VIEW_TYPE_NEWS_SINGLE_IMG:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.NewsSingleImgViewHolder(
                        inflater.inflate(R.layout.news_list_item_single_img, parent, false)
                );
                break;
            case VIEW_TYPE_NEWS_MULTI_IMG:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.NewsMultiImgViewHolder(
                        inflater.inflate(R.layout.news_list_item_multi_img, parent, false)
                );
                break;
            case VIEW_TYPE_NEWS_SINGLE_VIDEO:
                viewHolder = new BoxOfficeFilterRecyclerAdapter.NewsSingleVideoViewHolder(
                        inflater.inflate(R.layout.news_list_item_single_video, parent, false)
                );
                break;

            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Read again from dataList, so the switch follows the current type of the entry at this
        // position.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                initHeaderView(holder, position);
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
            case VIEW_TYPE_CITY:
                initCityView(holder, position);
                break;
            case VIEW_TYPE_COMMON_HEADER:
                initCommonHeaderView(holder, position);
                break;
            case VIEW_TYPE_CINEMAS:
            case VIEW_TYPE_CHAIN:
            case VIEW_TYPE_COMPANY:
                initDataView(holder, position);
                break;
            case VIEW_TYPE_NEWS_NO_IMG:
                // News rows are bound inline. Each case expects data to hold a NewsItem with a
                // non-null user, and each bind attaches a new listener that opens the detail
                // screen for this item.
                final NewsItem finalNewsItem = (NewsItem) dataList.get(position).data;
                NewsNoImgViewHolder newsNoImgViewHolder = (NewsNoImgViewHolder) holder;
                newsNoImgViewHolder.textPublicTitle.setText(finalNewsItem.title);
                // The resize query is appended to the raw photo URL. The String overload of
                // setImageURI parses it, while the single-image case passes an already parsed Uri.
                newsNoImgViewHolder.fImgPublicUserPhoto.setImageURI(finalNewsItem.user.photo + "?resize=50_50_c");
                newsNoImgViewHolder.textPublicUserName.setText(finalNewsItem.user.name);
                // calDate turns the creation timestamp into relative text and falls back to a
                // fixed string when parsing fails.
                newsNoImgViewHolder.textCommentAndTime.setText(calDate(finalNewsItem.created_at));
                newsNoImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, finalNewsItem);
                    }
                });
                break;
            case VIEW_TYPE_NEWS_SINGLE_IMG:
                final NewsItem finalNewsItem2 = (NewsItem) dataList.get(position).data;
                NewsSingleImgViewHolder newsSingleImgViewHolder = (NewsSingleImgViewHolder) holder;
                newsSingleImgViewHolder.textPublicTitle.setText(finalNewsItem2.title);
                // The thumbnail is set only when the image list is non-null and has at least one
                // entry; otherwise that view keeps what it already showed.
                if (finalNewsItem2.simplify_content.image != null && finalNewsItem2.simplify_content.image.size() > 0)
                    newsSingleImgViewHolder.fImgThumbnail.setImageURI(Uri.parse(finalNewsItem2.simplify_content.image.get(0).url + "?resize=220_160_c"));
                newsSingleImgViewHolder.fImgPublicUserPhoto.setImageURI(Uri.parse(finalNewsItem2.user.photo + "?resize=50_50_c"));
                newsSingleImgViewHolder.textPublicUserName.setText(finalNewsItem2.user.name);
                newsSingleImgViewHolder.textCommentAndTime.setText(calDate(finalNewsItem2.created_at));
                newsSingleImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, finalNewsItem2);
                    }
                });
                break;
            case VIEW_TYPE_NEWS_MULTI_IMG:
                final NewsItem finalNewsItem3 = (NewsItem) dataList.get(position).data;
                NewsMultiImgViewHolder newsMultiImgViewHolder = (NewsMultiImgViewHolder) holder;
                newsMultiImgViewHolder.textPublicTitle.setText(finalNewsItem3.title);
                // 3张图
                if (finalNewsItem3.simplify_content.image != null && finalNewsItem3.simplify_content.image.size() > 2) {
                    // With a null list, or with two or fewer images, none of the three thumbnails
                    // is set. Images beyond the third are ignored.
                    newsMultiImgViewHolder.fImgThumbnail1.setImageURI(finalNewsItem3.simplify_content.image.get(0).url + "?resize=220_0_s");
                    newsMultiImgViewHolder.fImgThumbnail2.setImageURI(finalNewsItem3.simplify_content.image.get(1).url + "?resize=220_0_s");
                    newsMultiImgViewHolder.fImgThumbnail3.setImageURI(finalNewsItem3.simplify_content.image.get(2).url + "?resize=220_0_s");
                }
                newsMultiImgViewHolder.fImgPublicUserPhoto.setImageURI(finalNewsItem3.user.photo + "?resize=50_50_c");
                newsMultiImgViewHolder.textPublicUserName.setText(finalNewsItem3.user.name);
                newsMultiImgViewHolder.textCommentAndTime.setText(calDate(finalNewsItem3.created_at));
                newsMultiImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, finalNewsItem3);
                    }
                });
                break;
            case VIEW_TYPE_NEWS_SINGLE_VIDEO:
                final NewsItem finalNewsItem4 = (NewsItem) dataList.get(position).data;
                NewsSingleVideoViewHolder newsSingleVideoViewHolder = (NewsSingleVideoViewHolder) holder;
                newsSingleVideoViewHolder.textPublicTitle.setText(finalNewsItem4.title);
                newsSingleVideoViewHolder.fImgPublicUserPhoto.setImageURI(finalNewsItem4.user.photo + "?resize=50_50_c");
                newsSingleVideoViewHolder.textPublicUserName.setText(finalNewsItem4.user.name);
                newsSingleVideoViewHolder.textCommentAndTime.setText(calDate(finalNewsItem4.created_at));
                // Every news video row uses this one fixed thumbnail address instead of an image
                // from the item.
                newsSingleVideoViewHolder.fImgNewsVideoThumb.setImageURI("https://images.example/image/sandbox/158393.png");
                // Set visible on each bind, so this row type always offers a play button.
                newsSingleVideoViewHolder.imgBtnPlay.setVisibility(View.VISIBLE);
                newsSingleVideoViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, finalNewsItem4);
                    }
                });
                // A tap on the play button goes to onPlayClick with the item's video URL instead
                // of opening the detail screen; the wrapper listener above handles taps elsewhere
                // in the row.
                newsSingleVideoViewHolder.imgBtnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPlayClick != null) {
                            // position is the value captured when this row was bound, not one
                            // looked up at tap time.
                            onPlayClick.onClick(v, position, finalNewsItem4.simplify_content.video.url);
                        }
                    }
                });
            default:
                break;
        }
    }

    /**
     * Handles the cinema, chain and company ranking rows. The three branches differ only in
     * payload class, name field and target activity. All of them format revenue with a second
     * argument of "1000000", and rounds and audience with "10000", through
     * NumUtils.getPointTwoOfString.
     */
    private void initDataView(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataItemViewHolder) {
            // Switches on the entry's type again to pick the payload class; any other type leaves
            // the row unbound.
            switch (dataList.get(position).type) {
                case VIEW_TYPE_CINEMAS:
                    final MovieCinemasRankingEntity.MovieCinemaRankItem cinemaRankItem =
                            (MovieCinemasRankingEntity.MovieCinemaRankItem) dataList.get(position).data;
                    // An empty or null name is replaced by a fixed placeholder text.
                    if (TextUtils.isEmpty(cinemaRankItem.cinema_info.name)) {
                        ((DataItemViewHolder) holder).textName.setText("无名");
                    } else {
                        ((DataItemViewHolder) holder).textName.setText(cinemaRankItem.cinema_info.name);
                    }
                    // Position 0 shows no rank and uses colorTextMore. Every later row shows its
                    // position as the rank, so the row at position 3 shows "3". Both branches set
                    // all four colors, so a reused holder never keeps the other branch's color.
                    if (position == 0) {
                        ((DataItemViewHolder) holder).textRank.setText("");
                        ((DataItemViewHolder) holder).textName.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textBoxOfficeNum.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textMovieTimes.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textPeopleNum.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                    } else {
                        ((DataItemViewHolder) holder).textName.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textBoxOfficeNum.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textMovieTimes.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textPeopleNum.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textRank.setText(String.valueOf(position));
                    }

                    ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(cinemaRankItem.total_revenue, "1000000")));
                    ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(cinemaRankItem.round, "10000")));
                    ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(cinemaRankItem.total_audience, "10000")));
                    // The payload was captured as final, so the listener opens the detail screen
                    // for the item bound here.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), CinemaDetailActivity.class);
                            // Cinemas pass their code field as it is. Chains and companies below
                            // pass their numeric id converted with String.valueOf.
                            intent.putExtra(CinemaDetailActivity.CINEMA_CODE, cinemaRankItem.cinema_info.code);
                            v.getContext().startActivity(intent);
                        }
                    });
                    break;
                case VIEW_TYPE_CHAIN:
                    final MovieChainsRankingEntity.MovieChainsRankItem chainsRankItem =
                            (MovieChainsRankingEntity.MovieChainsRankItem) dataList.get(position).data;
                    if (TextUtils.isEmpty(chainsRankItem.chain_info.name)) {
                        ((DataItemViewHolder) holder).textName.setText("无名");
                    } else {
                        ((DataItemViewHolder) holder).textName.setText(chainsRankItem.chain_info.name);
                    }
                    if (position == 0) {
                        ((DataItemViewHolder) holder).textRank.setText("");
                        ((DataItemViewHolder) holder).textName.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textBoxOfficeNum.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textMovieTimes.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textPeopleNum.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                    } else {
                        ((DataItemViewHolder) holder).textName.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textBoxOfficeNum.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textMovieTimes.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textPeopleNum.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textRank.setText(String.valueOf(position));
                    }

                    ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(chainsRankItem.total_revenue, "1000000")));
                    ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(chainsRankItem.round, "10000")));
                    ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(chainsRankItem.total_audience, "10000")));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), ChainDetailActivity.class);
                            // The chain id is stringified, so the extra is put as a String, the
                            // same as the cinema code.
                            intent.putExtra(ChainDetailActivity.CHAIN_CODE, String.valueOf(chainsRankItem.chain_info.id));
                            v.getContext().startActivity(intent);
                        }
                    });
                    break;
                case VIEW_TYPE_COMPANY:
                    final MovieCompanyRankingEntity.MovieCompanyRankItem companyRankItem =
                            (MovieCompanyRankingEntity.MovieCompanyRankItem) dataList.get(position).data;
                    if (TextUtils.isEmpty(companyRankItem.company_info.name)) {
                        ((DataItemViewHolder) holder).textName.setText("无名");
                    } else {
                        ((DataItemViewHolder) holder).textName.setText(companyRankItem.company_info.name);
                    }
                    if (position == 0) {
                        ((DataItemViewHolder) holder).textRank.setText("");
                        ((DataItemViewHolder) holder).textName.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textBoxOfficeNum.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textMovieTimes.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                        ((DataItemViewHolder) holder).textPeopleNum.setTextColor(context.getResources().getColor(R.color.colorTextMore));
                    } else {
                        ((DataItemViewHolder) holder).textName.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textBoxOfficeNum.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textMovieTimes.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textPeopleNum.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextDark21));
                        ((DataItemViewHolder) holder).textRank.setText(String.valueOf(position));
                    }

                    ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(companyRankItem.total_revenue, "1000000")));
                    ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(companyRankItem.round, "10000")));
                    ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(companyRankItem.total_audience, "10000")));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), CompanyDetailActivity.class);
                            // As in the chain case, the company id goes in as a String extra under
                            // COMPANY_CODE.
                            intent.putExtra(CompanyDetailActivity.COMPANY_CODE, String.valueOf(companyRankItem.company_info.id));
                            v.getContext().startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    private void initCommonHeaderView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonHeadViewHolder) {
            // Section title rows carry a plain String as their payload.
            String title = (String) dataList.get(position).data;
            ((CommonHeadViewHolder) holder).textHeadTitle.setText(title);
        }
    }

    private void initCityView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataItemViewHolder) {
            // City rows set only the name and the three figures. Unlike initDataView, they set no
            // rank text, no colors and no click listener.
            MovieReginRankingEntity.MovieRegionRankItem cityItem = (MovieReginRankingEntity.MovieRegionRankItem) dataList.get(position).data;
            // A null or empty city name is replaced by the same placeholder text as the ranking
            // rows.
            if (TextUtils.isEmpty(cityItem.city_info.name)) {
                ((DataItemViewHolder) holder).textName.setText("无名");
            } else {
                ((DataItemViewHolder) holder).textName.setText(cityItem.city_info.name);
            }
            ((DataItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(NumUtils.getPointTwoOfString(cityItem.total_revenue, "1000000")));
            ((DataItemViewHolder) holder).textMovieTimes.setText(String.valueOf(NumUtils.getPointTwoOfString(cityItem.round, "10000")));
            ((DataItemViewHolder) holder).textPeopleNum.setText(String.valueOf(NumUtils.getPointTwoOfString(cityItem.total_audience, "10000")));
        }
    }

    private void initDirectorView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DirectorViewHolder) {
            // The payload must be a String; a null or empty name leaves the text view unchanged.
            String name = (String) dataList.get(position).data;
            if (!TextUtils.isEmpty(name))
                ((DirectorViewHolder) holder).textDirectorName.setText(name);
        }
    }

    private void initCastView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CastViewHolder) {
            String name = (String) dataList.get(position).data;
            // Same rule as the director row: a null or empty name leaves the view as it was.
            if (!TextUtils.isEmpty(name))
                ((CastViewHolder) holder).textCastName.setText(name);
        }
    }

    private void initVideoView(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            // Captured as final for the play listener. The thumbnail gets poster_url with no
            // resize query appended.
            final MovieVideoEntity.MovieVideo video = (MovieVideoEntity.MovieVideo) dataList.get(position).data;
            ((VideoViewHolder) holder).imgBtnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing when no OnPlayClick is set.
                    if (onPlayClick != null) {
                        onPlayClick.onClick(v, position, video.video_url);
                    }
                }
            });
            ((VideoViewHolder) holder).fImgNewsVideoThumb.setImageURI(video.poster_url);
            ((VideoViewHolder) holder).textPublicTitle.setText(video.name);
        }
    }

    private void initPoster(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PosterViewHolder) {
            // Unchecked cast: the payload must be a List of MoviePoster entries.
            List<MoviePosterEntity.MoviePoster> posterList = (List<MoviePosterEntity.MoviePoster>) dataList.get(position).data;
            // Exactly one, two or three posters fill that many slots in order, each with a 200 by
            // 200 resize query. An empty list, or one with more than three posters, sets no slot
            // at all.
            if (posterList.size() == 3) {
                ((PosterViewHolder) holder).poster1.setImageURI(Uri.parse(posterList.get(0).url + "?resize=" + 200 + "_" + 200 + "_c"));
                ((PosterViewHolder) holder).poster2.setImageURI(Uri.parse(posterList.get(1).url + "?resize=" + 200 + "_" + 200 + "_c"));
                ((PosterViewHolder) holder).poster3.setImageURI(Uri.parse(posterList.get(2).url + "?resize=" + 200 + "_" + 200 + "_c"));
            }
            if (posterList.size() == 2) {
                ((PosterViewHolder) holder).poster1.setImageURI(Uri.parse(posterList.get(0).url + "?resize=" + 200 + "_" + 200 + "_c"));
                ((PosterViewHolder) holder).poster2.setImageURI(Uri.parse(posterList.get(1).url + "?resize=" + 200 + "_" + 200 + "_c"));
            }
            if (posterList.size() == 1) {
                ((PosterViewHolder) holder).poster1.setImageURI(Uri.parse(posterList.get(0).url + "?resize=" + 200 + "_" + 200 + "_c"));
            }
        }
    }

    private void initIntro(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntroViewHolder) {
            // Without headerData the intro row is left as inflated.
            if (headerData != null) {
                // Cast without a check, so the header payload must be a DataMovie, as
                // initHeaderView also requires.
                final DataMovie dataMovie = (DataMovie) headerData.data;
                ((IntroViewHolder) holder).textIntroContent.setText(dataMovie.desc);
                ((IntroViewHolder) holder).textIntroContent.setOnClickListener(new View.OnClickListener() {
                    // A tap raises the line limit to 10000 and sets the text again, so the whole
                    // description shows; nothing in this adapter lowers the limit afterwards.
                    @Override
                    public void onClick(View v) {
                        ((IntroViewHolder) holder).textIntroContent.setMaxLines(10000);
                        ((IntroViewHolder) holder).textIntroContent.setText(dataMovie.desc);
                    }
                });
            }
        }
    }

    private void initHeaderView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // The header payload must be a DataMovie; its poster_url feeds both the thumbnail and
            // the background image.
            DataMovie dataMovie = (DataMovie) dataList.get(position).data;
            ((HeaderViewHolder) holder).movieThumbnail.setImageURI(dataMovie.poster_url);
            ((HeaderViewHolder) holder).movieBG.setImageURI(dataMovie.poster_url);
            ((HeaderViewHolder) holder).textMovieName.setText(dataMovie.title);
            ((HeaderViewHolder) holder).textMovieEngName.setText(dataMovie.alias);
            ((HeaderViewHolder) holder).textMovieTechType.setText(dataMovie.editions);
            ((HeaderViewHolder) holder).textMovieArtList.setText(dataMovie.cast);
            ((HeaderViewHolder) holder).textMovieType.setText(dataMovie.genres);
            // The tab strip is rebuilt on every bind of the header, so it always reflects the
            // current listType and tabIndex.
            initHeadTab(((HeaderViewHolder) holder).linearTabHolder);
        }
    }

    private void initHeadTab(LinearLayout linearTabHolder) {
        // Without this clear, each rebind would add another full set of tabs beside the old ones.
        linearTabHolder.removeAllViews();
        // Both tab sets share tabIndex. If tabIndex is 4 from the five-tab set and listType then
        // becomes 1, no tab in the four-tab set matches, and none is shown selected.
        if (listType == 1) {
            final String[] tabs = new String[]{"影片资料", "演职员表", "相关视频", "相关新闻"};
            for (int i = 0; i < tabs.length; i++) {
                final int finalI = i;
                // Inflated with a null parent, so the root layout params from the XML are not
                // applied; they are set explicitly below.
                View tabView = LayoutInflater.from(linearTabHolder.getContext()).inflate(R.layout.tab_item, null);
                TextView text = (TextView) tabView.findViewById(R.id.text_tab_item);
                View line = tabView.findViewById(R.id.view_line);
                text.setText(tabs[i]);
                // A tab counts as selected when its index equals tabIndex, and its text and
                // underline take the same selected state.
                text.setSelected(i == tabIndex);
                line.setSelected(i == tabIndex);
                // -1 is MATCH_PARENT on both axes. A weight of 1 on every tab splits the strip's
                // width evenly, so each of four tabs gets a quarter.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                layoutParams.weight = 1;
                // The label doubles as the tag the click handler uses to find each sibling tab
                // again, so the labels within one set must be distinct.
                tabView.setTag(tabs[i]);
                tabView.setLayoutParams(layoutParams);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is changed on the views directly, without notifying the
                        // adapter. tabIndex is updated so the next rebind of the header keeps
                        // the clicked tab selected.
                        tabIndex = finalI;
                        // Every tab in the set is revisited, so only the tapped one ends up
                        // selected, without a rebind.
                        for (int j = 0; j < tabs.length; j++) {
                            // Searched for only inside this strip, so tabs in other views cannot
                            // match.
                            View tabView = linearTabHolder.findViewWithTag(tabs[j]);
                            TextView text = (TextView) tabView.findViewById(R.id.text_tab_item);
                            View line = tabView.findViewById(R.id.view_line);
                            text.setSelected(j == finalI);
                            line.setSelected(j == finalI);
                        }
                        // Reports listType as it is at tap time, together with the tapped index.
                        if (tabClickListener != null) {
                            tabClickListener.onClick(finalI, listType);
                        }
                    }
                });
                linearTabHolder.addView(tabView);
            }
        } else {
            // Built the same way as the four-tab branch, but with five labels, so the reported
            // indices run from 0 to 4.
            final String[] tabs = new String[]{"日票房", "城市", "影投", "院线", "影院"};
            for (int i = 0; i < tabs.length; i++) {
                final int finalI = i;
                View tabView = LayoutInflater.from(linearTabHolder.getContext()).inflate(R.layout.tab_item, null);
                TextView text = (TextView) tabView.findViewById(R.id.text_tab_item);
                View line = tabView.findViewById(R.id.view_line);
                text.setText(tabs[i]);
                text.setSelected(i == tabIndex);
                line.setSelected(i == tabIndex);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                layoutParams.weight = 1;
                tabView.setTag(tabs[i]);
                tabView.setLayoutParams(layoutParams);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tabIndex = finalI;
                        for (int j = 0; j < tabs.length; j++) {
                            View tabView = linearTabHolder.findViewWithTag(tabs[j]);
                            TextView text = (TextView) tabView.findViewById(R.id.text_tab_item);
                            View line = tabView.findViewById(R.id.view_line);
                            text.setSelected(j == finalI);
                            line.setSelected(j == finalI);
                        }
                        if (tabClickListener != null) {
                            tabClickListener.onClick(finalI, listType);
                        }
                    }
                });
                linearTabHolder.addView(tabView);
            }
        }
    }

    /**
     * Daily revenue row. Weekday and date both come from show_day through DatesUtils, audience is
     * shown as the raw number, and the last figure is round formatted against total_round with a
     * percent sign appended.
     */
    private void initItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            MovieBoxofficeRevenueDailyEntity.MovieBoxofficeRevenue movieBoxofficeRevenue
                    = (MovieBoxofficeRevenueDailyEntity.MovieBoxofficeRevenue) dataList.get(position).data;
            ((ItemViewHolder) holder).textDateWeek.setText(DatesUtils.getRequestWeekDay(movieBoxofficeRevenue.show_day));
            ((ItemViewHolder) holder).textPeopleNum.setText(String.valueOf(movieBoxofficeRevenue.total_audience));
            ((ItemViewHolder) holder).textDate.setText(DatesUtils.requestDateStrToDisplayDateStr(movieBoxofficeRevenue.show_day, "show_day"));
            ((ItemViewHolder) holder).textBoxOfficeNum.setText(String.valueOf(
                    (NumUtils.getPointTwoOfString(movieBoxofficeRevenue.total_revenue, String.valueOf(1000000)))));
            ((ItemViewHolder) holder).textMovieTimes.setText(NumUtils.getPointTwoOfString(movieBoxofficeRevenue.round, movieBoxofficeRevenue.total_round) + "%");
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including the header and section titles.
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the tag stored on the entry; a position outside the list throws
        // IndexOutOfBoundsException, as List.get does.
        return dataList.get(position).type;
    }

    /**
     * Holder for the movie header. ButterKnife fills each annotated field from the inflated view
     * in the constructor, so the fields are usable only after bind has run.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movie_bg)
        SimpleDraweeView movieBG;
        @BindView(R.id.f_img_movie_thumbnail)
        SimpleDraweeView movieThumbnail;
        @BindView(R.id.text_movie_name)
        TextView textMovieName;
        @BindView(R.id.text_movie_eng_name)
        TextView textMovieEngName;
        @BindView(R.id.text_movie_tech_type)
        TextView textMovieTechType;
        @BindView(R.id.text_movie_art_list)
        TextView textMovieArtList;
        @BindView(R.id.text_movie_online_time)
        TextView textMovieOnlineTime;
        @BindView(R.id.text_movie_type)
        TextView textMovieType;
        @BindView(R.id.movie_info_wrapper)
        LinearLayout movieInfoWrapper;
        @BindView(R.id.linear_tab_holder)
        LinearLayout linearTabHolder;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the five text views of a daily revenue row, which initItem fills.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_date_week)
        TextView textDateWeek;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the description view that initIntro fills from headerData.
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
     * Three poster slots filled in order by initPoster; the wrappers and root are bound but not
     * set by this adapter.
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
     * Single text view for a director name.
     */
    static class DirectorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_director_name)
        TextView textDirectorName;

        DirectorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single text view for a cast name.
     */
    static class CastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_cast_name)
        TextView textCastName;

        CastViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Title row placed between groups of entries; only its text is set.
     */
    static class CommonHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root)
        LinearLayout linearRoot;
        @BindView(R.id.text_head_title)
        TextView textHeadTitle;

        CommonHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shared by city rows and the three ranking row types. It inflates the same layout as
     * ItemViewHolder but binds the name and rank views, which ItemViewHolder does not.
     */
    static class DataItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_rank)
        TextView textRank;
        @BindView(R.id.text_people_num)
        TextView textPeopleNum;
        @BindView(R.id.text_box_office_num)
        TextView textBoxOfficeNum;
        @BindView(R.id.text_movie_times)
        TextView textMovieTimes;

        DataItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for related-video rows; initVideoView sets only the thumbnail, the play button and
     * the title.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f_img_news_video_thumb)
        SimpleDraweeView fImgNewsVideoThumb;
        @BindView(R.id.img_btn_play)
        ImageView imgBtnPlay;
        @BindView(R.id.layout_video)
        FrameLayout layoutVideo;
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
     * type must be one of the VIEW_TYPE constants and decides what data holds: a DataMovie for the
     * header, a revenue entry for ITEM, a List of MoviePoster for POSTER, a String for director,
     * cast and section titles, a MovieVideo for VIDEO, a region entry for CITY, the matching rank
     * item for the three ranking types, and a NewsItem for the news types. Intro and no-data rows
     * ignore data. A mismatch fails with ClassCastException at bind time.
     */
    public static class DataMovieDetailType {
        public Object data;
        public int type;
    }

    /**
     * The Intent is built from the tapped view's context but started through the adapter's
     * context; only the news item id travels as an extra.
     */
    private void onViewClick(View view, NewsItem newsItem) {
        Intent intent = new Intent(view.getContext(), NewsDetailActivity.class);
        intent.putExtra(NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG, newsItem.id);
        context.startActivity(intent);
    }

    /**
     * Only a ParseException is caught. In that case the stack trace is printed and the fixed
     * fallback text is returned.
     */
    private String calDate(String created_at) {
        String dataStr = "未知时间";
        try {
            dataStr = NewsUtils.calDateDistanceFromNow(created_at);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dataStr;
    }

    /**
     * Holder for text-only news rows: title, author photo, author name and relative time.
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
     * Same fields as the text-only news holder, plus one thumbnail.
     */
    static class NewsSingleImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_user_name)
        TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time)
        TextView textCommentAndTime;
        @BindView(R.id.f_img_thumbnail)
        SimpleDraweeView fImgThumbnail;
        @BindView(R.id.linear_wrapper_item)
        LinearLayout linearWrapperItem;

        NewsSingleImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * News holder with three thumbnails, which are filled only when the item has more than two
     * images.
     */
    static class NewsMultiImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.f_img_thumbnail1)
        SimpleDraweeView fImgThumbnail1;
        @BindView(R.id.f_img_thumbnail2)
        SimpleDraweeView fImgThumbnail2;
        @BindView(R.id.f_img_thumbnail3)
        SimpleDraweeView fImgThumbnail3;
        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;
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
     * News holder with a video thumbnail and play button in addition to the author fields.
     */
    static class NewsSingleVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f_img_news_video_thumb)
        SimpleDraweeView fImgNewsVideoThumb;
        @BindView(R.id.img_btn_play)
        ImageView imgBtnPlay;
        @BindView(R.id.layout_video)
        FrameLayout layoutVideo;
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.linear_wrapper_item)
        LinearLayout linearWrapperItem;
        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_user_name)
        TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time)
        TextView textCommentAndTime;

        NewsSingleVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
