/*
 * Shows an approval request's attachments in a RecyclerView. setDocData stores a JSON array of
 * docs, each cell shows one doc's name and its first thumbnail through Glide, and a tap passes
 * that doc's "thumbs" array to the listener set by setListen. Holder views are bound by Butter
 * Knife when the holder is created. Every bind resets the picture and the click handler, because
 * RecyclerView reuses holders across positions.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

/**
 * Attachment cells of an approval request. Each doc is {"name", "thumbs": [image address, ...]};
 * a cell shows the doc's first picture and its name, and a tap hands the doc's pictures to the
 * listener.
 */
public class CinemaStopAttachmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts empty, so getItemCount is 0 before any data is set.
     */
    private JsonArray docs = new JsonArray();
    /**
     * Read at tap time, so a listener set after cells are bound still receives taps. While it is
     * null, taps do nothing.
     */
    private AttachmentItemClickListen listen;

    public interface AttachmentItemClickListen {
        void onItemClick(JsonArray thumbs);
    }

    public CinemaStopAttachmentAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setListen(AttachmentItemClickListen listen) {
        this.listen = listen;
    }

    /**
     * Keeps the caller's array itself and treats null as no docs, then redraws every cell.
     */
    public void setDocData(JsonArray docs) {
        this.docs = docs == null ? new JsonArray() : docs;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, while RecyclerView attaches the view itself,
        // hence false.
        View view = mInflater.inflate(R.layout.item_cinema_stop_attachment, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttachmentViewHolder viewHolder = (AttachmentViewHolder) holder;
        // Each entry must be a JSON object. "thumbs" must be absent or an array whose first
        // element is a string, or these calls throw.
        JsonObject doc = docs.get(position).getAsJsonObject();
        JsonElement name = doc.get("name");
        final JsonArray thumbs = doc.getAsJsonArray("thumbs");

        // A missing or JSON-null name shows as empty text.
        viewHolder.nameTV.setText(name == null || name.isJsonNull() ? "" : name.getAsString());
        // Both branches load into the view, so a reused holder never keeps the previous doc's
        // picture. With no thumbs, the default attachment icon is shown.
        if (thumbs != null && thumbs.size() > 0) {
            Glide.with(mContext).load(thumbs.get(0).getAsString()).into(viewHolder.thumbIV);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_examine_attachment).into(viewHolder.thumbIV);
        }
        // Replaced on every bind so that a tap reports this position's thumbs, not those of the
        // doc the holder showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A doc without a "thumbs" key ignores taps, while an empty array is still passed
                // on.
                if (listen != null && thumbs != null) {
                    listen.onItemClick(thumbs);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_attachment_thumb)
        ImageView thumbIV;
        @BindView(R.id.tv_item_attachment_name)
        TextView nameTV;

        public AttachmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
