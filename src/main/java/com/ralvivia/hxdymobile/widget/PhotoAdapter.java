/*
 * Backs a photo grid with a list of local file paths plus one trailing cell for adding a photo, so
 * the count is always one more than the list size. Positions below the list size show a
 * centre-cropped picture that Glide loads from that file, and the last position shows the add
 * text. Rows keep their views in a ViewHolder stored as the row's tag. Every bind sets the
 * visibility of both views, because a recycled row may have been either kind.
 */
package com.ralvivia.hxdymobile.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvivia.hxdymobile.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid cells for the chosen photos (local file paths), followed by one last cell that adds a photo.
 */
public class PhotoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so the grid shows only the add cell before setData.
     */
    private ArrayList<String> data = new ArrayList<>();

    public PhotoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the shown photos; a null list shows only the add cell.
     */
    public void setData(ArrayList<String> data) {
        // Keeps the caller's list itself, so later changes to it show after notifyDataSetChanged.
        this.data = data == null ? new ArrayList<String>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Three photos give four cells: positions 0 to 2 are photos and position 3 is the add
        // cell.
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // null marks the add cell, so a click handler can tell it apart from a photo path.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_leave_photo, parent, false);
            holder = new ViewHolder();
            holder.photoIV = (ImageView) convertView.findViewById(R.id.iv_leave_photo);
            holder.addTV = (TextView) convertView.findViewById(R.id.tv_leave_photo_add);
            convertView.setTag(holder);
        } else {
            // Only rows inflated above carry a ViewHolder tag, so this cast holds.
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < data.size()) {
            holder.addTV.setVisibility(View.GONE);
            holder.photoIV.setVisibility(View.VISIBLE);
            // Each path is read as a local File.
            Glide.with(context).load(new File(data.get(position))).centerCrop().into(holder.photoIV);
        } else {
            // Cancels any load still aimed at this reused view, so a photo from its earlier
            // position cannot land here.
            Glide.clear(holder.photoIV);
            holder.photoIV.setVisibility(View.GONE);
            holder.addTV.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        ImageView photoIV;
        TextView addTV;
    }
}
