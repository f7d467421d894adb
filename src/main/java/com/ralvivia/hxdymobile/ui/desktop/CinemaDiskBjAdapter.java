/*
 * Feeds a RecyclerView from a Gson JsonArray, one row per element. Each row is inflated from
 * item_cinema_disk_bj and shows eight string fields of one JSON object. setDataArr swaps in the
 * whole array and redraws every row. The ViewHolder's TextViews are looked up through ButterKnife
 * when the holder is created. fillData then writes text into them on each bind, using the element
 * at the row's position.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

public class CinemaDiskBjAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty array so getItemCount returns 0 and nothing is bound before setDataArr is
     * first called.
     */
    private JsonArray dataArr=new JsonArray();
    public CinemaDiskBjAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the RecyclerView's layout
        // params without being added to it twice.
        View view= mInflater.inflate(R.layout.item_cinema_disk_bj,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        fillData((ViewHolder) holder,position);
    }
    private void fillData(ViewHolder holder, int position) {
        // Each element must be a JSON object; a primitive or array here makes getAsJsonObject
        // throw.
        JsonObject item = dataArr.get(position).getAsJsonObject();
        // Every value defaults to an empty string and every TextView is always set. A recycled row
        // therefore never keeps text from an earlier item, even when keys are missing.
        String diskimage_id="";
        String diskimage_name="";
        String num="";
        String disk_sn="";
        String receiver_name="";
        String recipient_name="";
        String recipient_phone="";
        String reason="";
        // Each key is checked twice: get returns Java null when the key is absent, and isJsonNull
        // catches an explicit JSON null. getAsString turns a primitive into text, so a numeric num
        // of 12 shows as "12".
        if(item.get("diskimage_id")!=null&&!item.get("diskimage_id").isJsonNull()){
            diskimage_id=item.get("diskimage_id").getAsString();
        }
        if(item.get("diskimage_name")!=null&&!item.get("diskimage_name").isJsonNull()){
            diskimage_name=item.get("diskimage_name").getAsString();
        }
        if(item.get("num")!=null&&!item.get("num").isJsonNull()){
            num=item.get("num").getAsString();
        }
        if(item.get("disk_sn")!=null&&!item.get("disk_sn").isJsonNull()){
            disk_sn=item.get("disk_sn").getAsString();
        }
        if(item.get("receiver_name")!=null&&!item.get("receiver_name").isJsonNull()){
            receiver_name=item.get("receiver_name").getAsString();
        }
        if(item.get("recipient_name")!=null&&!item.get("recipient_name").isJsonNull()){
            recipient_name=item.get("recipient_name").getAsString();
        }
        if(item.get("recipient_phone")!=null&&!item.get("recipient_phone").isJsonNull()){
            recipient_phone=item.get("recipient_phone").getAsString();
        }
        if(item.get("reason")!=null&&!item.get("reason").isJsonNull()){
            reason=item.get("reason").getAsString();
        }
        holder.diskimageIdTV.setText(diskimage_id);
        holder.diskimageNameTV.setText(diskimage_name);
        holder.numTV.setText(num);
        holder.diskSnTV.setText(disk_sn);
        holder.receiverNameTV.setText(receiver_name);
        holder.recipientNameTV.setText(recipient_name);
        holder.recipientPhoneTV.setText(recipient_phone);
        holder.reasonTV.setText(reason);
    }
    @Override
    public int getItemCount() {
        return dataArr.size();
    }
    /**
     * The adapter keeps the caller's array reference rather than a copy, so later edits to that
     * array show up on the next bind. notifyDataSetChanged rebinds every visible row.
     */
    public void setDataArr(JsonArray dataArr) {
        this.dataArr = dataArr;
        this.notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_cinema_disk_bj_diskimage_id)
        TextView diskimageIdTV;
        @BindView(R.id.tv_cinema_disk_bj_diskimage_name)
        TextView diskimageNameTV;
        @BindView(R.id.tv_cinema_disk_bj_num)
        TextView numTV;
        @BindView(R.id.tv_cinema_disk_bj_disk_sn)
        TextView diskSnTV;
        @BindView(R.id.tv_cinema_disk_bj_receiver_name)
        TextView receiverNameTV;
        @BindView(R.id.tv_cinema_disk_bj_recipient_name)
        TextView recipientNameTV;
        @BindView(R.id.tv_cinema_disk_bj_recipient_phone)
        TextView recipientPhoneTV;
        @BindView(R.id.tv_cinema_disk_bj_reason)
        TextView reasonTV;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once per holder. Later binds reuse these
            // references instead of searching the view tree again.
            ButterKnife.bind(this,itemView);
        }
    }
}
