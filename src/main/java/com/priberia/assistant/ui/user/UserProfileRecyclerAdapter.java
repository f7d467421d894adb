/*
 * Shows a user's profile page as a RecyclerView list: an optional header row built from a
 * UserInfo, then one row per NewsItem. getItemViewType picks a row kind from each item's content
 * (video, several images, one or two images, none), and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder fills it in, working out the same kind again so its holder cast
 * matches. Whether userInfo is non-null decides if the header exists, and the header shifts every
 * item index by one in getItemViewType, onBindViewHolder and getItemCount alike. A row tap opens a
 * news detail screen, a play tap goes to a caller-supplied OnPlayClick, and creation dates appear
 * as relative age text.
 */
package com.priberia.assistant.ui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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
import com.priberia.assistant.entity.news.NewsItem;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.entity.user.UserInfo;
import com.priberia.assistant.ui.news.NewsDetailActivity;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserProfileRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row-kind codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * header uses a negative code so it cannot collide with the content kinds 0 to 3.
     */
    private static final int VIEW_TYPE_NO_IMG = 0;
    private static final int VIEW_TYPE_SINGLE_IMG = 1;
    private static final int VIEW_TYPE_MULTI_IMG = 2;
    private static final int VIEW_TYPE_SINGLE_VIDEO = 3;
    private static final int VIEW_TYPE_HEAD_USER = -2;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so counting and addData work before setData. setData and refreshData replace
     * this reference with the caller's own list rather than a copy.
     */
    private List<NewsItem> newsItemList = new ArrayList<>();
    /**
     * When non-null, position 0 is the header and item i sits at position i + 1; when null there
     * is no header.
     */
    private UserInfo userInfo;

    /**
     * Optional; play taps do nothing while it is null.
     */
    private OnPlayClick onPlayClick = null;

    public interface OnPlayClick {
        /**
         * position is the adapter position, header row included, and videoUrl is the item's video
         * url.
         */
        void onClick(View view, int position, String videoUrl);
    }

    public UserProfileRecyclerAdapter(Context context) {
        this.context = context;
        // Built once from the adapter's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    public void setOnPlayClick(OnPlayClick onPlayClick) {
        this.onPlayClick = onPlayClick;
    }

    /**
     * Replaces both the items and the header user, then redraws every row. The list passed in
     * becomes the adapter's own list, so later addData calls append into that same caller-owned
     * list.
     */
    public void setData(List<NewsItem> newsItemList, UserInfo userInfo) {
        this.newsItemList = newsItemList;
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }


    /**
     * Appends to whatever list is current and redraws; the new items follow the existing ones,
     * still shifted by one when a header is shown.
     */
    public void addData(List<NewsItem> newsItemList) {
        this.newsItemList.addAll(newsItemList);
        notifyDataSetChanged();
    }


    /**
     * Swaps only the items; userInfo, and so the header row, stays as it was.
     */
    public void refreshData(List<NewsItem> newsItemList) {
        this.newsItemList = newsItemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Each case inflates without attaching to parent because RecyclerView attaches item views
        // itself; an unrecognized code falls back to the text-only layout.
        switch (viewType) {
            case VIEW_TYPE_SINGLE_VIDEO:
                holder = new NewsSingleVideoViewHolder(inflater.inflate(R.layout.news_list_item_single_video, parent,
                                                                                                          false));
                break;
            case VIEW_TYPE_SINGLE_IMG:
                holder = new NewsSingleImgViewHolder(inflater.inflate(R.layout.news_list_item_single_img, parent,
                                                                                                         false));
                break;
            case VIEW_TYPE_MULTI_IMG:
                holder = new NewsMultiImgViewHolder(inflater.inflate(R.layout.news_list_item_multi_img, parent,
                                                                                                        false));
                break;
            case VIEW_TYPE_NO_IMG:
                holder = new NewsNoImgViewHolder(inflater.inflate(R.layout.news_list_item_no_img, parent,
                                                                                                      false));
                break;
            case VIEW_TYPE_HEAD_USER:
                holder = new UserHeadViewHolder(inflater.inflate(R.layout.user_profile_head, parent, false));
                break;
            default:
                holder = new NewsNoImgViewHolder(inflater.inflate(R.layout.news_list_item_no_img, parent,
                                                                                                      false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Subtracting the header, if any, gives the index into newsItemList; with a header,
        // position 3 maps to item 2.
        int itemPosition = position;
        if (userInfo != null) {
            if (position == 0) {
                return VIEW_TYPE_HEAD_USER;
            }
            itemPosition = position - 1;
        }
        // Kept when the item has no simplify_content, no usable video and no image list, or an
        // empty image list.
        int viewType = VIEW_TYPE_NO_IMG;
        NewsItem newsItem = newsItemList.get(itemPosition);
        if (newsItem.simplify_content != null) {
            // Video wins over images: an item with both a video url and images becomes a video
            // row, while a video object with a null url falls through to the image check.
            if (newsItem.simplify_content.video != null && newsItem.simplify_content.video.url != null) {
                viewType = VIEW_TYPE_SINGLE_VIDEO;
            } else if (newsItem.simplify_content.image != null) {
                // Three or more images give the three-thumbnail row. One or two give the
                // single-thumbnail row, so with two images only the first is shown. Zero keeps the
                // text-only kind.
                if (newsItem.simplify_content.image.size() > 2) {
                    viewType = VIEW_TYPE_MULTI_IMG;
                } else if (newsItem.simplify_content.image.size() == 1
                        || newsItem.simplify_content.image.size() == 2) {
                    viewType = VIEW_TYPE_SINGLE_IMG;
                }
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsItem   newsItem = null;
        // The kind is worked out again here so each cast below matches the holder that
        // onCreateViewHolder built for this position.
        final int viewType  = getItemViewType(position);
        if (viewType != VIEW_TYPE_HEAD_USER) {
            // This is the same header offset as in getItemViewType. Without it, a profile with a
            // header would bind each row one item off, and the last position would index past the
            // end of the list.
            if (userInfo != null) {
                newsItem = newsItemList.get(position - 1);
            } else {
                newsItem = newsItemList.get(position);
            }
        }
        // A final copy lets the click listeners below capture it; for the header row it stays
        // null, and no header listener reads it.
        final NewsItem newsItemFinal = newsItem;
        switch (viewType) {
            case VIEW_TYPE_SINGLE_VIDEO: {
                NewsSingleVideoViewHolder singleVideoViewHolder = (NewsSingleVideoViewHolder) holder;
                singleVideoViewHolder.textPublicTitle.setText(newsItem.title);
                // A resize query is appended to the author photo url before loading; every content
                // row appends the same suffix.
                singleVideoViewHolder.fImgPublicUserPhoto.setImageURI(newsItem.user.photo + "?resize=50_50_c");
                singleVideoViewHolder.textPublicUserName.setText(newsItem.user.name);
                // The line reads: comment count, a fixed label, two spaces, then the relative age
                // from calDate, which falls back to fixed text when created_at does not parse.
                singleVideoViewHolder.textCommentAndTime.setText(
                        newsItem.comment_count + "评论  " + calDate(newsItem.created_at));
                // The poster url is loaded as is, with no resize suffix. This kind was chosen only
                // after simplify_content.video and its url were seen non-null.
                singleVideoViewHolder.fImgNewsVideoThumb.setImageURI(newsItem.simplify_content.video.poster_url);
                singleVideoViewHolder.imgBtnPlay.setVisibility(View.VISIBLE);
                // Tapping the row opens the detail screen, while the play button below is routed
                // separately to onPlayClick.
                singleVideoViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItemFinal);
                    }
                });
                singleVideoViewHolder.imgBtnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at tap time, so a listener set after binding still receives
                        // taps.
                        if (onPlayClick != null) {
                            // Passes the position this row was bound at, which counts the header
                            // row when one is shown.
                            onPlayClick.onClick(v, position, newsItemFinal.simplify_content.video.url);
                        }
                    }
                });
            }
            break;
            case VIEW_TYPE_NO_IMG: {
                NewsNoImgViewHolder noImgViewHolder = (NewsNoImgViewHolder) holder;
                noImgViewHolder.textPublicTitle.setText(newsItem.title);
                noImgViewHolder.fImgPublicUserPhoto.setImageURI(newsItem.user.photo + "?resize=50_50_c");
                noImgViewHolder.textPublicUserName.setText(newsItem.user.name);
                noImgViewHolder.textCommentAndTime.setText(
                        newsItem.comment_count + "评论  " + calDate(newsItem.created_at));
                noImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItemFinal);
                    }
                });
            }
            break;
            case VIEW_TYPE_MULTI_IMG: {
                NewsMultiImgViewHolder newsMultiImgViewHolder = (NewsMultiImgViewHolder) holder;
                newsMultiImgViewHolder.textPublicTitle.setText(newsItem.title);
                // Repeats the more-than-two check from getItemViewType; only the first three
                // images are loaded and any beyond those are ignored.
                if (newsItem.simplify_content.image != null && newsItem.simplify_content.image.size() > 2) {
                    newsMultiImgViewHolder.fImgThumbnail1.setImageURI(
                            newsItem.simplify_content.image.get(0).url + "?resize=220_0_s");
                    newsMultiImgViewHolder.fImgThumbnail2.setImageURI(
                            newsItem.simplify_content.image.get(1).url + "?resize=220_0_s");
                    newsMultiImgViewHolder.fImgThumbnail3.setImageURI(
                            newsItem.simplify_content.image.get(2).url + "?resize=220_0_s");
                }
                newsMultiImgViewHolder.fImgPublicUserPhoto.setImageURI(newsItem.user.photo + "?resize=50_50_c");
                newsMultiImgViewHolder.textPublicUserName.setText(newsItem.user.name);
                newsMultiImgViewHolder.textCommentAndTime.setText(
                        newsItem.comment_count + "评论  " + calDate(newsItem.created_at));
                newsMultiImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItemFinal);
                    }
                });
            }
            break;
            case VIEW_TYPE_SINGLE_IMG: {
                NewsSingleImgViewHolder newsSingleImgViewHolder = (NewsSingleImgViewHolder) holder;
                newsSingleImgViewHolder.textPublicTitle.setText(newsItem.title);
                // Loads image 0 only, so a two-image item never shows its second image. The urls
                // here are parsed into Uri objects, while the other rows pass strings.
                if (newsItem.simplify_content.image != null && newsItem.simplify_content.image.size() > 0) {
                    newsSingleImgViewHolder.fImgThumbnail.setImageURI(
                            Uri.parse(newsItem.simplify_content.image.get(0).url + "?resize=220_160_c"));
                }
                newsSingleImgViewHolder.fImgPublicUserPhoto.setImageURI(
                        Uri.parse(newsItem.user.photo + "?resize=50_50_c"));
                newsSingleImgViewHolder.textPublicUserName.setText(newsItem.user.name);
                newsSingleImgViewHolder.textCommentAndTime.setText(
                        newsItem.comment_count + "评论  " + calDate(newsItem.created_at));
                newsSingleImgViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItemFinal);
                    }
                });
            }
            break;
            case VIEW_TYPE_HEAD_USER: {
                // The header reads only userInfo, never newsItem, which stays null for this row.
                initHeader((UserHeadViewHolder) holder);
            }
            break;
            default: {
                NewsNoImgViewHolder defViewHolder = (NewsNoImgViewHolder) holder;
                defViewHolder.textPublicTitle.setText(newsItem.title);
                defViewHolder.fImgPublicUserPhoto.setImageURI(newsItem.user.photo + "?resize=50_50_c");
                defViewHolder.textPublicUserName.setText(newsItem.user.name);
                defViewHolder.textCommentAndTime.setText(
                        newsItem.comment_count + "评论  " + calDate(newsItem.created_at));
                defViewHolder.linearWrapperItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClick(v, newsItemFinal);
                    }
                });
            }
            break;
        }
    }

    private void initHeader(UserHeadViewHolder holder) {
        // The same user photo feeds both the avatar and the background, each with its own resize
        // query.
        holder.fImgPublicUserPhoto.setImageURI(userInfo.photo + "?resize=80_80_c");
        holder.imgUserBg.setImageURI(userInfo.photo + "?resize=800_0_s");
        holder.textUserName.setText(userInfo.name);
        // Joins company and job position with a slash; string concatenation turns a null field
        // into the text null.
        holder.textUserTitle.setText(userInfo.company + " / " + userInfo.job_position);
        // Tapping anywhere on the header opens a full-screen viewer holding one larger version of
        // the photo.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list is built on each tap from userInfo as it is at that moment, so a
                // later setData changes what the viewer shows.
                List<String> images = new ArrayList<>();
                images.add(userInfo.photo + "?resize=2048_0_s");
                new ImageViewer.Builder<>(context, images).show();
            }
        });
    }


    private void onViewClick(View v, NewsItem newsItem) {
        // The detail screen gets only the item id, under the key defined on NewsListData. The
        // intent is built from the view's context but started through the adapter's context.
        Intent intent = new Intent(v.getContext(), NewsDetailActivity.class);
        intent.putExtra(NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG, newsItem.id);
        context.startActivity(intent);
    }


    /**
     * Wraps calDateDistanceFromNow so a bad date never breaks binding: a ParseException is printed
     * and replaced by a fixed unknown-time label.
     */
    private String calDate(String created_at) {
        String time;
        try {
            time = calDateDistanceFromNow(created_at);
        } catch (ParseException e) {
            e.printStackTrace();
            time = "未知时间";
        }
        return time;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header when userInfo is set, so an empty item list with a user
        // still gives a count of 1.
        if (userInfo != null) {
            return newsItemList.size() + 1;
        }
        return newsItemList.size();
    }

    /**
     * Holder for video rows. ButterKnife.bind fills its fields through the binding class it finds
     * from the holder's class name.
     */
    static class NewsSingleVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f_img_public_user_photo) SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.f_img_news_video_thumb) SimpleDraweeView fImgNewsVideoThumb;
        @BindView(R.id.text_public_user_name) TextView textPublicUserName;
        @BindView(R.id.text_public_title) TextView textPublicTitle;
        @BindView(R.id.text_comment_and_time) TextView textCommentAndTime;
        @BindView(R.id.layout_video) FrameLayout layoutVideo;
        @BindView(R.id.linear_wrapper_item) LinearLayout linearWrapperItem;
        @BindView(R.id.img_btn_play) ImageView imgBtnPlay;

        NewsSingleVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one-or-two-image rows, filled through NewsSingleImgViewHolder_ViewBinding.
     */
    static class NewsSingleImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f_img_thumbnail) SimpleDraweeView fImgThumbnail;
        @BindView(R.id.text_public_title) TextView textPublicTitle;
        @BindView(R.id.f_img_public_user_photo) SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_user_name) TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time) TextView textCommentAndTime;
        @BindView(R.id.linear_wrapper_item) LinearLayout linearWrapperItem;

        NewsSingleImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for rows with three or more images; the three thumbnails take images 0, 1 and 2.
     */
    static class NewsMultiImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_public_title) TextView textPublicTitle;
        @BindView(R.id.f_img_thumbnail1) SimpleDraweeView fImgThumbnail1;
        @BindView(R.id.f_img_thumbnail2) SimpleDraweeView fImgThumbnail2;
        @BindView(R.id.f_img_thumbnail3) SimpleDraweeView fImgThumbnail3;
        @BindView(R.id.f_img_public_user_photo) SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_user_name) TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time) TextView textCommentAndTime;
        @BindView(R.id.linear_wrapper_item) LinearLayout linearWrapperItem;

        NewsMultiImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for text-only rows, and the fallback holder for unknown kinds.
     */
    static class NewsNoImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_public_title) TextView textPublicTitle;
        @BindView(R.id.f_img_public_user_photo) SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_public_user_name) TextView textPublicUserName;
        @BindView(R.id.text_comment_and_time) TextView textCommentAndTime;
        @BindView(R.id.linear_wrapper_item) LinearLayout linearWrapperItem;

        NewsNoImgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header row; initHeader fills all four of its views from userInfo.
     */
    static class UserHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.f_img_public_user_photo) SimpleDraweeView fImgPublicUserPhoto;
        @BindView(R.id.text_user_name) TextView textUserName;
        @BindView(R.id.text_user_title) TextView textUserTitle;
        @BindView(R.id.img_user_bg) SimpleDraweeView imgUserBg;

        UserHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Turns a creation date into relative age text by comparing it with the current time. The
     * pattern reads only year, month and day, and parse stops after the matched prefix, so a
     * trailing time of day is ignored. The result is local midnight of that day. Text that does
     * not start in that form throws ParseException.
     */
    public String calDateDistanceFromNow(String dateString) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(dateString);
        Date now = new Date();

        if (date == null) return null;
        // Elapsed milliseconds. A creation date later than now gives a negative value, which lands
        // in the seconds branch.
        long timeLong = now.getTime() - date.getTime();
        // Thresholds rise through one minute, one hour, one day, seven days and 28 days, and each
        // branch divides by its unit and truncates. Example: 3 days 5 hours is 277,200,000 ms,
        // which is under 7 days, and 277,200,000 / 86,400,000 = 3, so the result is 3天前.
        if (timeLong < 60L * 1000) {                    //小于1分钟
            timeLong = timeLong / 1000;
            return timeLong + "秒前";
        } else if (timeLong < 60L * 60 * 1000) {        //小于1小时
            timeLong = timeLong / 1000 / 60;
            return timeLong + "分钟前";
        } else if (timeLong < 60L * 60 * 24 * 1000) {
            timeLong = timeLong / 60 / 60 / 1000;
            return timeLong + "小时前";
        } else if (timeLong < 60L * 60 * 24 * 1000 * 7) {
            timeLong = timeLong / 1000 / 60 / 60 / 24;
            return timeLong + "天前";
        } else if (timeLong < 60L * 60 * 24 * 1000 * 7 * 4) {
            timeLong = timeLong / 1000 / 60 / 60 / 24 / 7;
            return timeLong + "周前";
        } else {
            return simpleDateFormat.format(date);
        }
    }
}
