/*
 * Visibility contract for CMenuItem, and the constructor parameter type each decorator must
 * accept.
 */
package com.belvoNex.itemsCore

interface CMenuItemInterface {
    fun isVisible(config: CMenuConfig): Boolean
}
