/*
 * Shows either training plans or nutrition plans in one RecyclerView, and isTraining decides
 * which. The adapter reads that flag when it picks row types and when it builds a loader. A FAB
 * click, a RESULT_OK for request CODE, and a deferred update all end in adapter.updateList, which
 * reloads the list for the current mode.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.Activities.Main.Main;

public class Plans extends Fragment {

    public static final int CODE = 9;

    private RecyclerView recyclerView;
    private PlansAdapter adapter;
    private boolean isTraining = true;
    private boolean mUpdate = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.main_list, container, false);

        recyclerView = view.findViewById(R.id.recyclerView_main);

        adapter = new PlansAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    public View.OnClickListener getFabClick() {
        return new View.OnClickListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onClick(View v) {

                // The flag is flipped before updateList, so the restarted loader and the row types
                // both pick up the new mode.
                isTraining = !isTraining;
                ((Main) v.getContext()).getFab().setImageResource(((Main) v.getContext()).isTraining() ?
                        R.drawable.ic_restaurant : R.drawable.ic_dumbbell);
                adapter.updateList();
            }
        };
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public boolean isTraining() {
        return isTraining;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE && resultCode == Activity.RESULT_OK)
            adapter.updateList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A refresh asked for through setUpdate while the page was hidden runs once, the next time
        // the page becomes visible. Clearing the flag first keeps it from running again.
        if (isVisibleToUser && mUpdate) {

            mUpdate = false;
            adapter.updateList();
        }
    }

    public void setUpdate(boolean update) {
        mUpdate = update;
    }

}
