/*
 * Success listener for pending dynamic link lookups; it reads the link and then discards it.
 */
package com.welnonex

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

object DynamicLinkSuccessListener : OnSuccessListener<PendingDynamicLinkData> {
  override fun onSuccess(deepLink: PendingDynamicLinkData?) {
    deepLink?.link
  }
}
