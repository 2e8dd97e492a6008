/*
 * Finds every ViewBinding class of the two binding packages on the test class path and inflates
 * each one under the app theme. It then checks that every public field holds a view reachable from
 * the binding's root, descending into the bindings of included layouts. A second test removes one
 * required view and expects bind() to fail with a NullPointerException that names the missing id.
 */
package com.gartelor.tree.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The view bindings of com.gartelor.tree.databinding and
 * com.lorvedor.module.livestudio.databinding against their layouts in src/main/res/layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    /**
     * Classes found in either package count toward the minimum that the first test asserts.
     */
    private static final String[] BINDING_PACKAGES = {
            "com.gartelor.tree.databinding", "com.lorvedor.module.livestudio.databinding"};

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // AppCompat widgets need an AppCompat theme.
        Context themed =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        inflater = LayoutInflater.from(themed);
    }

    @Test
    public void everyBindingInflatesItsLayoutAndSetsEachField() throws Exception {
        List<Class<?>> bindings = bindingClasses();
        // With this floor, a scan that finds few or no classes fails instead of passing with
        // nothing checked. That happens, for example, when the packages sit only in jar URLs,
        // which are skipped.
        assertTrue("binding classes found: " + bindings.size(), bindings.size() >= 49);
        for (Class<?> type : bindings) {
            ViewBinding binding = inflate(type);
            View root = binding.getRoot();
            assertNotNull(type.getSimpleName() + ".getRoot()", root);
            assertFieldsSet(type.getSimpleName(), binding, root);
        }
    }

    @Test
    public void bindOnViewLackingRequiredIdThrowsNamingIt() {
        // Inflated with a null parent, so the returned view is the layout's own root.
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.user_activity_entrance_login, null);
        View gif = root.findViewById(R.id.iv_gif);
        ((ViewGroup) gif.getParent()).removeView(gif);

        // The generated bind() looks the missing id up in the resources to build its message, so
        // the text carries the full package:id/name form.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> UserActivityEntranceLoginBinding.bind(root));
        assertEquals("Missing required view with ID: com.air.combine:id/iv_gif", e.getMessage());
    }

    /** Inflates through inflate(LayoutInflater), or for a merge layout into a parent. */
    private ViewBinding inflate(Class<?> type) throws Exception {
        // Bindings of ordinary layouts have inflate(LayoutInflater). A merge layout needs a
        // parent, so its binding only has inflate(LayoutInflater, ViewGroup), and a missing
        // one-argument method is taken to mean the merge case.
        try {
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class);
                return (ViewBinding) inflate.invoke(null, inflater);
            } catch (NoSuchMethodException mergeLayout) {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                // For a merge binding getRoot() returns this FrameLayout, so the merged views are
                // checked as its children.
                return (ViewBinding) inflate.invoke(null, inflater,
                        new FrameLayout(inflater.getContext()));
            }
        } catch (InvocationTargetException e) {
            // Reflection wraps the exception thrown by the layout. Rethrowing its cause under the
            // class name points the failure at the broken layout.
            throw new AssertionError(type.getSimpleName() + ".inflate", e.getCause());
        }
    }

    /**
     * Each public field is set: a view inside the binding's root (or the root itself), or the
     * binding of an included layout whose own fields are set too.
     */
    private void assertFieldsSet(String name, ViewBinding binding, View root) throws Exception {
        // getFields also returns inherited public fields; static ones are skipped so that only the
        // per-instance binding fields are checked.
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String fieldName = name + "." + field.getName();
            Object value = field.get(binding);
            assertNotNull(fieldName, value);
            // An included layout's binding has its own root. That root must sit inside the outer
            // root, and its fields are then checked against the inner root, recursing for nested
            // includes.
            if (value instanceof ViewBinding) {
                View includedRoot = ((ViewBinding) value).getRoot();
                assertTrue(fieldName + " inside the root", isInside(includedRoot, root));
                assertFieldsSet(fieldName, (ViewBinding) value, includedRoot);
            } else {
                assertTrue(fieldName + " inside the root", isInside((View) value, root));
            }
        }
    }

    private static boolean isInside(View view, View root) {
        Object node = view;
        // Climbs parents until it leaves the view tree, where the parent is null or a ViewParent
        // that is not a View; the loop then ends with false. The root itself counts as inside.
        while (node instanceof View) {
            if (node == root) {
                return true;
            }
            node = ((View) node).getParent();
        }
        return false;
    }

    /** The classes of the binding packages that implement ViewBinding, from the class path. */
    private static List<Class<?>> bindingClasses() throws Exception {
        ClassLoader loader = BindingsInflateTest.class.getClassLoader();
        List<Class<?>> bindings = new ArrayList<>();
        for (String pkg : BINDING_PACKAGES) {
            // Returns every class path entry that holds this package path, such as the separate
            // main and test output directories.
            Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
            for (URL dir : Collections.list(dirs)) {
                // Only file directories are listed; classes inside jars are never scanned.
                if (!"file".equals(dir.getProtocol())) {
                    continue;
                }
                // list() gives null when the path cannot be read as a directory, and that case
                // counts as no files.
                String[] files = new File(dir.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    // Skips files that are not classes, and nested or synthetic classes, whose
                    // names contain a dollar sign.
                    if (!file.endsWith(".class") || file.contains("$")) {
                        continue;
                    }
                    // Loaded with initialize set to false, so no static initializer runs just to
                    // inspect the type.
                    Class<?> type = Class.forName(
                            pkg + "." + file.substring(0, file.length() - ".class".length()),
                            false, loader);
                    if (ViewBinding.class.isAssignableFrom(type) && !type.isInterface()) {
                        bindings.add(type);
                    }
                }
            }
        }
        return bindings;
    }
}
