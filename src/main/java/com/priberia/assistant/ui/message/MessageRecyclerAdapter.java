/*
 * Shows a growing list of messages, all of one kind chosen through setData: notice, comment, news,
 * report or balance. setData and addData append items to itemList and refresh the list.
 * getItemViewType returns the shared viewType for every position, so onCreateViewHolder inflates
 * one layout for that kind and onBindViewHolder fills each row's time, text and unread badge from
 * its item. Tapping a row sends a mark-read request whose reply is ignored, hides the badge at
 * once and opens NewsDetailActivity with a news ID taken from the item.
 */
package com.priberia.assistant.ui.message;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.MessageApiCall;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.message.MessageCommonNewsEntity;
import com.priberia.assistant.entity.news.news.NewsListEntity;
import com.priberia.assistant.ui.news.NewsDetailActivity;
import com.priberia.assistant.util.DatesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MessageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every list passed to setData or addData is appended here. No code in this class removes
     * items, so getItemCount only grows.
     */
    private List<MessageCommonNewsEntity.MessageCommonNewsItem> itemList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Used both to build the inflater and to start NewsDetailActivity. The intents carry no
     * new-task flag, so this is expected to be an Activity context.
     */
    private Context context;

    MessageRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Row kinds, each mapped to one holder class and one layout. They serve both as the
     * RecyclerView view type and as the switch key in onBindViewHolder.
     */
    public static final int VIEW_TYPE_NOTICE = 0;
    public static final int VIEW_TYPE_COMMENT = 1;
    public static final int VIEW_TYPE_NEWS = 2;
    public static final int VIEW_TYPE_REPORT = 3;
    public static final int VIEW_TYPE_BALANCE = 4;

    /**
     * Held for the whole adapter rather than per item, so every row, including ones added earlier,
     * is drawn as the most recently set kind.
     */
    private int viewType = VIEW_TYPE_NOTICE;

    /**
     * Sets the kind and appends the given items to those already held; it does not clear earlier
     * items, so a kind change also redraws them under the new layout. An empty list still applies
     * the new kind, and a null list makes addAll throw NullPointerException.
     */
    public void setData(List<MessageCommonNewsEntity.MessageCommonNewsItem> itemList,
                        int viewType,
                        int page) {
        this.viewType = viewType;
        this.itemList.addAll(itemList);
        // A full refresh is used because the kind of every row may have changed, not only the
        // appended range.
        notifyDataSetChanged();
    }

    /**
     * Appends another page under the kind last set by setData. Before any setData call, rows use
     * VIEW_TYPE_NOTICE, which is the field's default.
     */
    public void addData(List<MessageCommonNewsEntity.MessageCommonNewsItem> itemList) {
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // This parameter shadows the field and carries the value getItemViewType returned. Any
        // value outside 0 to 4 leaves holder null.
        switch (viewType) {
            case VIEW_TYPE_NOTICE:
                holder = new NoticeViewHolder(inflater.inflate(R.layout.message_notice_item, parent, false));
                break;
            case VIEW_TYPE_COMMENT:
                holder = new CommentViewHolder(inflater.inflate(R.layout.message_comment_item, parent, false));
                break;
            case VIEW_TYPE_NEWS:
                holder = new NewsViewHolder(inflater.inflate(R.layout.message_news_item, parent, false));
                break;
            case VIEW_TYPE_REPORT:
                holder = new ReportViewHolder(inflater.inflate(R.layout.message_report_item, parent, false));
                break;
            case VIEW_TYPE_BALANCE:
                holder = new BalanceViewHolder(inflater.inflate(R.layout.message_balance_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, so every row reports the same kind. For example, after setData(list,
        // VIEW_TYPE_COMMENT, p), all positions return 1.
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes itemList directly, so it must be below the list size that RecyclerView
        // last saw through getItemCount.
        final MessageCommonNewsEntity.MessageCommonNewsItem item = itemList.get(position);
        // Switches on the adapter field rather than on the holder. Each instanceof check below
        // leaves the row untouched when the holder's class does not match that kind.
        switch (viewType) {

            // Notice rows show item.news.title as content and leave the title view as inflated. An
            // is_read value of 1 hides the badge; any other value shows it.
            case VIEW_TYPE_NOTICE:
                if (!(holder instanceof NoticeViewHolder)) break;
                ((NoticeViewHolder) holder).textSystemNotifyTime
                        .setText(DatesUtils.calDateDistanceFromNow(item.created_at));
                ((NoticeViewHolder) holder).textSystemNotifyContent.setText(item.news.title);
                ((NoticeViewHolder) holder).relativeUnreadWrapper.setVisibility(
                    item.is_read == 1 ? View.GONE : View.VISIBLE
                );
                // Each bind replaces the listener, so a recycled holder acts only on the item
                // captured by its latest bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the mark-read request for item.id asynchronously. Both callbacks
                        // are empty, so success and failure lead to the same outcome.
                        MessageApiCall.readNoticeMessage(item.id).enqueue(new Callback<BaseEntity>() {
                            @Override
                            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseEntity> call, Throwable t) {

                            }
                        });
                        ((NoticeViewHolder) holder).relativeUnreadWrapper.setVisibility(View.GONE);
                        // The badge was already hidden without waiting for the server. Navigation
                        // uses item.target_id, not item.news.
                        toNewsDetail(item);
                    }
                });
                break;
            case VIEW_TYPE_COMMENT:
                // Comment rows take their content and title from item.comment. When it is null,
                // both views get the same fixed placeholder text.
                if (!(holder instanceof CommentViewHolder)) break;
                ((CommentViewHolder) holder).textMessageTime
                        .setText(DatesUtils.calDateDistanceFromNow(item.created_at));
                if (item.comment != null) {
                    ((CommentViewHolder) holder).textMessageContent.setText(String.valueOf(item.comment.content));
                } else {
                    ((CommentViewHolder) holder).textMessageContent.setText("内容已被删除");
                }
                ((CommentViewHolder) holder).relativeMessageUnread
                        .setVisibility(item.is_read == 1 ? View.GONE : View.VISIBLE);
                // The title joins comment.user.name with a fixed suffix text.
                if (item.comment != null) {
                    ((CommentViewHolder) holder).textMessageTitle
                        .setText(item.comment.user.name + "回复了你的评论");
                } else {
                    ((CommentViewHolder) holder).textMessageTitle.setText("内容已被删除");
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each kind has its own mark-read call on MessageApiCall, always keyed by
                        // item.id.
                        MessageApiCall.readCommentMessage(item.id).enqueue(new Callback<BaseEntity>() {
                            @Override
                            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseEntity> call, Throwable t) {

                            }
                        });
                        ((CommentViewHolder) holder).relativeMessageUnread.setVisibility(View.GONE);
                        // Navigation goes through comment.news_id, so a row whose comment is null
                        // hides its badge but opens nothing.
                        toCommentDetail(item);
                    }
                });
                break;
            // News, report and balance rows follow the notice pattern: content comes from
            // item.news.title, the title view is not set, and navigation uses target_id. They
            // differ only in holder class and mark-read call.
            case VIEW_TYPE_NEWS:
                if (!(holder instanceof NewsViewHolder)) break;
                ((NewsViewHolder) holder).textMessageTime
                        .setText(DatesUtils.calDateDistanceFromNow(item.created_at));
                ((NewsViewHolder) holder).textMessageContent.setText(item.news.title);
                ((NewsViewHolder) holder).relativeMessageUnread
                        .setVisibility(item.is_read == 1 ? View.GONE : View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageApiCall.readNewsMessage(item.id).enqueue(new Callback<BaseEntity>() {
                            @Override
                            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseEntity> call, Throwable t) {

                            }
                        });
                        ((NewsViewHolder) holder).relativeMessageUnread.setVisibility(View.GONE);
                        toNewsDetail(item);
                    }
                });
                break;
            case VIEW_TYPE_REPORT:
                if (!(holder instanceof ReportViewHolder)) break;
                ((ReportViewHolder) holder).textMessageTime
                        .setText(DatesUtils.calDateDistanceFromNow(item.created_at));
                ((ReportViewHolder) holder).textMessageContent.setText(item.news.title);
                ((ReportViewHolder) holder).relativeMessageUnread
                        .setVisibility(item.is_read == 1 ? View.GONE : View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Report rows are marked read through their own endpoint before the detail
                        // screen opens.
                        MessageApiCall.readReportMessage(item.id).enqueue(new Callback<BaseEntity>() {
                            @Override
                            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseEntity> call, Throwable t) {

                            }
                        });
                        ((ReportViewHolder) holder).relativeMessageUnread.setVisibility(View.GONE);
                        toNewsDetail(item);
                    }
                });
                break;
            case VIEW_TYPE_BALANCE:
                if (!(holder instanceof BalanceViewHolder)) break;
                ((BalanceViewHolder) holder).textMessageTime
                        .setText(DatesUtils.calDateDistanceFromNow(item.created_at));
                ((BalanceViewHolder) holder).textMessageContent.setText(item.news.title);
                ((BalanceViewHolder) holder).relativeMessageUnread
                        .setVisibility(item.is_read == 1 ? View.GONE : View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Balance rows likewise use a dedicated mark-read call.
                        MessageApiCall.readBalanceMessage(item.id).enqueue(new Callback<BaseEntity>() {
                            @Override
                            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                            }

                            @Override
                            public void onFailure(Call<BaseEntity> call, Throwable t) {

                            }
                        });
                        ((BalanceViewHolder) holder).relativeMessageUnread.setVisibility(View.GONE);
                        toNewsDetail(item);
                    }
                });
                break;
        }
    }

    /**
     * Opens the news article the comment belongs to, passing comment.news_id under the same extra
     * key that toNewsDetail uses. With a null comment it does nothing.
     */
    private void toCommentDetail(MessageCommonNewsEntity.MessageCommonNewsItem item) {
        if (item.comment != null) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            intent.putExtra(NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG, item.comment.news_id);
            context.startActivity(intent);
        }
    }

    /**
     * Passes item.target_id as the news ID for every non-comment kind.
     */
    private void toNewsDetail(MessageCommonNewsEntity.MessageCommonNewsItem item) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(NewsListEntity.NewsListData.NEWS_ITEM_ID_FLAG, item.target_id);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Holder for notice rows. Its fields are package-private so the binding class in this package
     * can assign them. ButterKnife.bind in the constructor fills them or throws if a required view
     * is missing.
     */
    static class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_system_notify_wrapper)
        android.widget.RelativeLayout relativeSystemNotifyWrapper;

        @BindView(R.id.text_system_notify_title)
        android.widget.TextView textSystemNotifyTitle;
        @BindView(R.id.text_system_notify_content)
        android.widget.TextView textSystemNotifyContent;
        @BindView(R.id.text_system_notify_time)
        android.widget.TextView textSystemNotifyTime;
        @BindView(R.id.relative_unread_wrapper)
        android.widget.RelativeLayout relativeUnreadWrapper;

        NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The comment, news, report and balance holders declare the same five fields and IDs. They are
     * separate classes so the instanceof checks in onBindViewHolder can tell the kinds apart.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_system_notify_wrapper)
        android.widget.RelativeLayout relativeSystemNotifyWrapper;

        @BindView(R.id.text_message_title)
        android.widget.TextView textMessageTitle;
        @BindView(R.id.text_message_content)
        android.widget.TextView textMessageContent;
        @BindView(R.id.text_message_time)
        android.widget.TextView textMessageTime;
        @BindView(R.id.relative_message_unread)
        android.widget.RelativeLayout relativeMessageUnread;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder created from message_news_item for VIEW_TYPE_NEWS rows.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_system_notify_wrapper)
        android.widget.RelativeLayout relativeSystemNotifyWrapper;

        @BindView(R.id.text_message_title)
        android.widget.TextView textMessageTitle;
        @BindView(R.id.text_message_content)
        android.widget.TextView textMessageContent;
        @BindView(R.id.text_message_time)
        android.widget.TextView textMessageTime;
        @BindView(R.id.relative_message_unread)
        android.widget.RelativeLayout relativeMessageUnread;

        NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder created from message_report_item for VIEW_TYPE_REPORT rows.
     */
    static class ReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_system_notify_wrapper)
        android.widget.RelativeLayout relativeSystemNotifyWrapper;

        @BindView(R.id.text_message_title)
        android.widget.TextView textMessageTitle;
        @BindView(R.id.text_message_content)
        android.widget.TextView textMessageContent;
        @BindView(R.id.text_message_time)
        android.widget.TextView textMessageTime;
        @BindView(R.id.relative_message_unread)
        android.widget.RelativeLayout relativeMessageUnread;

        ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder created from message_balance_item for VIEW_TYPE_BALANCE rows.
     */
    static class BalanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_system_notify_wrapper)
        android.widget.RelativeLayout relativeSystemNotifyWrapper;

        @BindView(R.id.text_message_title)
        android.widget.TextView textMessageTitle;
        @BindView(R.id.text_message_content)
        android.widget.TextView textMessageContent;
        @BindView(R.id.text_message_time)
        android.widget.TextView textMessageTime;
        @BindView(R.id.relative_message_unread)
        android.widget.RelativeLayout relativeMessageUnread;

        BalanceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
