/*
 * Finds every generated ViewBinding class in the package of a known one by listing the compiled
 * class files on disk, and calls each class's static inflate into a fresh FrameLayout parent. All
 * of them use one AppCompat activity's inflater. Inflation errors are collected rather than
 * thrown, so one run reports every failing layout, and a lower bound on the count catches a scan
 * that found too few classes.
 */
package com.drasatia.alwayson.resources;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drasatia.alwayson.databinding.ActivityEnterPinBinding;
import com.drasatia.alwayson.launcher.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Every ViewBinding class inflates its own layout in an AppCompat activity, as the screens do, and
 * binds it through its own bind(): each bound id is found with the declared view type.
 */
@RunWith(AppRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        String pkg = ActivityEnterPinBinding.class.getPackage().getName();
        // new File(URI) accepts only file: URIs, so the binding classes must sit in a directory on
        // disk, not inside a jar.
        File dir = new File(getClass().getClassLoader()
                .getResource(pkg.replace('.', '/') + "/ActivityEnterPinBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName(pkg + "." + file.substring(0, file.length() - ".class".length()));
            FrameLayout parent = new FrameLayout(activity);
            try {
                try {
                    // Bindings of merge layouts have only the two-argument inflate, since a merge
                    // root needs its parent; a class with neither signature ends the test with
                    // NoSuchMethodException.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeLayout) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                bound++;
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflation throws; its cause is kept and the loop goes
                // on.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // More than 300 guards against a scan of the wrong directory passing with no failures.
        assertTrue("bindings found: " + bound, bound > 300);
    }
}
