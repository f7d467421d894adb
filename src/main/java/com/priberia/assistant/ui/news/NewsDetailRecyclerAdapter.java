/*
 * Lists a news item's detail followed by its comments. Position 0 is always the header built from
 * newsDetail, and each later position p shows comment p - 1, so the item count is the comment
 * count plus one. setData replaces the detail and, when a list is given, the comments;
 * refreshComment appends more comments. Both redraw every row. NewsContentDecoder draws the header
 * body and passes its play and praise taps on to actionListener. Comment rows open the poster's
 * profile or a comment detail screen. The generated binding classes fill the holders' fields.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.news.NewsCommentItem;
import com.priberia.assistant.entity.news.NewsDetail;
import com.priberia.assistant.ui.user.UserProfileActivity;
import com.priberia.assistant.util.NewsUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯评论适配器
 */

class NewsDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read when a tap happens rather than at bind time, so a listener set after the header was
     * bound still receives play and praise taps. While it is null, those taps are dropped.
     */
    NewsContentDecoder.ActionListener actionListener;
    /**
     * 本条资讯的具体评论
     */
    private List<NewsCommentItem> newsCommentItems = new ArrayList<>();

    /**
     * 本条资讯的内容
     */
    private NewsDetail newsDetail = new NewsDetail();

    /**
     * 视图类型
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_COMMENT = 1;

    private LayoutInflater inflater;

    private Context context;


    /**
     * The context is kept both for inflating rows and for starting activities from click handlers.
     * Those handlers call startActivity without FLAG_ACTIVITY_NEW_TASK, so an Activity context is
     * expected.
     */
    NewsDetailRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public NewsContentDecoder.ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(NewsContentDecoder.ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * 更新首次加载资讯数据
     */
    public void setData(List<NewsCommentItem> newsCommentItems, NewsDetail newsDetail, NewsDetailActivity newsDetailActivity) {
        // A null list keeps the current comments. The list passed in is stored, not copied, so a
        // later refreshComment appends into the caller's list. newsDetail is replaced even when it
        // is null, and in that case the header binds nothing.
        if (newsCommentItems != null) {
            this.newsCommentItems = newsCommentItems;
        }
        this.newsDetail = newsDetail;
        notifyDataSetChanged();
    }

    /**
     * 追加更多评论
     */
    public void refreshComment(List<NewsCommentItem> newsCommentItems) {
        if (newsCommentItems != null) {
            this.newsCommentItems.addAll(newsCommentItems);
        }
        // Redraws every row even when the new list was null or empty.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.news_detail_header, parent, false));
                break;
            case VIEW_TYPE_COMMENT:
                viewHolder = new CommentViewHolder(inflater.inflate(R.layout.news_detail_comment, parent, false));
                break;
            default:
                // Any unknown type falls back to a header, although getItemViewType only returns
                // the two known types.
                viewHolder = new HeaderViewHolder(inflater.inflate(R.layout.news_detail_header, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_COMMENT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                initHeaderView(holder, newsDetail);
                break;
            case VIEW_TYPE_COMMENT:
                // The position is shifted by one to skip the header: position 1 shows comment 0
                // and position 3 shows comment 2.
                initCommentView(holder, newsCommentItems.get(position - 1));
                break;
            default:
                break;
        }
    }

    /**
     * 评论
     */
    private void initCommentView(RecyclerView.ViewHolder holder, final NewsCommentItem newsCommentItem) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        if (newsCommentItem != null) {
            // The size query is appended to the raw photo string, so "a.jpg" becomes
            // "a.jpg?resize=50_50_c".
            commentViewHolder.fImgCommentUserPhoto.setImageURI(newsCommentItem.user.photo + "?resize=50_50_c");

            // The listener captures this row's comment and is replaced on every bind, so a
            // recycled row opens the current poster's profile.
            commentViewHolder.fImgCommentUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), UserProfileActivity.class);
                    intent.putExtra(UserProfileActivity.INTENT_KEY_USER_ID, newsCommentItem.user.id);
                    context.startActivity(intent);
                }
            });

            commentViewHolder.textCommentUserName.setText(newsCommentItem.user.name);
            commentViewHolder.textCommentContent.setText(newsCommentItem.content);

            // Every branch sets both visibilities because rows are recycled. A null or empty reply
            // list hides both the reply label and the reply area.
            if (newsCommentItem.children == null) {
                commentViewHolder.textCommentReply.setVisibility(View.GONE);
                commentViewHolder.linearReplyContent.setVisibility(View.GONE);
            } else if (newsCommentItem.children.size() > 0) {
                commentViewHolder.textCommentReply.setVisibility(View.VISIBLE);
                commentViewHolder.linearReplyContent.setVisibility(View.VISIBLE);
                commentViewHolder.textCommentReply.setText("共" + newsCommentItem.children.size() + "条回复");
                // Clears the reply lines left over from the comment this recycled row showed
                // before; without it, replies would pile up. Each reply becomes one TextView
                // reading "name :content", so three replies give the label 共3条回复 and three lines.
                commentViewHolder.linearReplyContent.removeAllViews();
                for (NewsCommentItem item : newsCommentItem.children) {
                    TextView textView = new TextView(context);
                    textView.setText(item.user.name + " :" + item.content);
                    textView.setTextColor(context.getResources().getColor(R.color.colorPrimaryTextColor5783B3));
                    commentViewHolder.linearReplyContent.addView(textView);
                }
            } else {
                commentViewHolder.textCommentReply.setVisibility(View.GONE);
                commentViewHolder.linearReplyContent.setVisibility(View.GONE);
            }


            try {
                // If created_at cannot be parsed, the row shows the fallback text instead of
                // failing the bind.
                commentViewHolder.textCommentTime.setText(NewsUtils.calDateDistanceFromNow(newsCommentItem.created_at));
            } catch (ParseException e) {
                commentViewHolder.textCommentTime.setText("时间未知");
                e.printStackTrace();
            }

            commentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CommentDetailActivity.class);
                    // The whole comment, replies included, is passed to CommentDetailActivity as a
                    // Gson JSON string.
                    intent.putExtra(CommentDetailActivity.PARENT_COMMENT, new Gson().toJson(newsCommentItem));
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 头部-->资讯
     * 1.加载用户头像;2.加载标题;3.加载发布时间;4.加载发布用户;5.加载正文;
     */
    private void initHeaderView(RecyclerView.ViewHolder holder, final NewsDetail newsDetail) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // Each part is set only when its data is present; a missing part keeps whatever the view
        // already showed.
        if (newsDetail != null) {
            //加载显示发布人物头像
            if (newsDetail.user != null) {
                headerViewHolder.fImgPublicUserPhoto.setImageURI(newsDetail.user.photo + "?resize=50_50_c");

                headerViewHolder.fImgPublicUserPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), UserProfileActivity.class);
                        intent.putExtra(UserProfileActivity.INTENT_KEY_USER_ID, newsDetail.user.id);
                        context.startActivity(intent);
                    }
                });
            }


            //加载显示标题
            if (newsDetail.title != null) {
                headerViewHolder.textNewsTitle.setText(newsDetail.title);
            }

            //加载资讯发布时间
            if (newsDetail.created_at != null) {
                headerViewHolder.textNewsPublicTime.setText(NewsUtils.calDate(newsDetail.created_at));
            }

            //加载资讯发布人物名称
            if (newsDetail.user != null) {
                headerViewHolder.textNewsPublicUserName.setText(newsDetail.user.name);
            }

            // The decoder fills linearContentWrapper with the body. Its callbacks pass taps on to
            // actionListener only when one is set.
            NewsContentDecoder.decode(headerViewHolder.linearContentWrapper, newsDetail, inflater, context, new NewsContentDecoder.ActionListener() {
                @Override
                public void OnPlayClick(View view, View playBtn, String url) {
                    if (actionListener != null) {
                        actionListener.OnPlayClick(view, playBtn, url);
                    }
                }

                @Override
                public void OnPraiseClick(View praise) {
                    if (actionListener != null) {
                        actionListener.OnPraiseClick(praise);
                    }
                }
            });
        }
    }

    /**
     * 计算发布时间
     */
    private String calDate(String created_at) {
        // Turns created_at into a time relative to now, and returns 未知时间 if it cannot be parsed.
        String date;
        try {
            //计算距离当前的时间
            date = NewsUtils.calDateDistanceFromNow(created_at);
        } catch (ParseException e) {
            e.printStackTrace();
            date = "未知时间";
        }
        return date;
    }


    @Override
    public int getItemCount() {
        // Never less than one: the header row is counted even with no comments or a null
        // newsDetail.
        return newsCommentItems.size() + 1;
    }


    /**
     * 资讯页面的头试图
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind through the generated HeaderViewHolder
         * binding when the holder is created.
         */
        @BindView(R.id.f_img_public_user_photo)
        SimpleDraweeView fImgPublicUserPhoto;

        @BindView(R.id.text_news_public_user_name)
        TextView textNewsPublicUserName;

        @BindView(R.id.text_news_public_time)
        TextView textNewsPublicTime;

        @BindView(R.id.text_news_title)
        TextView textNewsTitle;

        @BindView(R.id.linear_content_wrapper)
        LinearLayout linearContentWrapper;


        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 资讯页面的承载评论的试图
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled through the generated CommentViewHolder binding, which requires
         * all six views to be in the comment layout.
         */
        @BindView(R.id.f_img_comment_user_photo)
        SimpleDraweeView fImgCommentUserPhoto;

        @BindView(R.id.text_comment_user_name)
        TextView textCommentUserName;

        @BindView(R.id.text_comment_content)
        TextView textCommentContent;

        @BindView(R.id.text_comment_reply)
        TextView textCommentReply;

        @BindView(R.id.text_comment_time)
        TextView textCommentTime;

        @BindView(R.id.linear_reply_content)
        LinearLayout linearReplyContent;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
