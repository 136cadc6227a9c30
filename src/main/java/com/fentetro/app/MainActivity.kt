/*
 * Lists the public Downloads folder newest first and opens a tapped file in an embedded WebView
 * behind a progress overlay. Listing waits for read-storage permission, either already granted at
 * creation or granted through the request callback. A file-level receiver sets a flag when system
 * dialogs close for the recents screen. onUserLeaveHint reads that flag to skip
 * picture-in-picture, and onResume clears it. Back shows a confirm dialog instead of leaving at
 * once.
 */
package com.fentetro.app

import android.Manifest
import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentetro.app.databinding.ActivityMainBinding
import com.fentetro.app.databinding.DialogExitBinding
import java.io.File

/**
 * Request code matched in onRequestPermissionsResult to pick out this storage request.
 */
private const val REQ_READ_STORAGE = 502

/**
 * Shared by the receiver and the activity; true from a recents close until the next onResume.
 */
private var suppressPipForRecents: Boolean = false

private val systemDialogsReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent?.action) {
            // A missing reason becomes an empty string, so only the exact value "recentapps" sets
            // the flag.
            val reason = intent.getStringExtra("reason") ?: ""
            if (reason == "recentapps") {
                suppressPipForRecents = true
            } else if (reason == "homekey") {
            }
        }
    }
}

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps only the night bits of uiMode; night yes picks the _night colours for both bars.
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        window.statusBarColor = getColor(if (night) R.color.statusBar_night else R.color.statusBar_day)
        window.navigationBarColor = getColor(if (night) R.color.navBar_night else R.color.navBar_day)
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(systemDialogsReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        binding.rvQueue.layoutManager = LinearLayoutManager(this)
        binding.webView.settings.allowFileAccess = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The overlay shown by open is hidden only once progress reaches 100.
                binding.linearProgress.progress = newProgress
                if (newProgress == 100) binding.downloadOverlay.visibility = View.GONE
            }
        }
        // Without permission the list stays empty until the result callback calls fillQueue.
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fillQueue()
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQ_READ_STORAGE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull makes an empty result array count as not granted.
        if (requestCode == REQ_READ_STORAGE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) fillQueue()
    }

    private fun fillQueue() {
        // A null from listFiles becomes an empty list, giving zero rows.
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .listFiles().orEmpty().sortedWith(ByLastModifiedDescending())
        // Each call builds a new adapter over a fixed snapshot, so files added later appear only
        // after another fillQueue.
        binding.rvQueue.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = files.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val file = files[position]
                (holder.itemView as TextView).text = file.name
                // Each bind sets a listener for that row's file, so a recycled view opens the
                // right file.
                holder.itemView.setOnClickListener { open(file) }
            }
        }
    }

    private fun open(file: File) {
        // The overlay is shown before loading so onProgressChanged can hide it when the page
        // completes.
        binding.progressSubtitle.text = file.name
        binding.downloadOverlay.visibility = View.VISIBLE
        // Loads the file through a file URI, which relies on allowFileAccess set in onCreate.
        binding.webView.loadUrl(Uri.fromFile(file).toString())
    }

    /**
     * The activity finishes only through the dialog's exit button.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this, R.style.ExitDialogTheme)
        val exit = DialogExitBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(exit.root)
        exit.btnBack.setOnClickListener { dialog.dismiss() }
        exit.btnExit.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Clears the recents flag on return, so a later leave can enter picture-in-picture again.
        suppressPipForRecents = false
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Enters picture-in-picture with default params unless recents triggered this leave.
        if (!suppressPipForRecents) enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    override fun onDestroy() {
        unregisterReceiver(systemDialogsReceiver)
        super.onDestroy()
    }
}
