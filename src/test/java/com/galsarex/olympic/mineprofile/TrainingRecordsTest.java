/*
 * Tests the training screens under "mine": the sign-in records of one training, the evaluation
 * form and its refusals, and MyTrainListAdapter's routing from each row's status icon. Screens get
 * the training id in the "trainId" extra, here "T1". The list tests measure and lay out each
 * RecyclerView at 1080 by 1920 so rows exist as child views before they are inspected. Each test
 * runs after logging in as PHONE.
 */
package com.galsarex.olympic.mineprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.mine.TrainSignInfoListActivity;
import com.galsarex.olympic.activity.mine.TrainingEvaluationActivity;
import com.galsarex.olympic.activity.train.TrainingAppointmentActivity;
import com.galsarex.olympic.adapter.mine.MyTrainListAdapter;
import com.galsarex.olympic.model.mine.mytrainlist.MyTrainListModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrainingRecordsTest {
    private static final String PHONE = "13810100005";

    @Before
    public void setUp() {
        TestSupport.login(PHONE);
    }

    /**
     * Each call builds a fresh evaluation screen for T1, so a test can start over with all bars
     * unrated.
     */
    private static TrainingEvaluationActivity evaluation() {
        return Robolectric.buildActivity(TrainingEvaluationActivity.class,
                new Intent().putExtra("trainId", "T1")).setup().get();
    }

    /**
     * Ratings fill the bars in order (overall, coach, course arrangement, service attitude); with
     * fewer than four values the later bars keep their current rating, and more than four overruns
     * `bars` with an ArrayIndexOutOfBoundsException.
     */
    private static void comment(TrainingEvaluationActivity activity, String content, float... ratings) {
        int[] bars = {R.id.rb_train_overall_evaluation, R.id.rb_train_coach_score,
                R.id.rb_train_course_arrangement, R.id.rb_train_service_attitude};
        for (int i = 0; i < ratings.length; i++) {
            ((RatingBar) activity.findViewById(bars[i])).setRating(ratings[i]);
        }
        ((EditText) activity.findViewById(R.id.et_train_evaluation_content)).setText(content);
        // The comment button is clicked after all fields are set, then the main looper is idled so
        // the click's posted work runs.
        activity.findViewById(R.id.iv_train_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInRecordsOfTheTrainingShow() {
        TrainSignInfoListActivity activity = Robolectric.buildActivity(TrainSignInfoListActivity.class,
                new Intent().putExtra("trainId", "T1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_train_sign_info_list);
        // The adapter is set only once the records have loaded.
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        // Without measure and layout the RecyclerView creates no child views and getChildAt
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Three records come back; the first row shows its date, and the third row is expected to
        // show the not-signed icon.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2030-07-01", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_sign_info_list_date)).getText());
        ImageView absent = list.getChildAt(2).findViewById(R.id.iv_item_sign_info_list_status);
        assertEquals(R.mipmap.not_sign_icon, shadowOf(absent.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyCommentUnratedBarAndSecondCommentAreRefused() {
        TrainingEvaluationActivity activity = evaluation();
        String refused = activity.getString(R.string.evaluation_content_cannot_be_empty);
        // Empty text is refused even with all four bars rated.
        comment(activity, "", 5f, 5f, 5f, 5f);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The toast is cleared and a new screen is built so the next refusal can't be the one just
        // seen.
        ShadowToast.reset();
        activity = evaluation();
        // Only three values, so the service bar stays unrated; that is refused with the same
        // message as empty text.
        comment(activity, "不错", 5f, 5f, 5f);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        comment(activity, "不错", 5f, 5f, 5f, 5f);
        String success = activity.getString(R.string.evaluate_success);
        TestSupport.idleUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()));
        // A second comment on the same training gets the server's refusal toast.
        comment(activity, "再评一次", 5f, 5f, 5f, 5f);
        TestSupport.idleUntil(() -> "该培训已评价".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachStatusIconOpensItsScreenWithTheTraining() {
        // A plain Activity is enough to host the adapter and record the intents it starts.
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The seventh argument is "1", "2" and "3" in turn, and each row opens a different screen;
        // T1's last argument "2" appears in its attendance text.
        list.setAdapter(new MyTrainListAdapter(host, Arrays.asList(
                new MyTrainListModel("T1", "", "少儿游泳初级班", "游泳", "游泳馆", "2030-07-01", "1", "2"),
                new MyTrainListModel("T2", "", "少儿游泳中级班", "游泳", "游泳馆", "2030-08-01", "2", "0"),
                new MyTrainListModel("T3", "", "羽毛球班", "羽毛球", "羽毛球馆", "2030-09-01", "3", "0")), 0));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View signing = list.getChildAt(0);
        assertEquals(host.getString(R.string.attendance_times) + "2",
                ((TextView) signing.findViewById(R.id.tv_item_my_train_list_sign_status_description)).getText().toString());
        // Row i must open screens[i] with "T" + (i + 1), e.g. row 0 opens
        // TrainSignInfoListActivity with "T1".
        Class<?>[] screens = {TrainSignInfoListActivity.class, TrainingAppointmentActivity.class, TrainingEvaluationActivity.class};
        for (int row = 0; row < 3; row++) {
            list.getChildAt(row).findViewById(R.id.iv_item_my_train_list_train_type).performClick();
            // getNextStartedActivity removes the intent, so each pass sees only the one its own
            // click started.
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
            assertEquals("T" + (row + 1), next.getStringExtra("trainId"));
        }
    }
}
