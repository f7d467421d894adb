/*
 * Shows one news article as a single RecyclerView row. setData stores the JSON result object and
 * refreshes, and getItemCount reports one row only while that object is set. onBindViewHolder
 * turns the object into a NewsDetail with Gson and fills the header views, then hands the body to
 * NewsContentDecoder. It passes a callback that forwards play and praise clicks to whichever
 * listeners are registered at click time. The two listener setters may be called before or after
 * setData, because each click reads the fields when it happens.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.message.MessageDetailEntity;
import com.priberia.assistant.entity.news.NewsDetail;
import com.priberia.assistant.util.NewsUtils;

/**
 * 资讯详情适配器: one row holding the article (title, author, date, group tag), its content
 * blocks rendered by NewsContentDecoder, and the praise row the decoder appends.
 */
public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Play clicks on a video block and clicks on the praise row.
     */
    public interface ActionListener {
        void OnPlayClick(View view, View playBtn, String url);

        void OnPraiseClick(View praise);
    }

    /**
     * onClick gets the id of the article's group when its tag is tapped; onPraise gets the
     * article's id when the praise row is tapped.
     */
    public interface ItemOnClickListener {
        void onClick(String categoryId);

        void onPraise(String newsId);
    }

    private Context context;
    private LayoutInflater inflater;
    private ActionListener actionListener;
    private ItemOnClickListener onClickListener;

    /**
     * The `result` object of news/get_news_detail; null until setData.
     */
    private JsonObject news;

    public NewsDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnClickListener(ItemOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * A null result leaves news null, so the list goes empty instead of failing on bind.
     */
    public void setData(MessageDetailEntity entity) {
        news = entity.result;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses news_detail_header, and viewType is ignored because the adapter has only
        // one row.
        return new DetailViewHolder(inflater.inflate(R.layout.news_detail_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
        // The JSON is parsed again on every bind, and the result must carry an id, since
        // getAsString on a missing member fails before any view is filled.
        final NewsDetail newsDetail = new Gson().fromJson(news, NewsDetail.class);
        final String newsId = news.get("id").getAsString();

        detailViewHolder.titleTV.setText(newsDetail.title);
        // The list entries name the writer in "author"; older details carry a user object.
        if (news.has("author") && !news.get("author").isJsonNull()) {
            detailViewHolder.userNameTV.setText(news.get("author").getAsString());
        } else if (newsDetail.user != null) {
            detailViewHolder.userNameTV.setText(newsDetail.user.name);
        }
        // The photo view is hidden for every article, whichever name source was used.
        detailViewHolder.userPhotoIV.setVisibility(View.GONE);
        // When created_at or both name sources are absent, the text views keep whatever they
        // showed before, since nothing resets them.
        if (newsDetail.created_at != null) {
            detailViewHolder.timeTV.setText(NewsUtils.calDate(newsDetail.created_at));
        }

        if (newsDetail.group != null) {
            detailViewHolder.categoryTV.setVisibility(View.VISIBLE);
            detailViewHolder.categoryTV.setText(newsDetail.group.name);
            // The click handler reads onClickListener when tapped, so a listener registered after
            // binding still receives the group id, turned into a string by String.valueOf.
            detailViewHolder.categoryTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(String.valueOf(newsDetail.group.id));
                    }
                }
            });
        } else {
            detailViewHolder.categoryTV.setVisibility(View.GONE);
        }

        NewsContentDecoder.decode(detailViewHolder.contentLL, newsDetail, inflater, context, new NewsContentDecoder.ActionListener() {
            @Override
            public void OnPlayClick(View view, View playBtn, String url) {
                if (actionListener != null) {
                    actionListener.OnPlayClick(view, playBtn, url);
                }
            }

            @Override
            public void OnPraiseClick(View praise) {
                // A praise tap goes to both listeners: first the ActionListener with the tapped
                // view, then the ItemOnClickListener with the article id captured at bind time.
                if (actionListener != null) {
                    actionListener.OnPraiseClick(praise);
                }
                if (onClickListener != null) {
                    onClickListener.onPraise(newsId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are zero rows before setData and exactly one afterwards, however many content
        // blocks the article has.
        return news == null ? 0 : 1;
    }

    /**
     * The fields are filled by plain findViewById lookups with casts, so a layout missing an id
     * leaves its field null, and the failure shows only when bind uses it.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView titleTV;
        View userPhotoIV;
        TextView userNameTV;
        TextView timeTV;
        TextView categoryTV;
        LinearLayout contentLL;

        DetailViewHolder(View itemView) {
            super(itemView);
            titleTV = (TextView) itemView.findViewById(R.id.text_news_title);
            userPhotoIV = itemView.findViewById(R.id.f_img_public_user_photo);
            userNameTV = (TextView) itemView.findViewById(R.id.text_news_public_user_name);
            timeTV = (TextView) itemView.findViewById(R.id.text_news_public_time);
            categoryTV = (TextView) itemView.findViewById(R.id.text_news_category);
            contentLL = (LinearLayout) itemView.findViewById(R.id.linear_content_wrapper);
        }
    }
}
