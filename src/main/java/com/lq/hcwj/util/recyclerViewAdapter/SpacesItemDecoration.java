/*
 * Gives each item the same four offsets, read by key from a map supplied by the caller.
 * RecyclerView calls getItemOffsets for each child to reserve that space around it.
 */
package com.lq.hcwj.util.recyclerViewAdapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Spacing around every item, in px, from the keys top_decoration, bottom_decoration,
 * left_decoration and right_decoration (a missing key is 0).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final HashMap<String, Integer> spaces;

    public SpacesItemDecoration(HashMap<String, Integer> spaces) {
        this.spaces = spaces;
    }

    private int space(String key) {
        Integer value = spaces.get(key);
        // A key that is absent from the map maps to 0.
        return value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offsets are the same for every item, so neighbours in a vertical list are separated
        // by bottom plus top; with 8 and 8 that gives a 16 px gap.
        outRect.set(space("left_decoration"), space("top_decoration"), space("right_decoration"), space("bottom_decoration"));
    }
}
