/*
 * Splits a tag list into two chip groups, with selected tags in the active group and the rest in
 * the inactive group, rebuilding both from scratch on every call. Clicking a chip flips its tag's
 * selection, rebuilds both groups from the same list and then reports the tag to the listener, so
 * the list itself holds the selection state. The helper setTag inflates one chip, fills its text
 * and checked state and attaches it to the given group. The active group's parent is hidden while
 * nothing is selected.
 */
package com.soldeto.spartan.filter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.soldeto.spartan.R;
import com.soldeto.spartan.data.Tag;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;

import java.util.List;

public class FilterBindings {

    public static void setTags(@NonNull ChipGroup chipGroupActive,
                               @NonNull ChipGroup chipGroupInactive,
                               @NonNull List<Tag> tags,
                               @NonNull BaseRecyclerListener<Tag> listener) {
        // Both groups are emptied first because each click calls this method again; without it
        // chips would pile up on every toggle.
        chipGroupActive.removeAllViews();
        chipGroupInactive.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(chipGroupActive.getContext());
        for (Tag tag: tags) {
            if (tag.isSelected()) {
                Chip chip = setTag(inflater, chipGroupActive, tag);

                // Selected tags with the hardness flag are drawn red, all other selected tags
                // blue.
                if (tag.isIsHardness()) {
                    chip.setChipBackgroundColorResource(R.color.red);
                }
                else {
                    chip.setChipBackgroundColorResource(R.color.blue);
                }

                chip.setOnClickListener(v -> {
                    tag.setSelected(false);
                    // The rebuild runs before the listener call, so the views already show the new
                    // selection when the listener runs.
                    setTags(chipGroupActive, chipGroupInactive, tags, listener);
                    listener.onItemClick(tag, v);
                });

                chip.setOnCloseIconClickListener(v -> {
                    // The close icon reuses the chip's click handler, so tapping it deselects the
                    // tag exactly like tapping the chip.
                    chip.callOnClick();
                });
            }
            else {
                Chip chip = setTag(inflater, chipGroupInactive, tag);

                // Unselected hardness tags get a dark background and light text; other unselected
                // chips keep the layout's default colors.
                if (tag.isIsHardness()) {
                    chip.setChipBackgroundColorResource(R.color.blackBack);
                    chip.setTextColor(ContextCompat.getColorStateList(chipGroupActive.getContext(),
                            R.color.lightTextHigh));
                }

                chip.setOnClickListener(v -> {
                    tag.setSelected(true);
                    setTags(chipGroupActive, chipGroupInactive, tags, listener);
                    listener.onItemClick(tag, v);
                });
            }
        }

        // Only the number of selected chips decides whether the active group's parent container is
        // shown.
        if (chipGroupActive.getChildCount() == 0) {
            ((View) chipGroupActive.getParent()).setVisibility(View.GONE);
        }
        else {
            ((View) chipGroupActive.getParent()).setVisibility(View.VISIBLE);
        }

    }

    private static Chip setTag(@NonNull LayoutInflater inflater,
                                       @NonNull ChipGroup parent,
                                              @NonNull Tag tag) {
        Chip chip = (Chip) inflater.inflate(R.layout.filter_tag_2, parent, false);
        chip.setText(tag.getName());
        chip.setChecked(tag.isSelected());
        // The close icon appears only on selected chips, matching the active group where tapping
        // removes a tag.
        chip.setCloseIconEnabled(tag.isSelected());
        parent.addView(chip);
        return chip;
    }

}
