/*
 * Declares an empty AndroidViewModel with no state or methods, built on the Application.
 */
package com.melleRio

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class MediaTOCViewModel(application: Application) : AndroidViewModel(application) {
}
