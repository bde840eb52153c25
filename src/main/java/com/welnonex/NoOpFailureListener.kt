/*
 * Failure listener for Play services tasks that ignores every exception it is given.
 */
package com.welnonex

import com.google.android.gms.tasks.OnFailureListener

object NoOpFailureListener : OnFailureListener {
  override fun onFailure(e: Exception) {}
}
