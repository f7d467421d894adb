/*
 * Shows one cinema-closure approval request and lets the current user approve it or send it back.
 * onCreate binds the views, wires the click handlers and reads the checkId extra. loadData then
 * fetches the check detail asynchronously; its success callback fills the text views and
 * attachment grid, collects earlier flow steps into peopleList, builds the approve and return
 * dialogs from the server's agree and disagree flags, and assembles checkProgressArray. The dialog
 * buttons store checkStatus, remark and nextStep in fields, which requestDealCheck sends with
 * flowId. Until the detail has loaded both dialogs are null, so the action buttons only show a
 * toast.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.http.MyCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class CinemaStopActivity extends AppCompatActivity implements CinemaStopAttachmentAdapter.AttachmentItemClickListen, View.OnClickListener {

    @BindView(R.id.tv_cinema_stop_content)    public TextView              contentTV;
    @BindView(R.id.tv_cinema_stop_cinema)     public TextView              cinemaNameTV;
    @BindView(R.id.rv_cinema_stop_attachment) public RecyclerView          attachmentRV;
    @BindView(R.id.iv_title_back)             ImageView backIV;
    @BindView(R.id.tv_title_title)            TextView  titleTV;
    @BindView(R.id.iv_cinema_stop_tag)        ImageView tagIV;
    @BindView(R.id.rl_cinema_stop_back)       RelativeLayout stopBackRL;
    @BindView(R.id.rl_cinema_stop_confirm)    RelativeLayout confirmRL;
    @BindView(R.id.tv_cinema_stop_name)       TextView       nameTV;
    @BindView(R.id.tv_cinema_stop_time)       TextView       timeTV;
    @BindView(R.id.tv_cinema_stop_state)      TextView       stateTV;
    @BindView(R.id.tv_cinema_stop_title)      TextView       checkTitleTV;
    @BindView(R.id.ll_cinema_stop_people)     LinearLayout   peopleLL;

    /**
     * Shows the attachments in a four-column grid. It gets the docs array once the detail loads
     * and reports taps back through onItemClick.
     */
    private CinemaStopAttachmentAdapter docAdapter;
    /**
     * Taken from the check's flow_id in the detail response and sent with every decision. It is
     * null until loading succeeds.
     */
    private String                      flowId;
    private String                      checkId;
    /**
     * Permissions read from the response in loadData. initConfirmDialog and initBackDialog each
     * build their dialog only when the matching flag is true.
     */
    private boolean                     agree    = false;
    private boolean                     disagree = false;
    /**
     * These stay null when the matching permission is false or the detail has not loaded, which is
     * what showBackDialog and showConfirmDialog check before showing.
     */
    private AlertDialog backDialog;
    private AlertDialog confirmDialog;
    /**
     * Decision fields written by the dialog buttons and read by requestDealCheck: checkStatus is
     * "3" to approve or "2" to send back, and nextStep is the flow step chosen in the return
     * dialog's spinner.
     */
    private String      checkStatus;
    private String remark;
    private String nextStep;

    /**
     * Earlier flow steps offered as return targets, most recent first. This list backs the return
     * dialog's spinner, so spinner positions index into it.
     */
    private List<JsonObject> peopleList        = new ArrayList<>();
    /**
     * Holds the applicant entry followed by completed and pending steps. initCheckprogress builds
     * it and it is passed as a JSON string to the progress screen.
     */
    private JsonArray        checkProgressArray = new JsonArray();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_stop);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind( this );

        initView();
        initData();
    }

    private void initView() {
        titleTV.setText( "影院停业审批" );
        // Four attachment thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager( this, 4 );
        attachmentRV.setLayoutManager( manager );
        docAdapter = new CinemaStopAttachmentAdapter( this );
        attachmentRV.setAdapter( docAdapter );
        // Taps on an attachment come back to onItemClick.
        docAdapter.setListen( this );

        stopBackRL.setOnClickListener( this );
        confirmRL.setOnClickListener( this );
        peopleLL.setOnClickListener( this );
        backIV.setOnClickListener( this );
    }

    private void initData() {
        // Id of the check to show, supplied in the intent that starts this screen.
        checkId = getIntent().getStringExtra( "checkId" );
        loadData();
    }

    private void loadData() {
        // The request runs asynchronously, so everything that depends on the detail is set up
        // inside the success callback, including both dialogs and the progress list.
        UserApiCall.checkGetCheckDetail( checkId ).enqueue( new MyCallback<JsonObject>() {
            @Override public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Seven %s placeholders, filled below in the order name, code, stop date,
                // statistics date, fund date, reason, remark.
                String content = "我院线旗下 %s（%s），需从 %s（停片日）起停业，经我院线确认，该影院统计票房截止日期为 %s，专资票房截至日期为 %s，两票房数据一致，并由我院线按时与贵司结算，请贵司予以协助办理停业手续，该影院未回硬盘由我院线确保寄回贵司，该影院停业原因为：%s。备注：%s。";
                JsonObject result = response.body();
                // Every field below is read with get(...).getAsString(), so the response must
                // carry each key with a non-null value. A missing key makes get return null and
                // the following call throws.
                JsonObject contentJson = result.getAsJsonObject( "result" ).getAsJsonObject( "check" ).getAsJsonObject( "content" );
                String cinema_name = contentJson.get( "cinema_name" ).getAsString();
                String cinema_code = contentJson.get( "cinema_code" ).getAsString();
                String stop_date = contentJson.get( "stop_date" ).getAsString();
                String tongji_date = contentJson.get( "tongji_date" ).getAsString();
                String zhuanzi_date = contentJson.get( "zhuanzi_date" ).getAsString();
                String stop_reason = contentJson.get( "stop_reason" ).getAsString();
                String remark = contentJson.get( "remark" ).getAsString();
                String full_name = contentJson.get( "full_name" ).getAsString();
                String apply_date = contentJson.get( "apply_date" ).getAsString();

                JsonObject checkJson = result.getAsJsonObject( "result" ).getAsJsonObject( "check" );
                JsonArray flow = result.getAsJsonObject( "result" ).getAsJsonArray( "flow" );
                flowId = checkJson.get( "flow_id" ).getAsString();
                String createUserName = checkJson.get( "create_user_name" ).getAsString();
                String createTime = checkJson.get( "create_time" ).getAsString();
                String checkStatus = checkJson.get( "check_status" ).getAsString();
                String title = checkJson.get( "title" ).getAsString();
                // check_step is the index into flow of the current step. It bounds the
                // return-target loop below and the pending steps in initCheckprogress.
                int checkStep = checkJson.get( "check_step" ).getAsInt();

                nameTV.setText( createUserName );
                timeTV.setText( createTime );
                checkTitleTV.setText( title );
                // Status "1" shows the pending label and "2" the returned label, each in its own
                // grey. Any other value, including "3", shows the approved label in a warm colour.
                if ( "1".equals( checkStatus ) ) {
                    stateTV.setText( "待审核" );
                    stateTV.setTextColor( Color.parseColor( "#939393" ) );
                } else if ( "2".equals( checkStatus ) ) {
                    stateTV.setText( "已退回" );
                    stateTV.setTextColor( Color.parseColor( "#333333" ) );
                } else {
                    stateTV.setText( "已通过" );
                    stateTV.setTextColor( Color.parseColor( "#e4b26a" ) );
                }

                // earlier flow steps, most recent first, offered as targets for sending back
                for ( int i = checkStep - 1; i >= 0; i-- ) {
                    // With check_step 3 this adds flow[2], flow[1] and flow[0]. With check_step 0
                    // nothing is added and the return dialog's spinner is empty.
                    peopleList.add( flow.get( i ).getAsJsonObject() );
                }

                // A null or empty remark is replaced by a placeholder meaning none, so the
                // sentence never ends with a blank slot.
                if ( TextUtils.isEmpty( remark ) ) {
                    remark = "无";
                }
                contentTV.setText( String.format( content, cinema_name, cinema_code, stop_date, tongji_date, zhuanzi_date, stop_reason, remark ) );
                cinemaNameTV.setText( full_name + "\n" + apply_date );
                JsonElement docArray = contentJson.get( "docs" );
                // A missing or JSON-null docs value is passed to the adapter as null instead of
                // calling getAsJsonArray, which would fail on either.
                docAdapter.setDocData( docArray == null || docArray.isJsonNull() ? null : docArray.getAsJsonArray() );
                agree = result.getAsJsonObject( "result" ).get( "agree" ).getAsBoolean();
                disagree = result.getAsJsonObject( "result" ).get( "disagree" ).getAsBoolean();
                // The dialogs are built only after agree, disagree and peopleList are set, because
                // each builder checks its flag and the return dialog lists peopleList.
                initBackDialog();
                initConfirmDialog();
                initCheckprogress( result.getAsJsonObject( "result" ) );
            }

            // A failed load leaves both dialogs null, so the approve and return buttons only show
            // a toast.
            @Override public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText( CinemaStopActivity.this , "审批详情加载失败" , Toast.LENGTH_LONG ).show();
            }

            @Override public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText( CinemaStopActivity.this , "审批详情加载失败" , Toast.LENGTH_LONG ).show();
            }
        } );
    }

    /**
     * Builds checkProgressArray. It starts with a synthetic applicant entry, then adds either the
     * whole planned flow marked pending when there is no history, or the recorded check_flow
     * history followed by the remaining planned steps.
     */
    private void initCheckprogress(JsonObject result) {
        JsonObject checkJson = result.getAsJsonObject( "check" );
        JsonArray flowArray = result.getAsJsonArray( "flow" );
        JsonArray checkFlowArray = new JsonArray();
        // When check_flow is JSON null, the empty default makes the all-pending branch below run.
        if ( !checkJson.get( "check_flow" ).isJsonNull() ) {
            checkFlowArray = checkJson.getAsJsonArray( "check_flow" );
        }
        int curStep = checkJson.get( "check_step" ).getAsInt();
        // the applicant is shown as the first, already completed entry
        JsonObject item = new JsonObject();
        item.addProperty( "step" , 0);
        item.addProperty( "remark" , "" );
        item.addProperty( "check_time" , checkJson.get( "create_time" ).getAsString() );
        item.addProperty( "check_group" , "" );
        // Status 3 is the same code the approve action sends, so the applicant shows as completed.
        item.addProperty( "check_status" , 3 );
        item.addProperty( "check_user_id" , checkJson.get( "create_user_id" ).getAsString() );
        item.addProperty( "check_user_name" , checkJson.get( "create_user_name" ).getAsString() );
        checkProgressArray.add( item );

        if ( checkFlowArray.size() == 0) {
            for ( JsonElement element : flowArray ) {
                JsonObject flowItem = element.getAsJsonObject();
                // Each planned step is marked status 1 with no time. These are the objects inside
                // the response's flow array, so they are changed in place.
                flowItem.addProperty( "check_status" , 1 );
                flowItem.addProperty( "check_time" , "" );
                checkProgressArray.add( flowItem );
            }
        } else {
            checkProgressArray.addAll( checkFlowArray );

            JsonObject lastCheckFlowItem = checkFlowArray.get( checkFlowArray.size() - 1 ).getAsJsonObject();
            // Pending steps are appended unless the last history entry is step 1 with status 2.
            // Example: a flow of 4 steps, check_step 2 and a last entry of step 1 with status 3
            // add flow[2] and flow[3] as pending after the history.
            if ( lastCheckFlowItem.get( "step" ).getAsInt() != 1 || lastCheckFlowItem.get( "check_status" ).getAsInt() != 2 ) {
                int step = checkJson.get( "check_step" ).getAsInt();
                for ( int i = step ; i < flowArray.size() ; i++ ) {
                    JsonObject flowTempItem = flowArray.get( i ).getAsJsonObject();
                    flowTempItem.addProperty( "check_status" , 1 );
                    flowTempItem.addProperty( "check_time" , "" );
                    checkProgressArray.add( flowTempItem );
                }
            }
        }
        Log.d( "checkFlowArray===",checkFlowArray.toString() );
    }

    /**
     * Opens the photo viewer with the tapped attachment's thumbs serialized to a JSON string under
     * photoArray.
     */
    @Override public void onItemClick(JsonArray thumbs) {
        Intent intent = new Intent( this , PhotoLookActivity.class );
        intent.putExtra( "photoArray" , thumbs.toString() );
        startActivity( intent );
    }

    /**
     * One handler for the four views registered in initView; any other id is ignored.
     */
    @Override public void onClick(View v) {
        switch ( v.getId() ) {
            case R.id.ll_cinema_stop_people:
                goExamineProgress();
                break;
            case R.id.rl_cinema_stop_back:
                showBackDialog();
                break;
            case R.id.rl_cinema_stop_confirm:
                showConfirmDialog();
                break;
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    private void goExamineProgress() {
        Intent intent = new Intent(this,ExamineProgressActivity.class);
        // Sent as a string. Before the detail loads this is an empty array.
        intent.putExtra( "checkProgressArray" , checkProgressArray.toString() );
        startActivity( intent );
    }

    /**
     * Shows the approve dialog when it was built; otherwise a toast says the action is
     * unavailable.
     */
    private void showConfirmDialog() {
        if ( confirmDialog != null ) {
            confirmDialog.show();
        } else {
            Toast.makeText( this , "当前无法执行该操作" , Toast.LENGTH_LONG ).show();
        }
    }

    /**
     * Same rule as showConfirmDialog, for the return dialog.
     */
    private void showBackDialog() {
        if ( backDialog != null ) {
            backDialog.show();
        } else {
            Toast.makeText( this , "当前无法执行该操作" , Toast.LENGTH_LONG ).show();
        }
    }

    /**
     * Built only when agree is true. It reuses the return-dialog layout and hides its people row,
     * so no return target is chosen.
     */
    private void initConfirmDialog() {
        if ( agree ) {
            AlertDialog.Builder builder = new AlertDialog.Builder( CinemaStopActivity.this );
            builder.setTitle( "审批事项处理" );

            View view = View.inflate( CinemaStopActivity.this , R.layout.dislog_examine_disagree , null );
            Spinner spinner = (Spinner) view.findViewById( R.id.s_dialog_examine_name );
            TextView contentTV = (TextView) view.findViewById( R.id.tv_examine_content );
            EditText remarkET = (EditText) view.findViewById( R.id.et_examine_disagree_remark );
            LinearLayout peopleLL = (LinearLayout) view.findViewById( R.id.ll_examine_people );

            contentTV.setText( "您即将执行通过审批操作，如需添加说明，请在下面添加备注信息" );
            peopleLL.setVisibility( View.GONE );
            builder.setView( view );

            builder.setPositiveButton( "通过审批", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    // Approval keeps any remark, even an empty one, and sends status "3" straight
                    // away.
                    remark = remarkET.getText().toString();
                    checkStatus = "3";
                    requestDealCheck();
                }
            } );

            builder.setNegativeButton( "取消", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            } );

            confirmDialog = builder.create();
        }
    }

    /**
     * Built only when disagree is true. The spinner lists peopleList, which loadData fills before
     * calling this.
     */
    private void initBackDialog() {
        if ( disagree ) {
            AlertDialog.Builder builder = new AlertDialog.Builder( CinemaStopActivity.this );
            builder.setTitle( "审批事项处理" );

            View view = View.inflate( CinemaStopActivity.this , R.layout.dislog_examine_disagree , null );
            Spinner peopleSV = (Spinner) view.findViewById( R.id.s_dialog_examine_name );
            EditText remarkET = (EditText) view.findViewById( R.id.et_examine_disagree_remark );

            SpinnerPeopleAdapter adapter = new SpinnerPeopleAdapter( peopleList,CinemaStopActivity.this );
            peopleSV.setAdapter( adapter );
            peopleSV.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent , View view , int position , long id) {
                    // position indexes peopleList because the adapter was built from that list.
                    // The chosen entry's step becomes nextStep.
                    JsonObject people = peopleList.get( position );
                    nextStep  = people.get("step").getAsString();
                }

                @Override public void onNothingSelected(AdapterView<?> parent) {

                }
            } );

            builder.setView( view );
            builder.setPositiveButton( "退回审批", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    remark = remarkET.getText().toString();
                    // Sending back needs a remark; with an empty one nothing is sent.
                    if ( TextUtils.isEmpty( remark ) ) {
                        Toast.makeText( CinemaStopActivity.this , "退回审批必须填写备注" , Toast.LENGTH_LONG ).show();
                    } else {
                        // If no spinner selection was ever reported, the request goes back to step
                        // "0".
                        if ( TextUtils.isEmpty( nextStep ) ) {
                            nextStep = "0";
                        }
                        checkStatus = "2";
                        requestDealCheck();
                    }
                }
            } );
            builder.setNegativeButton( "取消", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            } );
            backDialog = builder.create();
        }
    }

    /**
     * Sends the decision held in the fields set by the dialog button, with flowId from the loaded
     * detail. On success it shows a toast and posts a new DesktopListItemEntity on the default
     * EventBus so subscribers can react, and this screen stays open. Failures only show a toast.
     */
    private void requestDealCheck() {
        UserApiCall.checkDealCheck( flowId , checkStatus , remark , nextStep  ).enqueue( new MyCallback<JsonObject>() {
            @Override public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Toast.makeText( CinemaStopActivity.this , "审批完成" , Toast.LENGTH_LONG ).show();
                EventBus.getDefault().post( new DesktopListItemEntity() );
            }

            @Override public void onMyFailure(Call<JsonObject> call, String msg) {
                Toast.makeText( CinemaStopActivity.this , "审批提交失败" , Toast.LENGTH_LONG ).show();
            }

            @Override public void onMyError(Call<JsonObject> call, Throwable t) {
                Toast.makeText( CinemaStopActivity.this , "审批提交失败" , Toast.LENGTH_LONG ).show();
            }
        } );
    }
}
