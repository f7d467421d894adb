/*
 * Lists JSON step records for a spinner, with each row showing "group_name" and then
 * "check_user_name". It reads the caller's list on every call, so list changes appear after
 * notifyDataSetChanged, and a selected position indexes straight into that list. The dropdown rows
 * use getView as well, because BaseAdapter's default getDropDownView calls it.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import java.util.List;

/**
 * Earlier flow steps offered by the send-back spinner. Each row shows the step's group and
 * reviewer; the position indexes the same list the caller keeps.
 */
public class SpinnerPeopleAdapter extends BaseAdapter {

    private List<JsonObject> peopleList;
    private LayoutInflater mInflater;

    public SpinnerPeopleAdapter(List<JsonObject> peopleList, Context context) {
        this.peopleList = peopleList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return peopleList.size();
    }

    @Override
    public Object getItem(int position) {
        return peopleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, so only the text needs setting below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_examine_spinner_people, parent, false);
        }
        TextView peopleTV = (TextView) convertView.findViewById(R.id.tv_item_spinner_people);
        JsonObject people = peopleList.get(position);
        // trim drops the joining space when one part is empty. Group "A" with no reviewer gives
        // "A", and both missing gives an empty row.
        peopleTV.setText((getText(people, "group_name") + " " + getText(people, "check_user_name")).trim());
        return convertView;
    }

    /**
     * Missing keys and JSON nulls become empty strings. Any other value must convert through
     * getAsString, or it throws.
     */
    private String getText(JsonObject item, String key) {
        JsonElement element = item.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
