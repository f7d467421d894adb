/*
 * RecyclerView adapter that shows one row per chain object in a JsonArray, using each object's
 * "name" as the row title. It keeps no selection of its own: each row's check mark comes from the
 * static CinemaChainFragment.chainSelec map, keyed by name. A row click passes the chain object to
 * the registered listener, which in CinemaChainFragment toggles the selection and refreshes the
 * whole list.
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

public class CinemaChainAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    private CinemaChainClickListen cinemaChainClickListen;
    /**
     * Starts empty, so getItemCount is 0 before setChains is called; setChains keeps the caller's
     * array itself.
     */
    private JsonArray chains = new JsonArray();

    public CinemaChainAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setCinemaChainClickListen(CinemaChainClickListen cinemaChainClickListen) {
        this.cinemaChainClickListen = cinemaChainClickListen;
    }

    public void setChains(JsonArray chains) {
        this.chains = chains;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cinema_chain, parent, false);
        return new CinemaChainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((CinemaChainViewHolder) holder, position);
    }

    private void fillData(CinemaChainViewHolder holder, int position) {
        // Each element must be a JSON object with a string "name"; otherwise binding the row
        // throws.
        JsonObject chain = chains.get(position).getAsJsonObject();
        String name = chain.get("name").getAsString();
        holder.titleTV.setText(name);
        // Selection is matched by name, so chains that share a name share one check mark.
        if (CinemaChainFragment.chainSelec.get(name) != null) {
            holder.selectIV.setVisibility(View.VISIBLE);
        } else {
            holder.selectIV.setVisibility(View.GONE);
        }
        // The chain is stored as the row's tag, and the click handler reads it back from the tag.
        holder.chainLL.setTag(chain);
        holder.chainLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if (cinemaChainClickListen != null) {
                    JsonObject chain = (JsonObject) v.getTag();
                    cinemaChainClickListen.onItemClick(chain);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return chains.size();
    }

    class CinemaChainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cinema_chain_title)
        TextView titleTV;

        @BindView(R.id.iv_cinema_chain_select)
        ImageView selectIV;
        @BindView(R.id.ll_cinema_chain)
        LinearLayout chainLL;

        public CinemaChainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface CinemaChainClickListen {
        void onItemClick(JsonObject chain);
    }
}
