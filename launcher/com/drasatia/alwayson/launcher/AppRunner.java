package com.drasatia.alwayson.launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.Intent;
import java.util.Arrays;
import java.util.concurrent.Executor;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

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
        Class<?>[] all = Arrays.copyOf(given, given.length + 2);
        all[given.length] = ResultAtFinish.class;
        all[given.length + 1] = BoundServices.class;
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

    /**
     * Android creates the app's own service that a client binds to and hands the client its
     * onBind binder with the service's name (Robolectric hands over null for both).
     */
    @Implements(Instrumentation.class)
    public static class BoundServices extends ShadowInstrumentation {
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            serve(intent);
            return super.bindService(intent, connection, flags);
        }

        @Override
        protected boolean bindService(Intent intent, int flags, Executor executor, ServiceConnection connection) {
            serve(intent);
            return super.bindService(intent, flags, executor, connection);
        }

        @SuppressWarnings("unchecked")
        private static void serve(Intent intent) {
            Application app = RuntimeEnvironment.getApplication();
            ComponentName name = intent.getComponent();
            if (name == null || !name.getPackageName().equals(app.getPackageName())) {
                return;
            }
            try {
                Class<?> cls = Class.forName(name.getClassName());
                if (Service.class.isAssignableFrom(cls)) {
                    Service service = Robolectric.buildService((Class<Service>) cls, intent).create().get();
                    Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, service.onBind(intent));
                }
            } catch (ClassNotFoundException e) {
                // no such class: Robolectric's own answer stays
            }
        }
    }
}
