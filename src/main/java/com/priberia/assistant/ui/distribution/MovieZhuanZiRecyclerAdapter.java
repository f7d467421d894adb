/*
 * Adapter for a movie comparison list in which each row shows a movie's name, its release label,
 * its total revenue, its "zhuanzi" revenue and a coloured offset between the two. A single footer
 * row is added after the last movie to show the update date. setDataList supplies both the entity
 * and the update timestamp and refreshes the list. Tapping a row opens MovieDistributionActivity
 * for that movie's pid.
 */
package com.priberia.assistant.ui.distribution;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.entity.distribution.DistributionListEntity;
import com.priberia.assistant.util.DatesUtils;
import com.priberia.assistant.util.NumUtils;

public class MovieZhuanZiRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int VIEW_TYPE_HEADER = 0;
  private static final int VIEW_TYPE_ITEM = 1;
  private static final int VIEW_TYPE_FOOTER = 0;
  private DistributionListEntity dataAll;
  private LayoutInflater inflater;
  private Context context;

  /**
   * Raw timestamp in "yyyy-MM-dd HH:mm:ss" form; initFooter depends on that exact pattern when it
   * parses it.
   */
  String updateTime;

  public MovieZhuanZiRecyclerAdapter(Context context) {
    this.inflater = LayoutInflater.from(context);
    this.context = context;
  }

  /**
   * getItemCount reads dataAll.data.list, so this must be called before the RecyclerView asks for
   * a count.
   */
  public void setDataList(DistributionListEntity data, String update_time) {
    this.dataAll = data;
    this.updateTime = update_time;
    notifyDataSetChanged();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case VIEW_TYPE_FOOTER:
        // The footer reuses the footer holder and layout from DistributionRecyclerAdapter.
        holder = new DistributionRecyclerAdapter.FooterViewHolder(
            inflater.inflate(R.layout.distribution_now_footer, parent, false));
        break;

      case VIEW_TYPE_ITEM:
        holder = new ItemViewHolder(inflater.inflate(R.layout.data_box_office_trend_item, parent,
            false));
        break;

      default:
        break;
    }
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);

    switch (viewType) {
      case VIEW_TYPE_FOOTER:
        initFooter(holder);
        break;

      case VIEW_TYPE_ITEM:
        initItem(holder, position);
        break;

      default:
        break;
    }
  }

  /**
   * Hides the footer's balance line and shows only the date part of updateTime, dropping the time
   * of day by parsing the timestamp and then formatting it again.
   */
  private void initFooter(RecyclerView.ViewHolder holder) {
    ((DistributionRecyclerAdapter.FooterViewHolder) holder).textBalanceWithPro.setVisibility(
        View.GONE);
    ((DistributionRecyclerAdapter.FooterViewHolder) holder).textUpdateTime.setText(
        DatesUtils.formatDateToString(
            DatesUtils.formatStringToDate(updateTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
  }

  private void initItem(RecyclerView.ViewHolder holder, final int position) {
    // The guard skips any holder that is not an item row, so a mismatched holder is left unbound
    // rather than throwing ClassCastException.
    if (holder instanceof ItemViewHolder) {
      final DistributionListEntity.DistributionItem item =
          dataAll.data.list.get(position);

      ((ItemViewHolder) holder).textDate.setText(item.name);
      // An empty or null release date shows a fixed placeholder label; otherwise the date is shown
      // with a suffix appended.
      if (TextUtils.isEmpty(item.release_date)) {
        ((ItemViewHolder) holder).textDateWeek.setText("待上映");
      } else {
        ((ItemViewHolder) holder).textDateWeek.setText(item.release_date + "上映");
      }

      ((ItemViewHolder) holder).textBoxOfficeNum.setText(
          NumUtils.getDisplayBoxOfficeRevenue(item.total_revenue));
      ((ItemViewHolder) holder).textBoxOfficeNum.setTextColor(
          context.getResources().getColor(R.color.colorPrimaryButtonBlue));
      ((ItemViewHolder) holder).textMovieTimes.setText(
          NumUtils.getDisplayBoxOfficeRevenue(item.zhuanzi_revenue));
      ((ItemViewHolder) holder).textMovieTimes.setTextColor(
          context.getResources().getColor(R.color.colorPrimaryTextLight79828F));
      // The result has the form "text:colourResId". The part before the first colon is displayed,
      // and the part after it is parsed as an integer colour resource id for getColor.
      String result = NumUtils.getOffsetString(item.total_revenue, item.zhuanzi_revenue);
      ((ItemViewHolder) holder).textPeopleNum.setText(result.split(":")[0]);
      ((ItemViewHolder) holder).textPeopleNum.setTextColor(
          context.getResources().getColor(Integer.valueOf(result.split(":")[1])));

      // The listener is set again on every bind so that a recycled row opens the movie it
      // currently shows.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          Intent intent = new Intent(context, MovieDistributionActivity.class);
          intent.putExtra(MovieDistributionActivity.DATA_INIT_PID, item.pid);
          context.startActivity(intent);
        }
      });
    }
  }

  @Override public int getItemCount() {
    // One extra position for the footer: with 3 movies the count is 4, positions 0 to 2 are items
    // and position 3 is the footer.
    return dataAll.data.list.size() + 1;
  }

  @Override public int getItemViewType(int position) {
    // Only the position equal to the list size is the footer, which makes it the last row.
    if (position == dataAll.data.list.size()) {
      return VIEW_TYPE_FOOTER;
    } else {
      return VIEW_TYPE_ITEM;
    }
  }

  /**
   * Holder for one movie row; its five TextViews are filled by the generated binding during
   * construction.
   */
  static class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_box_office_num) TextView textBoxOfficeNum;
    @BindView(R.id.text_movie_times) TextView textMovieTimes;
    @BindView(R.id.text_people_num) TextView textPeopleNum;
    @BindView(R.id.text_date) TextView textDate;
    @BindView(R.id.text_date_week) TextView textDateWeek;

    ItemViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public interface OnHeaderAction {
    void onVersionSelect();
  }
}
