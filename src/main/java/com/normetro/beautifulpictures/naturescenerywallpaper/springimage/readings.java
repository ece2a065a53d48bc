/*
 * Shows a screen whose single action button does one of three things, chosen on each creation from
 * a launch counter and a stored review count: request an app review, open a link built from stored
 * prefixes, or start the crossword screen. All texts, URL parts and counters come from the
 * "regardsashton" preferences, and a Gson-parsed classroom config feeds unwanted.preload and
 * unwanted.showAd. The "surprises" preference is written on creation, on the link and review
 * clicks, and on destroy. Later resumes read it back to decide whether to finish or preload again.
 */
package com.normetro.beautifulpictures.naturescenerywallpaper.springimage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class readings extends AppCompatActivity {

	Activity activity;
	/**
	 * Read from "rule". It stays 0 until the review-mode click increments it, and that is the only
	 * place it is written.
	 */
	long reviewCount;

	boolean reviewMode;
	boolean openLinkMode;
	boolean openCrosswordMode;

	/**
	 * Stored under "set_or_save_count" and incremented once per onCreate, so the first creation
	 * works with 1.
	 */
	long launchCount;

	SharedPreferences prefs;

	String mulkrajValue;
	String sizesValue;
	String constructedValue ;
	String premendraValue;
	String tappingValue;

	String cornellValue;
	String buildersValue;
	String frontpageValue;

	/**
	 * Set by the review click so that makarand then only closes the screen instead of calling
	 * showAd.
	 */
	boolean returnToApp=false;
	/**
	 * Counts onResume calls since onCreate reset it, so the resume that follows creation is 1.
	 */
	long resumeCount;

	/**
	 * Prefixes the value with "headphone" when it is all digits, or with "labs" otherwise; for
	 * example "123" gets the "headphone" prefix. A missing handler is only logged.
	 */
	private void openUrlFromSetting(String myValue){
		SharedPreferences prefs=getSharedPreferences("regardsashton",Context.MODE_PRIVATE);

		String targetValue="";
		if (TextUtils.isDigitsOnly(myValue)){
			targetValue=prefs.getString("headphone", "") + myValue;
		}else{
			targetValue=prefs.getString("labs", "") + myValue;
		}
		Intent tippingIntent=new Intent(Intent.ACTION_VIEW, Uri.parse(targetValue));
		try {
			startActivity(tippingIntent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lists the activities that can open the "erect"-prefixed link and targets the first one
	 * belonging to the package named by "currencies"; the loop stops at that match.
	 */
	public  void openStorePage(Context ctx, String packageName)
	{
		SharedPreferences prefs=getSharedPreferences("regardsashton",Context.MODE_PRIVATE);

		String marketPrefix=prefs.getString("thames", "");
		String httpPrefix=prefs.getString("erect", "");
		String packageToFind=prefs.getString("currencies", "");

		boolean playStoreInstalled=false;
		final Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(httpPrefix+packageName));

		PackageManager manager= ctx.getPackageManager();
		List<ResolveInfo> infos=manager.queryIntentActivities(intent,0);
		for (ResolveInfo info : infos)
		{
			if (info.activityInfo.applicationInfo.packageName.equals(packageToFind))
			{
				final ComponentName componentName=new ComponentName
						(
								info.activityInfo.applicationInfo.packageName,info.activityInfo.name
						);
				// NEW_TASK lets the start work from a non-activity context, and the other two
				// flags reset and clear the target's existing task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.setComponent(componentName);
				ctx.startActivity(intent);
				playStoreInstalled=true;
				break;
			}
		}
		// The fallback runs only when no resolving activity matched the configured package, and
		// opens nothing when no app handles it.
		if(!playStoreInstalled)
		{
			try {
				ctx.startActivity( new Intent(Intent.ACTION_VIEW,Uri.parse(marketPrefix+packageName)));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init required values
		resumeCount = 0;
		activity = readings.this;
		prefs = getSharedPreferences("regardsashton",Context.MODE_PRIVATE);
		mulkrajValue = prefs.getString("mulkraj", "");
		sizesValue = prefs.getString("sizes", "");
		reviewCount = prefs.getLong("rule",0);
		constructedValue=prefs.getString("construed", "");
		premendraValue= prefs.getString("premendra","");
		tappingValue=prefs.getString("tapping","");
		launchCount = (prefs.getLong("set_or_save_count",0));
		cornellValue=prefs.getString("cornell","");
		buildersValue=prefs.getString("builders","");
		frontpageValue=prefs.getString("frontpage","");

		// Saved immediately, so the next creation sees the next number even if this screen closes
		// early.
		launchCount++;
		prefs.edit().putLong("set_or_save_count",launchCount).apply();
		// Marks "surprises" with premendraValue for as long as this screen is showing; onResume
		// compares it later.
		getSharedPreferences("regardsashton",Context.MODE_PRIVATE).edit().putString("surprises",premendraValue).apply();

		// create UI
		setContentView(R.layout.tiger);
		Button makarand=findViewById(R.id.makarand);
		RatingBar wards=findViewById(R.id.wards);
		wards.setVisibility(View.GONE);
		// Set Text from settings
		TextView nutrients =findViewById(R.id.nutrients);
		nutrients.setText(prefs.getString("department",""));

		TextView blindness=findViewById(R.id.blindness);
		blindness.setText(prefs.getString("organisers",""));

		// decide which mode should be started
		openCrosswordMode=false;
		reviewMode=false;
		openLinkMode=false;

		// When showsToday returns 0 and no review was requested, modes rotate with the count: 1 or
		// 4 gives review, 2 or 5 gives link, 3 or 6 gives crossword. Otherwise odd counts give
		// link and even counts give crossword.
		if ((unwanted.showsToday(activity,constructedValue)==0)&&(reviewCount==0) ) {


			if (launchCount%3==1){
				reviewMode=true;
			}

			if (launchCount%3==2){
				openLinkMode=true;
			}

			if(launchCount%3==0){
				openCrosswordMode=true;
			}

		}else{
			if (launchCount%2==1){
				openLinkMode=true;
			}else{
				openCrosswordMode=true;
			}

		}

		// without the adsEnabled flag, only review mode is offered until a review was requested
		if(!unwanted.adsEnabled&&(reviewCount==0)){
			reviewMode=true;
			openCrosswordMode=false;
			openLinkMode=false;
			makarand.setVisibility(View.GONE);
		}

		if (reviewMode){
			wards.setVisibility(View.VISIBLE);
			// From the fourth launch on, review mode hides makarand, leaving olson and the review
			// button.
			if (launchCount>3){
				makarand.setVisibility(View.GONE);
			}

		}

		// set text according to mode
		TextView grove=findViewById(R.id.grove);

		// Only one mode flag is true at this point, so exactly one of these texts is applied.
		if (openLinkMode){
			grove.setText(prefs.getString("seizures",""));
		}

		if (openCrosswordMode){
			grove.setText(prefs.getString("water",""));
		}

		if (reviewMode){
			grove.setText(prefs.getString("ambition",""));
		}

		Gson gson = new Gson();
		String serializedConfig = prefs.getString("beach", "");

		// Needs "beach" to hold JSON for classroom; its three doubts fields go to preload next to
		// the stored strings.
		classroom config = gson.fromJson(serializedConfig, classroom.class);
		unwanted.preload(activity, frontpageValue, config.doubts21, buildersValue, config.doubts22, sizesValue, config.doubts23,false);

		Button olson=findViewById(R.id.olson);
		olson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});

		makarand.setText(prefs.getString("fiscal",""));
		makarand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// After the review click this button only closes the screen.
				if (returnToApp){
					activity.finish();
				}else{
					SharedPreferences prefs=getSharedPreferences("regardsashton",Context.MODE_PRIVATE);
					Gson gson = new Gson();
					String serializedConfig = prefs.getString("beach", "");

					classroom config = gson.fromJson(serializedConfig, classroom.class);
					// The config is re-read from preferences at click time rather than reusing the
					// one parsed in onCreate.
					boolean adStarted = unwanted.showAd(activity, frontpageValue, config.doubts21, buildersValue, config.doubts22, sizesValue, config.doubts23);

					// The screen stays open only when showAd returns true.
					if (!adStarted) {
						activity.finish();
					}
				}



			}
		});

		Button venice=findViewById(R.id.venice);
		venice.setText(prefs.getString("countdown",""));
		venice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (openLinkMode){
					// Writing tappingValue here makes onResume finish this screen when the user
					// comes back from the link.
					getSharedPreferences("regardsashton",Context.MODE_PRIVATE).edit().putString("surprises",tappingValue).apply();
					String myValue=prefs.getString("main", "");
					openUrlFromSetting(myValue);

				}
				if (openCrosswordMode){

					// Unlike the other two modes, this leaves "surprises" unchanged.
					Intent intSecond=new Intent(activity, crossword.class);
					activity.startActivity(intSecond);
				}
				if (reviewMode){
					getSharedPreferences("regardsashton",Context.MODE_PRIVATE).edit().putString("surprises",tappingValue).apply();
					// A nonzero "rule" moves later launches to the odd/even link-crossword
					// rotation and lifts the review-only override.
					getSharedPreferences("regardsashton",Context.MODE_PRIVATE).edit().putLong("rule",reviewCount+1).apply();

					String packageName= getPackageName();
					// if android version is 5.0 or above, then use Google ReviewManager
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						requestReview(packageName);
					// else use deep link to store
					}else{
						openStorePage(activity,packageName);
					}
					// Turns the screen into a single back button; returnToApp makes its next click
					// finish.
					makarand.setVisibility(View.VISIBLE);
					makarand.setText("BACK");
					makarand.setBackgroundResource(R.drawable.sanjan);
					wards.setVisibility(View.GONE);
					grove.setVisibility(View.GONE);
					venice.setVisibility(View.GONE);
					returnToApp=true;

				}

			}
		});


	}

	@Override
	protected void onDestroy() {
		// Writes back premendraValue, the same value onCreate stores, as the screen is torn down.
		getSharedPreferences("regardsashton",Context.MODE_PRIVATE).edit().putString("surprises",premendraValue).apply();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first resume follows onCreate and skips the check; only later returns are tested.
		resumeCount++;

		// on every resume after the first, finish unless "surprises" holds a value other than the known ones
		if (resumeCount>1) {
			boolean updateUI = false;
			SharedPreferences prefs = getSharedPreferences("regardsashton", Context.MODE_PRIVATE);
			String activeValue = prefs.getString("surprises", "");

			// For example, after the link or review click the value equals tappingValue, so
			// updateUI stays false and the screen finishes.
			if (!activeValue.equals(cornellValue) &&
					!activeValue.equals(mulkrajValue) &&
					!activeValue.equals(tappingValue))
				updateUI = true;

			if (updateUI) {
				Gson gson = new Gson();
				String serializedConfig = prefs.getString("beach", "");

				classroom config = gson.fromJson(serializedConfig, classroom.class);
				unwanted.preload(activity, frontpageValue, config.doubts21, buildersValue, config.doubts22, sizesValue, config.doubts23,false);
			}

			if (!updateUI) finish();
		}
	}
	// regular ReviewFlow from Google based on ReviewManager
	private void requestReview(String packageName) {
		ReviewManager manager = ReviewManagerFactory.create(activity);

		Task<ReviewInfo> request = manager.requestReviewFlow();
		// Runs asynchronously, after the click handler has already switched the screen to its
		// back-button state.
		request.addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				// We can get the ReviewInfo object
				ReviewInfo reviewInfo = task.getResult();
				Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
				flow.addOnCompleteListener(task2 -> {
					// The flow has finished. The API does not indicate whether the user
					// reviewed or not, or even whether the review dialog was shown. Thus, no
					// matter the result, we continue our app flow.
				});

			} else {
				// There was some problem, continue normally
				Toast.makeText(activity,Objects.requireNonNull(task.getException()).getMessage(),Toast.LENGTH_SHORT).show();
				// A failed request falls back to the store link.
				openStorePage(activity,packageName);
			}
		});
	}

}
