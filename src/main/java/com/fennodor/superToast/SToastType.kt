/*
 * Chooses the color, icon and fallback title that SuperToast gives a toast.
 */
package com.fennodor.superToast

enum class SToastType {
    INFO, WARNING, ERROR, SUCCESS
}
