/*
 * Checks that the IDs compiled into R agree with what the runtime resources resolve for the same
 * names. Every R field whose name the runtime knows must map to the same integer.
 */
package com.ralrevel.javacademy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyResourceThatRJavaNamesHasRJavasId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        int defined = 0;
        // Each nested class of R, such as R.id, R.layout or R.style, is a resource type. Its
        // simple name is also the type argument that getIdentifier expects.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Style names hold dots where R.java has underscores.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                int id = resources.getIdentifier(name, type.getSimpleName(), app.getPackageName());
                // An ID of 0 means the runtime has no resource under that name. Such fields are
                // skipped rather than counted as failures.
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + name, field.getInt(null), id);
                    defined++;
                }
            }
        }
        // The floor keeps the test from passing when nearly every lookup returns 0 and almost
        // nothing is compared.
        assertTrue("resources found: " + defined, defined > 150);
    }
}
