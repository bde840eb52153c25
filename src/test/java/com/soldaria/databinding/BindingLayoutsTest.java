/*
 * Finds every class whose name ends in Binding in two compiled databinding package folders. It
 * calls each one's static inflate(LayoutInflater) by reflection with a themed inflater. Failures
 * are collected rather than stopping the test at the first one. The test fails if no binding was
 * found at all, or names every binding whose inflate threw.
 */
package com.soldaria.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every binding class in the build inflates its layout through its own inflate(): each view it
 * binds is found, with the type it expects.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // drawee views need Fresco started, as the program's Application does
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // Themed so layout attributes that refer to the app theme resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.soldaria.R.style.Theme_Fennodor));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : new String[] {"com.soldaria.databinding",
                "fennodor.testapp.com.subscriptionmodule.databinding"}) {
            // the module's compiled classes: tests run in the app module's folder
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            // A missing folder makes list() return null, which is treated as empty; the check
            // after the loops catches the case where both are missing.
            String[] names = dir.list();
            for (String file : names == null ? new String[0] : names) {
                if (!file.endsWith("Binding.class")) {
                    continue;
                }
                // Drops the six characters of ".class", so "FooBinding.class" becomes the class
                // name FooBinding.
                Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
                try {
                    ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                            .invoke(null, inflater);
                    assertTrue(binding.getRoot() != null);
                    inflated++;
                } catch (InvocationTargetException e) {
                    failures.add(type.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        assertTrue("no binding class found", inflated + failures.size() > 0);
        // The failure message lists one failing binding per line, with its cause.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
