/*
 * Checks three DrawableIds tables through reflection under Robolectric. Every static int field
 * must equal the R.drawable field of the same name, and the app's resources must map that id back
 * to the field's name.
 */
package com.brivatix.resources

import com.air.combine.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DrawableIdsTest {
    @Test
    fun everyTableValueIsTheDrawableOfItsName() {
        val res = RuntimeEnvironment.getApplication().resources
        for (table in listOf(DrawableIds::class.java, app.resources.DrawableIds::class.java, ui.drawable.ids.DrawableIds::class.java)) {
            // Only static int fields are checked; instance fields and constants of other types are
            // skipped.
            for (f in table.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }) {
                val id = f.getInt(null)
                assertEquals(f.name, R.drawable::class.java.getField(f.name).getInt(null), id)
                assertEquals(f.name, res.getResourceEntryName(id))
            }
        }
    }
}
