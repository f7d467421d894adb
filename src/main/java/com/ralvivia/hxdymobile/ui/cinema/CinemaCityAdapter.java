/*
 * Shows a list of cinema entries in a RecyclerView, one item_cinema_map row per entry, and passes
 * the tapped entry's code to a listener. setData swaps in the list and refreshes the view.
 * onCreateViewHolder inflates a row whose views CinemaCityViewHolder binds. onBindViewHolder hands
 * each row to fillData, which turns the entry's fields into display text and falls back to default
 * text for missing values.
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

import com.ralvivia.hxdymobile.entity.cinema.CinemaListEntity;
import com.ralvivia.hxdymobile.R;

import java.util.LinkedList;

public class CinemaCityAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private LinkedList<CinemaListEntity.CinemaItem> cinemaArr = new LinkedList<>();

    private LayoutInflater mInflater;

    private Context context;

    private OnItemClickListen onItemClickListen;

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    public CinemaCityAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_cinema_map, parent, false);
        return new CinemaCityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CinemaCityViewHolder.
        fillData((CinemaCityViewHolder) holder, position);
    }

    private void fillData(CinemaCityViewHolder holder, int position) {
        CinemaListEntity.CinemaItem result = cinemaArr.get(position);
        CinemaListEntity.CinemaAddress cinema_address =result.cinema_address;

        // Default texts are shown when the matching field is null or 0. trustName has its own
        // default text.
        String address = "暂无";
        String name ="暂无";
        String distance = "暂无";
        String trustName = "暂无管理公司";
        String code = "暂无";

        if (result.name != null) {
            name = result.name;
        }

        if (result.cinema_trust_name != null) {
            trustName =  result.cinema_trust_name;
        }

        // A code of 0 counts as absent and keeps the default text.
        if (result.code != 0) {
            code = String.valueOf( result.code);
        }

        // Distance text longer than four characters is cut to four characters plus a km suffix.
        // For example, 12.3456 becomes "12.3km", while 1.5 stays "1.5" with no suffix. A distance
        // of 0 keeps the default text.
        if (result.distance != 0) {
            distance =String.valueOf(result.distance);
            if(distance.length()>4){
                distance = distance.substring(0,4)+"km";
            }
        }

        if (cinema_address != null && cinema_address.street != null) {
            address = cinema_address.street;
        }



        // Status values other than 1 to 3 clear the text.
        switch (result.status){
            case 1:
                holder.statusTV.setText("上报");
                break;
            case 2:
                holder.statusTV.setText("营业");
                break;
            case 3:
                holder.statusTV.setText("停业");
                break;
            default:
                holder.statusTV.setText("");
                break;
        }

        holder.distanceTV.setText(distance);
        holder.companyTV.setText(trustName);
        holder.codeTV.setText(code);
        holder.addressTV.setText(address);
        holder.titleTV.setText(name);
        // The tag holds the same string as codeTV, so a click reports what the row shows,
        // including the default text when code is 0. The tag is reset on every bind, so a recycled
        // row reports its current entry.
        holder.itemLL.setTag(code);
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps. With no listener set, taps do nothing.
                if (onItemClickListen != null) {
                    String code = (String) v.getTag();
                    onItemClickListen.onItemClick(code);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return cinemaArr.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws all rows. Later changes the
     * caller makes to that list need another notify call before they appear.
     */
    public void setData(LinkedList<CinemaListEntity.CinemaItem> result) {
        this.cinemaArr = result;
        notifyDataSetChanged();
    }

    public interface OnItemClickListen {
        void onItemClick(String cinema_code);
    }

    class CinemaCityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cinema_map_title)
        TextView titleTV;
        @BindView(R.id.tv_cinema_map_address)
        TextView addressTV;
        @BindView(R.id.tv_cinema_map_distance)
        TextView distanceTV;
        @BindView(R.id.tv_cinema_map_status)
        TextView statusTV;
        @BindView(R.id.tv_cinema_map_code)
        TextView codeTV;
        @BindView(R.id.tv_cinema_map_company)
        TextView companyTV;
        @BindView(R.id.ll_cinema_map_item)
        LinearLayout itemLL;


        public CinemaCityViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields above from itemView; fillData relies on them being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
