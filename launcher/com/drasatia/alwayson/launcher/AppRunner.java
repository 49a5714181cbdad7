package com.drasatia.alwayson.launcher;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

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
}
