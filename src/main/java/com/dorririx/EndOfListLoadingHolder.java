/*
 * Holds the loading spinner of the RecyclerView row shown at the list's end, looked up once by id
 * when the row is created.
 */
package com.dorririx;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.soldaria.R;

public class EndOfListLoadingHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public EndOfListLoadingHolder(View itemView) {
        super(itemView);

        this.progressBar = (ProgressBar)itemView.findViewById(R.id.loading);
    }
}
