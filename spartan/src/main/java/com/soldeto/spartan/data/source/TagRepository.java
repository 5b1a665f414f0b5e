package com.soldeto.spartan.data.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldeto.spartan.data.source.local.tags.TagLocalDataSource;

/**
 * Process-wide singleton; the data source passed on the first getInstance call is the one every
 * later caller shares.
 */
public class TagRepository {

    // -----------------
    // Instance
    @Nullable
    private static TagRepository INSTANCE = null;
    // -----------------

    // -----------------
    // Vars
    @NonNull
    private TagLocalDataSource mTagLocalDataSource;
    // -----------------

    // -----------------
    // Constructor
    private TagRepository(@NonNull TagLocalDataSource tagLocalDataSource) {
        mTagLocalDataSource = tagLocalDataSource;
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param tagLocalDataSource the device storage data source
     * @return the {@link TagRepository} instance
     */
    public static TagRepository getInstance(@NonNull TagLocalDataSource tagLocalDataSource) {
        if (INSTANCE == null) {
            synchronized (TagRepository.class) {
                // Checked again under the lock because two threads can both pass the outer check;
                // only the first to enter creates the instance.
                if (INSTANCE == null) {
                    INSTANCE = new TagRepository(tagLocalDataSource);
                }
            }
        }
        // Once the instance exists, the argument of later calls is ignored.
        return INSTANCE;
    }
}
