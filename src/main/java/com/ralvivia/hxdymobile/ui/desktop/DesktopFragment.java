/*
 * Workbench screen that lists sections of entries built from role and check-type JSON cached in
 * Common. onCreateView binds the views and creates the adapter, and every onResume calls
 * buildFromMyRole to rebuild the list. That method adds a distribution section and a data section
 * depending on which role keys exist. When "my_review" is present, addReviewSection inserts the
 * approval section between them and sets the list. Tapping an entry opens an activity chosen by
 * check_type_name, passing the entry and the whole list as JSON strings.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.widget.BaseFragment;

/**
 * <p>ClassName:DesktopFragment</p>
 * <p>Description:工作台</p>
 */
public class DesktopFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_msg)
    ImageView msgIV;
    @BindView(R.id.rv_desktop_list)
    RecyclerView desktopListRV;

    /**
     * Created with null data in initView; buildFromMyRole or addReviewSection supplies the list
     * through setDeskTopData.
     */
    private DesktopListAdapter desktopListAdapter;
    /**
     * Holds the last dialog from showAlertDialog and is replaced on each call.
     */
    private AlertDialog alertDialog;
    /**
     * These are rebuilt on each resume by buildFromMyRole.
     */
    JsonArray workDesktop =new JsonArray();
    /**
     * Entries of the distribution section, gathered in the fixed order: statistics, settlement,
     * distribution.
     */
    JsonArray fxData=new JsonArray();
    /**
     * Distribution section header. It is set to null at the start of each rebuild and created only
     * when one of its role keys exists.
     */
    JsonObject fxItem;
    /**
     * Like fxItem, this is reset on each resume and created again only when a data-section key
     * is present.
     */
    JsonObject shujuItem=null;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_desktop, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds from cached role data on every resume.
        buildFromMyRole();

    }
    private void buildFromMyRole() {
        // Reads the cached role object; nothing here fetches it.
        JsonObject result = Common.USER_LIST_MY_ROLE_JSON;
        // With no cached role data nothing is rebuilt, and the adapter keeps whatever it showed
        // before.
        if (result != null && !result.isJsonNull()) {
            // Resetting every holder first keeps repeated resumes from duplicating sections or
            // entries.
            JsonArray shujuData=new JsonArray();
            fxData=new JsonArray();
            fxItem = null;
            shujuItem = null;
            workDesktop=new JsonArray();
            // Either key is enough. For example, a role with boxoffice_d and delivery_s gets a
            // distribution section whose data is the statistics and distribution entries, with no
            // settlement entry.
            if (result.getAsJsonObject("boxoffice_s") != null || result.getAsJsonObject("boxoffice_d") != null) {
                // The header is created by whichever distribution key is found first, so the
                // section exists once however many keys match.
                if (fxItem == null) {
                    fxItem = new JsonObject();
                    fxItem.addProperty("dataType","发行部分");
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("check_type","统计");
                jsonObject.addProperty("check_type_name","统计");
                fxData.add(jsonObject);
            }
            if (result.getAsJsonObject("settlement_s") != null||result.getAsJsonObject("settlement_d") != null) {
                if (fxItem == null) {
                    fxItem = new JsonObject();
                    fxItem.addProperty("dataType","发行部分");
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("check_type","结算");
                jsonObject.addProperty("check_type_name","结算");
                fxData.add(jsonObject);
            }
            if (result.getAsJsonObject("delivery_s") != null||result.getAsJsonObject("delivery_d") != null) {
                if (fxItem == null) {
                    fxItem = new JsonObject();
                    fxItem.addProperty("dataType","发行部分");
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("check_type","发行");
                jsonObject.addProperty("check_type_name","发行");
                fxData.add(jsonObject);
            }
            // The section is added only if at least one distribution key was found; otherwise it
            // is left out entirely.
            if(fxItem!=null){
                fxItem.add("data",fxData);
                workDesktop.add(fxItem);
            }
            // The data section follows the same pattern as the distribution section, with its own
            // two role keys.
            if (result.getAsJsonObject("boxoffice_overview") != null) {
                if (shujuItem == null) {
                    shujuItem = new JsonObject();
                    shujuItem.addProperty("dataType","数据部分");
                }
                JsonObject jsonObjectShuju = new JsonObject();
                jsonObjectShuju.addProperty("check_type","华夏票房");
                jsonObjectShuju.addProperty("check_type_name","华夏票房");
                shujuData.add(jsonObjectShuju);
            }
            if (result.getAsJsonObject("hx_changtubaobiao") != null) {
                if (shujuItem == null) {
                    shujuItem = new JsonObject();
                    shujuItem.addProperty("dataType","数据部分");
                }
                JsonObject jsonObjectShuju = new JsonObject();
                jsonObjectShuju.addProperty("check_type","华夏票房分析");
                jsonObjectShuju.addProperty("check_type_name","华夏票房分析");
                shujuData.add(jsonObjectShuju);
            }
            if(shujuItem!=null){
                shujuItem.add("data",shujuData);
                workDesktop.add(shujuItem);
            }

            // With my_review, the list is set in addReviewSection, because the approval section
            // must sit in the middle.
            if (result.getAsJsonObject("my_review") != null) {
                addReviewSection();
            } else {
                desktopListAdapter.setDeskTopData(workDesktop);
            }

            Log.d("userListMyRole====", workDesktop.toString());
        }
    }

    /**
     * Rebuilds workDesktop as distribution, approval, then data, keeping only the sections that
     * exist, and then sets the adapter. It reads fxItem and shujuItem, so it must run after
     * buildFromMyRole has rebuilt them.
     */
    private void addReviewSection() {
        JsonArray resultList = Common.CHECK_GET_MY_CHECKC_TYPE_JSON;
        if (resultList != null && !resultList.isJsonNull()) {
            // With an empty check-type list, the list built by buildFromMyRole is shown without an
            // approval section.
            if ((resultList != null) && (resultList.size() > 0)) {
                JsonObject shenpiItem = new JsonObject();
                shenpiItem.addProperty("dataType","审批部分");
                JsonArray shenpiData=new JsonArray();
                for(int i=0;i<resultList.size();i++){
                    // Each cached check-type object becomes one entry of the approval section,
                    // keeping its own check_type_name.
                    shenpiData.add(resultList.get(i).getAsJsonObject());
                }
                shenpiItem.add("data",shenpiData);

                // A new array replaces the one buildFromMyRole filled, so the approval section can
                // sit between the other two.
                workDesktop=new JsonArray();
                if(fxItem!=null) {
                    workDesktop.add(fxItem);
                }
                workDesktop.add(shenpiItem);
                if(shujuItem!=null) {
                    workDesktop.add(shujuItem);
                }
                desktopListAdapter.setDeskTopData(workDesktop);
                Log.d("checkGetMyCheckType====", workDesktop.toString());
            } else {
                desktopListAdapter.setDeskTopData(workDesktop);
            }
        }

    }

    /**
     * Builds the dialog into alertDialog and shows it. hideAlertDialog depends on this having run first.
     */
    public synchronized final void showAlertDialog(String message){
        // getActivity() supplies the context, so this has to be called while the fragment is
        // attached.
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog =builder.create();
        alertDialog.show();
    }
    /**
     * Dismisses the dialog that the last showAlertDialog call stored.
     */
    public  synchronized final void hideAlertDialog(){
        alertDialog.dismiss();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sets the title, hides the message icon, and attaches the list with its click routing; it
     * runs from onCreateView, before any onResume.
     */
    private void initView() {
        titleTV.setText("工作台");
        msgIV.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        desktopListAdapter = new DesktopListAdapter(getActivity(), null);
        desktopListRV.setLayoutManager(linearLayoutManager);
        desktopListRV.setAdapter(desktopListAdapter);
        desktopListAdapter.setItemClickListener(new DesktopListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(JsonObject deskJson,JsonArray workDesktop) {
                // Routes on the entry's display name. Every name not matched here, such as the
                // approval-section entries, opens ExamineListActivity. Each target receives the
                // same two extras: the full list and the tapped entry.
                String check_type_name = deskJson.get("check_type_name").getAsString();
                if ("华夏票房".equals(check_type_name)) {
                    Intent intent = new Intent(getActivity(), HxpfActivity.class);
                    intent.putExtra("workDesktop", workDesktop.toString());
                    intent.putExtra("checkData", deskJson.toString());
                    startActivity(intent);

                } else if ("华夏票房分析".equals(check_type_name)) {
                    Intent intent = new Intent(getActivity(), DataPicActivity.class);
                    intent.putExtra("workDesktop", workDesktop.toString());
                    intent.putExtra("checkData", deskJson.toString());
                    startActivity(intent);
                } else if("统计".equals(check_type_name)){
                    Intent intent = new Intent(getActivity(), StatisticsDataActivity.class);
                    intent.putExtra("workDesktop", workDesktop.toString());
                    intent.putExtra("checkData", deskJson.toString());
                    startActivity(intent);
                } else if("发行".equals(check_type_name)){
                    Intent intent = new Intent(getActivity(), WholesaleActivity.class);
                    intent.putExtra("workDesktop", workDesktop.toString());
                    intent.putExtra("checkData", deskJson.toString());
                    startActivity(intent);
                } else if("结算".equals(check_type_name)){
                    Intent intent = new Intent(getActivity(), BalanceActivity.class);
                    intent.putExtra("workDesktop", workDesktop.toString());
                    intent.putExtra("checkData", deskJson.toString());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ExamineListActivity.class);
                    intent.putExtra("workDesktop", workDesktop.toString());
                    intent.putExtra("checkData", deskJson.toString());
                    startActivity(intent);
                }
            }
        });

    }

}
