/*
 * Lists cinemas from a Gson JsonArray, one row per element, and reports a tap on a row as that
 * cinema's code. Callers feed data through setCinemaData: page 1 replaces the list, later pages
 * append, and either way every row is redrawn. Each bind reads the row's JSON object by position
 * and fills its labels. The listener from setOnItemClickListen is read at tap time, so it may be
 * set or replaced after rows are bound.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

class CinemaListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickListen onItemClickListen;
    /**
     * Starts empty, so getItemCount returns 0 until the first page arrives.
     */
    private JsonArray cinemaArray = new JsonArray();

    public CinemaListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cinema_list, parent, false);
        return new CinemaListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((CinemaListViewHolder) holder, position);
    }

    private void fillData(CinemaListViewHolder holder, int position) {
        // Each element must be an object with chain_name, name and code members; only trust_name
        // may be absent or JSON null.
        JsonObject item = cinemaArray.get(position).getAsJsonObject();
        holder.chainTV.setText(item.get("chain_name").getAsString());
        holder.nameTV.setText(item.get("name").getAsString());
        holder.codeTV.setText(item.get("code").getAsString());
        JsonElement trust = item.get("trust_name");
        // A missing trust_name member and an explicit JSON null both show the same fixed
        // placeholder text.
        if (trust == null || trust.isJsonNull()){
            holder.companyTV.setText("无");
        } else {
            holder.companyTV.setText(trust.getAsString());
        }

        // The code is stored on the tag, so the listener reports the code of whichever row was
        // tapped.
        holder.itemLL.setTag(item.get("code").getAsString());
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if (onItemClickListen != null){
                    onItemClickListen.onItemClick((String) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cinemaArray.size();
    }

    class CinemaListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cinema_name)
        TextView nameTV;
        @BindView(R.id.tv_cinema_code)
        TextView codeTV;
        @BindView(R.id.tv_cinema_chain)
        TextView chainTV;
        @BindView(R.id.ll_cinema_list_item)
        LinearLayout itemLL;
        @BindView(R.id.tv_cinema_company)
        TextView companyTV;

        public CinemaListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnItemClickListen {
        void onItemClick(String cinemaCode);
    }

    public void setCinemaData(JsonArray cinemaArray, int page) {
        // For example, page 1 with 10 items gives 10 rows, and page 2 with 10 more gives 20. Any
        // page other than 1 appends, so delivering the same page twice duplicates its rows.
        if (page == 1) {
            this.cinemaArray = new JsonArray();
        }
        this.cinemaArray.addAll(cinemaArray);
        notifyDataSetChanged();
    }
}
