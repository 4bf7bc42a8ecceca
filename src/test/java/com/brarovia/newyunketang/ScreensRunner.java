package com.brarovia.newyunketang;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** Robolectric's runner that, after each test, ends the screens the test left open (Screens.end). */
public class ScreensRunner extends RobolectricTestRunner {
    public ScreensRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // The test ran in Robolectric's sandbox: its own copy of Screens holds the screens.
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(Screens.class.getName()).getMethod("end").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
