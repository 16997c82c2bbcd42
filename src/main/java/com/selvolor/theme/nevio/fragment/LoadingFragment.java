/*
 * Shows a loading layout and keeps its progress spinner in progressBar once the view exists.
 */
package com.selvolor.theme.nevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selvolor.theme.nevio.R;

public final class LoadingFragment extends Fragment {

	ProgressBar progressBar;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The layout is inflated with no parent, so the layout parameters on its root element are
		// not applied; the fragment manager attaches the view itself.
		return inflater.inflate(R.layout.fragment_loading, null, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		progressBar = (ProgressBar) view.findViewById(R.id.progressSpinner);
		
		
	}

}
