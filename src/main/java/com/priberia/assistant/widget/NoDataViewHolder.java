/*
 * Plain RecyclerView holder that wraps an item view with no extra binding.
 */
package com.priberia.assistant.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NoDataViewHolder extends RecyclerView.ViewHolder{


    public NoDataViewHolder(View itemView) {
        super(itemView);
    }
}
