/*
 * Gson-mapped gateways list; both the list and its entries may be null.
 */
package com.fennodor.models

import com.google.gson.annotations.SerializedName

data class PaymentSettings(@SerializedName("gateways")
                           val gateways: List<GatewaysItem?>?
)
