/*
 * Shows a list of contacts in a RecyclerView, one JsonObject per row, and passes taps on a row's
 * edit, delete and phone views to a single listener. setData replaces the backing JsonArray and
 * refreshes the whole list; onBindViewHolder then fills each recycled holder from the object at
 * its position. Each tap handler reads its data from the tag of the tapped view rather than from a
 * position. It checks for a listener only at tap time, so a listener set after binding still
 * receives taps.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.util.DensityUtil;

public class ContactsAdapter extends RecyclerView.Adapter {

    private JsonArray contactArr = new JsonArray();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Width in pixels given to the name view. The constructor replaces the starting 348 with the
     * value from DensityUtil.getScreenWidth.
     */
    private int w = 348;
    private OnItemClickListen onItemClickListen;

    public ContactsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        w = DensityUtil.getScreenWidth(context);
    }

    public void setOnItemClickListen(OnItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_constacts,parent,false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((ContactsViewHolder)holder,position);
    }

    /**
     * Holders are reused, so every text view is first reset to the placeholder text and then
     * overwritten only by fields that are present and not JSON null. For example,
     * {"name":"A","phone":null} shows A as the name and the placeholder everywhere else, and
     * leaves the phone tag null.
     */
    private void fillData(ContactsViewHolder holder, int position) {
        final JsonObject result = contactArr.get(position).getAsJsonObject();
        JsonElement name = result.get("name");
        JsonElement job = result.get("position");        //职务
        JsonElement id = result.get("id");
        JsonElement phone = result.get("phone");
        JsonElement qq = result.get("qq");
        JsonElement wechat = result.get("wechat");
        JsonElement mail = result.get("mail");
        JsonElement remark = result.get("remark");

        holder.nameTV.setText("暂无");
        holder.jobTV.setText("暂无");
        holder.phoneTV.setText("暂无");
        holder.qqTV.setText("暂无");
        holder.wechatTV.setText("暂无");
        holder.emailTV.setText("暂无");
        holder.remarkTV.setText("暂无");

        if(remark!=null && !remark.isJsonNull()) holder.remarkTV.setText(remark.getAsString());
        if(mail!=null && !mail.isJsonNull()) holder.emailTV.setText(mail.getAsString());
        if(wechat!=null && !wechat.isJsonNull()) holder.wechatTV.setText(wechat.getAsString());
        if(name!=null && !name.isJsonNull()) holder.nameTV.setText(name.getAsString());
        if(job!=null && !job.isJsonNull()) holder.jobTV.setText(job.getAsString());        //职务
        if(phone!=null && !phone.isJsonNull())holder.phoneTV.setText(phone.getAsString());
        if(qq!=null && !qq.isJsonNull())holder.qqTV.setText(qq.getAsString());
        // Set on every bind, so each reused name view gets width w and a height that wraps its
        // text.
        holder.nameTV.setLayoutParams(new LinearLayout.LayoutParams(w,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both action views carry the row's whole object. The handlers below therefore act on the
        // contact this holder shows now, even after the holder has been rebound to another
        // position.
        holder.editTV.setTag(result);
        holder.delTV.setTag(result);
        holder.delTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListen!=null){
                    JsonObject contact = (JsonObject)v.getTag();
                    // The listener receives only the contact's "id" value as a string, not the
                    // whole object.
                    onItemClickListen.delClick(contact.get("id").getAsString());
                }
            }
        });

        holder.editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListen!=null){
                    JsonObject contact = (JsonObject)v.getTag();
                    onItemClickListen.editClick(contact);
                }
            }
        });

        // The tag is null when the row has no phone. The handler below then ignores taps on the
        // placeholder, so callClick only gets a phone value taken from the data.
        holder.phoneTV.setTag(phone!=null && !phone.isJsonNull() ? phone.getAsString() : null);
        holder.phoneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListen!=null && v.getTag()!=null){
                    onItemClickListen.callClick((String)v.getTag());
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return contactArr.size();
    }

    /**
     * Replaces the backing array and redraws all rows. The adapter keeps the array passed in, not
     * a copy.
     */
    public void setData(JsonArray result) {
        contactArr = result;
        notifyDataSetChanged();
    }

    public class ContactsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_constacts_name)TextView nameTV;         //名字
        @BindView(R.id.tv_constacts_edit)TextView editTV;
        @BindView(R.id.tv_constacts_del)TextView delTV;                   //删除
        @BindView(R.id.tv_constacts_job)TextView jobTV;                  //职位
        @BindView(R.id.tv_constacts_phone)TextView phoneTV;            //电话
        @BindView(R.id.tv_constacts_qq)TextView qqTV;            //QQ
        @BindView(R.id.tv_constacts_wechat)TextView wechatTV;            //微信
        @BindView(R.id.tv_constacts_email)TextView emailTV;                   //邮箱
        @BindView(R.id.tv_constacts_remark)TextView remarkTV;                 //备注

        public ContactsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callbacks for the three row actions. The interface has package access, so implementers must
     * live in this package.
     */
    interface OnItemClickListen{
        void editClick(JsonObject contact);
        void delClick(String contactId);
        void callClick(String phone);
    }
}
