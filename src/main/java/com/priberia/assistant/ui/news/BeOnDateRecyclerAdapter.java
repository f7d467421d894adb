/*
 * Shows three month tabs that begin at the current month and remembers which one is selected. A
 * tap makes the tapped tab dark and the previous one grey, then reports the month as two digits to
 * DateOnclick. refreshItem lets the activity set the selection from outside; -1 leaves no tab
 * highlighted, which is also how the strip starts.
 */
package com.priberia.assistant.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivia.hxdymobile.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BeOnDateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final LayoutInflater inflater;
    /**
     * -1 matches no tab, so every tab starts grey.
     */
    private int selectPosition = -1;
    /**
     * Starts at 0, so the first selection also redraws tab 0.
     */
    private int beforeSelectPosition = 0;
    private DateOnclick onclick;
    private DecimalFormat format = new DecimalFormat("00");
    interface DateOnclick{
        void onClick(String date);
    }

    private List<Integer> monthList = new ArrayList<>();

    public BeOnDateRecyclerAdapter(Context context, DateOnclick dateOnclick) {
        this.context = context;
        this.onclick = dateOnclick;
        this.inflater = LayoutInflater.from(context);

        // Calendar.MONTH is 0-based and the values wrap. In November (MONTH 10), the tabs read 11,
        // 12 and 1.
        Calendar cale = Calendar.getInstance();
        int year = cale.get(Calendar.YEAR);
        int monthOne = cale.get(Calendar.MONTH) + 1;
        int monthTwo = monthOne % 12 + 1;
        int monthThree = monthTwo % 12 + 1;
        monthList.add(monthOne);
        monthList.add(monthTwo);
        monthList.add(monthThree);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeOnDateViewHolder(inflater.inflate(R.layout.item_be_on_date, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The selected tab is dark and the others grey. Both branches set a color because holders
        // are reused.
        if (selectPosition == position) {
            ((BeOnDateViewHolder) holder).dateTV.setTextColor(Color.parseColor("#333333"));
        } else {
            ((BeOnDateViewHolder) holder).dateTV.setTextColor(Color.parseColor("#939393"));
        }

        ((BeOnDateViewHolder) holder).dateTV.setText(String.format("%s月", monthList.get(position)));

        ((BeOnDateViewHolder) holder).dateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition = position;
                // Redraws the new tab and the old one, then records the new tab as the old one for
                // the next change.
                notifyItemChanged(selectPosition);
                notifyItemChanged(beforeSelectPosition);
                beforeSelectPosition = position;
                // The month is padded, so January is sent as "01", the form the activity puts into
                // its date strings.
                if(onclick != null) onclick.onClick(format.format(monthList.get(position)));
            }
        });
    }

    /**
     * Takes the same steps as a tap but reports nothing. An index of -1 turns the last selected
     * tab grey and leaves none selected.
     */
    public void refreshItem(int index){
        selectPosition = index;
        notifyItemChanged(selectPosition);
        notifyItemChanged(beforeSelectPosition);
        beforeSelectPosition = index;
    }

    @Override
    public int getItemCount() {
        // Always 3, the number of months added in the constructor.
        return monthList.size();
    }

    class BeOnDateViewHolder extends RecyclerView.ViewHolder {

        private TextView dateTV;

        BeOnDateViewHolder(View view) {
            super(view);
            dateTV = view.findViewById(R.id.tv_be_on_date);
        }
    }
}
