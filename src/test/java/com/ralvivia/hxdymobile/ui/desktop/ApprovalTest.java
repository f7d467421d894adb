/*
 * Robolectric tests drive the approval detail screens against the test server that AppTestCase
 * provides, each signing in and then opening a request by its id. check builds the intent for one
 * id, and open starts a screen with it and waits until its state text is filled. decide taps a
 * decision button, writes the remark into the latest dialog and confirms it. Each result is
 * checked twice: on screen, through the Views text helpers, and in the server's stored "checks"
 * rows. served counts the requests to one path, so a test can wait for a reply or prove that none
 * was sent.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.ui.HomeActivity;
import com.ralvivia.hxdymobile.R;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ApprovalTest extends AppTestCase {

    /**
     * The detail activities read the request id from the "checkId" extra, and this is the only
     * extra the screens started by open carry.
     */
    static Intent check(String id) {
        return new Intent().putExtra("checkId", id);
    }

    /**
     * Counts the requests the test server has served for one path; the count only grows during a
     * test, so callers compare it with an earlier value or with zero.
     */
    int served(String path) {
        return Collections.frequency(api.served, path);
    }

    /** Opens a request's screen and waits until its detail shows. */
    <T extends Activity> T open(Class<T> type, String id) {
        T screen = start(type, check(id));
        // The state text stays empty until the detail reply has been applied, so a non-empty
        // length marks the end of the load; settle then runs the work still queued before any
        // assertion reads the screen.
        waitFor("the detail", () -> ((TextView) screen.findViewById(R.id.tv_cinema_stop_state)).length() > 0);
        settle();
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a decision button and returns its dialog. */
    static AlertDialog decide(Activity screen, int button, String remark) {
        screen.findViewById(button).performClick();
        // The dialog is taken right after the click because getLatestDialog returns whichever
        // dialog was shown last.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_examine_disagree_remark)).setText(remark);
        settle();
        // The remark is written before the positive button is pressed so the click handler can
        // read it; passing an empty remark is how sendBackNeedsRemark provokes the refusal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /** The detail of a request in its type's template, the default one for a type without one. */
    @Test
    public void detailByTemplate() throws Exception {
        signIn("zhangwei", "hx123456");
        CinemaStopActivity stop = open(CinemaStopActivity.class, "2001");
        assertEquals("星光影城停业申请", text(stop, R.id.tv_cinema_stop_title));
        assertEquals("李娜", text(stop, R.id.tv_cinema_stop_name));
        assertEquals("待审核", text(stop, R.id.tv_cinema_stop_state));
        // Only the two ends of the filled-in template text are compared, so the wording between
        // them is not pinned by this test.
        assertTrue(text(stop, R.id.tv_cinema_stop_content).startsWith("我院线旗下 星光影城（31010101），需从 2024-05-10（停片日）起停业"));
        assertTrue(text(stop, R.id.tv_cinema_stop_content).endsWith("该影院停业原因为：内部装修。备注：无。"));
        assertEquals("上海联和院线\n2024-05-06", text(stop, R.id.tv_cinema_stop_cinema));
        // The attachment names are joined by "|" in list order, so this also fixes their order.
        assertEquals("停业申请函|装修合同", Views.shown(stop.findViewById(R.id.rv_cinema_stop_attachment)));

        DiskExpressActivity express = open(DiskExpressActivity.class, "2006");
        assertEquals("12 家", text(express, R.id.tv_disk_express_new_cinema_num));
        // A zero count is still shown as "0 家" rather than being hidden.
        assertEquals("0 家", text(express, R.id.tv_disk_express_new_gz_chain_detail_num));
        assertEquals("6 家", text(express, R.id.tv_disk_express_new_bj_total_disk_count));

        DefaultTempletActivity other = open(DefaultTempletActivity.class, "2009");
        assertEquals("星河漫游密钥申请", text(other, R.id.tv_cinema_stop_title));
        // A type without its own template falls back to the default screen, which shows the
        // request's content as its raw JSON text.
        assertEquals("{\"movie_name\":\"星河漫游\",\"cinema_code\":\"32050101\",\"key_count\":2}", text(other, R.id.tv_templet_default));
    }

    /** Mother-disk versions are shown with the names of the option values the shell loaded. */
    @Test
    public void versionsWithOptionNames() throws Exception {
        signIn("zhangwei", "hx123456");
        Common.loadOptionsData();
        // The options load asynchronously, and the versions are rendered when the detail arrives,
        // so the detail is opened only once the frame_type option is present.
        waitFor("the options", () -> Common.OPTIONS_DISK_TYPE.get("frame_type") != null);
        MotherDiskContentActivity disk = open(MotherDiskContentActivity.class, "2005");
        String rows = Views.shown(disk.findViewById(R.id.rv_mother_disk_list));
        // The two versions of film 3001 sit back to back in the list, each showing frame, sound,
        // language and a last field ("正片" or "无") as option names rather than codes.
        assertTrue(rows, rows.contains("3001|远山之歌|24帧/2D|5.1声道|国语|正片|3001|远山之歌|48帧/3D|7.1声道|英语|无"));
    }

    /** Approving moves the request on to the next reviewer; the list and the workbench count reload. */
    @Test
    public void approveMovesOnAndReloads() throws Exception {
        signIn("zhangwei", "hx123456");
        // The home shell is built before the decision so that its workbench count can be checked
        // again afterward.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView workbench = DesktopTest.workbench(home.get());
        ExamineListActivity list = start(ExamineListActivity.class, ExamineListTest.listOf("1"));
        // The list is started and its first reply awaited before the decision; only then can its
        // reload after the decision be observed.
        waitFor("the list", () -> served("check/get_my_checks") > 0);
        CinemaStopActivity stop = open(CinemaStopActivity.class, "2001");

        decide(stop, R.id.rl_cinema_stop_confirm, "同意停业");
        waitFor("the decision", () -> "审批完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = api.db.find("checks", "id", "2001");
        // The approved request keeps status 1 but moves to step 1 and to a new reviewer id, and
        // the remark is stored in the first record of its flow.
        assertEquals("1", row.get("check_status").getAsString());
        assertEquals("u1003", row.get("reviewer").getAsString());
        assertEquals(1, row.get("check_step").getAsInt());
        assertEquals("同意停业", row.getAsJsonArray("check_flow").get(0).getAsJsonObject().get("remark").getAsString());

        // The list and the type counts reload on separate replies, so each gets its own wait.
        waitFor("the list to reload", () -> Views.shown(list.findViewById(R.id.rv_examine_list_content)).contains("|进度：|1 / 2|"));
        waitFor("the types to reload", () -> Common.CHECK_GET_MY_CHECKC_TYPE_JSON.get(0).getAsJsonObject().get("check_num").getAsInt() == 1);
        String rows = Views.shown(list.findViewById(R.id.rv_examine_list_content));
        assertTrue(rows, rows.startsWith("星光影城停业申请|") && rows.contains("|进度：|1 / 2|苏州影城停业申请|"));
        // Pausing and resuming the home shell is how this test gets the workbench redrawn with the
        // reloaded count.
        home.pause().resume();
        settle();
        String shown = Views.shown(workbench);
        // The number before "影院停业审批" has dropped to 1, from the 2 that DesktopTest sees before any
        // decision.
        assertTrue(shown, shown.contains("|审批部分|1|影院停业审批|1|影院恢复营业|"));
    }

    /** A send-back needs a remark; with one it goes back to the step picked in the spinner. */
    @Test
    public void sendBackNeedsRemark() throws Exception {
        signIn("zhangwei", "hx123456");
        CinemaRecoverActivity recover = open(CinemaRecoverActivity.class, "2002");
        decide(recover, R.id.rl_cinema_stop_back, "");
        settle();
        // A send-back with an empty remark is refused with this toast before anything is sent, so
        // check/deal_check has still never been served.
        assertEquals("退回审批必须填写备注", ShadowToast.getTextOfLatestToast());
        assertEquals(0, served("check/deal_check"));

        AlertDialog dialog = decide(recover, R.id.rl_cinema_stop_back, "影院证明不全");
        waitFor("the decision", () -> "审批完成".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = api.db.find("checks", "id", "2002");
        // Sent back from step 1, the request stays in status 1 but returns to step 0 and its
        // reviewer, and the second flow record holds status 2 with the remark.
        assertEquals("1", row.get("check_status").getAsString());
        assertEquals("u1004", row.get("reviewer").getAsString());
        assertEquals(0, row.get("check_step").getAsInt());
        JsonObject record = row.getAsJsonArray("check_flow").get(1).getAsJsonObject();
        assertEquals(2, record.get("check_status").getAsInt());
        assertEquals("影院证明不全", record.get("remark").getAsString());
    }

    /** Sent back from the first step, the request returns to its applicant; someone else's step can't be decided. */
    @Test
    public void returnToApplicantAndOnlyReviewerDecides() throws Exception {
        signIn("zhangwei", "hx123456");
        CinemaStopActivity stop = open(CinemaStopActivity.class, "2010");
        decide(stop, R.id.rl_cinema_stop_back, "租约文件缺失");
        waitFor("the decision", () -> "审批完成".equals(ShadowToast.getTextOfLatestToast()));
        // Request 2010 is at its first step, so a send-back hands it back to the applicant and its
        // status becomes 2.
        assertEquals("2", api.db.find("checks", "id", "2010").get("check_status").getAsString());

        DiskBJActivity other = open(DiskBJActivity.class, "2007");
        // Request 2007 waits on another reviewer's step, so the confirm tap is refused with a
        // toast instead of opening a dialog, and its status stays 1.
        other.findViewById(R.id.rl_cinema_stop_confirm).performClick();
        assertEquals("当前无法执行该操作", ShadowToast.getTextOfLatestToast());
        assertEquals("1", api.db.find("checks", "id", "2007").get("check_status").getAsString());
    }

    /** An attachment opens its pictures, paged with their count in the title. */
    @Test
    public void attachmentPictures() throws Exception {
        signIn("zhangwei", "hx123456");
        CinemaStopActivity stop = open(CinemaStopActivity.class, "2001");
        Views.click(stop.findViewById(R.id.rv_cinema_stop_attachment), "停业申请函");
        Intent next = nextStarted();
        assertEquals(PhotoLookActivity.class.getName(), next.getComponent().getClassName());
        PhotoLookActivity photos = start(PhotoLookActivity.class, next);
        // The title shows the current page out of the attachment's picture count and follows the
        // pager: page index 1 of 2 shows "2/2".
        assertEquals("1/2", text(photos, R.id.tv_title_title));
        ((ViewPager) photos.findViewById(R.id.vp_photo_look)).setCurrentItem(1);
        assertEquals("2/2", text(photos, R.id.tv_title_title));
    }

    /** The progress shows the applicant, the steps done and the steps still waiting. */
    @Test
    public void progressOfSteps() throws Exception {
        signIn("zhangwei", "hx123456");
        CinemaRecoverActivity recover = open(CinemaRecoverActivity.class, "2002");
        recover.findViewById(R.id.ll_cinema_stop_people).performClick();
        Intent next = nextStarted();
        assertEquals(ExamineProgressActivity.class.getName(), next.getComponent().getClassName());
        ExamineProgressActivity progress = start(ExamineProgressActivity.class, next);
        // Each progress row shows the step index, the person with their action, and a time; the
        // step still waiting shows no time.
        assertEquals("0| 周晨  提交审批|2024-05-04 14:00:00|1|院线部 赵敏  通过审批|2024-05-05 10:20:00|2|发行部 张伟  等待审批",
                Views.shown(progress.findViewById(R.id.rv_examine_progress)));
    }
}
