/*
 * Finds the launcher activity through the package manager instead of naming a class, builds it
 * through its full startup lifecycle, and drains queued main-thread work. It then renders the
 * window's decor view into a bitmap and writes it as a lossless PNG, printing the absolute path.
 */
package com.fentetro.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Starts the app as Android does, App first, and draws its window to target/launch.png: `mvn -q test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        val window = Robolectric.buildActivity(activity, intent).setup().get().window.decorView
        // Runs the work queued on the main looper so pending layout and posted updates land before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle()
        // Sized from the decor view's own measured width and height after setup.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val file = File("target/launch.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println(file)
    }
}
