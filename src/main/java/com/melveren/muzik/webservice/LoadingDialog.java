/*
 * Shows an untitled progress dialog with a message and can let the user tap it to cancel the
 * running request. The message and cancel flag come from the argument bundle under the keys "msg"
 * and "iscancelable", and the task to cancel comes through setSoapRequestAsync, so both must be
 * supplied before the view is created.
 */
package com.melveren.muzik.webservice;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melveren.muzik.R;

public class LoadingDialog extends DialogFragment
{
	public TextView messageText;
	public TextView cancelText;
	public AsyncTask<?, ?, ?> requestAsync;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.progress_loading, container, false);
		// Runs here, before DialogFragment puts this view into the dialog, since
		// requestWindowFeature must precede setting the content; the transparent background leaves
		// only the layout visible.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		messageText = view.findViewById(R.id.loadingmsg);
		cancelText = view.findViewById(R.id.canceltxt);

		// getArguments() is read without a null check, so the dialog must be created with an
		// argument bundle.
		String message = getArguments().getString("msg");
		boolean isCancelable = getArguments().getBoolean("iscancelable");

		messageText.setText(message);

		if (isCancelable)
		{
			// The whole view acts as the cancel target: a tap cancels the task with interruption
			// allowed, if one was set, and then dismisses the dialog.
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Cancel
					if (requestAsync != null)
					{
						requestAsync.cancel(true);
					}
					dismiss();

				}
			});
		}
		else
		{
			// Without cancellation the cancel hint is hidden and no click handler is attached, so
			// taps do nothing.
			cancelText.setVisibility(View.GONE);
		}

		return view;
	}


	/**
	 * Stores the task the tap handler cancels; if never called, a tap only dismisses the dialog.
	 */
	public void setSoapRequestAsync(AsyncTask<?, ?, ?> requestAsync)
	{
		this.requestAsync = requestAsync;
	}
}
