/*
 * Shows a parent comment followed by its replies in one RecyclerView, all with a single row type
 * and layout. setData builds the list so the parent sits at position 0, and initCommentView styles
 * that row as a header without time or tap action, while every later row shows its time and
 * reports taps to the ItemListener set by the owning screen. Tapping any avatar opens
 * UserProfileActivity for that comment's author.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.news.NewsCommentItem;
import com.priberia.assistant.ui.user.UserProfileActivity;
import com.priberia.assistant.util.NewsUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

class CommentDetailRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_COMMENT = 1;
    private Context context;
    /**
     * Starts empty rather than null, so getItemCount returns 0 before any data arrives.
     */
    private List<NewsCommentItem> newsCommentItems = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * May stay null; row taps check it before calling OnReply.
     */
    ItemListener itemListener;

    public interface ItemListener {
        void OnReply(NewsCommentItem newsCommentItem);
    }

    CommentDetailRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Example: with CURSOR 0 and three replies, the list is cleared, the parent is added, then the
     * replies, giving four rows with the parent at 0; with a nonzero CURSOR and rows already
     * present, the replies are only appended and the parent is not added again.
     */
    public void setData(List<NewsCommentItem> newsCommentItems, NewsCommentItem parentComment, int CURSOR) {
        if (CURSOR == 0) {
            this.newsCommentItems.clear();
        }
        if (this.newsCommentItems.size() == 0) {
            this.newsCommentItems.add(parentComment);
        }
        this.newsCommentItems.addAll(newsCommentItems);
        notifyDataSetChanged();
    }

    public void refreshComment(List<NewsCommentItem> data) {
        if (data != null) {
            // Keeps the caller's list itself and adds no parent, so the position 0 styling falls
            // on whatever item comes first; a null argument keeps the current rows.
            this.newsCommentItems = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_COMMENT:
                viewHolder = new CommentViewHolder(inflater.inflate(R.layout.comment_detail_header, parent, false));
                break;
        }

        // getItemViewType only returns VIEW_TYPE_COMMENT, so the switch always creates a holder
        // and null is never returned.
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        return VIEW_TYPE_COMMENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_COMMENT:
                initCommentView(holder, newsCommentItems.get(position), position);
                break;
        }
    }

    private void initCommentView(RecyclerView.ViewHolder holder, final NewsCommentItem newsCommentItem, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        if (newsCommentItem != null) {
            // Each branch sets background, time visibility and tap handling because holders are
            // recycled; leaving one out would carry a header's or a reply's look into another row.
            if (position != 0) {
                commentViewHolder.itemView.setBackgroundResource(R.color.colorPrimaryBackgroundF6);
                commentViewHolder.textCommentTime.setVisibility(View.VISIBLE);
            } else {
                commentViewHolder.itemView.setBackgroundResource(R.color.colorPrimary);
                commentViewHolder.textCommentTime.setVisibility(View.GONE);
            }
            // A fixed query string is appended to the user's photo URL before Fresco loads it.
            commentViewHolder.fImgCommentUserPhoto.setImageURI(newsCommentItem.user.photo + "?resize=50_50_c");
            commentViewHolder.fImgCommentUserPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), UserProfileActivity.class);
                    intent.putExtra(UserProfileActivity.INTENT_KEY_USER_ID, newsCommentItem.user.id);
                    // Started from the adapter's context; the intent carries the author's user id.
                    context.startActivity(intent);
                }
            });
            commentViewHolder.textCommentUserName.setText(newsCommentItem.user.name);
            if (newsCommentItem.reply_to_user != null) {
                // When the comment answers another user, the text is prefixed with the reply
                // marker and that user's name.
                commentViewHolder.textCommentContent.setText("回复 " + newsCommentItem.reply_to_user.name + " :" + newsCommentItem.content);
            } else {
                commentViewHolder.textCommentContent.setText(newsCommentItem.content);
            }
            commentViewHolder.textCommentReply.setVisibility(View.GONE);

            try {
                commentViewHolder.textCommentTime.setText(NewsUtils.calDateDistanceFromNow(newsCommentItem.created_at));
            } catch (ParseException e) {
                // A created_at that NewsUtils cannot parse shows the fixed unknown-time text
                // instead.
                commentViewHolder.textCommentTime.setText("时间未知");
                e.printStackTrace();
            }
            if (position!=0) {
                commentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.OnReply(newsCommentItem);
                        }
                    }
                });
            } else {
                // The header row drops any listener left from an earlier bind and is made
                // unclickable.
                commentViewHolder.itemView.setOnClickListener(null);
                commentViewHolder.itemView.setClickable(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return newsCommentItems.size();
    }

     static class CommentViewHolder extends RecyclerView.ViewHolder {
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

         CommentViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields from itemView before the adapter touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
