/*
 * Drives the parking screens under Robolectric against the test server, logged in as one account:
 * the list of fees due, paying one through the pay-type and card-password screens, the payment
 * records, the service buttons, and binding and unbinding cars. Each test builds its activities
 * with Robolectric and waits on the main looper for lists that fill from network answers.
 * Robolectric opens no next screen by itself, so results are handed from screen to screen with
 * receiveResult. The helpers at the end lay out a RecyclerView so rows exist, read a row's text or
 * icon, and click while letting the looper run. The server's billingPaid flag is switched on only
 * around a payment call, and a finally block turns it off again.
 */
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
import com.galsarex.olympic.activity.parking.ParkingListActivity;
import com.galsarex.olympic.activity.parking.PaymentRecordsActivity;
import com.galsarex.olympic.activity.payment.PayOrderActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.manager.RetrofitClient;
import com.galsarex.olympic.model.parking.getparkorder.GetParkOrderRequestModel;
import com.galsarex.olympic.model.parking.getparkorder.GetParkOrderReturnModel;
import com.galsarex.olympic.model.payment.cardpay.OtherPayCheckRequestModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.request.parking.GetParkOrderRequest;
import com.galsarex.olympic.request.payment.OtherPayCheckRequest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    /**
     * The account every test here logs in as; the plates, fees and records asserted below are what
     * the test server holds for it.
     */
    private static final String PHONE = "13800060006";

    /**
     * Runs before each test, so every screen built below finds a logged-in user.
     */
    @Before
    public void logIn() {
        TestSupport.login(PHONE);
    }

    @Test
    public void feesDueArePaidThroughThePayScreenAndTheResultGoesUp() {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first load has begun.
        ParkingListActivity parking = Robolectric.buildActivity(ParkingListActivity.class).setup().get();
        RecyclerView list = parking.findViewById(R.id.rv_parking_list);
        // The adapter fills only after the server's answer is handled on the main looper, so the
        // test waits for both due rows before reading them.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("停车服务", ((TextView) parking.findViewById(R.id.top_title)).getText().toString());
        assertEquals("京A12345", text(row(list, 0), R.id.tv_item_parking_list_my_cars));
        // Only the shape of the entry time is checked (four-digit year, month, day, hour and
        // minute), not a fixed value.
        assertTrue(text(row(list, 0), R.id.tv_item_parking_list_my_into_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("京B67890", text(row(list, 1), R.id.tv_item_parking_list_my_cars));

        // Tapping pay on the second plate's row makes the list start the pay-type screen for a
        // result, which shows up as a pending intent on the shadow.
        row(list, 1).findViewById(R.id.to_pay_btn).performClick();
        idleUntil(() -> shadowOf(parking).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toPay = shadowOf(parking).getNextStartedActivityForResult();
        assertEquals(PayTypeActivity.class.getName(), toPay.intent.getComponent().getClassName());
        // 1001 is the request code expected on every hop of this pay chain; the same code is fed
        // back below with receiveResult.
        assertEquals(1001, toPay.requestCode);
        assertEquals("10", toPay.intent.getStringExtra("paySource"));
        assertEquals("5.00", toPay.intent.getStringExtra("price"));
        // The pay types travel as a Serializable list extra; with three entries, position 2 is the
        // member-card row tapped below.
        assertEquals(3, ((List<?>) toPay.intent.getSerializableExtra("payTypeList")).size());

        // paid by member card, with billing switched to paid
        PayTypeActivity pay = Robolectric.buildActivity(PayTypeActivity.class, toPay.intent).setup().get();
        // The pay screen shows the order number the parking list passed as bookNumber.
        assertEquals(toPay.intent.getStringExtra("bookNumber"), ((TextView) pay.findViewById(R.id.payment_number)).getText().toString());
        // click also runs the main looper, so the debounced pay button accepts the following tap.
        click(((RecyclerView) pay.findViewById(R.id.rv_pay_type_list)).findViewHolderForAdapterPosition(2).itemView);
        click(pay.findViewById(R.id.iv_immediate_payment));
        idleUntil(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent toCardPay = shadowOf(pay).getNextStartedActivityForResult().intent;
        PayOrderActivity cardPay = Robolectric.buildActivity(PayOrderActivity.class, toCardPay).setup().get();
        ((EditText) cardPay.findViewById(R.id.et_pay_password)).setText("123456");
        // billingPaid is on only while the confirm tap is handled and the next screen starts; the
        // finally block turns it off even if the wait fails.
        TestSupport.server().state().billingPaid = true;
        try {
            click(cardPay.findViewById(R.id.btn_pay_confirm));
            idleUntil(() -> shadowOf(cardPay).peekNextStartedActivityForResult() != null);
        } finally {
            TestSupport.server().state().billingPaid = false;
        }
        // The result the success screen would send back (isFinish with goType 1) is given to the
        // pay screen by hand, and the result the pay screen then sets is passed on to the parking
        // list.
        shadowOf(pay).receiveResult(toCardPay, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        shadowOf(parking).receiveResult(toPay.intent, 1001, shadowOf(pay).getResultIntent());
        // On that result the parking list shows the success toast, finishes, and passes code 1001
        // with the same extras to its own caller.
        assertEquals("缴费成功", ShadowToast.getTextOfLatestToast());
        assertTrue(parking.isFinishing());
        assertEquals(1001, shadowOf(parking).getResultCode());
        assertTrue(shadowOf(parking).getResultIntent().getBooleanExtra("isFinish", false));
        assertEquals(1, shadowOf(parking).getResultIntent().getIntExtra("goType", -1));

        // A fresh list loads from the server again; only the unpaid plate's fee remains, so the
        // payment was stored and not only shown.
        ParkingListActivity again = Robolectric.buildActivity(ParkingListActivity.class).setup().get();
        RecyclerView due = again.findViewById(R.id.rv_parking_list);
        idleUntil(() -> due.getAdapter().getItemCount() == 1);
        assertEquals("京A12345", text(row(due, 0), R.id.tv_item_parking_list_my_cars));
    }

    @Test
    public void paymentRecordsListThePaidParkingOrders() throws Exception {
        // first reads the stored login record; its user id goes into both requests below.
        LoginModel user = LoginModel.first(LoginModel.class);
        // a parking order paid by card, made through the app's own requests as the pay screens make it
        GetParkOrderReturnModel order = RetrofitClient.getInstance().createService(GetParkOrderRequest.class)
                .getParkOrder(new GetParkOrderRequestModel("京C24680", "2", "", "PK0003", user.getUserId())).execute().body();
        TestSupport.server().state().billingPaid = true;
        try {
            // The card payment of that order is sent only while billingPaid is on; the finally
            // block switches it off whatever the call does.
            RetrofitClient.getInstance().createService(OtherPayCheckRequest.class).otherPayCheck(new OtherPayCheckRequestModel(
                    user.getUserId(), "9.5", order.getBody().getOrderNumber(), "123456", "PT6", "1700000000")).execute();
        } finally {
            TestSupport.server().state().billingPaid = false;
        }

        ParkingListActivity parking = Robolectric.buildActivity(ParkingListActivity.class).setup().get();
        // The records button starts the records screen; its intent is taken from the shadow and
        // the screen is built from it.
        click(parking.findViewById(R.id.parking_list_payment_records));
        PaymentRecordsActivity records = Robolectric.buildActivity(PaymentRecordsActivity.class,
                shadowOf(parking).getNextStartedActivity()).setup().get();
        assertEquals("缴费记录", ((TextView) records.findViewById(R.id.top_title)).getText().toString());
        RecyclerView list = records.findViewById(R.id.rv_payment_records);
        // The wait is for the adapter itself, which is set only once the records arrive; the row
        // count is then checked exactly.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("京C24680", text(row, R.id.tv_payment_records_my_car));
        assertTrue(text(row, R.id.tv_payment_records_into_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(text(row, R.id.tv_payment_records_out_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The parked time reads as 4 hours and any number of minutes.
        assertTrue(text(row, R.id.tv_payment_records_stop_times).matches("4小时\\d+分钟"));
        assertEquals("25.00元", text(row, R.id.tv_payment_records_pay_price));
    }

    @Test
    public void parkingServiceButtonsHintOpenMyCarsOrSayNotOpen() {
        ParkingListActivity parking = Robolectric.buildActivity(ParkingListActivity.class).setup().get();
        // Self-help pay only hints at binding a car first, coupons only say not open yet, and my
        // cars opens the car list screen.
        click(parking.findViewById(R.id.parking_list_self_help_pay));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请先进入我的车辆页面绑定车辆"));
        click(parking.findViewById(R.id.parking_list_coupons));
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        click(parking.findViewById(R.id.parking_list_my_car));
        assertEquals(DeleteCarActivity.class.getName(), shadowOf(parking).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCarsListsPlatesWithColourAndUnbindsOne() {
        DeleteCarActivity activity = Robolectric.buildActivity(DeleteCarActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_delete_car);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("我的车辆", ((TextView) activity.findViewById(R.id.top_title)).getText().toString());
        assertEquals("京A12345", text(row(list, 0), R.id.tv_delete_my_car));
        // icon reads back the resource the drawable was created from, so the plate colour is
        // checked as the blue or yellow car image.
        assertEquals(R.mipmap.blue_car, icon(row(list, 0), R.id.iv_my_car));
        assertEquals("京B67890", text(row(list, 1), R.id.tv_delete_my_car));
        assertEquals(R.mipmap.yellow_car, icon(row(list, 1), R.id.iv_my_car));

        // Unbinding asks first: a dialog names the plate, and its confirm button sends the
        // request.
        row(list, 1).findViewById(R.id.iv_delete_my_car).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("京B67890", ((TextView) dialog.findViewById(R.id.tv_delete_cars_dialog_car_number)).getText().toString());
        dialog.findViewById(R.id.iv_delete_cars_dialog_confirm).performClick();
        // The list reloads after the unbind answer, leaving the first plate as the only row.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("京A12345", text(row(list, 0), R.id.tv_delete_my_car));

        // A new screen loads from the server again, showing the unbind was stored and not only
        // removed from the adapter.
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
        // The plate-type spinner has 7 entries; position 1, 黄牌, later shows as the yellow car icon
        // in the list.
        assertEquals(7, types.getCount());
        types.setSelection(1);
        assertEquals("黄牌", types.getSelectedItem());
        ((EditText) add.findViewById(R.id.et_add_my_car_numb)).setText("京C24680");
        click(add.findViewById(R.id.iv_add_my_car));
        // The confirm dialog echoes the entered plate before anything is sent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("京C24680", ((TextView) dialog.findViewById(R.id.tv_add_cars_dialog_car_number)).getText().toString());
        dialog.findViewById(R.id.iv_add_cars_dialog_confirm).performClick();
        // Finishing marks the add answer's arrival; result code 1001 with isSuccess is what the
        // car list receives below.
        idleUntil(add::isFinishing);
        assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, shadowOf(add).getResultCode());
        assertTrue(shadowOf(add).getResultIntent().getBooleanExtra("isSuccess", false));

        // The car list gets the add screen's result by hand and reloads to three rows, the new
        // plate last with the yellow icon from its type.
        shadowOf(cars).receiveResult(started, 1001, shadowOf(add).getResultIntent());
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("京C24680", text(row(list, 2), R.id.tv_delete_my_car));
        assertEquals(R.mipmap.yellow_car, icon(row(list, 2), R.id.iv_my_car));
    }

    @Test
    public void addCarRefusesAnEmptyPlateAndOneAlreadyBound() {
        AddCarsActivity add = Robolectric.buildActivity(AddCarsActivity.class).setup().get();
        // The latest dialog before the tap is kept, so the test can show that a blank plate opens
        // no new one.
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

    /**
     * A RecyclerView never measured has bound no view holders, so the list is laid out at 480 by
     * 2000 pixels first; the tall height keeps every row read here on screen.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // A position outside what is laid out has no holder, and this call returns null for it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int icon(View row, int id) {
        // getCreatedFromResId is Robolectric's record of the resource id the drawable was loaded
        // from.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
