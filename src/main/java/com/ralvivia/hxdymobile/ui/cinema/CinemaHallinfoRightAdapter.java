/*
 * Fills the right-hand part of the hall table with the same per-hall fields as the left adapter
 * except the hall name. It shows one row per element of the shared JSON array, so its rows line up
 * with the left list position by position. Rows are recycled through a ViewHolder tag and shaded
 * by position parity. Each field shows a label from a Common table, or 无 when the field is missing
 * or null. Unlike the left adapter, an unbound serial gets no suffix.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;

public class CinemaHallinfoRightAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Empty until setData is called, so getCount returns 0 and no rows are drawn.
     */
    private JsonArray hallInfoArr = new JsonArray();

    public CinemaHallinfoRightAdapter(Context c) {
        context = c;
        layoutInflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return hallInfoArr.size();
    }

    @Override
    public Object getItem(int i) {
        return hallInfoArr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when there is none to recycle. Its children are cached, including
        // the LinearLayout that carries the shading.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_cinema_hallinfo_right, viewGroup, false);
            holder = new ViewHolder();
            holder.seatsTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_seats);
            holder.effect4dTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_effect_4d);
            holder.effectScreentTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_effect_screent);
            holder.frameTypeTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_frame_type);
            holder.imageTypeTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_image_type);
            holder.soundTypeTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_sound_type);
            holder.serverOwnerTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_owner);
            holder.serverManufactureTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_manufacture);
            holder.serverModelTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_model);
            holder.serverSnTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_sn);
            holder.hallRightLL = (LinearLayout)view.findViewById(R.id.ll_cinema_hallinfo_right);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        // The shading is set on both branches, before the item is read. Position 1 gets the first
        // color and position 2 the second, even in a recycled row.
        if(i%2!=0){
            holder.hallRightLL.setBackgroundColor(Color.parseColor("#f0f3f5"));
        }else {
            holder.hallRightLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Each element must be a JSON object, or getAsJsonObject throws.
        JsonObject item = hallInfoArr.get(i).getAsJsonObject();

        // A missing key or an explicit JSON null shows 无, and the same rule repeats for every
        // field below.
        if (item.get("seats") == null || item.get("seats").isJsonNull()) {
            holder.seatsTV.setText("无");
        } else {
            holder.seatsTV.setText(item.get("seats").getAsString());
        }

        if (item.get("effect_4d") == null || item.get("effect_4d").isJsonNull()) {
            holder.effect4dTV.setText("无");
        } else {
            // The stored integer code is turned into display text by the matching Common table, as
            // in the left adapter.
            holder.effect4dTV.setText(Common.OPTIONS_EFFECT_4D_TYPE.get(item.get("effect_4d").getAsInt()));
        }

        if (item.get("effect_screent") == null || item.get("effect_screent").isJsonNull()) {
            holder.effectScreentTV.setText("无");
        } else {
            holder.effectScreentTV.setText(Common.OPTIONS_EFFECT_SCREENT_TYPE.get(item.get("effect_screent").getAsInt()));
        }

        if (item.get("frame_type") == null || item.get("frame_type").isJsonNull()) {
            holder.frameTypeTV.setText("无");
        } else {
            holder.frameTypeTV.setText(Common.OPTIONS_FRAME_TYPE.get(item.get("frame_type").getAsInt()));
        }

        if (item.get("image_type") == null || item.get("image_type").isJsonNull()) {
            holder.imageTypeTV.setText("无");
        } else {
            holder.imageTypeTV.setText(Common.OPTIONS_IMAGE_TYPE.get(item.get("image_type").getAsInt()));
        }

        if (item.get("sound_type") == null || item.get("sound_type").isJsonNull()) {
            holder.soundTypeTV.setText("无");
        } else {
            holder.soundTypeTV.setText(Common.OPTIONS_SOUND_TYPE.get(item.get("sound_type").getAsInt()));
        }

        if (item.get("server_owner") == null || item.get("server_owner").isJsonNull()) {
            holder.serverOwnerTV.setText("无");
        } else {
            holder.serverOwnerTV.setText(Common.OPTIONS_SERVER_OWNER_TYPE.get(item.get("server_owner").getAsInt()));
        }

        if (item.get("server_manufacture_name") == null || item.get("server_manufacture_name").isJsonNull()) {
            holder.serverManufactureTV.setText("无");
        } else {
            holder.serverManufactureTV.setText(item.get("server_manufacture_name").getAsString());
        }

        if (item.get("server_model_name") == null || item.get("server_model_name").isJsonNull()) {
            holder.serverModelTV.setText("无");
        } else {
            holder.serverModelTV.setText(item.get("server_model_name").getAsString());
        }

        String server_sn1 = "";
        String server_sn2 = "";
        if (item.get("server_sn1") != null && ! item.get("server_sn1").isJsonNull()) {
            server_sn1 = item.get("server_sn1").getAsString();
            // Only has_cert1 equal to 1 adds 已绑定. Any other value leaves the bare serial, so A1
            // with has_cert1 0 stays A1. has_cert1 is read only when server_sn1 is present.
            if (item.get("has_cert1").getAsInt() == 1) {
                server_sn1 += "(已绑定)";
            }
        }

        if (item.get("server_sn2") != null && ! item.get("server_sn2").isJsonNull()) {
            server_sn2 = item.get("server_sn2").getAsString();
            if (item.get("has_cert2").getAsInt() == 1) {
                server_sn2 += "(已绑定)";
            }
        }
        // Two serials are joined with a newline. With one, it is shown alone, and with none the
        // text becomes empty so a recycled row drops its old value.
        if ( (server_sn1.length() > 0) && (server_sn2.length() > 0) ) {
            holder.serverSnTV.setText(server_sn1 + "\n" + server_sn2);
        } else if ( (server_sn1.length() == 0) || (server_sn2.length() == 0) ) {
            holder.serverSnTV.setText(server_sn1 + server_sn2);
        }

        return view;
    }

    /**
     * Replaces the array reference and triggers a redraw. The activity passes this same array to
     * both adapters.
     */
    public void setData(JsonArray arr) {
        hallInfoArr = arr;
        notifyDataSetChanged();
    }

    /**
     * Per-row cache of child views, looked up once when the row is inflated.
     */
    private class ViewHolder {
        TextView seatsTV;
        TextView effect4dTV;
        TextView effectScreentTV;
        TextView frameTypeTV;
        TextView imageTypeTV;
        TextView soundTypeTV;
        TextView serverOwnerTV;
        TextView serverManufactureTV;
        TextView serverModelTV;
        TextView serverSnTV;
        LinearLayout hallRightLL;
    }
}
