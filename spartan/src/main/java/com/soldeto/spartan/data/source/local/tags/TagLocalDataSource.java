/*
 * Stores tags from the server in the local tag database through a TagDao. One shared instance is
 * created lazily, and clearInstance lets tests reset it.
 */
package com.soldeto.spartan.data.source.local.tags;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.soldeto.spartan.data.source.convertor.ApiToLocal;
import com.soldeto.spartan.data.source.remote.response.ContentResponseTag;
import com.soldeto.spartan.util.AppExecutors;

import java.util.Collections;
import java.util.List;

public class TagLocalDataSource {

    // -----------------
    // Instance
    private static TagLocalDataSource INSTANCE;
    // -----------------

    // -----------------
    // Var
    private AppExecutors mAppExecutors;

    private TagDao mTagDao;
    // -----------------

    // -----------------
    // Constructor
    private TagLocalDataSource(@NonNull AppExecutors appExecutors, @NonNull TagDao tagDao) {
        mAppExecutors = appExecutors;
        mTagDao = tagDao;
    }

    public static TagLocalDataSource getInstance(@NonNull AppExecutors appExecutors,
                                                 @NonNull TagDao tagDao) {
        // Later calls ignore their arguments and return the first instance.
        if (INSTANCE == null) {
            synchronized (TagLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TagLocalDataSource(appExecutors, tagDao);
                }
            }
        }
        return INSTANCE;
    }
    // -----------------

    // -----------------
    // Repository Use
    public void addTags(List<ContentResponseTag> tagResponseList) {
        // Each tag is converted and inserted as a one-element list, so there is one DAO call per
        // tag; an empty list makes no calls.
        for (ContentResponseTag newTag : tagResponseList) {
            mTagDao.add(Collections.singletonList(ApiToLocal.convertTag(newTag)));
        }
    }
    // -----------------

    @VisibleForTesting
    public static void clearInstance() {
        // Lets a test build a fresh instance with a different DAO, since getInstance otherwise
        // keeps the first one.
        INSTANCE = null;
    }
}
