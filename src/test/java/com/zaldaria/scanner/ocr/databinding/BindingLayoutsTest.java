/*
 * A Robolectric test finds every generated view binding by listing compiled class files under
 * target/classes for a fixed set of packages. It calls each class's static inflate(LayoutInflater)
 * by reflection with a themed inflater. Failures are collected rather than stopping at the first
 * one. It then requires no failures and at least 100 bindings, so a path that finds no classes
 * fails too.
 */
package com.zaldaria.scanner.ocr.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.zaldaria.scanner.ocr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every binding class in the build inflates its own layout: a missing or mistyped view fails it. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final String[] PACKAGES = {
            "com.zaldaria.scanner.ocr.databinding", "com.common.databinding",
            "com.garvemex.arruler.databinding", "com.google.databinding"};

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application in AppTheme lets layouts that resolve theme attributes inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File classes = new File("target/classes");
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            File[] files = new File(classes, pkg.replace('.', '/')).listFiles();
            // listFiles gives null for a package folder that does not exist, and that package is
            // skipped. The count check at the end still fails if every package is missing.
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String name = f.getName();
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                // substring drops the 6 characters of ".class", so FooBinding.class becomes the
                // class name FooBinding.
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                try {
                    ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    if (b.getRoot() == null) {
                        failures.add(c.getSimpleName() + ": no root");
                    }
                    count++;
                } catch (InvocationTargetException e) {
                    failures.add(c.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        assertEquals(failures.toString(), 0, failures.size());
        assertTrue("bindings found: " + count, count >= 100);
    }
}
