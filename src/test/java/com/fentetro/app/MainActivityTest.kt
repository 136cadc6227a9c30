/*
 * Drives MainActivity under Robolectric: start-up state, night-mode bar colours, the exit dialog,
 * picture-in-picture on leaving, the downloads queue behind the storage permission, and opening a
 * download behind a progress overlay. The tests share three helpers. One launches the activity,
 * optionally granting permission first. One plants timestamped files in the public Downloads
 * directory. One forces the queue list through measure and layout so its rows exist as views.
 */
package com.fentetro.app

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.fentetro.app.databinding.DialogExitBinding
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    /**
     * Granting before setup means the activity finds the permission already held. Left ungranted,
     * it requests it, which the queue test expects with request code 502.
     */
    private fun launch(granted: Boolean = false): MainActivity {
        if (granted) shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The content is just the name. The last-modified time is set explicitly so the newest-first
     * order does not depend on when files were written, and mkdirs covers a missing Downloads
     * directory.
     */
    private fun download(name: String, modified: Long) =
        File(downloads.apply { mkdirs() }, name).apply { writeText(name); setLastModified(modified) }

    /**
     * A RecyclerView creates view holders only after measure and layout. The exact 480 by 800 size
     * gives the rows room, and the non-null assertion fails if any row was not laid out.
     */
    private fun rows(activity: MainActivity) = activity.binding.rvQueue.run {
        measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
        List(adapter!!.itemCount) { findViewHolderForAdapterPosition(it)!!.itemView as TextView }
    }

    @Test
    fun launchShowsMainScreenInSystemNightMode() {
        val activity = launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
        // The binding's root must be the first child of the content frame, meaning the activity
        // set it as its content view.
        assertSame(activity.binding.root, activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals(View.VISIBLE, activity.binding.webView.visibility)
        assertEquals(View.GONE, activity.binding.downloadOverlay.visibility)
        assertEquals(app.getColor(R.color.statusBar_day), activity.window.statusBarColor)
        assertEquals(app.getColor(R.color.navBar_day), activity.window.navigationBarColor)
    }

    @Test
    @Config(qualifiers = "night")
    fun nightModeColoursTheBarsForNight() {
        val activity = launch()
        assertEquals(app.getColor(R.color.statusBar_night), activity.window.statusBarColor)
        assertEquals(app.getColor(R.color.navBar_night), activity.window.navigationBarColor)
    }

    @Test
    fun bindingWithoutRequiredViewNamesItsId() {
        // A bare LinearLayout has no children, so the binding's lookup for a required view returns
        // null. The binding then throws, naming btnBack in the message.
        val error = assertThrows(NullPointerException::class.java) { DialogExitBinding.bind(LinearLayout(app)) }
        assertEquals("Missing required view with ID: com.fentetro.app:id/btnBack", error.message)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = launch()
        // Back does not finish right away; it shows the exit dialog, whose message must end in a
        // question mark.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.requireViewById<TextView>(R.id.tvMessage).text.endsWith("?"))
        // Choosing back closes the dialog and keeps the activity; a second back press followed by
        // exit finishes it.
        dialog.requireViewById<View>(R.id.btnBack).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btnExit).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingEntersPictureInPictureUnlessRecentsOpened() {
        // Sends the close-system-dialogs broadcast with its reason extra, then idles the main
        // looper so the activity's receiver runs before the next lifecycle step.
        fun closeSystemDialogs(reason: String) {
            app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A home-key reason followed by user leaving puts the activity into picture-in-picture.
        closeSystemDialogs("homekey")
        home.userLeaving()
        assertTrue(home.get().isInPictureInPictureMode)
        val recents = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A recent-apps reason makes the next user leaving skip picture-in-picture.
        closeSystemDialogs("recentapps")
        recents.userLeaving()
        assertFalse(recents.get().isInPictureInPictureMode)
        // After pausing and resuming, the recents reason no longer applies, so leaving enters
        // picture-in-picture again.
        recents.pause().resume().userLeaving()
        assertTrue(recents.get().isInPictureInPictureMode)
    }

    @Test
    fun queueListsDownloadsNewestFirstOnceGranted() {
        // At 1,000,000 and 2,000,000 ms, new.txt is the newer file and must be listed first.
        download("old.txt", 1_000_000)
        download("new.txt", 2_000_000)
        val activity = launch()
        assertEquals(502, shadowOf(activity).lastRequestedPermission.requestCode)
        // A denial leaves the queue without an adapter; only the grant fills it.
        activity.onRequestPermissionsResult(502, arrayOf(READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(activity.binding.rvQueue.adapter)
        activity.onRequestPermissionsResult(502, arrayOf(READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("new.txt", "old.txt"), rows(activity).map { it.text.toString() })
    }

    @Test
    fun tappingRowOpensFileWithOverlayUntilLoaded() {
        val file = download("page.html", 1_000_000)
        val activity = launch(granted = true)
        // Only page.html is in Downloads, so exactly one row exists.
        rows(activity).single().performClick()
        val web = shadowOf(activity.binding.webView)
        assertEquals(Uri.fromFile(file).toString(), web.lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.binding.downloadOverlay.visibility)
        assertEquals("page.html", activity.binding.progressSubtitle.text.toString())
        // At progress 40 the bar follows the value and the overlay stays up; only 100 hides it.
        web.webChromeClient.onProgressChanged(activity.binding.webView, 40)
        assertEquals(40, activity.binding.linearProgress.progress)
        assertEquals(View.VISIBLE, activity.binding.downloadOverlay.visibility)
        web.webChromeClient.onProgressChanged(activity.binding.webView, 100)
        assertEquals(View.GONE, activity.binding.downloadOverlay.visibility)
    }
}
