/*
 * Runs a MyBaseActivity subclass through Robolectric's setup and records which set-up hooks run,
 * and in what order.
 */
package com.common.base;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityOrderTest {

    public static class StepsActivity extends MyBaseActivity {
        final List<String> steps = new ArrayList<>();

        @Override
        public void initParams() {
            steps.add("params");
        }

        @Override
        public View getBindView() {
            steps.add("view bound");
            // Any view will do; the test only records that getBindView was called.
            return new TextView(this);
        }

        @Override
        public void initView() {
            steps.add("view");
        }

        @Override
        public void initListener() {
            steps.add("listener");
        }
    }

    @Test
    public void screenIsSetUpInOrder() {
        // setup() drives the activity through create, start and resume, so every hook has run by
        // the time get() returns.
        StepsActivity activity = Robolectric.buildActivity(StepsActivity.class).setup().get();
        // A change in MyBaseActivity's call order, such as initView before getBindView, fails
        // here.
        assertEquals(Arrays.asList("params", "view bound", "view", "listener"), activity.steps);
    }
}
