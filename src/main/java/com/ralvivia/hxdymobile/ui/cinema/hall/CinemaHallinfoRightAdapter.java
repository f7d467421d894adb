/*
 * Renders one list row per hall JSON object, showing seat count, effect, frame, image and sound
 * types, server owner, manufacturer, model and serial numbers. setData swaps in the backing array
 * and asks the list to redraw, after which getView fills each visible row from the object at its
 * position. Rows are inflated once and reused through a holder that caches their text views. Every
 * field falls back to a fixed placeholder when its key is absent or JSON null. Integer-coded
 * fields are turned into text through lookup tables in Common.
 */
package com.ralvivia.hxdymobile.ui.cinema.hall;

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
import com.ralvivia.hxdymobile.core.Common;

public class CinemaHallinfoRightAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Starts as an empty array so getCount returns 0 and the list shows nothing before setData is
     * first called.
     */
    private JsonArray hallInfoArr = new JsonArray();

    public CinemaHallinfoRightAdapter(Context context) {
        this.context = context;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return hallInfoArr.size();
    }

    @Override
    public Object getItem(int position) {

        return hallInfoArr.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row id is just the position, so ids are not stable when setData replaces or reorders
        // the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so a new one is inflated and
        // its views are looked up once; otherwise the holder stored in the tag is reused.
        if (null == convertView) {

            convertView = layoutInflater.inflate(R.layout.item_cinema_hallinfo_right, parent, false);
            holder = new ViewHolder();
            holder.seatsTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_seats);
            holder.effect4dTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_effect_4d);
            holder.effectScreentTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_effect_screent);
            holder.frameTypeTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_frame_type);
            holder.imageTypeTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_image_type);
            holder.soundTypeTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_sound_type);
            holder.serverOwnerTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_server_owner);
            holder.serverManufactureTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_server_manufacture);
            holder.serverModelTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_server_model);
            holder.serverSnTV = (TextView) convertView.findViewById(R.id.tv_cinema_hallinfo_server_sn);
            holder.hallRightLL = (LinearLayout) convertView.findViewById(R.id.ll_cinema_hallinfo_right);
            // The holder is stored in the tag so later calls that reuse this row skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }
        // Alternates row backgrounds by position, tinted on odd positions and white on even:
        // position 0 is white and position 1 is tinted. Both branches set a colour so a reused row
        // never keeps the colour of its previous position.
        if (position % 2 != 0) {

            holder.hallRightLL.setBackgroundColor(Color.parseColor("#f0f3f5"));
        } else {

            holder.hallRightLL.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Each element must be a JSON object; Gson's getAsJsonObject throws if it is not.
        JsonObject item = hallInfoArr.get(position).getAsJsonObject();

        // get returns Java null for a missing key and a JsonNull for an explicit null, so both
        // checks are needed before reading the value.
        if (item.get("seats") != null && !item.get("seats").isJsonNull()) {

            holder.seatsTV.setText(item.get("seats").getAsString());
        } else {

            holder.seatsTV.setText("无");
        }

        if (item.get("effect_4d") != null && !item.get("effect_4d").isJsonNull()) {

            // The field holds an integer code, which is used as the key into the matching Common
            // table to get the text shown.
            holder.effect4dTV.setText(Common.OPTIONS_EFFECT_4D_TYPE.get(item.get("effect_4d").getAsInt()));
        } else {

            holder.effect4dTV.setText("无");
        }

        if (item.get("effect_screent") != null && !item.get("effect_screent").isJsonNull()) {

            holder.effectScreentTV.setText(Common.OPTIONS_EFFECT_SCREENT_TYPE.get(item.get("effect_screent").getAsInt()));
        } else {

            holder.effectScreentTV.setText("无");
        }

        if (item.get("frame_type") != null && !item.get("frame_type").isJsonNull()) {

            holder.frameTypeTV.setText(Common.OPTIONS_FRAME_TYPE.get(item.get("frame_type").getAsInt()));
        } else {

            holder.frameTypeTV.setText("无");
        }

        if (item.get("image_type") != null && !item.get("image_type").isJsonNull()) {

            holder.imageTypeTV.setText(Common.OPTIONS_IMAGE_TYPE.get(item.get("image_type").getAsInt()));
        } else {

            holder.imageTypeTV.setText("无");
        }

        if (item.get("sound_type") != null && !item.get("sound_type").isJsonNull()) {

            holder.soundTypeTV.setText(Common.OPTIONS_SOUND_TYPE.get(item.get("sound_type").getAsInt()));
        } else {

            holder.soundTypeTV.setText("无");
        }

        if (item.get("server_owner") != null && !item.get("server_owner").isJsonNull()) {

            holder.serverOwnerTV.setText(Common.OPTIONS_SERVER_OWNER_TYPE.get(item.get("server_owner").getAsInt()));
        } else {

            holder.serverOwnerTV.setText("无");
        }

        if (item.get("server_manufacture_name") != null && !item.get("server_manufacture_name").isJsonNull()) {

            holder.serverManufactureTV.setText(item.get("server_manufacture_name").getAsString());
        } else {

            holder.serverManufactureTV.setText("无");
        }

        if (item.get("server_model_name") != null && !item.get("server_model_name").isJsonNull()) {

            holder.serverModelTV.setText(item.get("server_model_name").getAsString());
        } else {

            holder.serverModelTV.setText("无");
        }

        // Both serials start empty so a missing serial adds nothing to the joined text below.
        String server_sn1 = "";
        String server_sn2 = "";
        if (item.get("server_sn1") != null && !item.get("server_sn1").isJsonNull()) {

            server_sn1 = item.get("server_sn1").getAsString();
            // The suffix is added only when has_cert1 is present and equals exactly 1; any other
            // value leaves the serial bare.
            if (item.get("has_cert1") != null && !item.get("has_cert1").isJsonNull() && item.get("has_cert1").getAsInt() == 1) {

                server_sn1 += "(已绑定)";
            }
        }
        if (item.get("server_sn2") != null && !item.get("server_sn2").isJsonNull()) {

            server_sn2 = item.get("server_sn2").getAsString();
            if (item.get("has_cert2") != null && !item.get("has_cert2").isJsonNull() && item.get("has_cert2").getAsInt() == 1) {

                server_sn2 += "(已绑定)";
            }
        }

        // With both serials, for example "A" and "B", the text is "A\nB". With only "A" it is "A",
        // and with neither it is empty, which also clears any text left in a reused row.
        if (server_sn1.length() > 0 && server_sn2.length() > 0) {

            holder.serverSnTV.setText(server_sn1 + "\n" + server_sn2);
        } else if (server_sn1.length() == 0 || server_sn2.length() == 0) {

            holder.serverSnTV.setText(server_sn1 + server_sn2);
        }

        return convertView;
    }


    /**
     * Caches one row's child views, created when the row is first inflated.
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

    /**
     * Keeps the caller's array itself rather than a copy, so later changes the caller makes show
     * up on the next redraw. It must not be null, because getCount calls size on it.
     */
    public void setData(JsonArray hallInfoArr) {

        this.hallInfoArr = hallInfoArr;
        notifyDataSetChanged();
    }
}
