/*
 * Shows key-delivery progress for one item, identified by the "id" argument. It requests the
 * wholesale key-version info, fills three header rings from the result entries keyed "1", "2" and
 * "3", and builds one section per entry that lists its versions. onCreateView binds the views, and
 * initData then reads the arguments and starts the request. The Retrofit callback clears the
 * content list, adds a section for each result entry through fillItemData, and then updates the
 * headers through fillHeaderData. Each version row stores a "&&"-joined tag, which
 * goKeytDownloadDetail splits to open the download detail screen.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.wholesale.KeysVersionInfoEntity;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.BaseFragment;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeytinfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each of the three types has a ring and two texts: the total text shows downloaded/all
     * cinemas, and the count text shows the percent or N/A. Only fillDyData, fillGyData and
     * fillYqData write these fields.
     */
    @BindView(R.id.dp_keyt_info_dy)
    DonutProgress dyDP;
    @BindView(R.id.tv_keyt_info_dy_total)
    TextView dyTotalTV;
    @BindView(R.id.tv_keyt_info_dy_count)
    TextView dyCountTV;

    @BindView(R.id.dp_keyt_info_gy)
    DonutProgress gyDP;
    @BindView(R.id.tv_keyt_info_gy_total)
    TextView gyTotalTV;
    @BindView(R.id.tv_keyt_info_gy_count)
    TextView gyCountTV;

    @BindView(R.id.dp_keyt_info_yq)
    DonutProgress yqDP;
    @BindView(R.id.tv_keyt_info_yq_total)
    TextView yqTotalTV;
    @BindView(R.id.tv_keyt_info_yq_count)
    TextView yqCountTV;

    /**
     * Holds one section per result entry; it is cleared at the start of each 200 response, so a
     * reload does not duplicate sections.
     */
    @BindView(R.id.ll_keyt_info_content)
    LinearLayout contentLL;

    /**
     * Item id from the "id" argument; it is sent with the request and written as the first part of
     * every row tag.
     */
    private String pid;
    /**
     * Display name from the "name" argument, passed unchanged to the detail screen.
     */
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keyt_info, null);
        // Views must be bound before initData, because the request callback writes straight into
        // the bound fields.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // Requires arguments carrying "id" and "name"; WholesaleDetailActivity supplies its own
        // intent extras here, and the host must be a BaseActivity for the casts below.
        pid = getArguments().getString("id");
        name = getArguments().getString("name");
        ((BaseActivity)getActivity()).showLoadingAnim();
        // The loading animation started above is hidden on every callback path where the host is
        // still attached, including a non-200 response.
        loadData();
    }

    private void loadData() {
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // changed directly.
        WholesaleApiCall.keysVersionInfo(pid).enqueue(new Callback<KeysVersionInfoEntity>() {
            @Override
            public void onResponse(Call<KeysVersionInfoEntity> call, Response<KeysVersionInfoEntity> response) {
                // The fragment may have been detached while the request ran; in that case there
                // are no views to fill and no host on which to hide the animation.
                if (getActivity() == null) {
                    return;
                }
                // Any other status leaves the previous sections and headers in place and only
                // hides the animation.
                if (response.code() == 200) {
                    KeysVersionInfoEntity entity = response.body();
                    contentLL.removeAllViews();
                    // Entries are handled in the order the result object yields them; fillItemData
                    // moves the "2" section to the top.
                    for (Map.Entry<String, JsonElement> valueEntry : entity.result.entrySet()) {
                        fillItemData(valueEntry.getKey(), valueEntry.getValue());
                    }
                    if (entity.result.entrySet().size() == 0) {
                        contentLL.removeAllViews();
                    }
                    // Headers are filled after the sections, from the same result object.
                    fillHeaderData(entity);
                }
                ((BaseActivity)getActivity()).hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<KeysVersionInfoEntity> call, Throwable t) {
                if (getActivity() != null) {
                    ((BaseActivity)getActivity()).hideLoadingAnim();
                }
            }
        });
    }

    private void fillHeaderData(KeysVersionInfoEntity entity) {
        // A max of 100 makes the progress values read as whole percents.
        dyDP.setMax(100);
        gyDP.setMax(100);
        yqDP.setMax(100);
        JsonObject result = entity.result;
        // Entry "2" feeds the dy header, "3" the yq header and "1" the gy header; a missing or
        // JSON-null entry leaves that header as it was.
        JsonElement elementDY = result.get("2");
        JsonElement elementYQ = result.get("3");
        JsonElement elementGY = result.get("1");
        if (elementDY != null && !elementDY.isJsonNull()) {
            fillDyData(elementDY.getAsJsonObject());
        }
        if (elementYQ != null && !elementYQ.isJsonNull()) {
            fillYqData(elementYQ.getAsJsonObject());
        }
        if (elementGY != null && !elementGY.isJsonNull()) {
            fillGyData(elementGY.getAsJsonObject());
        }
    }

    private void fillYqData(JsonObject yq) {
        if (yq != null) {
            // Both counts go through getAsString, so the server may send JSON numbers or numeric
            // strings; BigDecimal parses either form.
            BigDecimal downloadCinemaCountYqBD = new BigDecimal(yq.get("download_cinema_count").getAsString());
            BigDecimal cinemaCountTotalYqBD = new BigDecimal(yq.get("cinema_count").getAsString());
            // no cinemas: there is no ratio to show
            if (cinemaCountTotalYqBD.signum() == 0) {
                yqDP.setProgress(0);
                yqCountTV.setText("N/A");
                // The raw counts are still shown, for example "0/0".
                yqTotalTV.setText(String.format("%s/%s", downloadCinemaCountYqBD.toString(), cinemaCountTotalYqBD.toString()));
                return;
            }
            // Divides to two decimals, rounding down, then scales to a percent.
            // 2 of 3 gives 0.66, shown as 66%. Results are never rounded up.
            int tempYq = downloadCinemaCountYqBD.divide(cinemaCountTotalYqBD, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).intValue();
            yqDP.setProgress(tempYq);
            yqCountTV.setText(String.valueOf(tempYq) + "%");
            yqTotalTV.setText(String.format("%s/%s", downloadCinemaCountYqBD.toString(), cinemaCountTotalYqBD.toString()));
        } else {
            // A null object gets the same zero state as an empty total, with "0/0" as the text.
            yqDP.setProgress(0);
            yqCountTV.setText("N/A");
            yqTotalTV.setText("0/0");
        }
    }

    private void fillGyData(JsonObject gy) {
        if (gy != null) {
            BigDecimal downloadCinemaCountGyBD = new BigDecimal(gy.get("download_cinema_count").getAsString());
            BigDecimal cinemaCountTotalGyBD = new BigDecimal(gy.get("cinema_count").getAsString());
            // no cinemas: there is no ratio to show
            if (cinemaCountTotalGyBD.signum() == 0) {
                gyDP.setProgress(0);
                gyCountTV.setText("N/A");
                gyTotalTV.setText(String.format("%s/%s", downloadCinemaCountGyBD.toString(), cinemaCountTotalGyBD.toString()));
                return;
            }
            // Same truncating percent as in fillYqData: 5 of 8 gives 0.62, shown as 62%.
            int tempGy = downloadCinemaCountGyBD.divide(cinemaCountTotalGyBD, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).intValue();
            gyDP.setProgress(tempGy);
            gyCountTV.setText(String.valueOf(tempGy) + "%");
            gyTotalTV.setText(String.format("%s/%s", downloadCinemaCountGyBD.toString(), cinemaCountTotalGyBD.toString()));
        } else {
            gyDP.setProgress(0);
            gyCountTV.setText("N/A");
            gyTotalTV.setText("0/0");
        }
    }

    private void fillDyData(JsonObject dy) {
        if (dy != null) {
            BigDecimal downloadCinemaCountDyBD = new BigDecimal(dy.get("download_cinema_count").getAsString());
            BigDecimal cinemaCountTotalDyBD = new BigDecimal(dy.get("cinema_count").getAsString());
            // no cinemas: there is no ratio to show
            if (cinemaCountTotalDyBD.signum() == 0) {
                dyDP.setProgress(0);
                dyCountTV.setText("N/A");
                dyTotalTV.setText(String.format("%s/%s", downloadCinemaCountDyBD.toString(), cinemaCountTotalDyBD.toString()));
                return;
            }
            // 7 of 7 gives 1.00, which fills the ring to its max of 100.
            int tempDy = downloadCinemaCountDyBD.divide(cinemaCountTotalDyBD, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).intValue();
            dyDP.setProgress(tempDy);
            dyCountTV.setText(String.valueOf(tempDy) + "%");
            dyTotalTV.setText(String.format("%s/%s", downloadCinemaCountDyBD.toString(), cinemaCountTotalDyBD.toString()));
        } else {
            dyDP.setProgress(0);
            dyCountTV.setText("N/A");
            dyTotalTV.setText("0/0");
        }

    }

    private void fillItemData(String key, JsonElement value) {
        // A JSON-null entry adds no section, just as fillHeaderData skips that header.
        if (value.isJsonNull()) {
            return;
        }
        // One section view is made per entry; its rows go into itemContentLL, and the section goes
        // into contentLL after the loop.
        View view = View.inflate(getActivity(), R.layout.layout_keyt_info_item, null);
        TextView typeTV = (TextView) view.findViewById(R.id.tv_keyt_info_item_type);
        LinearLayout itemContentLL = (LinearLayout) view.findViewById(R.id.ll_keyt_info_item_content);
        itemContentLL.removeAllViews();
        // One row is made per element of the entry's "versions" array; an empty array still adds a
        // section, with no rows.
        for (int i = 0; i < value.getAsJsonObject().getAsJsonArray("versions").size(); i++) {
            View viewItem = View.inflate(getActivity(), R.layout.layout_keyt_info_content_item, null);
            TextView cinemaCountTV = (TextView) viewItem.findViewById(R.id.tv_keyt_info_item_cinema_count);
            TextView versionTV = (TextView) viewItem.findViewById(R.id.tv_keyt_info_item_version);
            TextView keyCountTV = (TextView) viewItem.findViewById(R.id.tv_keyt_info_item_key_count);
            TextView downloadTV = (TextView) viewItem.findViewById(R.id.tv_keyt_info_item_dwonload);
            LinearLayout itemLL = (LinearLayout)viewItem.findViewById(R.id.ll_keyt_info_item);
            JsonObject element = value.getAsJsonObject().getAsJsonArray("versions").get(i).getAsJsonObject();
            // version_type becomes the last part of the row tag.
            String versionType = element.get("version_type").getAsString();
            // Each count falls back to 0 when its field is absent or JSON null.
            int keyCount = 0;
            if (element.get("zip_kdm_count") != null && !element.get("zip_kdm_count").isJsonNull()) {
                keyCount = element.get("zip_kdm_count").getAsInt();
            }
            int cinemaCount = 0;
            if (element.get("cinema_count") != null && !element.get("cinema_count").isJsonNull()) {
                cinemaCount = element.get("cinema_count").getAsInt();
            }
            int downloadCinemaCount = 0;
            if (element.get("download_cinema_count") != null && !element.get("download_cinema_count").isJsonNull()) {
                downloadCinemaCount = element.get("download_cinema_count").getAsInt();
            }
            StringBuffer sb = new StringBuffer();
            // The tag is built while the row is filled: pid first, then the key type, then
            // versionType.
            sb.append(pid + "&&");
            cinemaCountTV.setText(String.valueOf(cinemaCount));
            keyCountTV.setText(String.valueOf(keyCount));
            BigDecimal downloadBD = new BigDecimal(downloadCinemaCount);
            BigDecimal cinemaCountBD = new BigDecimal(cinemaCount);
            // The download percent needs a positive cinema count: 3 of 4 gives 0.75, shown as 75%,
            // while 0 cinemas shows N/A.
            if (cinemaCountBD.intValue() > 0) {
                downloadTV.setText(downloadBD.divide(cinemaCountBD, 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(100)).intValue() + "%");
            } else {
                downloadTV.setText("N/A");
            }
            // Only keys "1", "2" and "3" add a type segment. Any other key leaves the tag with two
            // parts, and goKeytDownloadDetail then fails reading the third.
            switch (key) {
                case "1":
                    typeTV.setText("公映");
                    sb.append("1&&");
                    break;
                case "2":
                    typeTV.setText("点映");
                    sb.append("2&&");
                    break;
                case "3":
                    typeTV.setText("延期");
                    sb.append("3&&");
                    break;
            }
            // Without version_info, the version text keeps whatever the row layout sets.
            if (element.get("version_info") != null && !element.get("version_info").isJsonNull()) {
                JsonObject versionInfo = element.get("version_info").getAsJsonObject();
                // Each present field adds its option label followed by "/", and the remark is
                // appended bare; image type, sound type and remark "R" give "<image>/<sound>/R",
                // and with no remark the text ends in a slash.
                StringBuffer version = new StringBuffer();
                String image_type;

                if (versionInfo.get("image_type") != null && !versionInfo.get("image_type").isJsonNull()) {
                    // The integer code is looked up in the matching Common option map; the same
                    // pattern repeats for frame, language and sound.
                    image_type = Common.OPTIONS_IMAGE_TYPE.get(versionInfo.get("image_type").getAsInt());
                    version.append(String.format("%s/", image_type));
                }

                String frame_type;

                if (versionInfo.get("frame_type") != null && !versionInfo.get("frame_type").isJsonNull()) {
                    frame_type = Common.OPTIONS_FRAME_TYPE.get(versionInfo.get("frame_type").getAsInt());
                    version.append(String.format("%s/", frame_type));
                }

                String language_type;
                if (versionInfo.get("language_type") != null && !versionInfo.get("language_type").isJsonNull()) {
                    language_type = Common.OPTIONS_LANGUAGE_TYPE.get(versionInfo.get("language_type").getAsInt());
                    version.append(String.format("%s/", language_type));
                }

                String sound_type;

                if (versionInfo.get("sound_type") != null && !versionInfo.get("sound_type").isJsonNull()) {
                    sound_type = Common.OPTIONS_SOUND_TYPE.get(versionInfo.get("sound_type").getAsInt());
                    version.append(String.format("%s/", sound_type));
                }

                if (versionInfo.get("remark") != null && !versionInfo.get("remark").isJsonNull()) {
                    version.append(String.format("%s", versionInfo.get("remark").getAsString()));
                }
                versionTV.setText(version.toString());
            }
            // Neither pid nor versionType may contain "&&", or the split in goKeytDownloadDetail
            // misassigns the parts.
            sb.append(versionType);
            // tag format: pid&&keyType&&versionType
            itemLL.setTag(sb.toString());
            // The listener reads the tag back from the clicked view rather than capturing loop
            // variables.
            itemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String parameter = (String) v.getTag();
                    goKeytDownloadDetail(parameter);
                }
            });
            itemContentLL.addView(viewItem);
        }
        // Section "2" is inserted at index 0, so it is shown first wherever it falls in the
        // result; other sections are appended in iteration order.
        if (key.equals("2")) {
            contentLL.addView(view, 0);
        } else
            contentLL.addView(view);
    }

    @Override
    public void onClick(View view) {
    }

    private void goKeytDownloadDetail(String parameter) {
        // "P1&&2&&V1" yields pid P1, key_type 2 and version_type V1.
        String[] temp = parameter.split("&&");
        Intent intent = new Intent(getActivity(), KeytDownloadDetailActivity.class);
        intent.putExtra("pid", temp[0]);
        intent.putExtra("key_type", temp[1]);
        intent.putExtra("version_type", temp[2]);
        // name comes from this fragment's arguments, not from the tag.
        intent.putExtra("name", name);
        startActivity(intent);
    }

}
