/*
 * Drives the training screens under Robolectric, checking what each screen shows once its data has
 * loaded and which screen and extras a tap would launch. Each test starts an activity with string
 * extras through start and waits with idleUntil until a view reflects the asynchronous load. It
 * lays out RecyclerViews through row so bound rows can be read, then takes the launched intent
 * from the activity's shadow instead of actually starting it. The tests follow the chain from
 * program list to course list to details, and from there to coaches, a coach's profile and
 * sign-up.
 */
package com.galsarex.olympic.training;

import static com.galsarex.olympic.TestSupport.click;
import static com.galsarex.olympic.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.train.TrainCoachDetailsActivity;
import com.galsarex.olympic.activity.train.TrainCoachListActivity;
import com.galsarex.olympic.activity.train.TrainDetailsActivity;
import com.galsarex.olympic.activity.train.TrainListActivity;
import com.galsarex.olympic.activity.train.TrainProgramListActivity;
import com.galsarex.olympic.activity.train.TrainingRegistrationActivity;
import com.galsarex.olympic.model.train.traininfo.TrainEntityModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * RobolectricTestRunner runs each test in a simulated Android environment, so activities and their
 * main looper run inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen starts with this account logged in through
        // TestSupport.
        TestSupport.login("13900000007");
    }

    /**
     * Extras come as alternating key and value, so the count must be even: ("trainId", "T1",
     * "trainName", "x") puts two string extras. An odd count makes extras[i + 1] read past the
     * array end.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // the test receives a resumed screen with its views inflated.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Both text overloads cast the found view to TextView, so the id must name a TextView under
     * that activity or row.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns its row at a position. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only in a layout pass. Without this measure and
        // layout, findViewHolderForAdapterPosition returns null and .itemView throws. A position
        // that falls outside the 4000-pixel height is likewise not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drags over the view from one height to another, then rests and lets go. */
    private static void drag(View view, float fromY, float toY) {
        // Every event shares the down time t. The 30 moves are 50 ms apart and split the travel
        // evenly: from 3000 to 0, each move goes 100 px and reaches toY at t+1500.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 30; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 30, 0));
        }
        // The finger stays still at toY from t+1500 to t+3000, so the samples just before
        // ACTION_UP show no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The details screen of a training, loaded, as the course list opens it. */
    private static TrainDetailsActivity details(String trainId) {
        // The "x" name only fills the extra. The details test below expects the title to be the
        // loaded course name, not this value.
        TrainDetailsActivity activity = start(TrainDetailsActivity.class, "trainId", trainId, "trainName", "x");
        // The sign-up view becoming VISIBLE is taken as the sign that the details have arrived.
        // Callers of details() rely on this before they read any field.
        idleUntil(() -> activity.findViewById(R.id.tv_train_details_sign_up).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void programListOpensTheCoursesOfAProgram() {
        TrainProgramListActivity activity = start(TrainProgramListActivity.class, "title", "文体培训");
        RecyclerView list = activity.findViewById(R.id.rv_train_list);
        // The wait ends only once the loaded rows are in, which here means three programs. The
        // adapter already exists at this point.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("培训项目", text(activity, R.id.top_title));
        View first = row(list, 0);
        assertEquals("游泳", text(first, R.id.tv_train_selection));
        first.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next launch, or null if nothing else was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1", next.getStringExtra("trainProgramId"));
        assertEquals("游泳", next.getStringExtra("trainProgramName"));
    }

    @Test
    public void courseListPagesTenAtATimeAndOpensDetails() {
        TrainListActivity activity = start(TrainListActivity.class, "trainProgramId", "P1", "trainProgramName", "游泳");
        RecyclerView list = activity.findViewById(R.id.rv_train_list);
        // The expected 11 is one page of ten courses plus a footer row, which is why position 10
        // holds the load-more text read below.
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("游泳", text(activity, R.id.top_title));
        View first = row(list, 0);
        assertEquals("少儿游泳初级班", text(first, R.id.tv_item_train_list_name));
        assertEquals("价格：600.00", text(first, R.id.tv_item_train_list_price));
        assertEquals("报名截止：2030-06-30", text(first, R.id.tv_train_list_deadline));
        assertEquals("上拉加载更多...", text(row(list, 10), R.id.tvLoadText));

        // the user drags the list to its end and lets go: the next page loads
        drag(list, 3000, 0);
        // The expected 13 is twelve courses plus the footer: the second page added two courses,
        // and the footer text switches to the no-more message.
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("暂无更多", text(row(list, 12), R.id.tvLoadText));
        assertEquals("游泳私教课", text(row(list, 11), R.id.tv_item_train_list_name));

        // Position 1 is the second course of the first page, and the asserted extras carry its id
        // and name.
        row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T2", next.getStringExtra("trainId"));
        assertEquals("少儿游泳中级班", next.getStringExtra("trainName"));
    }

    @Test
    public void detailsShowTheCourseAndLeadToCoachesAndSignUp() {
        TrainDetailsActivity activity = details("T1");
        assertEquals("少儿游泳初级班", text(activity, R.id.top_title));
        assertEquals("价格：600.00元", text(activity, R.id.tv_train_details_cost));
        assertEquals("适合年龄：6-12", text(activity, R.id.tv_train_details_age));
        // Each date sits on its own line, followed by its time slots and their bracketed counts,
        // separated by two spaces. The two dates here give two lines.
        assertEquals("2030-07-01  08:00-10:00 (3/20)  14:00-16:00 (5/20)\n2030-08-01  09:00-11:00 (0/20)",
                text(activity, R.id.tv_train_details_begin_time));
        // One child view is added per picture of the course, two in this case.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ll_train_details_pictures)).getChildCount());

        click(activity, R.id.tv_train_details_coaches);
        Intent coaches = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCoachListActivity.class.getName(), coaches.getComponent().getClassName());
        assertEquals("T1", coaches.getStringExtra("trainId"));

        click(activity, R.id.tv_train_details_sign_up);
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingRegistrationActivity.class.getName(), signUp.getComponent().getClassName());
        // Sign-up passes the whole loaded entity as a Serializable extra. Its two begin dates
        // match the two lines checked above.
        TrainEntityModel entity = (TrainEntityModel) signUp.getSerializableExtra("trainEntity");
        assertEquals("T1", entity.getTrainId());
        assertEquals(2, entity.getBeginDateList().size());

        // a finished payment further down is passed up as result 1001
        shadowOf(activity).receiveResult(signUp, 1001, new Intent().putExtra("isFinish", true).putExtra("goType", 1));
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("goType", -1));
    }

    @Test
    public void detailsOfAnUnknownCourseShowTheServersMessage() {
        // details() is not used because it waits on the sign-up view. For an unknown id, the test
        // waits on the toast instead.
        start(TrainDetailsActivity.class, "trainId", "nope");
        // ShadowToast keeps the text of the last toast shown, so the wait ends when the server's
        // message appears.
        idleUntil(() -> "培训不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void coachListOpensACoachsProfile() {
        TrainCoachListActivity activity = start(TrainCoachListActivity.class, "trainId", "T1");
        RecyclerView list = activity.findViewById(R.id.rv_train_coach_list);
        // On this screen the wait is for the adapter to exist, and the count is checked only once
        // afterwards.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("周明", text(first, R.id.tv_item_train_coach_name));
        assertEquals("金牌教练", text(first, R.id.tv_item_train_coach_type));
        assertEquals("执教年限：8年", text(first, R.id.tv_item_train_coach_years));
        // The sport and the coach's title are joined with a "•" separator.
        assertEquals("游泳•国家一级游泳教练", text(first, R.id.tv_item_train_coach_sports_type));
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainCoachDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C1", next.getStringExtra("coachId"));
    }

    @Test
    public void coachProfileShowsTheCoachAndHidesAnEmptyPhotoStrip() {
        TrainCoachDetailsActivity activity = start(TrainCoachDetailsActivity.class, "coachId", "C1");
        // A non-empty name is the sign that the profile has loaded.
        idleUntil(() -> text(activity, R.id.tv_train_coach_detail_name).length() > 0);
        assertEquals("周明", text(activity, R.id.tv_train_coach_detail_name));
        assertEquals("男", text(activity, R.id.tv_train_coach_detail_sex));
        assertEquals("奥体中心游泳馆", text(activity, R.id.tv_coach_detail_location));
        assertEquals("前省队运动员，执教八年", text(activity, R.id.tv_coach_detail_synopsis));
        // The atlas adapter holds one item per teaching photo, two for this coach.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_teaching_atlas)).getAdapter().getItemCount());

        // C3 has no photos, so the strip is set to GONE rather than shown empty.
        TrainCoachDetailsActivity noPhotos = start(TrainCoachDetailsActivity.class, "coachId", "C3");
        idleUntil(() -> text(noPhotos, R.id.tv_train_coach_detail_name).length() > 0);
        assertEquals(View.GONE, noPhotos.findViewById(R.id.rv_teaching_atlas).getVisibility());
    }
}
