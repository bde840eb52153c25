/*
 * Overflow menu entry that hands its title string resource and optional action to
 * BaseObjectOverFlowMenus.
 */
package com.belvoNex.itemsCore

import com.vallatra.BaseObjectOverFlowMenus
import com.fennodor.superClasses.BaseEnumInterface

class ItemOverFlowModel(var titleMenu: Int, var action: BaseEnumInterface?) :
    BaseObjectOverFlowMenus(titleMenu, action)
