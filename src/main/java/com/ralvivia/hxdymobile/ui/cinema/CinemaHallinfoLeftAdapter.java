/*
 * Adapts a JSON array of hall objects to list rows, one row per element, showing the hall name,
 * seats, effect, frame, image, sound, owner, manufacturer, model and server serial fields. getView
 * reuses recycled rows through a ViewHolder kept in the view tag, then sets every text field on
 * each call, so nothing from a previous row survives. Integer-coded fields become labels through
 * Common tables looked up by the code, and missing or JSON-null fields show 无. setData replaces
 * the whole array.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;

public class CinemaHallinfoLeftAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Starts empty, so getCount returns 0 and the list draws nothing before setData.
     */
    private JsonArray hallInfoArr = new JsonArray();

    public CinemaHallinfoLeftAdapter(Context c) {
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
        // With nothing to recycle, the row is inflated without being attached to the parent,
        // because the list adds it itself. Every child lookup is then cached in a ViewHolder
        // stored as the tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_cinema_hallinfo_left, viewGroup, false);
            holder = new ViewHolder();
            holder.hallNumberTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_number);
            holder.hallNumberRL = (RelativeLayout)view.findViewById(R.id.rl_cinema_hallinfo_number);
            holder.serverSnTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_sn);
            holder.seatsTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_seats);
            holder.effect4dTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_effect_4d);
            holder.effectScreentTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_effect_screent);
            holder.frameTypeTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_frame_type);
            holder.imageTypeTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_image_type);
            holder.soundTypeTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_sound_type);
            holder.serverOwnerTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_owner);
            holder.serverManufactureTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_manufacture);
            holder.serverModelTV = (TextView)view.findViewById(R.id.tv_cinema_hallinfo_server_model);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // An element that is not an object, or that has no name key, throws here.
        JsonObject item = hallInfoArr.get(i).getAsJsonObject();
        holder.hallNumberTV.setText(item.get("name").getAsString());
        // Alternate shading on the hall-number cell: odd positions such as 1 and 3 get the first
        // color, and even ones such as 0 and 2 get the second. Both branches set a color because a
        // recycled row keeps its last one.
        if(i%2!=0){
            holder.hallNumberRL.setBackgroundColor(Color.parseColor("#f0f3f5"));
        }else {
            holder.hallNumberRL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Each field below follows the same rule: a missing key (get returns null) or an explicit
        // JSON null shows 无, and otherwise the value is shown.
        if (item.get("seats") == null || item.get("seats").isJsonNull()) {
            holder.seatsTV.setText("无");
        } else {
            holder.seatsTV.setText(item.get("seats").getAsString());
        }

        if (item.get("effect_4d") == null || item.get("effect_4d").isJsonNull()) {
            holder.effect4dTV.setText("无");
        } else {
            // Only the numeric code comes from the JSON. The label text comes from the matching
            // Common table, looked up by that code, and the next five fields work the same way.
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

        // Both serials start empty, so an absent serial adds nothing to the combined text.
        String server_sn1 = "";
        String server_sn2 = "";
        if (item.get("server_sn1") != null && ! item.get("server_sn1").isJsonNull()) {
            server_sn1 = item.get("server_sn1").getAsString();
            // has_cert1 is read only when server_sn1 is present, and it is expected to exist then.
            // A value of 1 appends 已绑定 and any other value appends 未绑定, so A1 with has_cert1 1
            // becomes A1(已绑定).
            if (item.get("has_cert1").getAsInt() == 1) {
                server_sn1 += "(已绑定)";
            } else {
                server_sn1 += "(未绑定)";
            }
        }

        if (item.get("server_sn2") != null && ! item.get("server_sn2").isJsonNull()) {
            server_sn2 = item.get("server_sn2").getAsString();
            if (item.get("has_cert2").getAsInt() == 1) {
                server_sn2 += "(已绑定)";
            } else {
                server_sn2 += "(未绑定)";
            }
        }
        // Two serials are shown on separate lines, for example A1(已绑定), a newline, then B2(未绑定).
        // With one serial it is shown alone, and with none the text is set to empty, which clears
        // any recycled value.
        if ( (server_sn1.length() > 0) && (server_sn2.length() > 0) ) {
            holder.serverSnTV.setText(server_sn1 + "\n" + server_sn2);
        } else if ( (server_sn1.length() == 0) || (server_sn2.length() == 0) ) {
            holder.serverSnTV.setText(server_sn1 + server_sn2);
        }

        return view;
    }

    /**
     * Stores the given array reference, which the activity also gives the right adapter, then asks
     * the list to redraw.
     */
    public void setData(JsonArray arr) {
        hallInfoArr = arr;
        notifyDataSetChanged();
    }

    /**
     * Caches one row's child views, so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        TextView hallNumberTV;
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
        RelativeLayout hallNumberRL;
    }
}
