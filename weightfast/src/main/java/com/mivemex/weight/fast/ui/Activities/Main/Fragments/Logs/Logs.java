/*
 * Shows the user's logs in a vertical RecyclerView and, when there are none, swaps it for a
 * message panel. The LogsAdapter built in onCreateView starts loading and later calls showMessage
 * or hideMessage depending on whether the loaded list is empty. Both views must therefore be found
 * before the adapter is created.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Logs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivemex.weight.fast.R;

public class Logs extends Fragment {

    private ViewGroup mViewGroup;
    private RecyclerView recyclerView;
    private LogsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.main_list, container, false);

        recyclerView = view.findViewById(R.id.recyclerView_main);
        mViewGroup = view.findViewById(R.id.container_messageFragment);

        adapter = new LogsAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    /**
     * Fills the message panel with the no-logs title, description and chart icon, then hides the
     * list. The three views are looked up again on every call.
     */
    public void showMessage() {

        TextView textViewTitle = mViewGroup.findViewById(R.id.textView_title_messageFragment);
        TextView textViewDes = mViewGroup.findViewById(R.id.textView_des_messageFragment);
        ImageView imageView = mViewGroup.findViewById(R.id.imageView_messageFragment);

        textViewTitle.setText(R.string.logs_noLogsTitle);
        textViewDes.setText(R.string.logs_noLogsDes);
        imageView.setImageResource(R.drawable.ic_show_chart);

        recyclerView.setVisibility(View.GONE);
        mViewGroup.setVisibility(View.VISIBLE);
    }

    public void hideMessage() {

        recyclerView.setVisibility(View.VISIBLE);
        mViewGroup.setVisibility(View.GONE);
    }
}
