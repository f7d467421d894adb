/*
 * Lists management companies from a JSON array, one row per element, and reports taps to a
 * listener. Whether a row shows its selection mark is read from CinemaTrustsFragment.trustsSelec,
 * keyed by the element's "name". The adapter never changes that selection itself; the listener
 * updates the map and then asks for a redraw.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

public class CinemaTrustsAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    private JsonArray trusts = new JsonArray();
    /**
     * Callback for row taps; it receives the whole JSON object that was bound to the tapped row.
     */
    interface CinemaClickListen{
        void onItemClick(JsonObject item);
    }
    private CinemaClickListen cinemaTrustsClickListen;

    public void setCinemaClickListen(CinemaClickListen cinemaClickListen){
        this.cinemaTrustsClickListen = cinemaClickListen;
    }

    public CinemaTrustsAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given array itself and redraws all rows, so the row count follows this array's
     * size from now on.
     */
    public void setData(JsonArray array) {
        this.trusts = array;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cinema_chain, parent, false);
        return new CinemaTrustsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((CinemaTrustsViewHolder) holder,position);
    }

    private void fillData(CinemaTrustsViewHolder holder, int position) {
        // Each element must be a JSON object with a string "name"; getAsJsonObject and getAsString
        // throw otherwise.
        JsonObject trust = trusts.get(position).getAsJsonObject();
        String name = trust.get("name").getAsString();
        holder.titleTV.setText(name);
        // Selection is matched by name only, so two elements with the same name show and toggle
        // the mark together.
        if (CinemaTrustsFragment.trustsSelec.get(name) != null){
            holder.selectIV.setVisibility(View.VISIBLE);
        }else {
            holder.selectIV.setVisibility(View.GONE);
        }
        // The bound object is stored on the container's tag, so the click handler passes on the
        // object for this row even after the holder is reused.
        holder.chainLL.setTag(trust);
        holder.chainLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set, taps are ignored.
                if (cinemaTrustsClickListen != null){
                    JsonObject item = (JsonObject) v.getTag();
                    cinemaTrustsClickListen.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return trusts.size();
    }


    class CinemaTrustsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cinema_chain_title)
        TextView titleTV;
        @BindView(R.id.iv_cinema_chain_select)
        ImageView selectIV;
        @BindView(R.id.ll_cinema_chain)
        LinearLayout chainLL;

        public CinemaTrustsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
