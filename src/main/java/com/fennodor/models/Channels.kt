/*
 * Holds the "orders" channel settings read from the JSON "channels" object.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class Channels(
    @SerializedName("orders")
    val orders: Orders
)
