/*
 * Scroll helper for screens with a FAB over a list; the caller adds the returned listener to the
 * RecyclerView.
 */
package com.soldeto.spartan.util.recycler_view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class RecyclerViewUtils {

    /**
     * Hides the FAB while the list scrolls down and shows it again when it scrolls up.
     */
    public static RecyclerView.OnScrollListener hideFabOnScrollListener(FloatingActionButton fab) {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 is a scroll down. The isShown checks keep hide and show from being called
                // on every event, and dy 0 changes nothing.
                if (dy > 0 && fab.isShown()) fab.hide();
                else if (dy < 0 && !fab.isShown()) fab.show();
            }
        };
    }
}
