package com.galsarex.olympic.core;

import static com.galsarex.olympic.TestSupport.idleUntil;
import static com.galsarex.olympic.core.AccountTest.next;
import static com.galsarex.olympic.core.AccountTest.start;
import static com.galsarex.olympic.core.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.TestSupport;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.news.NewsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;

/** The news list (issue 12, job 9). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** A finger pulling the list down far enough to refresh, then the spinner's animation ending (Robolectric doesn't draw it). */
    static void pull(ViewGroup swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 610; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                animationEnd.invoke(swipe.getChildAt(i));
            }
        }
    }

    @Test
    public void newsPagesRefreshesAndOpensRows() throws Exception {
        TestSupport.server();
        NewsListActivity a = start(NewsListActivity.class, new Intent());
        assertEquals("新闻资讯", text(a, R.id.top_title));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_news_list);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);

        // Scrolling to the end loads page 2, the last: the footer says there is no more.
        list.smoothScrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        idleUntil(() -> list.findViewHolderForAdapterPosition(12) != null);
        assertEquals("暂无更多", ((TextView) list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.tvLoadText)).getText().toString());

        // Pulling down starts again at page 1.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull((ViewGroup) a.findViewById(R.id.swipeRefreshLayout));
        idleUntil(() -> list.getAdapter().getItemCount() == 11);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = next(a);
        assertEquals(HTMLActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("游泳馆夏季开放时间调整", web.getStringExtra("title"));
        assertEquals(TestSupport.server().url() + "html/news_02.html", web.getStringExtra("url"));
    }
}
