/*
 * Open subclass of BaseBookListAdapterHolder adding no members.
 */
package com.melsaVik.holders

import android.content.Context
import android.view.View

open class  ProductListBaseHolderHolder(context:Context,itemView: View):BaseBookListAdapterHolder (context,itemView) {
}
