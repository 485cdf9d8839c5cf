package com.galsarex.olympic.core;

import static com.galsarex.olympic.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.DemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The developer demo (issue 12, job 10). */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void demoRunsEveryStep() {
        TestSupport.server();
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        assertEquals("奥体中心", ((TextView) demo.findViewById(R.id.text)).getText().toString());
        idleUntil(() -> logged("onResponse() smsIp ==" + TestSupport.server().url()));
        assertTrue(logged("id==1"));
        assertTrue(logged("没有数据"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("olympic");
        int[] levels = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};
        for (int level : levels) {
            assertTrue(logs.stream().anyMatch(item -> item.type == level));
        }
        assertTrue(logs.stream().anyMatch(item -> item.msg.startsWith("{\n    \"body\": {\n        \"isAttention\": \"0\"")));

        ImageView image = (ImageView) demo.findViewById(R.id.image);
        idleUntil(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() instanceof GlideBitmapDrawable);
    }
}
