/*
 * Finds every compiled class ending in "Binding.class" in the databinding package directory on the
 * test classpath. It calls each class's static inflate(LayoutInflater, ViewGroup, boolean) by
 * reflection with a throwaway FrameLayout parent and attach false. Failures are collected rather
 * than thrown, so one run reports every broken binding. The fixed count guards against classes
 * silently missing from the scan.
 */
package com.syderel.weelpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class inflates its layout through its own inflate(), whose bind() checks that
 * each id is there with the type the binding expects.
 */
@RunWith(AppTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A set-up activity gives the inflater a themed context for the layouts.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Turning the resource URL into a File works only while the compiled classes sit in a
        // directory on disk.
        File dir = new File(getClass().getClassLoader()
                .getResource("com/syderel/weelpay/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            // Nested classes such as a name ending in "Binding$1.class" do not end with
            // "Binding.class" and are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> type = Class.forName("com.syderel.weelpay.databinding." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class,
                        android.view.ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(activity), false);
                assertTrue(binding.getRoot() != null);
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are collected; a binding without that
                // inflate signature fails the test at once.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // All 104 bindings must have been found and tried.
        assertEquals(104, count);
        assertEquals(new ArrayList<String>(), failures);
    }
}
