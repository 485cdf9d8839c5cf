/*
 * Robolectric tests cover the address list and the add-or-edit screen for one logged-in phone. The
 * editor is filled by typing into its fields and by picking area and street in dialogs. The area
 * wheel is moved with synthetic touch events, and the street dialog's RecyclerView is laid out by
 * hand. Each result the editor returns is passed back to the list with receiveResult, which makes
 * the list reload.
 */
package com.galsarex.olympic.mineprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.AddOrEditAddressInfoActivity;
import com.galsarex.olympic.activity.mine.MyAddressListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private static final String PHONE = "13810100004";

    @Before
    public void setUp() {
        // Runs before every test, so all of them act as the same user against the same server.
        TestSupport.login(PHONE);
    }

    private static void tap(View view) {
        // Clicks first and then idles the looper, so anything the click posts has run before the
        // next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Focuses the field before setting its text, as typing into it would.
        field.requestFocus();
        field.setText(text);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Robolectric does not lay out views by itself; measure then layout at 1080×1920 creates
        // the row views that getChildAt returns.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Drags a wheel up far enough to reach its last item. */
    private static void dragToLast(View wheel) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp; going from y 1000 to 0 drags the wheel 1000 pixels
        // up, past its last item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    @Test
    public void addedAndEditedAddressShowsInList() {
        MyAddressListActivity list = Robolectric.setupActivity(MyAddressListActivity.class);
        tap(list.findViewById(R.id.iv_add_address));
        // Adding starts the editor without a type extra; the second test passes type "0" itself.
        Intent add = shadowOf(list).getNextStartedActivity();
        AddOrEditAddressInfoActivity editor = Robolectric.buildActivity(AddOrEditAddressInfoActivity.class, add).setup().get();
        type(editor, R.id.et_receiver_name, "张三");
        type(editor, R.id.et_receiver_phone_number, "13912345678");
        type(editor, R.id.et_details_address, "奥体中心1号");
        tap(editor.findViewById(R.id.rl_location_area));
        Dialog area = ShadowDialog.getLatestDialog();
        dragToLast(area.findViewById(R.id.id_province));
        tap(area.findViewById(R.id.btn_confirm));
        // The last province on the wheel, with its first city and district, gives this area text.
        assertEquals("北京市朝阳区", text(editor, R.id.tv_location_area));
        tap(editor.findViewById(R.id.rl_street));
        // The street dialog opens after its list loads, so the test waits for a dialog other than
        // the area one that is showing.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != area && ShadowDialog.getLatestDialog().isShowing());
        Dialog street = ShadowDialog.getLatestDialog();
        RecyclerView towns = laidOut(street.findViewById(R.id.rv_select_area));
        assertEquals(2, towns.getAdapter().getItemCount());
        // Taps the second of the two towns.
        tap(towns.getChildAt(1));
        tap(street.findViewById(R.id.btn_confirm));
        assertEquals("亚运村街道", text(editor, R.id.tv_street));
        // Marks the address as default; the list row below then shows the selected mark.
        tap(editor.findViewById(R.id.rl_default_address));
        tap(editor.findViewById(R.id.iv_confirm));
        TestSupport.idleUntil(editor::isFinishing);
        assertEquals(editor.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        // The editor's result makes the list load its addresses again.
        shadowOf(list).receiveResult(add, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.rv_my_address_list);
        TestSupport.idleUntil(() -> rows.getAdapter() != null);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("张三", text(row, R.id.tv_item_address_name));
        assertEquals("奥体中心1号", text(row, R.id.tv_item_details_address));
        ImageView mark = row.findViewById(R.id.iv_item_address_select);
        assertEquals(R.mipmap.rules_select, shadowOf(mark.getDrawable()).getCreatedFromResId());

        tap(row.findViewById(R.id.tv_item_address_editor));
        Intent edit = shadowOf(list).getNextStartedActivity();
        editor = Robolectric.buildActivity(AddOrEditAddressInfoActivity.class, edit).setup().get();
        assertEquals("张三", text(editor, R.id.et_receiver_name));
        type(editor, R.id.et_details_address, "奥体中心2号");
        tap(editor.findViewById(R.id.iv_confirm));
        TestSupport.idleUntil(editor::isFinishing);
        // Saving an edit returns result code 2.
        assertEquals(2, shadowOf(editor).getResultCode());
        shadowOf(list).receiveResult(edit, 2, shadowOf(editor).getResultIntent());
        TestSupport.idleUntil(() -> "奥体中心2号".equals(text(laidOut(rows).getChildAt(0), R.id.tv_item_details_address)));
        // Still one row: the edit replaced the address and did not add one.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void badPhoneDisablesSaveAndMissingAreaIsRefused() {
        AddOrEditAddressInfoActivity editor = Robolectric.buildActivity(AddOrEditAddressInfoActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        type(editor, R.id.et_receiver_name, "李四");
        type(editor, R.id.et_details_address, "奥体中心3号");
        type(editor, R.id.et_receiver_phone_number, "12012345678");
        // An invalid number toasts at once, and save stops being clickable.
        assertEquals(editor.getString(R.string.please_enter_a_correct_phone_number), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.findViewById(R.id.iv_confirm).isClickable());
        // every number of several counts, not just the last
        type(editor, R.id.et_receiver_phone_number, "12012345678,13912345678");
        assertFalse(editor.findViewById(R.id.iv_confirm).isClickable());
        type(editor, R.id.et_receiver_phone_number, "13912345678");
        assertTrue(editor.findViewById(R.id.iv_confirm).isClickable());
        // Street is refused before an area is chosen.
        tap(editor.findViewById(R.id.rl_street));
        TestSupport.idleUntil(() -> "请先选择所在地区".equals(ShadowToast.getTextOfLatestToast()));
        tap(editor.findViewById(R.id.iv_confirm));
        TestSupport.idleUntil(() -> "请选择所在地区".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void emptyFormIsNotSaved() throws Exception {
        AddOrEditAddressInfoActivity editor = Robolectric.buildActivity(AddOrEditAddressInfoActivity.class,
                new Intent().putExtra("type", "0")).setup().get();
        tap(editor.findViewById(R.id.rl_location_area));
        Dialog area = ShadowDialog.getLatestDialog();
        dragToLast(area.findViewById(R.id.id_province));
        tap(area.findViewById(R.id.btn_confirm));
        // An area is chosen but name, phone and address are empty.
        tap(editor.findViewById(R.id.iv_confirm));
        // Gives any background work and the posted callbacks time to run before checking that the
        // editor stayed open.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
    }
}
