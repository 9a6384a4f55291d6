// Replacement for the ads library's helpers (not served): notices, share, feedback and policy
// intents, the storage permission, and the update check (no store here, so no newer version).
package com.cyrivia.ads.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.showNotice(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun shareApp(context: Context, activity: Activity) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
    activity.startActivity(Intent.createChooser(intent, null))
}

fun Activity.sendFeedback() {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback $packageName")
    startActivity(intent)
}

fun gotoPolicyLink(context: Context, link: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}

fun Activity.isStoragePermissionGranted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED

fun requestStoragePermission(activity: Activity) {
    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
}

fun showUpdateVersionDialog(activity: Activity, versionCode: Int, onContinue: () -> Unit) {
    onContinue()
}
