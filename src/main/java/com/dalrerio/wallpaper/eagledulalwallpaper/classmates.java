/*
 * Shows a gallery of bundled wallpapers that the user can set as wallpaper, save to Downloads or
 * share, and drives ad calls from a settings record. onCreate first loads key/value settings from
 * an encoded raw resource into the "firearm" preferences through berkeley, roland and novo, copies
 * them into fields, resets per-launch counters and builds the gallery. It then picks a record:
 * either the cached JSON under "uncommon" with its stamp in "exceeded", or a default from
 * saveDefaultRecord. When online with Play services, it compares that stamp with a Firebase node
 * before calling applyRecord. applyRecord, showGalleryAd, getView and onResume each reparse
 * "uncommon" into lavigne and use its fields, with reebok limits, to gate calls to fucking.
 */
package com.dalrerio.wallpaper.eagledulalwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class classmates extends Activity
	implements AdapterView.OnItemSelectedListener, View.OnClickListener{

	/**
	 * Default value for preference reads and the marker for an absent cached record; onCreate
	 * assigns it before the first read that uses it.
	 */
	String repetitive;

	/**
	 * The "firearm" preferences; after each apply it is reassigned from getSharedPreferences, so
	 * later reads go through a fresh handle.
	 */
	SharedPreferences refine;
	/**
	 * Editor shared across methods, so values put by one method (for example "sumanta" in
	 * applyRecord) are committed by whichever apply on this editor runs next.
	 */
	SharedPreferences.Editor baankebihaari;

	/**
	 * These string settings are filled in onCreate from preference keys that berkeley loads out of
	 * the settings resource.
	 */
	String console;
	String tanvir;
	String shashikiran;
	String quickcheck;
	String mukut;
	String indigo;
	String vanajit;
	String patty;
	String amendments;
	String schemes;
	String viagra;
	String sahas;
	String shouts;
	String tying;
	String wilcox;
	String keyboard;
	String venue;
	String utilizes;
	String ilancheliyan;
	String chandrakiran;
	String carrots;
	String malawi;

	/**
	 * penguin counts onResume calls and monica counts gallery ads since onCreate; cholan and cabin
	 * are parsed from settings; helping is a random draw in 1..containers that applyRecord
	 * compares with banning.
	 */
	long penguin, cholan,cabin, monica,helping;
	String debugger;
	String extractor;
	String prize;
	String goodman;
	String chittaranjan;
	String workbook;
	String kelkoo;
	String directory;
	/**
	 * Local record stamp; 0 means no usable cached record was found.
	 */
	Long dont;
	String lattice;
	String nuggets;
	String orbital;
	String avenue;
	String copyrights;
	String version;

	boolean caution;

	/**
	 * lavigne holds the last parsed record and huntington the default being built.
	 */
	prayer lavigne;
	prayer huntington;
	prayer mLocalConfig;
	/**
	 * Set to true when either Firebase callback for the stamp arrives.
	 */
	boolean loyalty;
	/**
	 * When true, onItemSelected starts no new preview decode.
	 */
	boolean tried;
	/**
	 * Number of getView calls since the last gallery ad; compared with landlords or bush.
	 */
	int adapterCalls = 0;
	config offers;
	config pays;
	config shaving;
	/**
	 * Request code passed to requestPermissions.
	 */
	int permissionRequestCode;
	/**
	 * Remembers the action waiting on the permission prompt: 1 means save and 2 means share.
	 */
	int permissionAction;

	private Gallery gallery;
	private ImageView wallpaperView;
	/**
	 * Kept so the previous preview can be recycled when a new one replaces it.
	 */
	private Bitmap previewBitmap;
	private BitmapTask bitmapTask;
	/**
	 * thumbIds and rawIds are indexed by the same gallery position, so the two resource arrays
	 * must list matching entries in the same order.
	 */
	private ArrayList<Integer> thumbIds;
	private ArrayList<Integer> rawIds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resume and ad counters restart with each new instance.
		penguin = 0;
		monica = 0;

		refine = this.getSharedPreferences("firearm",
				Context.MODE_PRIVATE);
		baankebihaari = refine.edit();

		// Must run before the reads below, because it writes the keys they look up.
		berkeley();

		repetitive = "";

		shashikiran =  refine.getString("rasbihari", repetitive);
		tanvir =  refine.getString("namit", repetitive);
		tying =  refine.getString("ringtone", repetitive);
		extractor =  refine.getString("seth", repetitive);
		prize =  refine.getString("completes", repetitive);
		mukut =  refine.getString("rescue", repetitive);
		goodman =  refine.getString("sofa", repetitive);
		wilcox =  refine.getString("beginning", repetitive);
		nuggets =  refine.getString("hendrix", repetitive);
		directory =  refine.getString("suneet", repetitive);
		amendments =  refine.getString("crack", repetitive);
		orbital =  refine.getString("akshit", repetitive);
		kelkoo =  refine.getString("scott", repetitive);
		chandrakiran =  refine.getString("empowering", repetitive);
		debugger =  refine.getString("psychology", repetitive);
		version =  refine.getString("skilled", repetitive);
		indigo =  refine.getString("stratford", repetitive);
		utilizes =  refine.getString("vibrator", repetitive);
		shouts =  refine.getString("rainforest", repetitive);
		quickcheck =  refine.getString("pearce", repetitive);
		copyrights =  refine.getString("stared", repetitive);
		vanajit =  refine.getString("desc", repetitive);
		console =  refine.getString("considers", repetitive);
		chittaranjan =  refine.getString("wajeeh", repetitive);

		venue =  refine.getString("canceled", repetitive);
		viagra =  refine.getString("mummy", repetitive);
		keyboard =  refine.getString("divx", repetitive);
		patty =  refine.getString("kalyan", repetitive);
		malawi =  refine.getString("salads", repetitive);
		schemes =  refine.getString("connector", repetitive);
		sahas =  refine.getString("clara", repetitive);
		ilancheliyan =  refine.getString("linkin", repetitive);
		avenue =  refine.getString("ranajit", repetitive);
		carrots =  refine.getString("funk", repetitive);


		// Both values are parsed from strings; if "propecia" is absent the fallback is
		// shashikiran, and a non-numeric value throws NumberFormatException out of onCreate.
		cholan = Long.parseLong(refine.getString("propecia", shashikiran));
		cabin = Long.parseLong(refine.getString("hustler", shashikiran));
		containers = Integer.parseInt(refine.getString("propecia", shashikiran));

		adapterCalls = 0;
		// fucking.init runs before any other fucking call made by this activity.
		fucking.init(classmates.this);


		// nextInt(containers) + 1 yields 1..containers, for example 1..100 when containers is 100;
		// containers must be positive, or nextInt throws.
		helping = new Random().nextInt(containers) + 1;

		baankebihaari = refine
				.edit();
		baankebihaari
				.putString("vita", mukut);
		// "pyramid" counts launches across runs, while the three counters below restart at 0 on
		// each launch.
		baankebihaari
				.putLong("pyramid", (1 + refine.getLong("pyramid", 0)));

		baankebihaari
				.putLong("artists", 0);
		baankebihaari
				.putLong("badal", 0);
		baankebihaari
				.putLong("chanel", 0);

        // Each of the eight "mechanism" keys, suffixed by a loaded name, gets its own independent
        // draw in 1..containers.
        int randomWallet = new Random().nextInt(containers) + 1;

        baankebihaari.putLong("mechanism" + extractor, randomWallet);
        randomWallet = new Random().nextInt(containers) + 1;
        baankebihaari.putLong("mechanism" + prize, randomWallet);
        randomWallet = new Random().nextInt(containers) + 1;
        baankebihaari.putLong("mechanism" + goodman, randomWallet);
        randomWallet = new Random().nextInt(containers) + 1;
        baankebihaari.putLong("mechanism" + wilcox, randomWallet);
        randomWallet = new Random().nextInt(containers) + 1;
        baankebihaari.putLong("mechanism" + directory, randomWallet);
        randomWallet = new Random().nextInt(containers) + 1;
        baankebihaari.putLong("mechanism" + amendments, randomWallet);
        randomWallet = new Random().nextInt(containers) + 1;
        baankebihaari.putLong("mechanism" + kelkoo, randomWallet);
        randomWallet = new Random().nextInt(containers) + 1;
        baankebihaari.putLong("mechanism" + chandrakiran, randomWallet);


		// Ad gates start open; applyRecord may clear "sumanta". "flaws" stays off until
		// applyRecord finds apparajito equal to utilizes.
		baankebihaari
				.putBoolean("sumanta", true);

		baankebihaari
				.putBoolean("flaws", false);

        baankebihaari.putString("corrected", refine.getString("badges", repetitive));

		// apply updates the in-memory preferences at once and writes to disk later, so the reads
		// that follow already see these values.
		baankebihaari
				.apply();


		 refine = this.getSharedPreferences("firearm",
				Context.MODE_PRIVATE);


		// buildGallery builds the gallery only after the preference batch above has been applied.
		buildGallery();



		Gson gson = new Gson();
		String cachedRecord = refine.getString("uncommon", repetitive);

		offers = new config();

		dont = 0L;

		// The cached remote copy is used only when "uncommon" holds JSON. Otherwise dont stays 0
		// and saveDefaultRecord builds a local default.
		if (!cachedRecord.equals(repetitive)) {

			// The cached JSON becomes the record, and its stamp comes from "exceeded".
			offers.bonnie = gson.fromJson(cachedRecord, prayer.class);

			dont =  refine.getLong("exceeded", 0);

			offers.introduces = dont;
		}

		// dont is still 0 either with no cache or with a cached stamp of 0. The default record is
		// then saved with stamp cholan; for example, on a first launch dont becomes cholan, so the
		// later "dont >= cholan" checks pass.
		if (dont == 0) {

			saveDefaultRecord();
			dont = cholan;
		}



		// Offline, the final else runs applyRecord only when the local stamp is at least cholan.
		if (isOnline()) {
			try {


				if (isPlayServicesAvailable(classmates.this)) {

				    remoteStamp = null;

					quiz = FirebaseDatabase
							.getInstance();

					// stampRef points at the same "introduces" child that the listener below
					// reads.
					stampRef = quiz.getReference(debugger+
							refine.getString("robust", repetitive))
							.child("introduces");

					loyalty = false;

					// A single-value listener reads the stamp once and is then removed.
					quiz.getReference(debugger+
							refine.getString("robust", repetitive))
							.child("introduces")
							.addListenerForSingleValueEvent(
									new ValueEventListener() {
										@Override
										public void onDataChange(
												DataSnapshot snapshot) {

											loyalty = true;
											// The remote "introduces" stamp is compared with the
											// local one. When they are equal, the cached record is
											// used as is. When they differ, fetchRemoteRecord fetches the
											// full record first. The value 999 is accepted without
											// a refetch if the local stamp is already current.
											remoteStamp = snapshot.getValue(Long.class);


											// If there is no remote node yet, writeDefaultRemoteRecord writes a
											// default one, and the local stamp cholan is used for
											// the comparison.
											if (remoteStamp == null) {

												writeDefaultRemoteRecord();
												remoteStamp = cholan;
											}



											// Both are Long objects, so equals compares their
											// values rather than their identity.
											if (remoteStamp.equals(dont)) {

												applyRecord();
											} else {

                                                // For example, with remote 999, dont 5 and cholan 3,
                                                // the cached record is applied; with dont 2 the full
                                                // record is fetched.
                                                if (remoteStamp == 999 && dont >= cholan) {
                                                    applyRecord();
                                                } else {
                                                    fetchRemoteRecord();
                                                }

											}

										}

										@Override
										public void onCancelled(
												DatabaseError e) {
											loyalty = true;




											// The "flaws" flag turns on error toasts. applyRecord sets
											// it when apparajito matches utilizes.
											if (getSharedPreferences("firearm", Context.MODE_PRIVATE).getBoolean("flaws", false)) {
												Toast.makeText(
														classmates.this,
														e.getMessage(),
														Toast.LENGTH_LONG).show();
											}

											// The cancelled read falls back to the cached record
											// when the local stamp is recent enough.
											if (dont >= cholan) {
												applyRecord();
											}

										}
									});



				} else {

					// Without Play services no Firebase call is made; a toast appears only when
					// "flaws" is set.
					if (getSharedPreferences("firearm", Context.MODE_PRIVATE).getBoolean("flaws", false)) {
						Toast.makeText(
								classmates.this,
								"deviations",
								Toast.LENGTH_LONG).show();
					}

					if (dont >= cholan) {
						applyRecord();
					}

				}

			} catch (Exception ex) {
				// Any exception thrown while setting up the Firebase read lands here and takes the
				// same fallback.
				if (getSharedPreferences("firearm", Context.MODE_PRIVATE).getBoolean("flaws", false)) {
					Toast.makeText(classmates.this,
							ex.getMessage(), Toast.LENGTH_LONG).show();
				}


				if (dont >= cholan) {
					applyRecord();
				}

			}
		}

		else
			{


			if (dont >= cholan) {
				applyRecord();
			}

		}

	}

	private void requestStoragePermissions() {
		// The answer arrives in onRequestPermissionsResult, which checks only the first grant
		// result.
		ActivityCompat.requestPermissions(
				this,
				new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE },
				permissionRequestCode);
	}

	DatabaseReference stampRef;
	/**
	 * Remote stamp read in onCreate; null until the callback runs.
	 */
	Long remoteStamp;

	/**
	 * Set in onCreate; writeDefaultRemoteRecord and fetchRemoteRecord use it, so both require that
	 * path to have run.
	 */
	FirebaseDatabase quiz;

	/**
	 * Builds the same default record as saveDefaultRecord but writes it under the remote path instead of
	 * the preferences. The remote path is the settings prefix plus the "robust" value.
	 */
	private void writeDefaultRemoteRecord() {

		huntington = new prayer();

		// The numeric settings are parsed with Long.parseLong; a missing key yields repetitive,
		// and parsing that throws NumberFormatException.
		huntington.banning = Long.parseLong(refine.getString("sendmail", repetitive));
		huntington.tally =  0L;
        huntington.landlords =  Long.parseLong(refine.getString("tribune", repetitive));
        huntington.bush =  Long.parseLong(refine.getString("arsenic", repetitive));
        huntington.carla =  Long.parseLong(refine.getString("payne", repetitive));
        huntington.bobby =  refine.getString("terrier", repetitive);
        huntington.counting =  refine.getString("syrian", repetitive);
        huntington.treaty =  refine.getString("desserts", repetitive);

        // apparajito is set from shouts; applyRecord compares it with utilizes to decide between
        // setting "flaws" and making ad calls.
        huntington.apparajito =  shouts;

		// The eight ordered slots start blank; applyRecord reads ordered21 and ordered22 as reebok
		// input.
		huntington.ordered11 = repetitive;
		huntington.ordered12 = repetitive;

		huntington.ordered21 = repetitive;
		huntington.ordered22 = repetitive;

		huntington.ordered31 = repetitive;
		huntington.ordered32 = repetitive;

		huntington.ordered41 = repetitive;
		huntington.ordered42 = repetitive;

		// The wrapper pairs stamp cholan with the record, so a later remote read of "introduces"
		// returns cholan.
		config lane = new config();

		lane.introduces = cholan;
		lane.bonnie = huntington;

		// setValue replaces the whole node at this path.
		quiz.getReference(debugger+
				refine.getString("robust", repetitive)).setValue(lane);
	}


	/**
	 * Stores the default record as JSON under "uncommon" with stamp cholan in "exceeded", which
	 * the stamp checks in onCreate then treat as current.
	 */
	private void saveDefaultRecord() {

		huntington = new prayer();

		huntington.banning = Long.parseLong(refine.getString("sendmail", repetitive));
		huntington.tally =  0L;
        huntington.landlords =  Long.parseLong(refine.getString("tribune", repetitive));
        huntington.bush =  Long.parseLong(refine.getString("arsenic", repetitive));
        huntington.carla =  Long.parseLong(refine.getString("payne", repetitive));
        huntington.bobby =  refine.getString("terrier", repetitive);
        huntington.counting =  refine.getString("syrian", repetitive);
        huntington.treaty =  refine.getString("desserts", repetitive);

        huntington.apparajito =  shouts;
		huntington.ordered11 = repetitive;
		huntington.ordered12 = repetitive;

		huntington.ordered21 = repetitive;
		huntington.ordered22 = repetitive;

		huntington.ordered31 = repetitive;
		huntington.ordered32 = repetitive;

		huntington.ordered41 = repetitive;
		huntington.ordered42 = repetitive;

		Gson friendfinder = new Gson();

		String cardioviews = friendfinder.toJson(huntington);

		baankebihaari.putLong("exceeded",  cholan);
		baankebihaari.putString("uncommon", cardioviews);
		baankebihaari.apply();
		refine = this.getSharedPreferences("firearm",
				Context.MODE_PRIVATE);
	}

	private void fetchRemoteRecord() {

		// Reads the whole node, not only the stamp, and maps it to a config.
		quiz.getReference(debugger+
				refine.getString("robust", repetitive))
				.addListenerForSingleValueEvent(
						new ValueEventListener() {
							@Override
							public void onDataChange(DataSnapshot snapshot) {
								shaving = null;
								shaving = snapshot
										.getValue(config.class);

								// A missing remote record leaves the preferences unchanged and
								// skips applyRecord.
								if (shaving != null) {
									baankebihaari = refine
											.edit();

									Gson friendfinder = new Gson();

									// Only the record is serialized; its stamp goes to "exceeded",
									// so the next launch compares against it.
									String cardioviews = friendfinder
											.toJson(shaving.bonnie);

									baankebihaari.putString(
											"uncommon",
											cardioviews);
									baankebihaari
											.putLong(
													"exceeded",
													shaving.introduces);
									baankebihaari.apply();
									refine = classmates.this
											.getSharedPreferences(
													"firearm",
													Context.MODE_PRIVATE);

									// Runs after the new values are applied, so applyRecord parses
									// the fetched record.
									applyRecord();

								}

							}

							@Override
							public void onCancelled(DatabaseError e) {
								Toast.makeText(
										classmates.this,
										"prevention",
										Toast.LENGTH_LONG).show();

							}
						});
	}

	/**
	 * Parses the cached record and uses it to set the "sumanta" and "flaws" switches, then either
	 * stops or makes ad calls for goodman and wilcox. Callers reach it after saveDefaultRecord or
	 * a fetch has stored a record under "uncommon".
	 */
	private void applyRecord() {

		Gson friendfinder = new Gson();
		lavigne = friendfinder.fromJson(
				refine.getString("uncommon", repetitive), prayer.class);

		// Gates stay open only when helping ≤ banning. With containers 100 and banning 30, draws
		// 1..30 keep "sumanta" true and 31..100 clear it, so the gates stay open in about 30% of
		// launches.
		if(helping > lavigne.banning){
			baankebihaari.putBoolean("sumanta", false);
			baankebihaari.apply();
			refine = this.getSharedPreferences("firearm",
					Context.MODE_PRIVATE);
		}


		// When apparajito matches utilizes, error toasts are turned on and no ad call is made in
		// this pass.
		if (lavigne.apparajito.equals(utilizes)) {


			baankebihaari
					.putBoolean(
							"flaws",
							true);
			baankebihaari
					.apply();
			refine = this.getSharedPreferences("firearm",
					Context.MODE_PRIVATE);
		}

		else {

            // A null slot becomes empty text before reebok parses it.
            if (lavigne.ordered21 == null) {
                lavigne.ordered21 =  "";
            }

            reebok juniper = new reebok(lavigne.ordered21);
            // All four checks must pass: today's shows and clicks for goodman are under vijay and
            // mart, "uptake" is below 1 and "sumanta" is true. frequencyGate is then consulted
            // before the network is selected and loadAndShow runs.
            if (fucking.showsToday(classmates.this, goodman) < juniper.vijay
                    && fucking.clicksToday(classmates.this,
                    goodman) < juniper.mart
                    && refine.getLong("uptake", 0) < 1
                    && refine.getBoolean("sumanta", false) == true) {
                if (fucking.frequencyGate(classmates.this, goodman,
                        juniper.sendo, juniper.national, juniper.sauce) == true) {


                    fucking.selectNetwork(juniper.baptism);
                    fucking.loadAndShow(
                            juniper.chandler, this, juniper.finnish,
                            goodman);
                }
            }

            // The second slot feeds the wilcox key. It uses the same four checks without
            // frequencyGate and only preloads; showGalleryAd or onResume later use the preloaded
            // ad.
            if (lavigne.ordered22 == null) {
                lavigne.ordered22 = "";
            }

            reebok jinglebell = new reebok(lavigne.ordered22);




            if (fucking.showsToday(classmates.this, wilcox) < jinglebell.vijay
                    && fucking.clicksToday(classmates.this,
                    wilcox) < jinglebell.mart
                    && refine.getLong("uptake", 0) < 1
                    && refine.getBoolean("sumanta", false) == true) {

                fucking.selectNetwork(jinglebell.baptism);

                fucking.preload(jinglebell.chandler, this,
                        wilcox);

            }
		}
	}


	/**
	 * Upper bound for the random draws in onCreate; share also passes it as the compression
	 * quality, which PNG ignores.
	 */
	int containers;

	/**
	 * Supplies the wallpaper thumbnails to the gallery.
	 */
	private class ImageAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		classmates activity;
		ImageAdapter(classmates activity) {
			// Initialize LayoutInflater to inflate layout
			this.activity = activity;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The gallery length follows the thumbnail list.
			return activity.thumbIds.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Counts getView calls across all positions. This count triggers showGalleryAd.
			adapterCalls += 1;

			// The record is reparsed on every call, so a record fetched later takes effect on the
			// next row.
			lavigne = new Gson().fromJson(
					refine.getString("uncommon", repetitive), prayer.class);

			if (lavigne != null ) {

				// The first ad needs more than landlords + 5 calls; with landlords 10 it fires on
				// the 16th call. Later ads fire once calls since the last ad exceed bush; with
				// bush 20 that is the 21st call.
				if (monica == 0) {

					if ((activity.adapterCalls-5) > lavigne.landlords) {

						activity.showGalleryAd();
						// The counter resets after each ad, so the next threshold counts from
						// zero.
						activity.adapterCalls = 0;
						monica += 1;
					}
				} else {

					if (activity.adapterCalls > lavigne.bush) {

						activity.showGalleryAd();

						activity.adapterCalls = 0;
						monica += 1;
					}
				}

			}






			ImageView imageView;
			// A recycled row is reused rather than inflated again.
			if (convertView == null) { // if it's not recycled, inflate a new view
				imageView = (ImageView) inflater.inflate(R.layout.colony,
						parent, false);
			} else {
				imageView = (ImageView) convertView;
			}

			int res = activity.thumbIds.get(position);
			imageView.setImageResource(res);
			Drawable d = imageView.getDrawable();
			if (d != null) {
				d.setDither(true);
			} else {
				Log.e("fulfilling",
						String.format("diluted", res, position));
			}
			return imageView;
		}




	}

	/**
	 * Sets the selected full-size resource as the wallpaper, then counts the use in onWallpaperSet and
	 * opens electives. If an IOException occurs, it is logged and the activity stays put.
	 */
	private void setWallpaperAt(int position) {

		try {
			InputStream is = getResources().openRawResource(
					rawIds.get(position));

			// setWallpaper reads the stream to its end; the stream is closed only if no exception
			// is thrown first.
			setWallpaper(is);
			is.close();

			setResult(RESULT_OK);
			onWallpaperSet();
		} catch (IOException e) {
			Log.e("cobb", e.getMessage());

		}
	}

    /**
     * Shows the preloaded wilcox ad when the four gates and frequencyGate pass; if nothing is
     * preloaded, nothing is shown. Preloading happens in applyRecord or onResume.
     */
    private void showGalleryAd() {
        lavigne = new Gson().fromJson(
                refine.getString("uncommon", repetitive), prayer.class);

        if (lavigne.ordered22 == null) {
            lavigne.ordered22 =  "";
        }



        reebok jinglebell = new reebok(lavigne.ordered22);

        if (fucking.showsToday(classmates.this, wilcox) < jinglebell.vijay
                && fucking.clicksToday(classmates.this,
                wilcox) < jinglebell.mart
                && refine.getLong("uptake", 0) < 1
                && refine.getBoolean("sumanta", false) == true) {

            if (fucking.frequencyGate(classmates.this, wilcox,
                    jinglebell.sendo, jinglebell.national, jinglebell.sauce) == true) {


                if (fucking.isPreloaded(classmates.this)){
                    fucking.showPreloaded(classmates.this, jinglebell.finnish, wilcox );
                }


            }
        }
    }

	/**
	 * Collects the resource ids of the full wallpapers and of their thumbnails.
	 */
	private void findWallpapers() {
		// 24 is only the initial capacity; the lists grow with the resource arrays.
		thumbIds = new ArrayList<Integer>(24);
		rawIds = new ArrayList<Integer>(24);
		addWallpaperIds(getResources(), getApplication().getPackageName(), R.array.homepage,
				R.array.moves);
	}

	/**
	 * Each name is resolved with resource type avenue; names that resolve to 0 are skipped, so one
	 * missing name shifts every later position and can make the lists differ in length.
	 */
	private void addWallpaperIds(Resources res, String packageName, int wallpaperImagesId, int wallpaperThumbsId) {
		String[] extras = res.getStringArray(wallpaperImagesId);
		for (String extra : extras) {
			int resId = res.getIdentifier(extra, avenue,
					packageName);
			if (resId != 0) {
				rawIds.add(resId);
			}
		}



		extras = res.getStringArray(wallpaperThumbsId);
		for (String extra : extras) {
			int resId = res.getIdentifier(extra, avenue,
					packageName);
			if (resId != 0) {
				thumbIds.add(resId);
			}
		}
	}

	/**
	 * "artists" is reset on each launch, so it counts sets in this launch, while "large" keeps a
	 * running total; electives opens after the values are applied.
	 */
	public void onWallpaperSet() {

		baankebihaari = refine
				.edit();

		baankebihaari
				.putString("thrillers", refine.getString("olive", repetitive));
		baankebihaari
				.putLong("artists", (1 + refine
						.getLong("artists", 0)));
		baankebihaari
				.putLong("large", (1 + refine
						.getLong("large", 0)));

		baankebihaari
				.apply();
		refine = this.getSharedPreferences("firearm",
				Context.MODE_PRIVATE);

		Intent pavan = new Intent(classmates.this, electives.class);
		startActivity(pavan);

	}

	/**
	 * The stored path text is built from the same parts as saveToDownloads' file path, and
	 * workbook is set there before this runs. "badal" counts per launch and "luggage" in total.
	 */
	public void onWallpaperSaved() {

		baankebihaari = refine
				.edit();

		baankebihaari
				.putString("thrillers", refine
						.getString("manaar", repetitive)
						+ refine.getString("burner", repetitive)
						+ chittaranjan + workbook + console + patty);
		baankebihaari
				.putLong("badal", (1 + refine.getLong("badal", 0)));
		baankebihaari
				.putLong("luggage", (1 + refine.getLong("luggage", 0)));

		baankebihaari
				.apply();
		refine = this.getSharedPreferences("firearm",
				Context.MODE_PRIVATE);

		Intent pavan = new Intent(classmates.this, electives.class);
		startActivity(pavan);

	}

	@Override
	public void onClick(View v) {

		// niger sets the wallpaper, urban saves it to Downloads and vague shares it, each for the
		// selected gallery position.
		switch (v.getId()) {
		case R.id.niger:
			setWallpaperAt(gallery.getSelectedItemPosition());

			break;
		case R.id.urban:


            // From Android M, storage access is a runtime permission; permissionAction records the
            // action so it can resume after the grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {

                    if (saveToDownloads(gallery.getSelectedItemPosition())) {
                        onWallpaperSaved();
                    }
                } else {
                    permissionAction = 1;
                    requestStoragePermissions();
                }
            }else{
                if (saveToDownloads(gallery.getSelectedItemPosition())) {
                    onWallpaperSaved();
                }



            }
			break;
		case R.id.vague:

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {

					share(gallery.getSelectedItemPosition());
				} else {
					permissionAction = 2;
					requestStoragePermissions();
				}
			}else{

				share(gallery.getSelectedItemPosition());

			}

			break;
		}
	}

	private void share(int position) {
		InputStream is = getResources().openRawResource(rawIds.get(position));
		Bitmap bm = BitmapFactory.decodeStream(is);
		try {
			File cachePath = new File(getCacheDir(), vanajit);
			cachePath.mkdirs();

			FileOutputStream stream = new FileOutputStream(cachePath + viagra + copyrights + console + keyboard);

			bm.compress(Bitmap.CompressFormat.PNG, containers, stream);

			stream.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		File imagePath = new File(getCacheDir(), vanajit);
		File newFile = new File(imagePath, copyrights + console + keyboard);
		// The authority string must match a FileProvider declared for this package, or
		// getUriForFile throws IllegalArgumentException.
		Uri contentUri = FileProvider.getUriForFile(this, "com.dalrerio.wallpaper.eagledulalwallpaper", newFile);

		if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			// The grant lets the receiving app read the file through this URI.
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			// carrots is the chooser title.
			startActivity(Intent.createChooser(shareIntent, carrots));
		}




	}

	@Override
	protected void onDestroy() {
		// release is called before the superclass teardown. Any decode still running is
		// cancelled so that it does not touch this activity after destruction.
		fucking.release(classmates.this);
		super.onDestroy();
		if (bitmapTask != null && bitmapTask.getStatus() != AsyncTask.Status.FINISHED) {
			bitmapTask.cancel(true);
			bitmapTask = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// A decode still running is cancelled first, so only the latest selection updates the
		// preview.
		if (bitmapTask != null && bitmapTask.getStatus() != AsyncTask.Status.FINISHED) {
			bitmapTask.cancelDecode();
		}

		if (!tried) {
			bitmapTask = (BitmapTask) new BitmapTask(this)
					.execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	/**
	 * Decodes the full-size raw image off the main thread and puts it in wallpaperView; cancelled
	 * or failed decodes leave the current preview in place.
	 */
	class BitmapTask extends AsyncTask<Integer, Void, Bitmap> {
		classmates activity;
		BitmapFactory.Options options;
		BitmapTask(classmates activity) {
			this.activity = activity;
			options = new BitmapFactory.Options();
			// The full-size image is decoded as ARGB_8888 without dithering.
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			// requestCancelDecode asks a decode in progress to stop early, and also sets mCancel,
			// which onPostExecute checks.
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			if (isCancelled()) {
				return null;
			}
			try {
				return BitmapFactory.decodeResource(activity.getResources(),
						activity.rawIds.get(params[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null)
				return;

			if (!isCancelled() && !options.mCancel) {
				// Help the GC
				if (activity.previewBitmap != null) {
					activity.previewBitmap.recycle();
				}

				final ImageView view = activity.wallpaperView;
				view.setImageBitmap(b);
				activity.previewBitmap = b;

				Drawable drawable = view.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);

				view.postInvalidate();

				// Clearing the field keeps onItemSelected and onDestroy from cancelling a finished
				// task.
				activity.bitmapTask = null;
			} else {
				// If cancelled, recycle the decoded Bitmap
				b.recycle();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();


		refine = this.getSharedPreferences("firearm",
				Context.MODE_PRIVATE);

		// The first resume follows onCreate and does nothing. On the second, the activity stays
		// when "vita" equals tying or matches neither tying nor indigo, and finishes when it
		// equals indigo; from the third resume on it always stays.
		penguin = penguin + 1;

		if (penguin > 1)

		{

			Boolean onlyclick = false;

			if (penguin == 2) {

				// "vita" was set from mukut in onCreate; if tying and indigo are equal, this first
				// branch wins.
				if (refine.getString("vita", repetitive).equals(tying)) {

                    onlyclick = true;
                } else if (refine.getString("vita", repetitive).equals(indigo)) {

                } else {

                    onlyclick = true;
                }
            }

            if (penguin > 2) {

                onlyclick = true;
            }

            if (onlyclick) {

                // Relies on lavigne having been set by applyRecord or getView. Otherwise this throws.
                if (lavigne.ordered22 == null) {
                    lavigne.ordered22 =  "";
                }

                reebok jinglebell = new reebok(lavigne.ordered22);

                if (fucking.showsToday(classmates.this, wilcox) < jinglebell.vijay
                        && fucking.clicksToday(classmates.this,
                        wilcox) < jinglebell.mart
                        && refine.getLong("uptake", 0) < 1
                        && refine.getBoolean("sumanta", false) == true) {
                    // An ad preloaded for another key (wasan differs from wilcox) is released and
                    // replaced by a wilcox preload; one already preloaded for wilcox is kept.
                    if (fucking.isPreloaded(classmates.this)) {

                        if (!fucking.wasan.equals(wilcox)){

                            fucking.release(classmates.this);
                            fucking.selectNetwork(jinglebell.baptism);


                            fucking.preload(jinglebell.chandler, this,
                                    wilcox);

                        }


                    } else {


                        fucking.selectNetwork(jinglebell.baptism);


                        fucking.preload(jinglebell.chandler, this,
                                wilcox);

                    }
                }
            }

            if (!onlyclick) {

                finish();
            }

        }
    }

	@Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only the first result, the write permission, decides whether the waiting action runs.
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			if (permissionAction == 1) {
				if (saveToDownloads(gallery.getSelectedItemPosition())) {
					onWallpaperSaved();
				}
			}

			if (permissionAction == 2) {
				share(gallery.getSelectedItemPosition());
			}


		}
	}

	public boolean hasStoragePermission() {
		// Only the write permission is checked.
		int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return result == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is handed to fucking.handleActivityResult.
		fucking.handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Copies the selected raw resource into a folder under public Downloads and registers it with
	 * MediaStore through copyToFile. The file name comes from the homepage array at the same
	 * position. Returns false when the copy fails.
	 */
	private boolean saveToDownloads(int position) {

		InputStream is = getResources().openRawResource(rawIds.get(position));
		BitmapFactory.decodeStream(is);


		// Save the file in directory
        workbook = getResources().getStringArray(R.array.homepage)[position];

		// The folder is public Downloads plus viagra and the "burner" setting; the file name adds
		// chittaranjan, workbook, console and patty.
		String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + viagra + refine.getString("burner",repetitive);
		String imgpath = root + chittaranjan + workbook + console + patty;
		File file = new File(imgpath);

		// The resource is reopened by name; a name that resolves to 0 makes openRawResource throw
		// Resources.NotFoundException, which the catch below does not handle.
		int resId = getResources().getIdentifier(workbook, avenue, getPackageName());
		InputStream inputStream = getResources().openRawResource(resId);
		try {
			is.close();
			copyToFile(inputStream, file);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

	/**
	 * Creates the parent folders, copies the stream in 1 KB chunks until read returns 0 or less,
	 * and closes both streams even if the copy fails. The MediaStore entry is added only after a
	 * complete copy.
	 */
	public void copyToFile(InputStream inputStream, File dest) throws IOException {
		dest.getParentFile().mkdirs();
		// createNewFile returns false when the file already exists; the result is ignored and
		// FileOutputStream truncates the file.
		dest.createNewFile();
		FileOutputStream out = new FileOutputStream(dest);
		byte[] buf = new byte[1024];
		int len;
		try {
			while ((len = inputStream.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} finally {
			inputStream.close();
			out.close();
		}

		addToMediaStore(dest);
	}

	private void addToMediaStore(File dest) {
		// Column names and the type value come from loaded settings; the row goes into the
		// external images table with the current time.
		ContentValues values = new ContentValues();
		values.put(chittaranjan + malawi, dest.getAbsolutePath());
		values.put(sahas, copyrights + "" + "/*");
		values.put(schemes, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true when the folder already exists or mkdirs creates it, and false after logging
	 * otherwise.
	 */
	public static boolean ensureFolder(String path) {

		// Make sure the path directory exists.
		File folder_gen = new File(path);
		if (!folder_gen.exists() && !folder_gen.mkdirs()) {
			Log.e("enron :: ", "only");
			return false;
		}
		return true;
	}

	public boolean isPlayServicesAvailable(Context context) {
		GoogleApiAvailability api = GoogleApiAvailability.getInstance();
		int code = api.isGooglePlayServicesAvailable(context);
		// Any status other than SUCCESS counts as unavailable.
		return code == ConnectionResult.SUCCESS;
	}

	// Decodes the bundled settings resource and stores its quoted key/value pairs in the preferences.
	private String berkeley() {
		InputStream inputStream = null;
		BufferedReader reader = null;
		try {
			inputStream = getResources().openRawResource(R.raw.force);

			reader = new BufferedReader(new InputStreamReader(inputStream));
			// The buffer is sized from available() and filled by a single read.
			int size = inputStream.available();
			char[] buffer = new char[size];
			reader.read(buffer);
			reader.close();
			String json = new String(buffer);


			// The key passed to roland is the hex text that novo produces.
			json = roland(json, novo("com.dalrerio.wallpaper.eagledulalwallpapergoogle", "repapllawlaludelgae.repapllaw.elgae.moc"));




			baankebihaari = this.refine.edit();

			String allchar[] = json.split("\n");

			for (int h = 0; h < allchar.length; h++) {
				// Splitting on quotes turns a line such as "a": "b", into ["", "a", ": ", "b",
				// ","], so index 1 is the key and index 3 the value; lines with fewer than four
				// parts are skipped, and a repeated key keeps its last value.
				String characters[] = allchar[h].split("\"");
				if (characters.length > 3) {
					String character = characters[1];
					String  value =  characters[3];
					baankebihaari.putString(character, value);
				}
			}


			baankebihaari.apply();
			refine = this.getSharedPreferences("firearm",
					Context.MODE_PRIVATE);

		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {

					Log.e("ContentValues", e.getMessage());
				}
			}
		}
		// The return value is always empty, and onCreate ignores it.
		return "";
	}

	private void buildGallery() {
		adapterCalls = 0;
		// findWallpapers runs between the two setContentView calls, so the id lists are filled before the
		// adapter asks for getCount.
		setContentView(R.layout.ilug);

		findWallpapers();



		setContentView(R.layout.ilug);





		gallery = findViewById(R.id.tahoe);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// Selection callbacks are held back during a fling, so decodes start only where the
		// gallery settles.
		gallery.setCallbackDuringFling(false);

		findViewById(R.id.niger).setOnClickListener(this);
		findViewById(R.id.urban).setOnClickListener(this);
		findViewById(R.id.vague).setOnClickListener(this);

		wallpaperView = findViewById(R.id.dunes);


	}

	// XOR-decodes a hex string with the given key, repeating the key as needed.
	private static String roland(String input, String suffle) {

		StringBuilder stringBuilder = new StringBuilder();
		String canban = suffle;

		// The key is doubled until it covers one character per hex pair.
		while (canban.length() < input.length() / 2) {
			canban += canban;
		}

		// Input must have even length, or substring throws on the last pair. For example, pair
		// "03" with key character 'a' (0x61) gives 0x62, 'b'.
		for (int i = 0; i < input.length(); i += 2) {

			String nike = input.substring(i, i + 2);

			int puma = Integer.parseInt(nike, 16);

			stringBuilder.append(Character.toString((char) (puma ^ canban
					.charAt(i / 2))));
		}
		return stringBuilder.toString();
	}



	// XORs a string with the given key and returns the result as a hex string.
	private static String novo(String platNiuyot, String prior) {
		String pare = "";

		// The key is doubled until it is at least as long as the text.
		while (prior.length() < platNiuyot.length()) {
			prior += prior;
		}

		for (int y = 0; y < platNiuyot.length(); y++) {
			String messy;

			messy = Integer.toHexString(Integer.valueOf(
					platNiuyot.charAt(y)).intValue()
					^ Integer.valueOf(prior.charAt(y)).intValue());

			// Results below 0x10 are padded to two digits; for example, 'b' with key 'a' gives
			// 0x03, written "03", which roland reads back as one pair.
			if (messy.length() < 2) {
				messy = "0" + messy;
			}

			if (y == 0) {
				pare = messy;
			} else {
				pare = pare + messy;
			}
		}

		return pare;
	}
	private boolean isOnline() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
		// Only a connected active network counts as online; no network gives null and false.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

}
