/*
 * Runs a ksoap2 request off the main thread, shows an optional loading dialog meanwhile, and
 * reports the outcome to a SoapResponseListener. execute starts a RequestAsync: onPreExecute adds
 * a LoadingDialog when the context is an AppCompatActivity, doInBackground calls Soap.call with
 * short retries, and onPostExecute dismisses the dialog and routes by the response's statusCode.
 * Status 505, or 504 when autoLogin is on, triggers login, which after a successful sign-in
 * rewrites the sessionId and key properties of the stored request and executes it again. The
 * setters must be called before execute, because onPreExecute reads the fields when the task
 * starts.
 */
package com.melveren.muzik.webservice;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.melveren.muzik.googleanalytics.MELVERENAppGoogleAnalytics;
import com.melveren.muzik.login.AutoLogin;
import com.melveren.muzik.models.Login;
import app.util.DeviceUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SoapRequestAsync
{
	public Context mContext;
	public SoapResponseListener responseListener;
	public String msg = "Yükleniyor...";
	/**
	 * Set only when a dialog is shown; onPostExecute dismisses it when it is non-null.
	 */
	public LoadingDialog dialog;
	public boolean showDialog = true;
	public boolean isCancelable = true;
	public boolean autoLogin = true;
	/**
	 * The last request sent: doInBackground stores it, updateRequest edits it in place to resend,
	 * and logWebserviceResult reads its name.
	 */
	public SoapObject requestParams;

	public SoapRequestAsync(Context _context, SoapResponseListener _responseListener)
	{
		this.mContext = _context;
		this.responseListener = _responseListener;
	}

	public void showDialog(boolean showDialog)
	{
		this.showDialog = showDialog;
	}

	public void setMessage(String msg)
	{
		this.msg = msg;
	}

	public void setAutoLogin(boolean autoLogin)
	{
		this.autoLogin = autoLogin;
	}

	public void setCancelable(boolean isCancelable)
	{
		this.isCancelable = isCancelable;
	}

	public void execute(SoapObject request)
	{
		RequestAsync asyncTask = new RequestAsync();

		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				// THREAD_POOL_EXECUTOR lets several requests run at once; from API 11 plain
				// execute queues tasks one after another.
				asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
			}
			else
			{
				asyncTask.execute(request);
			}
		}
		catch (Exception e)
		{

		}
	}

	public class RequestAsync extends AsyncTask<SoapObject, Void, SoapObject>
	{
		@Override
		public void onPreExecute()
		{
			if (showDialog && mContext instanceof AppCompatActivity)
			{
				dialog = new LoadingDialog();
				// Back presses and outside touches cannot close the dialog; cancelling happens
				// only through the tap handler LoadingDialog installs when isCancelable is true.
				dialog.setCancelable(false);

				Bundle bundle = new Bundle();
				bundle.putString("msg", msg);
				bundle.putBoolean("iscancelable", isCancelable);

				dialog.setArguments(bundle);
				dialog.setSoapRequestAsync(this);
				FragmentTransaction ft = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
				ft.add(dialog, "Dialog");
				// Allows the add even after the activity has saved its state, where commit would
				// throw.
				ft.commitAllowingStateLoss();
			}
		}

		@Override
		public SoapObject doInBackground(SoapObject... params)
		{
			requestParams = params[0];
			SoapObject response = null;
			long startTime = System.currentTimeMillis();
			long elapsedTime;
			// A null response is retried only while under 2000 ms have passed since the first
			// attempt began, the network is up, and fewer than 10 calls were made; e.g. if each
			// call fails after 500 ms, the fourth ends at 2000 ms and the loop stops after 4
			// calls, while 150 ms failures stop at the 10-call cap.
			int defaultRetryCount = 0;
			// internet varsa en fazla 10 kez dene.
			do
			{
				response = Soap.call(mContext, requestParams);
				long currentTime = System.currentTimeMillis();
				elapsedTime = currentTime - startTime;
			} while (response == null && elapsedTime < 2000 && DeviceUtils.isNetworkAvailable(mContext) && // 2 saniye içinde başarısız istek mi?
					++defaultRetryCount < 10);

			return response;
		}

		@Override
		public void onPostExecute(SoapObject soObject)
		{
			// Logs first, so every non-null result is tracked whatever branch follows.
			logWebserviceResult(soObject);
			if (dialog != null)
			{
				dialog.dismissAllowingStateLoss();
			}

			// A null response means every attempt failed; the listener gets null with status -1.
			if (soObject == null)
			{
				responseListener.fail(soObject, -1);
			}
			else
			{
				// The response must carry a numeric statusCode property; parseInt throws
				// otherwise.
				int status = Integer.parseInt(soObject.getPropertyAsString("statusCode"));
				if (status == 200)
				{
					responseListener.success(soObject);
				}
				else if ((autoLogin && status == 504) || status == 505)
					// tekrar login olup istegi yeni oturum bilgileriyle gonderiyoruz
				{
					// The parentheses make autoLogin apply to 504 only: 505 always goes to login,
					// and with autoLogin false a 504 goes to fail.
					login(mContext, soObject, status);
				}
				else
				{
					responseListener.fail(soObject, status);
				}
			}
		}
	}

	/**
	 * The failure path reports the response it was given and its original status, not the login's
	 * own status.
	 */
	public void login(Context context, final SoapObject request, final int statusCode)
	{
		AutoLogin.login(context, new SoapResponseListener()
		{
			@Override
			public void success(SoapObject response)
			{
				// On success the shared Login instance supplies the fresh session values.
				Login login = Login.getInstance();
				updateRequest(login);
			}

			@Override
			public void fail(SoapObject response, int loginStatusCode)
			{
				responseListener.fail(request, statusCode);
			}
		}, showDialog);
	}

	/**
	 * Walks the stored request's properties by index, overwrites the ones named sessionId and key
	 * in place, then resends through execute, so the retry passes through the dialog, retries and
	 * status routing again, and a further 504 or 505 starts another login.
	 */
	public void updateRequest(Login login)
	{
		try
		{
			for (int n = 0; n < requestParams.getPropertyCount(); n++)
			{
				PropertyInfo info = requestParams.getPropertyInfo(n);
				if (info.getName().equals("sessionId"))
				{
					String sessionId = login.getUserInfo().getSessionId();
					requestParams.setProperty(n, sessionId);
				}
				else if (info.getName().equals("key"))
				{
					String key = login.getKey();
					requestParams.setProperty(n, key);
				}
			}
			execute(requestParams);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Skipped for null responses; any exception, such as a non-numeric statusCode, is swallowed so
	 * tracking never disturbs result handling.
	 */
	private void logWebserviceResult(SoapObject soObject)
	{
		if (soObject == null)
			return;

		try
		{
			String webserviceName = requestParams.getName();
			int webserviceResultCode = Integer.parseInt(soObject.getPropertyAsString("statusCode"));

			MELVERENAppGoogleAnalytics.trackEvent(mContext, "Webservice", "" + webserviceResultCode, webserviceName);

		}
		catch (Exception ex)
		{
		}
	}
}
