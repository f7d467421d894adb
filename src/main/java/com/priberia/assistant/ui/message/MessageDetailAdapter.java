/*
 * Shows a message's content blocks as RecyclerView rows, one per element of a Gson JsonArray held
 * in content and replaced whole by setData. getItemViewType maps each block's "type" to a
 * view-type number, onCreateViewHolder builds a bare view for that number, and onBindViewHolder
 * reads the block's "content" object and fills the view, asking getItemViewType again to pick its
 * case. Every holder is the plain BlockViewHolder, and each bind casts itemView to the class
 * onCreateViewHolder made for that type.
 */
package com.priberia.assistant.ui.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.util.ScreenShotUtils;
import com.priberia.assistant.widget.AspectRatioImageView;
import com.priberia.assistant.widget.TableView;
import com.squareup.picasso.Picasso;

/**
 * 消息详情适配器: one row per content block of a message, in order. Blocks have the shape the news
 * body uses: {"type":"text","content":{"text":...}}, {"type":"image","content":{"url":...}} and
 * {"type":"table","content":{"data":[[...],...]}}; a block of any other type shows as an empty row.
 */
public class MessageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type numbers RecyclerView uses to reuse views only for blocks of the same kind; 0 takes
     * every unknown type.
     */
    private static final int VIEW_TYPE_OTHER = 0;
    private static final int VIEW_TYPE_TEXT = 1;
    private static final int VIEW_TYPE_IMAGE = 2;
    private static final int VIEW_TYPE_TABLE = 3;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so the list shows no rows before setData.
     */
    private JsonArray content = new JsonArray();

    public MessageDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(JsonArray content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element must be an object with a string "type"; a block without one throws here,
        // and only a present but unknown type reaches VIEW_TYPE_OTHER.
        String type = content.get(position).getAsJsonObject().get("type").getAsString();
        if ("text".equals(type)) {
            return VIEW_TYPE_TEXT;
        } else if ("image".equals(type)) {
            return VIEW_TYPE_IMAGE;
        } else if ("table".equals(type)) {
            return VIEW_TYPE_TABLE;
        }
        return VIEW_TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                // The layout's root must be a TextView, since binding casts itemView to one.
                view = inflater.inflate(R.layout.news_detail_content_text, parent, false);
                break;
            case VIEW_TYPE_IMAGE:
                view = new AspectRatioImageView(context);
                break;
            case VIEW_TYPE_TABLE:
                // The table is built per block in onBindViewHolder, inside this frame.
                view = new FrameLayout(context);
                break;
            default:
                view = new View(context);
                break;
        }
        // Views built in code have no params yet; this gives them full width and their own height,
        // while the inflated text row keeps the params it got from its parent.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new BlockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unknown blocks never read this, so they need no "content".
        JsonObject block = content.get(position).getAsJsonObject().getAsJsonObject("content");
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TEXT:
                ((TextView) holder.itemView).setText(block.get("text").getAsString());
                break;
            case VIEW_TYPE_IMAGE:
                Picasso.get().load(block.get("url").getAsString()).into((AspectRatioImageView) holder.itemView);
                break;
            case VIEW_TYPE_TABLE:
                JsonArray data = block.getAsJsonArray("data");
                FrameLayout frame = (FrameLayout) holder.itemView;
                // A recycled frame still holds the table of the block it showed before.
                frame.removeAllViews();
                // A table of 4 rows, where dip2px turns 35 dp into 70 px, gets a frame height of
                // 280 px.
                TableView tableView = new TableView(context, data);
                // 35 dp a row, as the news body draws its tables.
                frame.addView(tableView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, data.size() * ScreenShotUtils.dip2px(context, 35)));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    static class BlockViewHolder extends RecyclerView.ViewHolder {
        BlockViewHolder(View itemView) {
            super(itemView);
        }
    }
}
