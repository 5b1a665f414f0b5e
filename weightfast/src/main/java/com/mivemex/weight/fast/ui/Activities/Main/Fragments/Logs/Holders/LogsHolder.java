/*
 * Holds one row of the logs list and binds a LogObject to it through MainLogsRowBinding.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs.Holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.mivemex.weight.fast.Objects.User.LogObject;
import com.mivemex.weight.fast.databinding.MainLogsRowBinding;

public class LogsHolder extends RecyclerView.ViewHolder {

    private MainLogsRowBinding binding;
    private Context context;

    public LogsHolder(MainLogsRowBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    /**
     * The context is set first, because the binding reads getDurationFormated(), which needs it.
     */
    public void bind(LogObject logObject) {
        logObject.setContext(context);
        binding.setLogObject(logObject);
        // Binds now instead of on the next frame, so a recycled row never shows the previous log's
        // values.
        binding.executePendingBindings();
    }
}
