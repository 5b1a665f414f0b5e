package com.mivemex.weight.fast.data;

import android.content.Context;
import android.content.SharedPreferences;

public class RateUs
{
	private Context mContext;
	private SharedPreferences mSharedPref;

	/**
	 * Package-private. Stores its values in the private "rateUs" preferences file.
	 */
	RateUs(Context context)
	{
		mContext = context;
		// Access a Shared Preferences file with the name in a private mode
		mSharedPref = context.getSharedPreferences("rateUs", Context.MODE_PRIVATE);
	}
}
