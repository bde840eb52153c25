/*
 * A callback object that takes no arguments and does nothing when invoked.
 */
package com.welnonex

object ChangeLogDialogCallback : () -> Unit {
  override fun invoke() {
  }
}
