/*
 * Holds one action menu entry: icon resource, displayed title, action key.
 */
package com.belvoNex.itemsCore

class PPActionMenuModel(var icon: Int, var title: String, var type: PPActionMenuKey) {
}
