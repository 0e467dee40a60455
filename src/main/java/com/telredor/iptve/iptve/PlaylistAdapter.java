/*
 * Binds a list of playlist entries to a RecyclerView, drawing each row as a name plus either a
 * loaded icon or a letter tile, and lets the user search the list by name. A tap opens a player
 * dialog: entries whose name contains "MAC" go to one external app with the entry's URL and
 * name-derived tokens, while others go to an internal player activity, to one of several external
 * apps, or to the store page when that app is missing. A long press offers adding the entry to a
 * favorites list or to a four-slot multistream set. Favorites, multistream slots and the player
 * flag are static fields of GrupeActivity, mirrored into the "shared preferences" file. After
 * update(List), a notify call is needed before rows change, and the filter keeps the full list in
 * mItemFull while mItem holds what is shown.
 */
package com.telredor.iptve.iptve;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PinkiePie;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The adapter keeps two lists: mItem is what the rows show and mItemFull is the unfiltered source
 * the filter searches. Both start empty, so getItemCount is zero until update(List) supplies data.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ItemHolder> implements  Filterable  {

    Context mContext;
    LayoutInflater mInflater;
    private List<M3UItem> mItem = new ArrayList<>();
    private List<M3UItem> mItemFull = new ArrayList<>();
    /**
     * grid and prefs are refreshed on every onCreateViewHolder call rather than once, so a changed
     * setting reaches holders created after the change.
     */
    boolean grid;
    SharedPreferences prefs;
    /**
     * Supplies material palette colors for the letter tiles drawn in ItemHolder.update.
     */
    private final ColorGenerator generator = ColorGenerator.Companion.getMATERIAL();
    /**
     * Shared by all holders and overwritten on each bind; each Glide request keeps the drawable
     * object passed to it at call time, so later binds do not change an earlier row's placeholder.
     */
    private TextDrawable textDrawable;

    /**
     * Only the context and inflater are set up here; the two lists keep their empty initial
     * values.
     */
    public PlaylistAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mItem = mItem;
        this.mItemFull = mItemFull;
    }



    /**
     * Every row shares one view type, so RecyclerView never keeps holders apart by layout; the
     * list or grid choice is made only when a holder is created.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The grid flag is read from the "save" preferences each time, defaulting to false, which
        // picks item_playlist. Holders already created keep their layout, so a changed setting
        // only shows on rows whose holders are created afterwards.
        prefs = mContext.getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);

        if (!grid) {
            View view = mInflater.inflate(R.layout.item_playlist, parent, false);
            return new ItemHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_playlist2, parent, false);
            return new ItemHolder(view);

        }
    }


    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        M3UItem item = mItem.get(position);
        // A null entry is skipped, so the recycled holder keeps whatever row it showed last.
        if (item != null) {
            holder.update(item);
        }
    }

    @Override
    public int getItemCount() {
        // mItem is null after update(null); reporting zero keeps onBindViewHolder from reading it.
        if (mItem == null)
            return 0;
        else
            return mItem.size();
    }

    /**
     * Each holder wires its whole row for tap and long press and resolves its entry from the live
     * layout position when the event happens, not at bind time. The fields position, imm and link
     * are written by onClick or pokaziizbornik and read later by the dialog listeners when the
     * user picks an option.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView name;
        ImageView cImg;
        String  link;
        /**
         * ime1 to ime4 hold the four slot names that pokazimultistrim writes into its dialog text.
         */
        String ime1,ime2,ime3,ime4,pokaznoime;

        int position;

        M3UItem imm;


        ItemHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);


            name = (TextView) itemView.findViewById(R.id.item_name);
            cImg = (ImageView) itemView.findViewById(R.id.cimg);

        }

        /**
         * Returns true when the package manager knows the given package name; a
         * NameNotFoundException means it is not installed and gives false.
         */
        private boolean appInstalledOrNot(String uri) {
            final PackageManager pm = mContext.getPackageManager();
            try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
            }

            return false;
        }

        @Override
        public void onClick(View v) {
            PinkiePie.DianePie();

                      // Everything from the position lookup to showing the dialog sits in a try
                      // that discards any exception, so a tap while the layout position is
                      // RecyclerView.NO_POSITION (-1) makes mItem.get throw and the tap does
                      // nothing. The listeners set on the dialogs run later, when an option is
                      // tapped, and are outside this try.
                      try {
                position = getLayoutPosition();
                imm = mItem.get(position);
                link = imm.getItemUrl();

            // The test is case-sensitive, so only an upper-case "MAC" in the name counts. Such
            // entries get a one-option dialog for a single external app; all other entries get the
            // full player list.
            if (imm.getItemName().contains("MAC"))
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Choose Player");
                String[] types = {"Kshaw "};
                builder.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {


                            case 0:

                                // When the package is installed, an explicit component inside it
                                // is started; otherwise its store page is opened.
                                if(appInstalledOrNot("com.stoysh.stoyshstalk"))

                                {

                                    Intent i = new Intent(Intent.ACTION_VIEW);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        // The static GrupeActivity.player flag is set to true
                                        // right before every launch in this method, internal or
                                        // external.
                                        GrupeActivity.player = true;
                                        i.setComponent(new ComponentName("com.stoysh.stoyshstalk", "com.stoysh.stoyshstalk.ServerGenresItemActivity"));
                                        // For a name of at least 20 characters, characters 18 and
                                        // 19 form the shown suffix. A shorter name is shown whole.
                                        i.putExtra("name", macLabel(imm.getItemName()));
                                        // token1 carries the entry URL and token2 the name with
                                        // every "MAC" and every space removed, for example "MAC AB
                                        // CD" gives "ABCD".
                                        i.putExtra("token1", link);
                                        i.putExtra("token2", imm.getItemName().replace("MAC", "").replace(" ", ""));

                                        // Logs, at error level, the same label that was sent as
                                        // the "name" extra.
                                        Log.e("Goo", macLabel(imm.getItemName()));

                                        mContext.startActivity(i);

                                        Calendar cal = Calendar.getInstance();
                                        cal.set(Calendar.HOUR_OF_DAY, 3);
                                        cal.set(Calendar.MINUTE, 15);
                                        cal.set(Calendar.SECOND, 0);

                                    }

                                }

                                else

                                {

                                    try
                                    {
                                        // The market: link needs an app that handles it; when none
                                        // does, startActivity throws ActivityNotFoundException and
                                        // the Google Play web page is opened instead. Every
                                        // external player below uses the same two-step fallback.
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.stoysh.stoyshstalk")));
                                    }

                                    catch(ActivityNotFoundException e)
                                    {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.stoysh.stoyshstalk")));
                                    }

                                }


                                break;

                        }
                    }
                });
                builder.create().show();

            }
            else

            {


                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Choose Player");

                String[] types;
                // Indexes 0 to 7 map to the cases below. Index 8 is only a hint about the long
                // press and has no case, so picking it just closes the dialog.
                types = new String[]{"Exo player (internal)", "Vlc player ", "Mx player ", "GOM Player", "PLAYit ", "aPlayer ", "KMPlayer ", "BSPlayer ", "(Long press - Favotites or Multi stream)"};

                builder.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {


                            // The internal player gets the entry's name and URL as the "Name" and
                            // "Url" extras.
                            case 0:
                                //player intern

                                Intent intent = new Intent(mContext, playerExo.class);
                                GrupeActivity.player = true;
                                intent.putExtra("Name", imm.getItemName());
                                intent.putExtra("Url", imm.getItemUrl());
                                mContext.startActivity(intent);

                                break;


                            case 1:
                                if (appInstalledOrNot("org.videolan.vlc")) {


                                    Intent i = new Intent(Intent.ACTION_VIEW);


                                    // The launch only happens inside this SDK check; below that
                                    // level, picking the option does nothing.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        i.setPackage("org.videolan.vlc");
                                        i.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                        mContext.startActivity(i);

                                    }
                                } else {
                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc")));
                                    } catch (ActivityNotFoundException e) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                                    }
                                }


                                break;

                            case 2:

                                // Same pattern as case 1, with the package tested here both for
                                // the launch and for the store links.
                                if (appInstalledOrNot("com.mxtech.videoplayer.ad")) {


                                    Intent intent2 = new Intent(Intent.ACTION_VIEW);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        intent2.setPackage("com.mxtech.videoplayer.ad");
                                        intent2.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                        mContext.startActivity(intent2);

                                    }


                                } else {
                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
                                    } catch (ActivityNotFoundException e) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                                    }

                                }


                                break;

                            case 3:

                                // Same pattern again; only the package name differs, in all three
                                // places it appears.
                                if (appInstalledOrNot("com.gretech.gomplayerko")) {


                                    Intent i1 = new Intent(Intent.ACTION_VIEW);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        i1.setPackage("com.gretech.gomplayerko");
                                        i1.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                        mContext.startActivity(i1);

                                    }
                                } else {


                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gretech.gomplayerko")));
                                    } catch (ActivityNotFoundException e) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gretech.gomplayerko")));
                                    }

                                }

                                break;
                            case 4:

                                if (appInstalledOrNot("com.playit.videoplayer")) {


                                    Intent i4 = new Intent(Intent.ACTION_VIEW);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        i4.setPackage("com.playit.videoplayer");
                                        i4.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                        mContext.startActivity(i4);

                                    }
                                } else {
                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.playit.videoplayer")));
                                    } catch (ActivityNotFoundException e) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.playit.videoplayer")));
                                    }
                                }

                                break;

                            case 5:

                                if (appInstalledOrNot("team.alpha.aplayer")) {


                                    Intent i3 = new Intent(Intent.ACTION_VIEW);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        i3.setPackage("team.alpha.aplayer");
                                        i3.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                        mContext.startActivity(i3);

                                    }
                                } else {


                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=team.alpha.aplayer")));
                                    } catch (ActivityNotFoundException e) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=team.alpha.aplayer")));
                                    }

                                }


                                break;

                            case 6:


                                if (appInstalledOrNot("com.kmplayer")) {


                                    Intent i2 = new Intent(Intent.ACTION_VIEW);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        i2.setPackage("com.kmplayer");
                                        i2.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                        mContext.startActivity(i2);

                                    }
                                } else

                                {


                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kmplayer")));
                                    } catch (ActivityNotFoundException e) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.kmplayer")));
                                    }


                                }


                                break;

                            // Last launching option; the package appears in the check, in
                            // setPackage and in both store links, so changing it means editing all
                            // four.
                            case 7:


                                if (appInstalledOrNot("com.bsplayer.bspandroid.free")) {


                                    Intent iv = new Intent(Intent.ACTION_VIEW);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        iv.setPackage("com.bsplayer.bspandroid.free");
                                        iv.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                        mContext.startActivity(iv);

                                    }
                                } else {
                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bsplayer.bspandroid.free")));
                                    } catch (ActivityNotFoundException e) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bsplayer.bspandroid.free")));
                                    }

                                }


                                break;

                        }
                    }
                });
                builder.create().show();


            }
            } catch (Exception e) {

            }


        }


        /**
         * Returning true consumes the long press, so the tap handler does not also fire for it.
         */
        public boolean onLongClick(View v) {
            pokaziizbornik();
            return true;
        }

        /**
         * Stores the entry at the current layout position in imm before showing the dialog; the
         * dialog's listener reads imm when an option is picked.
         */
        public void pokaziizbornik () {
            position = getLayoutPosition();
            imm = mItem.get(position);


            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Select:");

            String[] types = {"Add to favorites", "Add to multistream "};
            builder.setItems(types, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            // GrupeActivity.lista selects one of ten favorites lists. The entry is
                            // appended with no duplicate check, so adding it twice stores it
                            // twice, and the whole list is turned into JSON by Gson and saved
                            // under the matching favoritiN key. commit writes before it returns. A
                            // lista value outside 1 to 10 matches no branch, so nothing is added
                            // or saved.
                            if (GrupeActivity.lista.intValue() == 1) {
                                GrupeActivity.favoriti1.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti1);
                                editor.putString("favoriti1", jsonText);
                                editor.commit();
                                Log.i("dodano 1", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 2) {
                                GrupeActivity.favoriti2.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti2);
                                editor.putString("favoriti2", jsonText);
                                editor.commit();
                                Log.i("dodano 2", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 3) {
                                GrupeActivity.favoriti3.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti3);
                                editor.putString("favoriti3", jsonText);
                                editor.commit();
                                Log.i("dodano 3", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 4) {
                                GrupeActivity.favoriti4.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti4);
                                editor.putString("favoriti4", jsonText);
                                editor.commit();
                                Log.i("dodano 4", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 5) {
                                GrupeActivity.favoriti5.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti5);
                                editor.putString("favoriti5", jsonText);
                                editor.commit();
                                Log.i("dodano 5", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 6) {
                                GrupeActivity.favoriti6.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti6);
                                editor.putString("favoriti6", jsonText);
                                editor.commit();
                                Log.i("dodano 6", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 7) {
                                GrupeActivity.favoriti7.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti7);
                                editor.putString("favoriti7", jsonText);
                                editor.commit();
                                Log.i("dodano 7", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 8) {
                                GrupeActivity.favoriti8.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti8);
                                editor.putString("favoriti8", jsonText);
                                editor.commit();
                                Log.i("dodano 8", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 9) {
                                GrupeActivity.favoriti9.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti9);
                                editor.putString("favoriti9", jsonText);
                                editor.commit();
                                Log.i("dodano 9", imm.getItemName());
                            }
                            if (GrupeActivity.lista.intValue() == 10) {
                                GrupeActivity.favoriti10.add(imm);
                                Gson gson = new Gson();
                                String jsonText = gson.toJson(GrupeActivity.favoriti10);
                                editor.putString("favoriti10", jsonText);
                                editor.commit();
                                Log.i("dodano 10", imm.getItemName());
                            }




                            break;


                        case 1:
                          // The dialog is built before the entry is stored, but pokazimultistrim
                          // previews this entry in the current slot while that slot is empty, so
                          // its text already shows it. Example from a cleared state:
                          // multistreambroj is 1, the dialog lists this entry as 1., then dodaj1
                          // stores it and moves multistreambroj to 2.
                          pokazimultistrim();


                         // Only slots 1 to 4 exist. Once dodaj4 has set multistreambroj to 5, no
                         // branch runs, so later entries are shown in the dialog but not stored
                         // until Clear resets the count to 1.
                         if(GrupeActivity.multistreambroj==1)
                             dodaj1();
                             else
                             if(GrupeActivity.multistreambroj==2)
                             dodaj2();
                             else
                             if(GrupeActivity.multistreambroj==3)
                             dodaj3();
                             else
                             if(GrupeActivity.multistreambroj==4)
                             dodaj4();




                break;
                }
            }
        });
        builder.create().show();



    }
        /**
         * Shows the four multistream slots. A slot shows its saved static name, except the slot
         * numbered multistreambroj, which shows this row's name while that slot is still empty. It
         * only displays; the entry is stored by the dodaj method the caller runs next.
         */
        public void pokazimultistrim() {
            int position = getLayoutPosition();
            M3UItem im = mItem.get(position);
            String ime = im.getItemName();
            String link= im.getItemUrl();


            if (GrupeActivity.multistreambroj==1 && GrupeActivity.multiname1.equals(""))
                ime1=ime;
            else
                ime1=GrupeActivity.multiname1;

            if (GrupeActivity.multistreambroj==2 && GrupeActivity.multiname2.equals(""))
                ime2=ime;
            else
                ime2=GrupeActivity.multiname2;

            if (GrupeActivity.multistreambroj==3 && GrupeActivity.multiname3.equals(""))
                ime3=ime;
            else
                ime3=GrupeActivity.multiname3;

            if (GrupeActivity.multistreambroj==4 && GrupeActivity.multiname4.equals(""))
                ime4=ime;
            else
                ime4=GrupeActivity.multiname4;


            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setTitle("Add channel to Multistream");
            final TextView textView = new TextView(mContext);
            dialogBuilder.setView(textView);
            // Each slot is listed on its own line with its number; an empty slot shows only the
            // number.
            textView.setText("\n   1."+ime1 + "\n\n   2."+ ime2 + "\n\n   3."+ime3+ "\n\n   4."+ime4);


            dialogBuilder.setPositiveButton("Play", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    // multistreambroj is read when Play is tapped, after the caller's dodaj call
                    // has moved it on, so it holds the next free slot number rather than the count
                    // of channels; with two channels stored it is 3.
                    Intent intent = new Intent(mContext, PlayerMulti.class);
                    intent.putExtra("Broj", GrupeActivity.multistreambroj);
                    mContext.startActivity(intent);

                } // End of onClick(DialogInterface dialog, int whichButton)
            }); //End of dialogBuilder.setPositiveButton




            // The empty listener only lets the button close the dialog, keeping the stored slots
            // for the next long press.
            dialogBuilder.setNegativeButton("Add next", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                }
            });



            dialogBuilder.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    clear();
                }
            });



            dialogBuilder.show();

        }

        /**
         * Empties all four name and URL slots, both in the "shared preferences" file, written in
         * the background by apply, and in the static GrupeActivity fields, and restarts filling at
         * slot 1. Because the statics are set directly, this process sees the reset at once,
         * whenever the file write finishes.
         */
        public void clear () {
            SharedPreferences prefs = mContext.getSharedPreferences(
                    "shared preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("multiname1", "");
            editor.putString("multiurl1", "");
            editor.putString("multiname2", "");
            editor.putString("multiurl2", "");
            editor.putString("multiname3", "");
            editor.putString("multiurl3", "");
            editor.putString("multiname4", "");
            editor.putString("multiurl4", "");

            editor.apply();

            GrupeActivity.multistreambroj = 1;

            GrupeActivity.multiname1 = "";
            GrupeActivity.multiurl1 = "";
            GrupeActivity.multiname2 = "";
            GrupeActivity.multiurl2 = "";
            GrupeActivity.multiname3 = "";
            GrupeActivity.multiurl3 = "";
            GrupeActivity.multiname4 = "";
            GrupeActivity.multiurl4 = "";


        }

        /**
         * These holder fields are set when each holder is built, since field initializers run
         * right after super(itemView). The favorites branch of pokaziizbornik writes through this
         * editor, while clear and the dodaj methods open their own local editor.
         */
        SharedPreferences prefs = mContext.getSharedPreferences(
                "shared preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        /**
         * Stores this row's entry in slot 1, in preferences and in the statics, and points
         * multistreambroj at slot 2. dodaj2, dodaj3 and dodaj4 do the same for their own slot,
         * each moving the count one further.
         */
        public void dodaj1 () {
            // The entry is looked up again from the layout position, not taken from imm, so it is
            // the row's entry at the moment the option was picked.
            int position = getLayoutPosition();
            M3UItem im = mItem.get(position);
            String ime = im.getItemName();
            String link= im.getItemUrl();

            SharedPreferences prefs = mContext.getSharedPreferences(
                    "shared preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("multiname1", ime);
            editor.putString("multiurl1", link);
            editor.apply();

            GrupeActivity.multistreambroj = 2;
            GrupeActivity.multiname1 = ime;
            GrupeActivity.multiurl1 = link;

        }

            public void dodaj2 () {
                int position = getLayoutPosition();
                M3UItem im = mItem.get(position);
                String ime = im.getItemName();
                String link= im.getItemUrl();

                SharedPreferences prefs = mContext.getSharedPreferences(
                        "shared preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("multiname2", ime);
                editor.putString("multiurl2", link);
                editor.apply();

            // Slot 2 is now filled, so the next entry goes to slot 3.
            GrupeActivity.multistreambroj = 3;

            GrupeActivity.multiname2 = ime;
            GrupeActivity.multiurl2 = link;

            }

                public void dodaj3 () {
                    int position = getLayoutPosition();
                    M3UItem im = mItem.get(position);
                    String ime = im.getItemName();
                    String link= im.getItemUrl();

                    SharedPreferences prefs = mContext.getSharedPreferences(
                            "shared preferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("multiname3", ime);
                    editor.putString("multiurl3", link);
                    editor.apply();

                    GrupeActivity.multistreambroj = 4;

                    GrupeActivity.multiname3 = ime;
                    GrupeActivity.multiurl3 = link;

                }

                    public void dodaj4 () {
                        int position = getLayoutPosition();
                        M3UItem im = mItem.get(position);
                        String ime = im.getItemName();
                        String link= im.getItemUrl();

                        SharedPreferences prefs = mContext.getSharedPreferences(
                                "shared preferences", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("multiname4", ime);
                        editor.putString("multiurl4", link);
                        editor.apply();

                        // 5 is past the last slot, so the caller's chain in pokaziizbornik stops
                        // storing entries here.
                        GrupeActivity.multistreambroj = 5;

                        GrupeActivity.multiname4 = ime;
                        GrupeActivity.multiurl4 = link;

                    }


        /**
         * Fills a row's name and image. Any exception, such as one from a null name, is discarded,
         * leaving the row partly or wholly as its previous binding left it.
         */
        void update(M3UItem item) {

            try {
                    // Same rule as the click path: a name of at least 20 characters gets the
                    // short label, and a shorter one is shown whole.
                    if (item.getItemName().contains("MAC"))
                        name.setText(macLabel(item.getItemName()));
                    else
                        name.setText(item.getItemName());



                // A new random palette color is picked on every bind, so the tile of the same
                // entry can change color when its row is bound again.
                int color1 = generator.getRandomColor();

                // The first character of the name is the tile letter, and an empty name gets an
                // empty tile.
                textDrawable = TextDrawable.builder()
                        .buildRoundRect(item.getItemName().isEmpty() ? "" : String.valueOf(item.getItemName().charAt(0)), color1, 90);

                // With no icon, the tile is shown at once. Otherwise Glide loads the icon, keeps
                // its source data in the disk cache, and cross-fades it in; the tile is shown if
                // the load fails (error) or if the model turns out null (fallback).
                if (item.getItemIcon() == null) {
                    cImg.setImageDrawable(textDrawable);
                } else {
                    Glide.with(mContext)
                            .load(item.getItemIcon())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .error(textDrawable).fallback(textDrawable)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(cImg);

                }

            }
            catch (Exception e)
            {

            }

            }


    }





    @Override
    public Filter getFilter() {
        // Returns the same Filter instance on every call.
        return filter;
    }

    /**
     * A name of at least 20 characters shows as " Mac " and its characters 18 and 19; a shorter
     * name shows whole.
     */
    static String macLabel(String n) {
        // Example: the 20-character name "ABCDEFGHIJKLMNOPQRST" gives " Mac ST", and a
        // 19-character name is returned unchanged.
        return n.length() >= 20 ? " Mac " + n.substring(18, 20) : n;
    }

    /**
     * Replaces the shown list without notifying the view. The new list only appears after the next
     * notify call, and the search copy is set to the same list here.
     */
    void update(List<M3UItem> mItem) {
        // mItemFull is never null, since the filter loops over it, while mItem may be null, which
        // getItemCount covers. Both fields hold the caller's list object itself; later searches
        // replace mItem with new lists, while mItemFull stays the full set.
        this.mItem = mItem;
        this.mItemFull = mItem != null ? mItem : new ArrayList<M3UItem>();
    }



    /**
     * android.widget.Filter runs performFiltering on a worker thread and publishResults on the
     * main thread. The search reads only mItemFull, so every query starts from the full list, not
     * from the previous result.
     */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<M3UItem> filteredList = new ArrayList<>();
            // A null or empty query copies every entry, which brings back the full list.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(mItemFull);
            } else {
                for (M3UItem item : mItemFull) {
                    // Case-insensitive substring match on the name, with both sides lowercased in
                    // the default locale: the query "news" keeps "World News" and "NEWS 24".
                    if (item.getItemName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredList.add(item);
                    }
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The shown list is the result, empty when nothing matched. The cast holds because
            // performFiltering always returns an ArrayList.
            mItem = (ArrayList<M3UItem>) filterResults.values;
            // Every row is redrawn, since the old and new lists are not compared.
            notifyDataSetChanged();

        }
    };

}
