package com.galsarex.olympic.mineprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.mine.TrainSignInfoListActivity;
import com.galsarex.olympic.activity.mine.TrainingEvaluationActivity;
import com.galsarex.olympic.activity.train.TrainingAppointmentActivity;
import com.galsarex.olympic.adapter.mine.MyTrainListAdapter;
import com.galsarex.olympic.model.mine.mytrainlist.MyTrainListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyTrainListTest {

    @Test
    public void eachStatusIconOpensItsScreenWithTheTraining() {
        Activity host = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new MyTrainListAdapter(host, Arrays.asList(
                new MyTrainListModel("T1", "", "少儿游泳初级班", "游泳", "游泳馆", "2030-07-01", "1", "2"),
                new MyTrainListModel("T2", "", "少儿游泳中级班", "游泳", "游泳馆", "2030-08-01", "2", "0"),
                new MyTrainListModel("T3", "", "羽毛球班", "羽毛球", "羽毛球馆", "2030-09-01", "3", "0")), 0));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View signing = list.getChildAt(0);
        assertEquals(host.getString(R.string.attendance_times) + "2",
                ((TextView) signing.findViewById(R.id.tv_item_my_train_list_sign_status_description)).getText().toString());
        Class<?>[] screens = {TrainSignInfoListActivity.class, TrainingAppointmentActivity.class, TrainingEvaluationActivity.class};
        for (int row = 0; row < 3; row++) {
            list.getChildAt(row).findViewById(R.id.iv_item_my_train_list_train_type).performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[row].getName(), next.getComponent().getClassName());
            assertEquals("T" + (row + 1), next.getStringExtra("trainId"));
        }
    }
}
