/*
 * Plain holder for one dashboard row's icon, count, title and library type.
 */
package com.model

import com.enums.LibraryTypeBook

class DashboardRowModel(var icon: Int, var count: Long, var title: String, var type: LibraryTypeBook)
