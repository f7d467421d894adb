/*
 * Backs a share list with two fixed entries, one for moments and one for friends, both using the
 * same icon. The constructor builds them and getView binds each icon and title. getItemId returns
 * 0 for every row, so row IDs cannot tell the entries apart.
 */
package com.priberia.assistant.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.List;

public class CommonShareAdapter extends BaseAdapter {
    List<ShareItem> list = new ArrayList<>();
    public CommonShareAdapter(){
        ShareItem item = new ShareItem();
        item.drawableId = R.drawable.share_item_circle;
        item.title = "朋友圈";
        list.add(item);
        item = new ShareItem();
        item.drawableId = R.drawable.share_item_circle ;
        item.title = "微信好友";
        list.add(item);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView iconIV;
        TextView title;

        if (view == null){
            LayoutInflater layoutInflater = LayoutInflater.from(DHApplication.get().getApplicationContext());
            view = layoutInflater.inflate(R.layout.share_item, null);
        }
        iconIV   =  (ImageView)view.findViewById(R.id.img_share_item);
        title    =  (TextView)view.findViewById(R.id.text_share_title);
        iconIV.setBackgroundResource(list.get(i).drawableId);
        title.setText(list.get(i).title);
        return view;
    }
}
