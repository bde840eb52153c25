/*
 * Screen that shows the sub-tour layout with the action bar hidden, and does nothing more.
 */
package com.welnonex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soldaria.R

class SubTourActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.sub_tour_activity)

    supportActionBar?.hide()
  }
}
