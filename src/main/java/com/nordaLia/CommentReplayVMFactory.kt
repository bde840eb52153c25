package com.nordaLia

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fennodor.models.ActionHandleModel
import com.melleRio.CommentReplayFragmentViewModel

/**
 * Every request yields a CommentReplayFragmentViewModel built from this application and action.
 */
class CommentReplayVMFactory(
    private val application: Application,
    private val action: ActionHandleModel?,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CommentReplayFragmentViewModel(application, action) as T
    }

}
