package com.drasatia.alwayson.launcher;

import android.app.Activity;
import android.content.Intent;
import java.util.Arrays;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric, with the host's key store that the app's encrypted preferences need (see
 * HostKeyStore). Tests and the launcher run with it.
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        HostKeyStore.install();
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] given = super.getExtraShadows(method);
        Class<?>[] all = Arrays.copyOf(given, given.length + 1);
        all[given.length] = ResultAtFinish.class;
        return all;
    }

    /**
     * Android hands the caller the result an activity set before its first finish(); a setResult
     * after it no longer reaches the caller (Robolectric keeps the last one).
     */
    @Implements(Activity.class)
    public static class ResultAtFinish extends ShadowActivity {
        @Implementation
        @Override
        protected void setResult(int resultCode) {
            if (!isFinishing()) super.setResult(resultCode);
        }

        @Implementation
        @Override
        protected void setResult(int resultCode, Intent data) {
            if (!isFinishing()) super.setResult(resultCode, data);
        }
    }
}
