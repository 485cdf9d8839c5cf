package com.galsarex.olympic.parking;

import static com.galsarex.olympic.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.parking.AddCarsActivity;
import com.galsarex.olympic.activity.parking.DeleteCarActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    private static final String PHONE = "13800060006";

    @BeforeClass
    public static void onAndroidsRetrofit() {
        // Retrofit hands Call callbacks to the main looper only when it sees Android's VM name
        // (as on a device); the test JVM has another name, so name it as Android does.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Before
    public void logIn() {
        TestSupport.login(PHONE);
    }

    @Test
    public void myCarsListsPlatesWithColourAndUnbindsOne() {
        DeleteCarActivity activity = Robolectric.buildActivity(DeleteCarActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_delete_car);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("我的车辆", ((TextView) activity.findViewById(R.id.top_title)).getText().toString());
        assertEquals("京A12345", text(row(list, 0), R.id.tv_delete_my_car));
        assertEquals(R.mipmap.blue_car, icon(row(list, 0), R.id.iv_my_car));
        assertEquals("京B67890", text(row(list, 1), R.id.tv_delete_my_car));
        assertEquals(R.mipmap.yellow_car, icon(row(list, 1), R.id.iv_my_car));

        row(list, 1).findViewById(R.id.iv_delete_my_car).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("京B67890", ((TextView) dialog.findViewById(R.id.tv_delete_cars_dialog_car_number)).getText().toString());
        dialog.findViewById(R.id.iv_delete_cars_dialog_confirm).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("京A12345", text(row(list, 0), R.id.tv_delete_my_car));

        DeleteCarActivity reopened = Robolectric.buildActivity(DeleteCarActivity.class).setup().get();
        RecyclerView again = reopened.findViewById(R.id.rv_delete_car);
        idleUntil(() -> again.getAdapter().getItemCount() == 1);
        assertEquals("京A12345", text(row(again, 0), R.id.tv_delete_my_car));
    }

    @Test
    public void addCarStoresPlateWithItsTypeAndTheListReloads() {
        DeleteCarActivity cars = Robolectric.buildActivity(DeleteCarActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.rv_delete_car);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        click(cars.findViewById(R.id.iv_add_my_car));
        Intent started = shadowOf(cars).getNextStartedActivity();
        assertEquals(AddCarsActivity.class.getName(), started.getComponent().getClassName());

        AddCarsActivity add = Robolectric.buildActivity(AddCarsActivity.class, started).setup().get();
        assertEquals("添加车辆", ((TextView) add.findViewById(R.id.top_title)).getText().toString());
        Spinner types = add.findViewById(R.id.spinner_add_car);
        assertEquals(7, types.getCount());
        types.setSelection(1);
        assertEquals("黄牌", types.getSelectedItem());
        ((EditText) add.findViewById(R.id.et_add_my_car_numb)).setText("京C24680");
        click(add.findViewById(R.id.iv_add_my_car));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("京C24680", ((TextView) dialog.findViewById(R.id.tv_add_cars_dialog_car_number)).getText().toString());
        dialog.findViewById(R.id.iv_add_cars_dialog_confirm).performClick();
        idleUntil(add::isFinishing);
        assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(add).getResultCode());
        assertTrue(shadowOf(add).getResultIntent().getBooleanExtra("isSuccess", false));

        shadowOf(cars).receiveResult(started, 1001, shadowOf(add).getResultIntent());
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("京C24680", text(row(list, 2), R.id.tv_delete_my_car));
        assertEquals(R.mipmap.yellow_car, icon(row(list, 2), R.id.iv_my_car));
    }

    @Test
    public void addCarRefusesAnEmptyPlateAndOneAlreadyBound() {
        AddCarsActivity add = Robolectric.buildActivity(AddCarsActivity.class).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_add_my_car_numb)).setText("   ");
        click(add.findViewById(R.id.iv_add_my_car));
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_add_my_car_numb)).setText("京A12345");
        click(add.findViewById(R.id.iv_add_my_car));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_add_cars_dialog_confirm).performClick();
        idleUntil(() -> "该车辆已绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getResultIntent());
    }

    /** A user's tap; ButterKnife's debounced clicks take a turn of the main looper to accept the next. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
