/*
 * Turns news list data into a RecyclerView feed with an optional banner header row, an optional
 * horizontal movie strip row, and one row per news item laid out by its first attachment: text
 * only, one image, three images, or video. getItemCount, getItemViewType and onBindViewHolder must
 * agree on one offset rule: each present extra row (non-null bannerList or beOnList) shifts news
 * items down by one position. Data arrives through setData, then addData or refreshData, which
 * trigger a redraw. Item rows open the detail screen with the item id, and dates are shown as a
 * relative "time ago" text.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ScreenUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.news.news.NewsBannerEntity;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.entity.news.news.NewsMoviesEntity;
import com.priberia.assistant.http.OkHttpUtils;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.util.ToastUtils;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tcking.github.com.giraffeplayer2.VideoView;

public class NewsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the banner uses -1 so it cannot collide with the 0..4 item types.
     */
    private static final int VIEW_TYPE_NO_IMG = 0x0000;
    private static final int VIEW_TYPE_SINGLE_IMG = VIEW_TYPE_NO_IMG + 1;
    private static final int VIEW_TYPE_MULTI_IMG = VIEW_TYPE_SINGLE_IMG + 1;
    private static final int VIEW_TYPE_SINGLE_VIDEO = VIEW_TYPE_MULTI_IMG + 1;
    private static final int VIEW_TYPE_BE_ON = VIEW_TYPE_SINGLE_VIDEO + 1;
    private static final int VIEW_TYPE_HEAD_BANNER = -0x0001;

    /**
     * Corner radius given to RoundingParams.fromCornersRadius for every thumbnail and video
     * hierarchy built in onBindViewHolder.
     */
    private int cornersRadius = 15;

    /**
     * Starts as an empty list so getItemCount and addData work before setData has been called.
     */
    private List<NewsListEntity.NewsListData> newsItemList = new ArrayList<>();
    private List<NewsBannerEntity.NewsBannerItem> bannerList;
    private List<NewsMoviesEntity.NewsMoviesData> beOnList;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Width shared by all thumbnails, so three of them plus margins fit across the screen.
     */
    private final int thumbWidth;
    private final DisplayMetrics outMetrics;
    private OnPlayClick onPlayClick = null;
    private final Picasso picasso;

    /**
     * Reads the display size once at construction, so thumbWidth stays fixed even if the screen is
     * later rotated.
     */
    public NewsRecyclerAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Subtracts 150 px for padding and margins and splits the rest in three; a 1080 px wide
        // screen gives (1080 - 150) / 3 = 310.
        thumbWidth = (outMetrics.widthPixels - 150)/3;

        picasso = OkHttpUtils.getPicasso(context);
    }

    public void setOnPlayClick(OnPlayClick onPlayClick) {
        this.onPlayClick = onPlayClick;
    }

    /**
     * Stores the three list references as given and does not call notifyDataSetChanged; a null
     * bannerList or beOnList removes that header row from the count and the offset rule.
     */
    public void setData(List<NewsListEntity.NewsListData> newsItemList,
                        List<NewsBannerEntity.NewsBannerItem> bannerList,
                        List<NewsMoviesEntity.NewsMoviesData> beOnList) {
        this.newsItemList = newsItemList;
        this.bannerList = bannerList;
        this.beOnList = beOnList;
    }
    /**
     * Page 1 replaces the current items, later pages append; the clear and addAll act on whatever
     * list object setData or refreshData last stored.
     */
    public void addData(List<NewsListEntity.NewsListData> newsItemList, int page) {
        if (page==1) {
            this.newsItemList.clear();
        }
        this.newsItemList.addAll(newsItemList);
        notifyDataSetChanged();
    }
    /**
     * Swaps in a new item list but leaves the banner and movie rows as they are.
     */
    public void refreshData(List<NewsListEntity.NewsListData> newsItemList) {
        this.newsItemList = newsItemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any unknown type falls back to the text-only layout, the same as VIEW_TYPE_NO_IMG.
        switch (viewType) {
            case VIEW_TYPE_HEAD_BANNER:
                holder = new HeaderViewHolder(inflater.inflate(R.layout.news_list_header_banner, parent, false));
                break;
            case VIEW_TYPE_NO_IMG:
                holder = new NewsNoImgViewHolder(inflater.inflate(R.layout.news_list_item_no_img, parent, false));
                break;
            case VIEW_TYPE_SINGLE_IMG:
                holder = new NewsSingleImgViewHolder(inflater.inflate(R.layout.news_list_item_single_img, parent, false));
                break;
            case VIEW_TYPE_MULTI_IMG:
                holder = new NewsMultiImgViewHolder(inflater.inflate(R.layout.news_list_item_multi_img, parent, false));
                break;
            case VIEW_TYPE_SINGLE_VIDEO:
                holder = new NewsSingleVideoViewHolder(inflater.inflate(R.layout.news_list_item_single_video, parent, false));
                break;
            case VIEW_TYPE_BE_ON:
                holder = new BeOnViewHolder(inflater.inflate(R.layout.news_list_be_on, parent, false));
                break;
            default:
                holder = new NewsNoImgViewHolder(inflater.inflate(R.layout.news_list_item_no_img, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // Position 0 is the banner only when bannerList is set; otherwise the movie strip or the
        // first news item can take position 0.
        if ((0 == position) && bannerList != null) {
            viewType = VIEW_TYPE_HEAD_BANNER;
        } else if (position == ((bannerList == null) ? 0:1) && beOnList != null){
            viewType = VIEW_TYPE_BE_ON;
        } else{
            // Maps the adapter position to an index in newsItemList by removing the header rows,
            // e.g. with both lists set, position 2 is news item 0.
            int itemPosition;
            if ((bannerList != null) && (beOnList != null)) {
                itemPosition = position - 2;
            } else if ((bannerList != null) || (beOnList !=null)) {
                itemPosition = position - 1;
            } else {
                itemPosition = position ;
            }
            NewsListEntity.NewsListData newsItem = newsItemList.get(itemPosition);
            // An item with no content entries is shown as text only.
            if (newsItem.content == null || newsItem.content.size() == 0) {
                viewType = VIEW_TYPE_NO_IMG;
            } else if (
                    newsItem.content.get(0).type.equals("video") &&
                    newsItem.content.get(0).video_url != null) {
                viewType = VIEW_TYPE_SINGLE_VIDEO;
            } else if (newsItem.content.get(0).type.equals("image")){
                int size = newsItem.content.size();
                // One or two images use the single-image layout, which shows only the first image;
                // three or more use the three-image layout.
                if (size <= 2 && (size == 1 || size == 2)) {
                    viewType = VIEW_TYPE_SINGLE_IMG;
                } else if (size > 2) {
                    viewType = VIEW_TYPE_MULTI_IMG;
                } else {
                    viewType = VIEW_TYPE_NO_IMG;
                }
            }  else {
                viewType = VIEW_TYPE_NO_IMG;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsListEntity.NewsListData newsItem = null;
        // Recomputes the type rather than using holder.getItemViewType(), so the cast in each case
        // matches the holder made for the same type.
        int viewType = getItemViewType(position);
        // The banner and movie rows carry no news item, so newsItem stays null for them; the
        // offset below must match the one in getItemViewType.
        if ((VIEW_TYPE_HEAD_BANNER != viewType) && (VIEW_TYPE_BE_ON != viewType)) {
            if ((bannerList != null) && (beOnList != null)) {
                newsItem = newsItemList.get(position - 2);
            } else if ((beOnList != null) || (bannerList != null)) {
                newsItem = newsItemList.get(position - 1);
            } else {
                newsItem = newsItemList.get(position);
            }
        }
        switch (viewType) {
            case VIEW_TYPE_HEAD_BANNER:
                initHeadBanner((HeaderViewHolder) holder);
                break;
            case VIEW_TYPE_NO_IMG:
                NewsNoImgViewHolder noImgViewHolder = (NewsNoImgViewHolder) holder;
                noImgViewHolder.textPublicTitle.setText(newsItem.title);
                noImgViewHolder.textPublicUserName.setText(newsItem.author);
                noImgViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));

                // The listener captures a final copy because an anonymous class cannot read the
                // non-final local; it is replaced on every bind, so a recycled row opens the item
                // it currently shows.
                final NewsListEntity.NewsListData finalNewsItem = newsItem;
                noImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClick(view,finalNewsItem);
                    }
                });
                break;
            case VIEW_TYPE_SINGLE_IMG:
                NewsSingleImgViewHolder singleImgViewHolder = (NewsSingleImgViewHolder) holder;
                singleImgViewHolder.textPublicTitle.setText(newsItem.title);
                if (newsItem.content != null && newsItem.content.size() > 0) {
                    // A new rounded hierarchy is built on every bind and set on the view before
                    // the image load starts.
                    GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                            .setRoundingParams(RoundingParams.fromCornersRadius(cornersRadius))
                            .build();
                    // Height is 70% of the width; with thumbWidth 310 the view is 310 x 217.
                    LinearLayout.LayoutParams onePicLP = new LinearLayout.LayoutParams(thumbWidth, (int) (thumbWidth*0.7));
                    singleImgViewHolder.fImgThumbnail.setLayoutParams(onePicLP);
                    singleImgViewHolder.fImgThumbnail.setHierarchy(hierarchy);

                    // Content urls are paths joined to the media host.
                    String url = "https://media.example" + newsItem.content.get(0).url;
                    // request a server-side variant sized to the thumbnail
                    url = url.replace(".file.", String.format(".sg%sl%st.", thumbWidth, (int)(thumbWidth*0.7)));

                    // The image is loaded with Picasso into the Fresco SimpleDraweeView, which is
                    // used here only for its rounded hierarchy and as an ImageView target.
                    picasso.load(url).into(singleImgViewHolder.fImgThumbnail);
                }
                singleImgViewHolder.textPublicUserName.setText(newsItem.author);
                singleImgViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));

                final NewsListEntity.NewsListData finalNewsItem1 = newsItem;
                singleImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClick(view,finalNewsItem1);
                    }
                });
                break;
            case VIEW_TYPE_MULTI_IMG:
                NewsMultiImgViewHolder multiImgViewHolder = (NewsMultiImgViewHolder) holder;
                multiImgViewHolder.textPublicTitle.setText(newsItem.title);
                // Reads indexes 0 to 2, which getItemViewType guarantees by choosing this type
                // only when content has more than two entries.
                if (newsItem.content != null && newsItem.content.size() > 2) {
                    LinearLayout.LayoutParams onePicLP = new LinearLayout.LayoutParams(thumbWidth, (int) (thumbWidth*0.7));
                    LinearLayout.LayoutParams onePicLP2 = new LinearLayout.LayoutParams(thumbWidth, (int)(thumbWidth*0.7));
                    // Only the middle thumbnail gets 10 dp side margins, which spaces the three
                    // images; the first and third share the same margin-free params.
                    onePicLP2.leftMargin = ScreenShotUtils.dip2px(context,10);
                    onePicLP2.rightMargin = ScreenShotUtils.dip2px(context,10);

                    // Each view gets its own hierarchy instance rather than sharing one.
                    GenericDraweeHierarchy hierarchy1 = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                            .setRoundingParams(RoundingParams.fromCornersRadius(cornersRadius))
                            .build();
                    GenericDraweeHierarchy hierarchy2 = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                            .setRoundingParams(RoundingParams.fromCornersRadius(cornersRadius))
                            .build();
                    GenericDraweeHierarchy hierarchy3 = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                            .setRoundingParams(RoundingParams.fromCornersRadius(cornersRadius))
                            .build();

                    multiImgViewHolder.fImgThumbnail1.setLayoutParams(onePicLP);
                    multiImgViewHolder.fImgThumbnail2.setLayoutParams(onePicLP2);
                    multiImgViewHolder.fImgThumbnail3.setLayoutParams(onePicLP);
                    multiImgViewHolder.fImgThumbnail1.setHierarchy(hierarchy1);
                    multiImgViewHolder.fImgThumbnail2.setHierarchy(hierarchy2);
                    multiImgViewHolder.fImgThumbnail3.setHierarchy(hierarchy3);

                    String url_0 = "https://media.example" + newsItem.content.get(0).url;
                    String url_1 = "https://media.example" + newsItem.content.get(1).url;
                    String url_2 = "https://media.example" + newsItem.content.get(2).url;

                    // The requested size uses 0.75 of thumbWidth, e.g. 310 x 232, while the views are
                    // laid out at 0.7.
                    url_0 = url_0.replace(".file.", String.format(".sg%sl%st.", thumbWidth, (int)(thumbWidth*0.75)));
                    url_1 = url_1.replace(".file.", String.format(".sg%sl%st.", thumbWidth, (int)(thumbWidth*0.75)));
                    url_2 = url_2.replace(".file.", String.format(".sg%sl%st.", thumbWidth, (int)(thumbWidth*0.75)));

                    picasso.load(url_0).into(multiImgViewHolder.fImgThumbnail1);
                    picasso.load(url_1).into(multiImgViewHolder.fImgThumbnail2);
                    picasso.load(url_2).into(multiImgViewHolder.fImgThumbnail3);
                }
                multiImgViewHolder.textPublicUserName.setText(newsItem.author);
                multiImgViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));

                final NewsListEntity.NewsListData finalNewsItem2 = newsItem;
                multiImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClick(view,finalNewsItem2);
                    }
                });
                break;
            case VIEW_TYPE_SINGLE_VIDEO:
                NewsSingleVideoViewHolder singleVideoViewHolder = (NewsSingleVideoViewHolder) holder;

                // Built but not applied to any view in this case.
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                        .setRoundingParams(RoundingParams.fromCornersRadius(cornersRadius))
                        .build();

                singleVideoViewHolder.textPublicTitle.setText(newsItem.title);
                singleVideoViewHolder.textPublicUserName.setText(newsItem.author);
                singleVideoViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));


                // Fullscreen playback of list videos stays in landscape.
                singleVideoViewHolder.videoVV.getVideoInfo().setPortraitWhenFullScreen(false);

                // Reads content.get(0) without a null check, relying on getItemViewType picking
                // this type only for a non-empty content list with a video first entry.
                String url = "https://media.example" + newsItem.content.get(0).cover_url;

                // The cover is requested at thumbWidth by 75% of it, the same size as the
                // multi-image thumbnails.
                url = url.replace(".file.", String.format(".sg%sl%st.", thumbWidth, (int)(thumbWidth*0.75)));
                picasso.load(url).into(singleVideoViewHolder.videoVV.getCoverView());

                // The player gets the full video url and is tagged with the adapter position as
                // its fingerprint.
                singleVideoViewHolder.videoVV
                        .setVideoPath("https://media.example" + newsItem.content.get(0).video_url)
                        .setFingerprint(position);
                final NewsListEntity.NewsListData finalNewsItem3 = newsItem;
                singleVideoViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClick(view,finalNewsItem3);
                    }
                });
                break;
            case VIEW_TYPE_BE_ON:
                BeOnViewHolder beOnViewHolder = (BeOnViewHolder) holder;
                // The "all" link opens the full movie screen only when beOnList has entries; an
                // empty list shows a short toast instead. The list is read at click time, not at
                // bind time.
                beOnViewHolder.movieAllTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (beOnList.size() > 0) {
                            Intent intent = new Intent(context, BeOnActivity.class);
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showToastShort("暂无数据");
                        }
                    }
                });

                // Handing over the data re-attaches the inner adapter, and bind then scrolls back
                // to the first movie so a recycled row does not keep an old scroll offset.
                beOnViewHolder.setData(beOnList);
                beOnViewHolder.bind();
                break;

            // Reached only for a type code outside the known ones, and it binds exactly like
            // VIEW_TYPE_NO_IMG.
            default:
                NewsNoImgViewHolder defViewHolder = (NewsNoImgViewHolder) holder;
                defViewHolder.textPublicTitle.setText(newsItem.title);
                defViewHolder.textPublicUserName.setText(newsItem.author);
                defViewHolder.textCommentAndTime.setText(calDate(newsItem.created_at));

                final NewsListEntity.NewsListData finalNewsItem4 = newsItem;
                defViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onViewClick(view,finalNewsItem4);
                    }
                });
                break;
        }
    }

    /**
     * Re-runs the whole banner setup on every bind of row 0, then restarts auto-play; it does
     * nothing while bannerList is null.
     */
    private void initHeadBanner(HeaderViewHolder holder) {
        if (bannerList != null) {
            // The loader is what the Banner library calls to make and fill each page's ImageView;
            // it builds SimpleDraweeView pages and fills them with Picasso.
            holder.banner.setImageLoader(new ImageLoader() {
                @Override
                public ImageView createImageView(Context context) {
                    return new SimpleDraweeView(context);
                }

                @Override
                public void displayImage(Context context, Object banner, ImageView imageView) {
                    NewsBannerEntity.NewsBannerItem newsBannerAD = (NewsBannerEntity.NewsBannerItem) banner;

                    picasso.load("https://media.example" + newsBannerAD.url).into(imageView);
                    // The banner item is kept as the view tag, so the click listener reads the
                    // item from the clicked view and not from the loop variable.
                    imageView.setTag(newsBannerAD);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NewsBannerEntity.NewsBannerItem newsBannerAD
                                    = (NewsBannerEntity.NewsBannerItem) view.getTag();
                            // A banner whose href is empty or null is not clickable in effect; any
                            // other href goes to Common.actionJump.
                            if (!TextUtils.isEmpty(newsBannerAD.href)) {
                                Common.actionJump(view.getContext(), newsBannerAD.href);
                            }
                        }
                    });
                }
            });
            // The banner height is 40% of the screen width, e.g. 432 px on a 1080 px wide screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (0.4f * ScreenUtils.getScreenWidth(context)));
            holder.banner.setLayoutParams(params);
            holder.banner.setImages(bannerList);
            // Pages advance every 5000 ms.
            holder.banner.setDelayTime(5000);
            holder.banner.setBannerAnimation(Transformer.DepthPage);
            holder.banner.start();
        }
    }

    /**
     * Opens the detail screen with only the item id as an extra; the intent is built from the
     * view's context but started with the adapter's context.
     */
    private void onViewClick(View view, NewsListEntity.NewsListData newsItem) {
        Intent intent = new Intent(view.getContext(), NewsDetailActivity.class);
        intent.putExtra(NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG,newsItem.id);

        context.startActivity(intent);
    }
    /**
     * Holders for each row layout; ButterKnife fills the annotated fields from the inflated view
     * in the constructor, so every bound id must exist in the matching layout.
     */
    static class NewsNoImgViewHolder extends RecyclerView.ViewHolder {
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

    static class NewsSingleImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.f_img_thumbnail)
        SimpleDraweeView fImgThumbnail;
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

    static class NewsMultiImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.f_img_thumbnail1)
        SimpleDraweeView fImgThumbnail1;
        @BindView(R.id.f_img_thumbnail2)
        SimpleDraweeView fImgThumbnail2;
        @BindView(R.id.f_img_thumbnail3)
        SimpleDraweeView fImgThumbnail3;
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

    static class NewsSingleVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_public_title)
        TextView textPublicTitle;
        @BindView(R.id.vv_news_list_video)
        VideoView videoVV;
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

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;

        HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the horizontal movie strip; its layout manager and inner adapter are made once per
     * holder and reused across binds.
     */
    static class BeOnViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_be_on_movie_all)
        TextView movieAllTV;
        @BindView(R.id.rv_be_on_horizontal)
        RecyclerView beOnRV;
        private final LinearLayoutManager layoutManager;
        private final BeOnItemRecyclerAdapter itemAdapter;

        BeOnViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // A horizontal LinearLayoutManager makes the nested RecyclerView scroll sideways
            // inside a vertical feed row.
            layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            beOnRV.setLayoutManager(layoutManager);
            itemAdapter = new BeOnItemRecyclerAdapter(view.getContext());
        }

        /**
         * Resets the strip to its first movie; onBindViewHolder calls it after setData.
         */
        public void bind() {
            layoutManager.scrollToPosition(0);
        }

        /**
         * Passes the list to the inner adapter, then sets the adapter on the RecyclerView again.
         */
        public void setData(List<NewsMoviesEntity.NewsMoviesData> beOnList) {
            itemAdapter.setBeOnData(beOnList);
            beOnRV.setAdapter(itemAdapter);
        }
    }

    /**
     * Adds one row for each non-null header list, matching the offset used in getItemViewType and
     * onBindViewHolder; e.g. 20 news items with both lists set gives 22.
     */
    @Override
    public int getItemCount() {
        int itemCount;
        if (bannerList != null && beOnList != null) {
            itemCount = newsItemList.size() + 2;
        } else if (bannerList != null || beOnList != null) {
            itemCount = newsItemList.size() + 1;
        } else {
            itemCount = newsItemList.size();
        }
        return itemCount;
    }

    /**
     * Wraps calDateDistanceFromNow so a date string that cannot be parsed shows a fixed "unknown
     * time" text instead of throwing.
     */
    private String calDate(String created_at) {
        String calResult;
        try {
            calResult = calDateDistanceFromNow(created_at);
        } catch (ParseException e) {
            e.printStackTrace();
            calResult = "未知时间";
        }
        return calResult;
    }

    /**
     * Builds a relative age from a date string with no time part, so the start is taken as
     * midnight of that day in the default time zone; e.g. an item dated today, viewed at 15:30, is
     * 15.5 h old and shows "15小时前".
     */
    public String calDateDistanceFromNow(String dateString) throws ParseException {
        //1.设置需要转换的时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //2.将时间字符串转换为date格式
        Date startDate = sdf.parse(dateString);
        //3.获取当前时间
        Date endDate = new Date();
        // Returns null when parsing gives no date, and the caller passes that null straight to
        // setText.
        if (startDate == null) {
            return null;
        } else {
            //4.时间的差距（单位是ms，表示时间的间隔）
            long timeLong = endDate.getTime() - startDate.getTime();
            if (timeLong < 1 * 60 * 1000) {//1min内
                long s = timeLong / 1000;
                return s + "秒前";
            } else if (timeLong < 60 * 60 * 1000) {//60min内
                long min = timeLong / 1000 / 60;
                return min + "分钟前";
            } else if (timeLong < 24 * 60 * 60 * 1000) {//24小时内
                long hour = timeLong / 60 / 60 / 1000;
                return hour + "小时前";
            } else if (timeLong < 7 * 24 * 60 * 60 * 1000) {//max:七天内
                long day = timeLong / 1000 / 60 / 60 / 24;
                return day + "天前";
            } else if (timeLong < 4L * 7 * 24 * 60 * 60 * 1000) {//max:四周内
                long week = timeLong / 1000 / 60 / 60 / 24 / 7;
                return week + "周前";
            } else {
                // Anything four weeks or older is shown as its own yyyy-MM-dd date.
                return sdf.format(startDate);
            }
        }
    }
    /**
     * Callback type accepted by setOnPlayClick, carrying the clicked view, a position and a video
     * url.
     */
    public interface OnPlayClick {
        void onClick(View view, int position, String videoURL);
    }
}
