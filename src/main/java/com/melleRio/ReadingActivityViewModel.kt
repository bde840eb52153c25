/*
 * An application-aware view model that holds no state and defines no behavior.
 */
package com.mellerio

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ReadingActivityViewModel(app: Application) : AndroidViewModel(app)
