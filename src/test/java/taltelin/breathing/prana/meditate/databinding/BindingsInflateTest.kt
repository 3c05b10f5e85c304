/*
 * Inflates every generated view binding of the build through its static inflate(LayoutInflater)
 * method, and fails with a list of all the bindings that threw.
 */
package taltelin.breathing.prana.meditate.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInTheBuildInflatesItsLayout() {
        // An activity hosts the layouts, as activity_main's nav-host <fragment> needs one.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        // Class names come from the compiled output folder, so the build must have run and the
        // test must run from the module root.
        val names = File("target/classes/taltelin/breathing/prana/meditate/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Guards against a listing that finds almost nothing and would pass with no failures.
        assertTrue(names.size > 100)
        val failures = names.mapNotNull { name ->
            try {
                val binding = Class.forName("taltelin.breathing.prana.meditate.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                binding.root
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        // Joining the failures into one string shows every failing binding in the assertion
        // message at once.
        assertEquals("", failures.joinToString("\n"))
    }
}
