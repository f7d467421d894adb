/*
 * Renders a JSON array of report items as a vertical list of title rows and reports taps to a
 * single listener. setData swaps the whole array and redraws every row. fillData reads each item's
 * title, picture path, id and read flag and packs the first three into the row's tag as one
 * "&&"-joined string. The activity's listener passes that string on to the detail screen.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

public class DataPicAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListen onItemClickListen;
    /**
     * Starts as an empty array, so getItemCount is 0 and no rows bind before the first setData.
     */
    private JsonArray result = new JsonArray();

    public DataPicAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the caller's array itself and redraws every row; there is no per-item change
     * notification.
     */
    public void setData(JsonArray result) {
        this.result = result;
        notifyDataSetChanged();
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_data_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((ViewHolder) holder, position);
    }

    private void fillData(ViewHolder holder, int position) {
        // Every item needs "title", "pictures_url", "id" and "read" fields, because each is read
        // without a presence check.
        JsonObject jsonObject = result.get(position).getAsJsonObject();
        String title = jsonObject.get("title").getAsString();
        String pictures_url = jsonObject.get("pictures_url").getAsString();
        String id = jsonObject.get("id").getAsString();
        int read = jsonObject.get("read").getAsInt();
        holder.titleTV.setText(title);
        // Only a read value of 0 gets the darker title colour; any other value shows the lighter
        // grey.
        if (read == 0) {
            holder.titleTV.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.titleTV.setTextColor(Color.parseColor("#939393"));
        }
        // The tag format is "id&&title&&pictures_url", for example "12&&Weekly&&/p/1.jpg". The
        // receiver splits on "&&" and takes three fields, so it relies on no field containing
        // "&&".
        holder.dataPicLL.setTag(id + "&&" + title + "&&" + pictures_url);
        holder.dataPicLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so a listener set after rows are bound still
                // receives taps.
                if (onItemClickListen != null) {
                    onItemClickListen.onItemClick((String) view.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_data_pic)
        LinearLayout dataPicLL;
        @BindView(R.id.tv_item_data_pic_title)
        TextView titleTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnItemClickListen {
        public void onItemClick(String str);
    }
}
