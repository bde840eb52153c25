/*
 * Names the four kinds of dialog. DialogBuilder starts at INFO.
 */
package com.fennodor.superDialog

enum class SDialogType{
    INFO,
    WARNING,
    ERROR,
    SUCCESS
}
