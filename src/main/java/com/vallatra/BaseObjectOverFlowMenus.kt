/*
 * Abstract menu item holding a mutable integer title and optional mode.
 */
package com.vallatra

import com.fennodor.superClasses.BaseEnumInterface

abstract class BaseObjectOverFlowMenus(var title: Int,
                                       var mode: BaseEnumInterface?) {

}
