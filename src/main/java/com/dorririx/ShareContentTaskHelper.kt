/*
 * Writes a bitmap to a PNG in the activity's cache directory on a background thread and reports
 * the result through ShareContentTaskCallback. Building a ShareContentTaskHelper starts the task
 * at once. onStartTask runs before the work, and the other callbacks run after it on the main
 * thread.
 */
package com.dorririx

import android.app.Activity
import android.graphics.Bitmap
import android.os.AsyncTask
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

class ShareContentTaskHelper (context: Activity?, bitmap: Bitmap, callback: ShareContentTaskCallback?) {

    init {
        AsyncHelper(context, bitmap, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    class AsyncHelper(activity: Activity?, private val bitmap: Bitmap, private val callback: ShareContentTaskCallback?) : AsyncTask<Void, Void, File?>() {

        /**
         * A null activity throws here, in the constructor, before the task starts. The weak
         * reference does not keep the activity alive while the file is written.
         */
        private val activityRef : WeakReference<Activity> = WeakReference(activity!!)

        override fun onPreExecute() {
            super.onPreExecute()
            callback?.onStartTask()
        }

        override fun doInBackground(vararg params: Void?): File? {
            return try {
                // If the activity has been collected, this throws, the catch below handles it, and
                // the result is null.
                val activity : Activity = activityRef.get()!!
                val cachePath = File(activity.cacheDir, "images")
                // The path is fixed, so each share overwrites the previous image.
                val path : String = "${cachePath}/image.png"
                cachePath.mkdirs()
                val stream = FileOutputStream(path)
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
                File(path)
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure callback runs on the main thread, like the others, from onPostExecute.
                null
            }
        }

        override fun onPostExecute(result: File?) {
            super.onPostExecute(result)
            // On failure the order is onFailTask then onCompleteTask; on success it is
            // onCompleteTask then onSuccessTask.
            if (result == null)
                callback?.onFailTask()
            callback?.onCompleteTask()
            if (result != null)
                callback?.onSuccessTask(result)
        }

    }

    interface ShareContentTaskCallback {
        fun onStartTask()
        fun onFailTask()
        fun onCompleteTask()
        fun onSuccessTask(file : File?)
    }

}
