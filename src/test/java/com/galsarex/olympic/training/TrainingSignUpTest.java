/*
 * Robolectric tests drive the training sign-up and appointment screens through their views as a
 * user would, then check what the screens produce: toasts, dialogs, result intents and the intents
 * of activities they start. Each test starts from the login done in setUp. Sign-up tests reach the
 * registration screen through the details screen, so it receives the intent that screen builds.
 * Appointment tests build their screen directly with a mode string and a train id. The helpers lay
 * out the applicant list so its cards exist, and turn a calendar date into tap coordinates on the
 * month grid.
 */
package com.galsarex.olympic.training;

import static com.galsarex.olympic.TestSupport.click;
import static com.galsarex.olympic.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.activity.train.TrainDetailsActivity;
import com.galsarex.olympic.activity.train.TrainListActivity;
import com.galsarex.olympic.activity.train.TrainingAppointmentActivity;
import com.galsarex.olympic.activity.train.TrainingRegistrationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TrainingSignUpTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen below is built only after TestSupport.login has
        // run for this account number.
        TestSupport.login("13900000077");
    }

    /**
     * Also reads EditText fields such as the birthday field, since EditText is a TextView; any
     * other view type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The sign-up screen as the details screen of a training opens it. */
    private static TrainingRegistrationActivity registration(String trainId) {
        TrainDetailsActivity details = Robolectric.buildActivity(TrainDetailsActivity.class,
                new Intent().putExtra("trainId", trainId)).setup().get();
        // The click waits until the sign-up button shows. The intent it starts is then read back
        // and used to build the registration screen, so that screen gets exactly the extras the
        // details screen put in.
        idleUntil(() -> details.findViewById(R.id.tv_train_details_sign_up).getVisibility() == View.VISIBLE);
        click(details, R.id.tv_train_details_sign_up);
        Intent next = shadowOf(details).getNextStartedActivity();
        return Robolectric.buildActivity(TrainingRegistrationActivity.class, next).setup().get();
    }

    /** Applicant card n of the sign-up screen. */
    private static View card(TrainingRegistrationActivity activity, int n) {
        RecyclerView list = activity.findViewById(R.id.rv_applicant_list);
        // Measuring and laying out the list at a fixed 480 by 4000 size makes it bind view holders
        // for the positions that fit. findViewHolderForAdapterPosition returns null for a position
        // without a holder, so asking for such a card throws a NullPointerException. Calling this
        // again re-lays out the list, which the level test relies on to see redrawn cards.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    private static void type(View card, int id, String value) {
        ((EditText) card.findViewById(id)).setText(value);
    }

    /**
     * The tests pass "selectTrainingTime" to pick a class time and "trainingAppointment" to book
     * one; the title and the confirm behaviour differ by mode.
     */
    private static TrainingAppointmentActivity appointment(String type, String trainId) {
        return Robolectric.buildActivity(TrainingAppointmentActivity.class,
                new Intent().putExtra("type", type).putExtra("trainId", trainId)).setup().get();
    }

    /** Turns the calendar on to the date's month and taps the date's cell, then waits for that day's times. */
    private static GridView tapDate(TrainingAppointmentActivity activity, int year, int month, int day, int times) {
        // Only the forward arrow is pressed, so the target month must be the shown month or a
        // later one.
        while (!text(activity, R.id.tv_date_text).equals(year + "年" + month + "月")) {
            click(activity, R.id.iv_right);
        }
        Calendar first = Calendar.getInstance();
        // clear drops the current time fields, so only the first of the target month is set;
        // Calendar months are zero-based, hence month - 1.
        first.clear();
        first.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so the grid is taken to start on Sunday. Example: 1 July
        // 2030 is a Monday (offset 1), so day 15 gives cell 1 + 14 = 15, which is row 2, column 1.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        View calendar = activity.findViewById(R.id.month_date_view);
        // Centre of the cell in a 7-column, 6-row grid spread over the whole view. For cell 15
        // this gives x = width * 1.5 / 7 and y = height * 2.5 / 6.
        float x = calendar.getWidth() * (cell % 7 + 0.5f) / 7, y = calendar.getHeight() * (cell / 7 + 0.5f) / 6;
        // A down and an up at the same point 10 ms apart form a single tap on the cell.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Confirms the tap hit the intended day before waiting for its times. The grid must then
        // hold exactly the given number of slots.
        assertEquals(year + "年" + month + "月" + day + "日", text(activity, R.id.tv_train_time_choose_date));
        GridView grid = activity.findViewById(R.id.gv_train_time_choose_time);
        idleUntil(() -> grid.getAdapter().getCount() == times);
        return grid;
    }

    @Test
    public void signUpCreatesTheOrderAndOpensThePayScreen() {
        TrainingRegistrationActivity activity = registration("T1");
        assertEquals("培训报名", text(activity, R.id.top_title));
        View card = card(activity, 0);
        // With a single applicant the card header stays hidden; the two-applicant course below
        // shows it.
        assertEquals(View.GONE, card.findViewById(R.id.title_layout).getVisibility());
        type(card, R.id.et_train_sign_up_user_name, "张小明");
        type(card, R.id.et_train_sign_up_phone_number, "13800138007");
        type(card, R.id.et_train_sign_up_id_number, "110101201501010011");
        type(card, R.id.et_train_age, "9");
        // Tapping the rules consent first validates the applicant card, as the next test shows.
        click(activity, R.id.iv_train_sign_up_rules);
        click(activity, R.id.iv_train_sign_up_submit);
        // The pay screen is started only after the order comes back, so the test waits for a
        // started activity instead of reading it at once.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9", pay.getStringExtra("paySource"));
        assertEquals("600.00", pay.getStringExtra("price"));
        assertEquals("ORG1", pay.getStringExtra("orgCode"));
        assertTrue(pay.getStringExtra("bookNumber").startsWith("B"));
        assertEquals(3, ((java.util.List<?>) pay.getSerializableExtra("payTypeList")).size());
    }

    @Test
    public void signUpRefusesMissingOrWrongApplicantData() throws Exception {
        TrainingRegistrationActivity activity = registration("T1");
        View card = card(activity, 0);
        click(activity, R.id.iv_train_sign_up_rules);
        // Nothing is typed yet, so the name check fails first.
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        type(card, R.id.et_train_sign_up_user_name, "张小明");
        // A four-digit number gets the same message as an empty one.
        type(card, R.id.et_train_sign_up_phone_number, "1234");
        click(activity, R.id.iv_train_sign_up_rules);
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        type(card, R.id.et_train_sign_up_phone_number, "13800138007");
        type(card, R.id.et_train_sign_up_id_number, "110101201501010011");
        // 30 is outside the 6 to 12 age range that the message states.
        type(card, R.id.et_train_age, "30");
        click(activity, R.id.iv_train_sign_up_rules);
        assertEquals("年龄必须在6岁-12岁之间！", ShadowToast.getTextOfLatestToast());
        // without consent nothing is ordered
        click(activity, R.id.iv_train_sign_up_submit);
        assertEquals("您暂不能参加本次培训", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // consent given, then a field emptied: submit checks the applicant again
        type(card, R.id.et_train_age, "9");
        click(activity, R.id.iv_train_sign_up_rules);
        type(card, R.id.et_train_sign_up_user_name, "");
        click(activity, R.id.iv_train_sign_up_submit);
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        // Allows half a second for any delayed work from submit, then drains the main looper, so a
        // late start of the pay screen would still be caught by the next check.
        Thread.sleep(500);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signUpPicksBirthdayClassTimeAndShowsTheProtocol() {
        TrainingRegistrationActivity activity = registration("T12");
        // a private course signs up privateNumber applicants
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_applicant_list)).getAdapter().getItemCount());
        assertEquals("个人信息2", ((TextView) card(activity, 1).findViewById(R.id.title_info)).getText().toString());
        // the level picked on one card stays when another card's header redraws the cards
        ((Spinner) card(activity, 0).findViewById(R.id.spinner_level)).setSelection(2);
        // Re-lays out the list so the new selection is bound before card 1's header is tapped.
        card(activity, 0);
        shadowOf(activity.getMainLooper()).idle();
        card(activity, 1).findViewById(R.id.title_layout).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, ((Spinner) card(activity, 0).findViewById(R.id.spinner_level)).getSelectedItemPosition());

        // The picker is confirmed unchanged, so it yields today's date as year-month-day without
        // zero padding.
        click(activity, R.id.et_train_sign_up_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.confirm_btn).performClick();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DATE),
                text(activity, R.id.et_train_sign_up_birthday));

        click(activity, R.id.et_train_sign_up_class_time);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingAppointmentActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("selectTrainingTime", pick.getStringExtra("type"));
        assertEquals("T12", pick.getStringExtra("trainId"));
        // Delivers the picked date and time as if the appointment screen had returned them. The
        // field shows them joined with no separator.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("date", "2030年7月1日").putExtra("time", "8:00-10:00"));
        assertEquals("2030年7月1日8:00-10:00", text(activity, R.id.et_train_sign_up_class_time));

        click(activity, R.id.protocol_btn);
        Intent protocol = shadowOf(activity).getNextStartedActivity();
        assertEquals(HTMLActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals("星河运动馆培训协议", protocol.getStringExtra("title"));
        // Only the end of the URL is checked, since its base is not set in this test.
        assertTrue(protocol.getStringExtra("url").endsWith("html/train_protocol.html"));
    }

    @Test
    public void selectModeShowsTheTappedDaysTimesAndReturnsThePick() {
        TrainingAppointmentActivity activity = appointment("selectTrainingTime", "T12");
        assertEquals("选择培训时间", text(activity, R.id.top_title));
        // Coach details stay hidden in select mode.
        assertEquals(View.GONE, activity.findViewById(R.id.coach_details).getVisibility());
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        // One press of the right arrow moves the header from the current month to the next.
        click(activity, R.id.iv_right);
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", text(activity, R.id.tv_date_text));

        // reset drops a tapped day's times for today's, and the course has none today
        GridView july = tapDate(activity, 2030, 7, 15, 2);
        click(activity, R.id.iv_train_time_choose_reset);
        // Waits for the grid to empty, since the reloaded times arrive later.
        idleUntil(() -> july.getAdapter().getCount() == 0);
        Calendar today = Calendar.getInstance();
        String date = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DATE) + "日";
        assertEquals(date, text(activity, R.id.tv_train_time_choose_date));

        // the July class times of the course, then August's, which clear the slot picked before
        GridView grid = tapDate(activity, 2030, 7, 15, 2);
        grid.performItemClick(null, 1, 1);
        assertEquals("14:00-16:00", text(activity, R.id.tv_train_time_choose_time));
        // getView(1, null, grid) builds a fresh row from the adapter, so its selected flag
        // reflects the adapter's state, not a recycled view.
        assertTrue(grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_select_train_time).isSelected());
        // August 15 has three slots; moving to it must clear both the picked time text and the
        // highlighted slot.
        tapDate(activity, 2030, 8, 15, 3);
        assertEquals("", text(activity, R.id.tv_train_time_choose_time));
        assertFalse(grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_select_train_time).isSelected());
        grid.performItemClick(null, 2, 2);

        click(activity, R.id.iv_train_time_choose_confirm);
        // Confirm in select mode returns the last pick as the result instead of booking it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2030年8月15日", shadowOf(activity).getResultIntent().getStringExtra("date"));
        assertEquals("09:00-11:00", shadowOf(activity).getResultIntent().getStringExtra("time"));
    }

    @Test
    public void bookingAClassSendsDateAndSlotAndShowsTheSuccessDialog() {
        TrainingAppointmentActivity activity = appointment("trainingAppointment", "T1");
        assertEquals("培训预约", text(activity, R.id.top_title));
        click(activity, R.id.iv_train_time_choose_confirm);
        // Confirm with no slot picked only shows a toast.
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        // First slot of 6 July 2030, one of that day's two slots.
        tapDate(activity, 2030, 7, 6, 2).performItemClick(null, 0, 0);

        click(activity, R.id.iv_train_time_choose_confirm);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("预约成功", ((TextView) dialog.findViewById(R.id.tv_appointment_time_state)).getText().toString());
        // Date and slot are joined with no separator, as on the sign-up screen.
        assertEquals("2030年7月6日08:00-10:00", ((TextView) dialog.findViewById(R.id.tv_appointment_time)).getText().toString());
        dialog.findViewById(R.id.iv_back).performClick();
        // Going back from the success dialog opens the training list.
        assertEquals(TrainListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the same slot again is refused by the server
        click(activity, R.id.iv_train_time_choose_confirm);
        // The refusal comes back asynchronously, so the test waits until this toast text appears.
        idleUntil(() -> "您已预约该时段".equals(ShadowToast.getTextOfLatestToast()));
    }
}
