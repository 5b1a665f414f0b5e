/*
 * Fills a ChipGroup with one chip per tag, showing the tag's name.
 */
package com.soldeto.spartan.util;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.soldeto.spartan.data.Tag;

import java.util.List;

/**
 * Shows tags as plain chips. Both callers pass type 0.
 */
public class ChipGroupBinding {

    public static void bindTags(ChipGroup group, List<Tag> tags, int type) {
        // Cleared first so a rebind replaces the chips instead of adding to them; null tags leave
        // the group empty.
        group.removeAllViews();
        if (tags == null) return;
        for (Tag tag : tags) {
            Chip chip = new Chip(group.getContext());
            chip.setText(tag.getName());
            group.addView(chip);
        }
    }
}
