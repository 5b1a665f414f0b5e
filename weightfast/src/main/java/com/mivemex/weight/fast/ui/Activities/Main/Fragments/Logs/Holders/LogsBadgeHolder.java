/*
 * Binds one badge row of the logs list. It hands the BadgeObject to the row's data binding, then
 * opens a PNG under the badge asset folder and shows it in the row's image view; the file name
 * comes from Badge.getBadge applied to getWorkoutsDone.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs.Holders;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

import com.mivemex.weight.fast.Objects.User.BadgeObject;
import com.mivemex.weight.fast.data.Badge;
import com.mivemex.weight.fast.databinding.MainLogsBadgeRowBinding;

import java.io.IOException;
import java.io.InputStream;

public class LogsBadgeHolder extends RecyclerView.ViewHolder {

    private MainLogsBadgeRowBinding binding;
    private AssetManager assetManager;

    public LogsBadgeHolder(Context context, MainLogsBadgeRowBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.assetManager = context.getResources().getAssets();
    }

    public void bind(BadgeObject badgeObject) {

        binding.setBadgeObject(badgeObject);

        try {
            // If the asset cannot be opened or read, the IOException is swallowed and the image
            // view keeps whatever drawable it already had.
            InputStream inputStream = assetManager.open("badge/" +
                    Badge.getBadge(badgeObject.getWorkoutsDone()) + ".png");
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            binding.imageViewMainLogsBageRow.setImageDrawable(drawable);
            inputStream.close();

        } catch (IOException ex) {
            /* Empty Catch */
        }
    }


}
