/*
 * Feeds an ExpandableListView with one group row per delivery record and, under each group, a
 * timeline of tracking entries. Groups come from mGroupList and the children of group n come from
 * mItemList.get(n), so the two lists are parallel and mItemList needs an entry for every group
 * index. getGroupView and getChildView reuse convertView through holder objects stored as its tag.
 * They read data straight from the lists by position, which is why getGroup and getChild return
 * only empty strings.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.wholesale.DeliveryDetailEntity;
import com.priberia.assistant.entity.wholesale.DeliveryExpressInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class DiskinfoListAdapter extends BaseExpandableListAdapter {

    private Context mContext = null;
    /**
     * Both lists start empty so the counts work before any data arrives.
     */
    private List<DeliveryDetailEntity.DeliveryDetailData> mGroupList = new ArrayList<>();//group
    private List<List<DeliveryExpressInfoEntity.DeliveryExpressInfoItem>> mItemList = new ArrayList<>();//item

    public DiskinfoListAdapter(Context context, List<DeliveryDetailEntity.DeliveryDetailData> mGroupList,
                               List<List<DeliveryExpressInfoEntity.DeliveryExpressInfoItem>> mItemList) {
        this.mContext = context;
        // keep the empty defaults when no lists are passed
        if (mGroupList != null) {
            this.mGroupList = mGroupList;
        }
        if (mItemList != null) {
            this.mItemList = mItemList;
        }
    }

    /**
     * This setter and setmItemList swap the list reference without calling notifyDataSetChanged.
     */
    public void setmGroupList(List<DeliveryDetailEntity.DeliveryDetailData> mGroupList) {
        this.mGroupList = mGroupList;
    }

    public void setmItemList(List<List<DeliveryExpressInfoEntity.DeliveryExpressInfoItem>> mItemList) {
        this.mItemList = mItemList;
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mItemList.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return "";
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return "";
    }

    /**
     * Ids are just positions; with hasStableIds returning true, an id stays tied to a position,
     * not to a record.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // A new row is inflated and its views found once; a recycled row brings its GroupHolder
        // back through the tag.
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_diskinfo_list_group, null);
            holder.numberTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_group_num);
            holder.movieNameTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_group_name);
            holder.stateTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_group_state);
            holder.timeTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_group_time);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        DeliveryDetailEntity.DeliveryDetailData entity = mGroupList.get(groupPosition);
        //设置交替的背景色
        if (groupPosition % 2 != 0) {
            convertView.getRootView().setBackgroundColor(Color.parseColor("#f9f9f9"));
        } else {
            convertView.getRootView().setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.numberTV.setText(String.valueOf(groupPosition + 1));
        holder.timeTV.setText(entity.send_out_date);
        holder.movieNameTV.setText(entity.name);
        // An is_arrived value of 1 shows the arrived label in green; any other value shows the
        // not-arrived label in grey.
        if(1 == entity.is_arrived){
            holder.stateTV.setText("已到达");
            holder.stateTV.setTextColor(Color.parseColor("#61cbb4"));
        }else{
            holder.stateTV.setText("未到达");
            holder.stateTV.setTextColor(Color.parseColor("#939393"));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemHolder itemHolder = null;
        if (convertView == null) {
            itemHolder = new ItemHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_diskinfo_list_child, null);
            itemHolder.upLineV = convertView.findViewById(R.id.v_diskinfo_list_child_up);
            itemHolder.tagIV = (ImageView) convertView.findViewById(R.id.iv_diskinfo_list_child_tag);
            itemHolder.downLineV = convertView.findViewById(R.id.v_diskinfo_list_child_down);
            itemHolder.dateTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_child_date);
            itemHolder.timeTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_child_time);
            itemHolder.contentTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_child_content);
            itemHolder.regionTV = (TextView) convertView.findViewById(R.id.tv_diskinfo_list_child_region);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        DeliveryExpressInfoEntity.DeliveryExpressInfoItem item = mItemList.get(groupPosition).get(childPosition);
        // The first child hides the line above its marker and uses the ic_diskinfo_list_child_s
        // icon; later children show that line and use the ic_diskinfo_list_child_m icon.
        if (childPosition == 0) {
            itemHolder.upLineV.setVisibility(View.INVISIBLE);
            itemHolder.tagIV.setImageResource(R.mipmap.ic_diskinfo_list_child_s);
        } else {
            itemHolder.upLineV.setVisibility(View.VISIBLE);
            itemHolder.tagIV.setImageResource(R.mipmap.ic_diskinfo_list_child_m);
        }

        // The last child hides the line below its marker, so a group with a single child shows
        // neither line.
        if (isLastChild) {
            itemHolder.downLineV.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.downLineV.setVisibility(View.VISIBLE);
        }

        // This block is looked up on every call rather than kept in the holder. It shows only on
        // the first child, with the same stripe colour as its group; for example it is grey under
        // group 1.
        LinearLayout listChildJLL = (LinearLayout) convertView.findViewById(R.id.ll_diskinfo_list_child_j);
        if (childPosition == 0) {
            listChildJLL.setVisibility(View.VISIBLE);
            //设置交替的背景色
            if (groupPosition % 2 != 0) {
                listChildJLL.setBackgroundColor(Color.parseColor("#f9f9f9"));
            } else {
                listChildJLL.setBackgroundColor(Color.parseColor("#ffffff"));
            }

        } else {
            listChildJLL.setVisibility(View.GONE);
        }
        // acceptTime is split on single spaces: the first piece goes to the date view and the
        // second to the time view, so "A B" shows A and B.
        itemHolder.dateTV.setText(item.acceptTime.split(" ")[0]);
        itemHolder.timeTV.setText(item.acceptTime.split(" ")[1]);
        itemHolder.regionTV.setText(item.acceptAddress);
        itemHolder.contentTV.setText(item.remark);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as selectable so taps on them reach child click listeners.
        return true;
    }

    /**
     * Holds the group row's text views so recycled rows skip findViewById.
     */
    class GroupHolder {
        public TextView numberTV;
        public TextView movieNameTV;
        public TextView stateTV;
        public TextView timeTV;
    }

    /**
     * Holds the child row's views, including the two timeline line segments that are set per
     * position.
     */
    class ItemHolder {
        public View upLineV;
        public ImageView tagIV;
        public View downLineV;
        public TextView dateTV;
        public TextView timeTV;
        public TextView contentTV;
        public TextView regionTV;
    }
}
