/*
 * Carries a String result from doInBackground through onPostExecute to the Delegate stored at
 * construction; the task is started with execute(), and an instance can run only once.
 */
package com.net;

import android.os.AsyncTask;

/**
 * Hands its result to the delegate on the UI thread, whatever thread it was started from.
 */
public class ReqTask extends AsyncTask<Void, Void, String> {
	public interface Delegate {
		void execute(String results);
	}

	private final Delegate delegate;

	public ReqTask(Delegate delegate, String url, String params) {
		this.delegate = delegate;
	}

	@Override
	protected String doInBackground(Void... voids) {
		return null;
	}

	@Override
	protected void onPostExecute(String results) {
		delegate.execute(results);
	}
}
