/*
 * Shows message categories in a RecyclerView. setData swaps in the backing list and redraws. Each
 * row then gets an icon picked by category id, the name, the title, the send time as text from
 * DatesUtils, and an unread-count badge. Tapping a row hands the category id to the listener from
 * setOnClickListener, which has to be set before any row can be tapped.
 */
package com.priberia.assistant.ui.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.message.MessageTypeEntity;
import com.priberia.assistant.http.OkHttpUtils;
import com.priberia.assistant.util.DatesUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MessageTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private final LayoutInflater inflater;
    private final Picasso picasso;
    /**
     * Starts empty, so getItemCount is 0 until setData supplies a list.
     */
    private List<MessageTypeEntity.MessageTypeEntityItem> result = new ArrayList<>();
    private ItemOnClickListener onClickListener;

    interface ItemOnClickListener {
        void onClick(String id);
    }

    public MessageTypeAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        picasso = OkHttpUtils.getPicasso(context);
    }

    public void setOnClickListener(ItemOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    static class MessageTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_message_type_pic)
        SimpleDraweeView typePicIV;
        @BindView(R.id.tv_message_type_title)
        TextView titleTV;
        @BindView(R.id.tv_message_type_display)
        TextView displayTV;
        @BindView(R.id.tv_message_type_time)
        TextView timeTV;
        @BindView(R.id.tv_message_type_count)
        TextView countTV;

        public MessageTypeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // MessageTypeAdapter$MessageTypeViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new MessageTypeViewHolder(inflater.inflate(R.layout.item_message_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        fillData((MessageTypeViewHolder) holder, position);
    }

    private void fillData(MessageTypeViewHolder holder, int position) {

        MessageTypeEntity.MessageTypeEntityItem item = result.get(position);
        // The icon address puts item.id into the %s slot, so id 3 loads category_2x_3.png. The
        // avatar drawable shows until the image arrives.
        picasso
                .load(String.format("https://www2.release-studio.example/static/system/message/android/category_2x_%s.png", item.id))
                .placeholder(R.drawable.pic_avarta)
                .into(holder.typePicIV);

        holder.titleTV.setText(item.name);
        holder.displayTV.setText(item.title);
        holder.timeTV.setText(DatesUtils.calDateDistanceFromNow(item.send_time));

        // A sum of 0 or less hides the badge with GONE, so it takes no space. Both branches set
        // visibility because holders are reused and may still show a previous row's badge.
        if (item.sum > 0) {
            holder.countTV.setVisibility(View.VISIBLE);
            holder.countTV.setText(String.valueOf(item.sum));
        } else holder.countTV.setVisibility(View.GONE);

        // The id is kept as a tag on the root view and read back at tap time. The shared listener
        // therefore reports whichever item was bound last, not the position at the time it was
        // created.
        holder.countTV.getRootView().setTag(item.id);
        holder.countTV.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws if no listener was set, since the call is not guarded.
                onClickListener.onClick((String) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return result.size();
    }

    public void setData(List<MessageTypeEntity.MessageTypeEntityItem> result) {
        // A null list keeps the current one, but the view is still told to redraw. A non-null list
        // is kept by reference, so later changes to it show up without another call.
        if (result != null) this.result = result;
        notifyDataSetChanged();
    }

}
