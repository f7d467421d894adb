/*
 * Shows a two-level desktop menu from a Gson JsonArray. Each outer row has a category title and a
 * four-column grid. Each grid cell maps its check_type to a local icon and title, falling back to
 * a placeholder icon and the server name. Each cell also shows an optional count badge.
 * setDeskTopData replaces the whole array and redraws it. Cell clicks go to the registered
 * ItemClickListener together with the full array.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;

import java.util.HashMap;
import java.util.Map;

public class DesktopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "DesktopListAdapter";

    /**
     * Keyed by check_type values or category names, mapping to mipmap resource ids. Types 16 and
     * 22 share one icon.
     */
    private Map<String, Integer> iconMap;

    /**
     * Display titles for the same keys; "99" has an icon but no title, so such cells keep the
     * server-supplied name.
     */
    private Map<String, String> titleMap;

    /**
     * Starts as an empty array so getItemCount returns 0 until setDeskTopData is called.
     */
    private JsonArray workDesktop = new JsonArray();

    private Context mContext;

    private ItemClickListener itemClickListener;

    private LayoutInflater mInflater;

    public DesktopListAdapter(Context context, TopCategoryBean topCategoryBean) {
        this.iconMap = new HashMap<>();
        this.titleMap = new HashMap<>();
        // Fills the maps just created above, so it must run after they exist.
        initIconMap();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);

    }

    /**
     * The array is stored by reference, not copied, and the whole list is redrawn rather than
     * individual rows.
     */
    public void setDeskTopData(JsonArray deskTopData) {
        this.workDesktop = deskTopData;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    private void initIconMap() {
        iconMap.put("5", R.mipmap.ic_workbench_miyao);
        iconMap.put("6", R.mipmap.ic_workbench_huodongyingpan);
        iconMap.put("8", R.mipmap.ic_workbench_shichangyingpan);
        iconMap.put("9", R.mipmap.ic_workbench_mubantiepian);
        iconMap.put("12", R.mipmap.ic_workbench_songxiu);
        iconMap.put("13", R.mipmap.ic_workbench_baofei);
        iconMap.put("14", R.mipmap.ic_workbench_diushi);
        iconMap.put("15", R.mipmap.ic_workbench_caiwubaobiao);
        iconMap.put("7", R.mipmap.ic_workbench_erjishichangmiyao);
        iconMap.put("1", R.mipmap.ic_workbench_tingye);
        iconMap.put("2", R.mipmap.ic_workbench_yingye);
        iconMap.put("3", R.mipmap.ic_workbench_zhuanchuyuanxian);
        iconMap.put("4", R.mipmap.ic_workbench_zhuanruyuanxian);
        iconMap.put("10", R.mipmap.ic_workbench_mubanneirong);
        iconMap.put("11", R.mipmap.ic_workbench_diyun);
        iconMap.put("16", R.mipmap.ic_workbench_bujiu);
        iconMap.put("22", R.mipmap.ic_workbench_bujiu);
        iconMap.put("99", R.mipmap.ic_workbench_qita);
        iconMap.put("发行", R.mipmap.ic_workbench_faxing);
        iconMap.put("统计", R.mipmap.ic_workbench_tongji);
        iconMap.put("结算", R.mipmap.ic_workbench_jiesuan);
        iconMap.put("华夏票房", R.mipmap.ic_workbench_huaxiapiaofang);
        iconMap.put("华夏票房分析", R.mipmap.ic_baobiao);

        titleMap.put("1", "影院停业审批");
        titleMap.put("2", "影院恢复营业");
        titleMap.put("3", "影院转出院线");
        titleMap.put("4", "影院转入院线");
        titleMap.put("5", "密钥审批");
        titleMap.put("6", "活动场硬盘");
        titleMap.put("7", "二级市场密钥");
        titleMap.put("8", "市场硬盘审批");
        titleMap.put("9", "母盘贴片审批");
        titleMap.put("10", "母版内容审批");
        titleMap.put("11", "硬盘递运审批");
        titleMap.put("12", "送修审批");
        titleMap.put("13", "报废审批");
        titleMap.put("14", "丢失审批");
        titleMap.put("15", "财务报废审批");
        titleMap.put("16", "补寄硬盘审批");
        titleMap.put("22", "院线补寄硬盘审批");
        titleMap.put("发行", "发行");
        titleMap.put("统计", "统计");
        titleMap.put("结算", "结算");
        titleMap.put("华夏票房", "华夏票房");
        titleMap.put("华夏票房分析", "华夏票房分析");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every outer row uses this layout and holder.
        View view = mInflater.inflate(R.layout.item_desktop_list, parent, false);
        return new NormalItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder never returns any other holder type, so this cast matches every row.
        NormalItemViewHolder viewHolder = (NormalItemViewHolder) holder;
        // Each element must be an object with a "dataType" string and a "data" array.
        // JsonObject.get returns null for a missing key, so a missing "dataType" makes getAsString
        // throw.
        JsonObject oneHeadData = workDesktop.get(position).getAsJsonObject();
        viewHolder.categoryTitleTV.setText(oneHeadData.get("dataType").getAsString());
        RecyclerView rvCategory = viewHolder.categoryListRV;
        rvCategory.setHasFixedSize(true);
        // A new four-column layout manager and a new CategoryAdapter are created on every bind, so
        // a recycled row never keeps another row's cells.
        rvCategory.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvCategory.setAdapter(new CategoryAdapter(oneHeadData.getAsJsonArray("data")));
    }

    @Override
    public int getItemCount() {
        return workDesktop.size();
    }

    public class NormalItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_desktop_list_category_title)
        TextView categoryTitleTV;
        @BindView(R.id.rv_desktop_list_category_list)
        RecyclerView categoryListRV;

        public NormalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Non-static inner class: it reads the outer mInflater, icon and title maps, itemClickListener
     * and workDesktop.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private JsonArray data = new JsonArray();

        public CategoryAdapter(JsonArray data) {
            this.data = data;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_desktop_list_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            fillData((ItemViewHolder) holder, position);
        }

        /**
         * Each element of data needs "check_type_name" and "check_type". The key "check_num" is
         * optional.
         */
        private void fillData(ItemViewHolder holder, final int position) {
            final JsonObject deskJson = data.get(position).getAsJsonObject();
            String name = deskJson.get("check_type_name").getAsString();
            String type = deskJson.get("check_type").getAsString();

            JsonElement msgCountE = deskJson.get("check_num");
            // The badge shows only for a present, non-null, non-zero count: "check_num": 3 shows
            // "3", while 0, null or absence hide it. Setting GONE in the else branch clears a
            // badge left on a recycled holder.
            if (msgCountE != null && !msgCountE.isJsonNull() && msgCountE.getAsInt() != 0) {
                holder.msgCountTV.setVisibility(View.VISIBLE);
                holder.msgCountTV.setText(msgCountE.getAsString());
            } else {
                holder.msgCountTV.setVisibility(View.GONE);
            }

            Integer icon = iconMap.get(type);
            // An unmapped type, for example "20", gets the placeholder icon and the server name. A
            // mapped type such as "5" uses titleMap when it has an entry, otherwise the server
            // name.
            if (icon == null || icon == 0) {
                holder.itemTitleTV.setText(name);
                holder.itemIconIV.setImageResource(R.mipmap.ic_workbench_daiding);
            } else {
                holder.itemTitleTV.setText(titleMap.containsKey(type) ? titleMap.get(type) : name);
                Log.d("fillData====",deskJson.get("check_type").getAsString());
                holder.itemIconIV.setImageResource(icon);
            }

            // The listener field is read when the click happens, so setItemClickListener must have
            // been called before any cell is tapped. The clicked object is captured per bind.
            holder.desktopListItemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(deskJson, workDesktop);

                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ll_desktop_list_item)
            LinearLayout desktopListItemLL;
            @BindView(R.id.iv_desktop_list_item_icon)
            ImageView itemIconIV;
            @BindView(R.id.tv_desktop_list_item_title)
            TextView itemTitleTV;
            @BindView(R.id.tv_desktop_list_msg_count)
            TextView msgCountTV;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives the tapped cell's object and the entire outer desktop array it came from.
     */
    public interface ItemClickListener {
        public void onItemClick(JsonObject deskJson, JsonArray jsonArray);
    }
}
