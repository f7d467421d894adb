/*
 * Covers one cinema's contact list: reading it, deleting with a confirm dialog, and adding and
 * editing through the edit form. Each check on the screen is matched with a read of the server's
 * contacts table filtered to the same cinema code, so a change must reach the stored rows and not
 * only the view. The list screen rereads after being paused and resumed.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A cinema's contacts, deleted, added and edited. */
public class ContactsTest extends AppTestCase {

    /**
     * Signs in, opens the list for one fixed cinema code and returns only once at least one row
     * has been laid out.
     */
    private ActivityController<ContactsActivity> openContacts() throws Exception {
        signIn("zhangwei", "hx123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class);
        intent.putExtra("cinemaCode", "44010101");
        ActivityController<ContactsActivity> contacts = Robolectric.buildActivity(ContactsActivity.class, intent).setup();
        waitFor("the contacts", () -> rows(contacts.get()).getChildCount() > 0);
        return contacts;
    }

    private static RecyclerView rows(ContactsActivity contacts) {
        return contacts.findViewById(R.id.rv_contacts_list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The stand-in's contacts of the cinema. */
    private List<JsonObject> stored() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : api.db.table("contacts")) {
            if (row.getAsJsonObject().get("cinema_code").getAsString().equals("44010101")) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The list shows each contact; a confirmed delete removes one for later reads. */
    @Test
    public void contactsListAndDelete() throws Exception {
        ContactsActivity contacts = openContacts().get();
        RecyclerView list = rows(contacts);
        assertEquals(2, list.getChildCount());
        assertEquals("王芳", text(list.getChildAt(0), R.id.tv_constacts_name));
        assertEquals("店长", text(list.getChildAt(0), R.id.tv_constacts_job));
        // The first contact's remark reads the placeholder text, the second its own remark.
        assertEquals("暂无", text(list.getChildAt(0), R.id.tv_constacts_remark));
        assertEquals("夜班", text(list.getChildAt(1), R.id.tv_constacts_remark));

        list.getChildAt(1).findViewById(R.id.tv_constacts_del).performClick();
        // The delete button asks first; only the dialog's positive button removes the row.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list reloads after the delete and shows one row, and the stored table drops to one
        // as well.
        waitFor("the reload", () -> list.getChildCount() == 1);
        assertEquals("王芳", text(list.getChildAt(0), R.id.tv_constacts_name));
        assertEquals(1, stored().size());
    }

    /** An empty form is refused; a new contact is added, then edited, and the list shows it. */
    @Test
    public void contactAddThenEdit() throws Exception {
        ActivityController<ContactsActivity> contacts = openContacts();
        // The title bar's right icon starts the form; the intent is captured and started by hand.
        contacts.get().findViewById(R.id.iv_title_right).performClick();
        Intent add = nextStarted();
        assertEquals(ContactsEditActivity.class.getName(), add.getComponent().getClassName());

        ContactsEditActivity form = start(ContactsEditActivity.class, add);
        form.findViewById(R.id.tv_contacts_edit_save).performClick();
        assertEquals("信息为空不能保存", ShadowToast.getTextOfLatestToast());
        // An empty form shows a toast and sends no request to the edit path.
        assertFalse(api.served.contains("cinema/edit_contact"));

        ((EditText) form.findViewById(R.id.et_contacts_edit_name)).setText("孙丽");
        ((EditText) form.findViewById(R.id.et_contacts_edit_job)).setText("票务经理");
        ((EditText) form.findViewById(R.id.et_contacts_edit_phone)).setText("13900000009");
        form.findViewById(R.id.tv_contacts_edit_save).performClick();
        // A successful save closes the form.
        waitFor("the save", form::isFinishing);
        assertEquals("数据已上传", ShadowToast.getTextOfLatestToast());
        // The new contact is stored after the two seeded ones, as the third row.
        assertEquals(3, stored().size());
        JsonObject added = stored().get(2);
        assertEquals("孙丽", added.get("name").getAsString());
        assertEquals("票务经理", added.get("position").getAsString());

        // Pausing and resuming makes the list read the contacts again, so the added row appears.
        contacts.pause().resume();
        RecyclerView list = rows(contacts.get());
        waitFor("the new row", () -> list.getChildCount() == 3);
        assertEquals("13900000009", text(list.getChildAt(2), R.id.tv_constacts_phone));
        list.getChildAt(2).findViewById(R.id.tv_constacts_edit).performClick();
        Intent edit = nextStarted();
        // The edit button hands the form the stored row's id as a string.
        assertEquals(added.get("id").getAsString(), edit.getStringExtra("contactsId"));

        ContactsEditActivity editor = start(ContactsEditActivity.class, edit);
        // The form opened with an id is filled from the stored contact.
        assertEquals("孙丽", ((EditText) editor.findViewById(R.id.et_contacts_edit_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_contacts_edit_phone)).setText("13900000010");
        editor.findViewById(R.id.tv_contacts_edit_save).performClick();
        waitFor("the save", editor::isFinishing);
        assertEquals(3, stored().size());
        // Editing updates the same row: the count stays three, the phone changes and the name is
        // kept.
        assertEquals("13900000010", stored().get(2).get("phone").getAsString());
        assertEquals("孙丽", stored().get(2).get("name").getAsString());

        contacts.pause().resume();
        waitFor("the edited row", () -> text(list.getChildAt(2), R.id.tv_constacts_phone).equals("13900000010"));
        assertTrue(list.getChildCount() == 3);
    }
}
